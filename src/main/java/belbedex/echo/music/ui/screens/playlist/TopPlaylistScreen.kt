package belbedex.echo.music.ui.screens.playlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R
import app.echo.music.ui.component.EmptyPlaceholder

@Composable
fun LazyItemScope.emptyPlaceholder() {
    // fillParentMaxHeight exists only in LazyItemScope, hence the receiver; it sizes the
    // placeholder to the list's viewport rather than its own content, so it fills the visible area
    // when there are no items.
    EmptyPlaceholder(
        icon = R.drawable.music_note,
        text = stringResource(R.string.no_top_songs),
        modifier = Modifier.Companion.fillParentMaxHeight(),
    )
}

@Composable
fun downloadIcon() {
    // A null description marks the icon decorative, so screen readers skip it and the enclosing
    // control must carry the label.
    Icon(
        painter = painterResource(R.drawable.download),
        contentDescription = null,
    )
}

@Composable
fun moreVertIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun RowScope.cancelButton() {
    // android.R strings come localized by the platform.
    Text(text = stringResource(android.R.string.cancel))
}

@Composable
fun RowScope.shuffleButton() {
    // The RowScope receiver lets this serve as a Button content slot; IconSize and IconSpacing
    // keep the icon and gap at Material button metrics.
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = null,
        modifier = Modifier.Companion.size(ButtonDefaults.IconSize),
    )
    Spacer(Modifier.Companion.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.shuffle))
}

@Composable
fun loadingIndicator() {
    // 24.dp matches the default Material icon size.
    CircularProgressIndicator(
        modifier = Modifier.Companion.size(24.dp),
        strokeWidth = 2.dp,
    )
}

@Composable
fun RowScope.okButton() {
    Text(text = stringResource(android.R.string.ok))
}

@Composable
fun moreMenuIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun offlineIcon() {
    Icon(
        painter = painterResource(R.drawable.offline),
        contentDescription = null,
    )
}

@Composable
fun searchLabel() {
    Text(
        text = stringResource(R.string.search),
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
fun searchIcon() {
    Icon(
        painter = painterResource(R.drawable.search),
        contentDescription = null,
    )
}

@Composable
fun RowScope.playButton() {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null,
        modifier = Modifier.Companion.size(ButtonDefaults.IconSize),
    )
    Spacer(Modifier.Companion.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.play))
}

@Composable
fun queueMusicIcon() {
    Icon(
        painter = painterResource(R.drawable.queue_music),
        contentDescription = null,
    )
}
