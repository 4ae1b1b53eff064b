/*
 * Builds the player and audio settings page and its audio quality picker. Four stored preferences
 * back the controls: the longer-seek and show-lyrics switches default to off,
 * tap-artwork-for-lyrics defaults to on, and audio quality defaults to AUTO. Each switch writes
 * its new value straight back to its preference. The quality entry only opens a dialog, where
 * picking a row stores that quality and closes the dialog. Texts and icons are looked up in
 * PlayerPrivacyComposables by index, and the quality rows derive their indexes from AudioQuality
 * ordinals, so the order of that enum matters.
 */
@file:JvmName("PlayerSettingsKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.SwitchPreference
import belbedex.echo.music.constants.AudioQuality
import belbedex.echo.music.constants.AudioQualityKey
import belbedex.echo.music.constants.SeekExtraSeconds
import belbedex.echo.music.constants.ShowLyricsKey
import belbedex.echo.music.constants.TapAlbumArtForLyricsKey
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import echo.music.R

// How the player behaves: what a double tap on the artwork seeks, what a tap on it shows, whether
// it opens on the lyrics; the quality of the audio it streams.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    val seekExtraSeconds = rememberPreference(SeekExtraSeconds, false)
    val tapAlbumArtForLyrics = rememberPreference(TapAlbumArtForLyricsKey, true)
    val showLyrics = rememberPreference(ShowLyricsKey, false)
    val audioQuality = rememberEnumPreference(AudioQualityKey, AudioQuality.AUTO)
    // Holds whether the quality dialog is open. It lives only in this composition and not in the
    // preferences, so it starts closed when the page is composed anew.
    val pickQuality = remember { mutableStateOf(false) }

    SettingsPage(stringResource(R.string.player_and_audio), navController, scrollBehavior, SettingsFunctionDispatcher(6) as (GraphicsLayerScope) -> Any) {
        PlayerPrivacyComposables(17).composable()()
        SwitchPreference(
            title = PlayerPrivacyComposables(0).composable(),
            description = stringResource(R.string.seek_extra_seconds_description),
            icon = PlayerPrivacyComposables(1).composable(),
            checked = seekExtraSeconds.value,
            onCheckedChange = { seekExtraSeconds.value = it },
        )
        PlayerPrivacyComposables(19).composable()()
        SwitchPreference(
            title = PlayerPrivacyComposables(3).composable(),
            icon = PlayerPrivacyComposables(4).composable(),
            checked = tapAlbumArtForLyrics.value,
            onCheckedChange = { tapAlbumArtForLyrics.value = it },
        )
        SwitchPreference(
            title = PlayerPrivacyComposables(6).composable(),
            description = stringResource(R.string.show_lyrics_description),
            icon = PlayerPrivacyComposables(7).composable(),
            checked = showLyrics.value,
            onCheckedChange = { showLyrics.value = it },
        )
        PlayerPrivacyComposables(18).composable()()
        PreferenceEntry(
            title = PlayerPrivacyComposables(9).composable(),
            content = { LazyItemComposableSwitch(3).scoped<AudioQuality>()(audioQuality.value) },
            icon = PlayerPrivacyComposables(10).composable(),
            onClick = { pickQuality.value = true },
        )
    }

    // The dialog exists only while pickQuality is true. Dismissing it or pressing its button
    // clears the flag and leaves the stored quality as it was.
    if (pickQuality.value) {
        DefaultDialog(
            onDismiss = { pickQuality.value = false },
            title = PlayerPrivacyComposables(9).composable(),
            buttons = { TextButton(onClick = { pickQuality.value = false }, content = { PlayerPrivacyComposables(20).composable()() }) },
        ) {
            // One row per AudioQuality in ordinal order. The row whose quality equals the stored
            // value is passed as selected.
            for (quality in AudioQuality.entries) {
                ChoiceRow(quality == audioQuality.value, {
                    // Stores the pick first and then closes the dialog, so one tap both applies
                    // the choice and dismisses the dialog.
                    audioQuality.value = quality
                    pickQuality.value = false
                }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon index is 21 plus the ordinal, so the first quality uses 21 and
                        // the second 22. Reordering AudioQuality changes which icon each row gets.
                        PlayerPrivacyComposables(21 + quality.ordinal).composable()()
                        androidx.compose.foundation.layout.Column(Modifier.padding(start = 16.dp)) {
                            LazyItemComposableSwitch(3).scoped<AudioQuality>()(quality)
                            // The description index is 14 plus the ordinal, on the same scheme as
                            // the icon, so ordinal 2 uses 16.
                            PlayerPrivacyComposables(14 + quality.ordinal).composable()()
                        }
                    }
                }
            }
        }
    }
    return Unit
}

/** An audio quality's name. */
@Composable
fun audioQualityLambda(quality: AudioQuality): Any = PlayerPrivacyComposables(11 + quality.ordinal).composable()()

fun b(scope: GraphicsLayerScope): Any = o(scope)
