/*
 * Supplies the fixed pieces of the artist screen's buttons and toolbar: the radio button's
 * icon-and-label row, the subscribe and subscribed labels, and the back, shuffle, overflow and
 * link icons. The RowScope receivers mean the row-content functions can only be called where a
 * RowScope is in scope, such as a Material button's content lambda. Each reads its drawable or
 * string from resources during composition, so labels follow the device locale.
 */
package belbedex.echo.music.ui.screens.artist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import echo.music.R

@Composable
fun RowScope.radioButtonContent() {
    Icon(
        painter = painterResource(R.drawable.radio),
        contentDescription = null,
        modifier = Modifier.size(20.dp))
    // Keeps an 8 dp gap between the 20 dp radio icon and its label inside the row.
    Spacer(Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.radio),
        fontSize = 14.sp,
    )
}

@Composable
fun RowScope.subscribedText() {
    Text(
        text = stringResource(R.string.subscribed),
        fontSize = 14.sp,
    )
}

@Composable
fun RowScope.subscribeText() {
    // Color.Black fixes this label's colour whatever the theme, while subscribedText inherits the
    // surrounding content colour.
    Text(
        text = stringResource(R.string.subscribe),
        fontSize = 14.sp,
        color = Color.Black,
    )
}

@Composable
fun artistBackArrowIcon() {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
    )
}

@Composable
fun shuffleIcon() {
    // Unlike the other icons here, the shuffle icon carries a spoken label and takes the theme's
    // onPrimary colour instead of the inherited content colour.
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = "Shuffle",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onPrimary
    )
}

@Composable
fun moreVertButtonIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun tintedShuffleIcon() {
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = "Shuffle",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onPrimary
    )
}

@Composable
fun moreVertMenuIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun linkIcon() {
    Icon(
        painter = painterResource(R.drawable.link),
        contentDescription = null,
    )
}
