package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.SwitchPreference
import belbedex.echo.music.constants.SeekExtraSeconds
import belbedex.echo.music.constants.TapAlbumArtForLyricsKey
import belbedex.echo.music.utils.rememberPreference
import echo.music.R

// How the player behaves: what a double tap on the artwork seeks, what a tap on it shows.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSettings(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val seekExtraSeconds = rememberPreference(SeekExtraSeconds, false)
    val tapAlbumArtForLyrics = rememberPreference(TapAlbumArtForLyricsKey, true)

    SettingsPage(stringResource(R.string.player_and_audio), navController, scrollBehavior) {
        SwitchPreference(
            title = { Text(stringResource(R.string.seek_extra_seconds)) },
            description = stringResource(R.string.seek_extra_seconds_description),
            icon = { Icon(painterResource(R.drawable.skip_next), null) },
            checked = seekExtraSeconds.value,
            onCheckedChange = { seekExtraSeconds.value = it },
        )
        SwitchPreference(
            title = { Text(stringResource(R.string.tap_album_art_for_lyrics)) },
            icon = { Icon(painterResource(R.drawable.lyrics), null) },
            checked = tapAlbumArtForLyrics.value,
            onCheckedChange = { tapAlbumArtForLyrics.value = it },
        )
    }
}
