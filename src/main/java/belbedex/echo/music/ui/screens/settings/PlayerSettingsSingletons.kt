/*
 * Holds the player settings page's fixed texts and icons as parameterless composables, each
 * showing one resource. Titles use settingText, icons use settingIcon and section headings use
 * settingGroup. The three quality descriptions use the private small helper, which gives muted
 * secondary text. The quality entries come in three parallel runs in the same order, auto then
 * high then low: names in lambda12 to lambda14, descriptions in lambda15 to lambda17 and icons in
 * lambda22 to lambda24. A new quality therefore needs one entry in each run. Every function is
 * @JvmStatic, so it is also a static method on the object's class.
 */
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
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import echo.music.R

// The page's texts and icons: each setting's title and icon (and what the longer seeks and the
// lyrics do), the audio qualities' names, what each gives and their icons, the sections' titles.
object `ComposableSingletons$PlayerSettingsKt` {
    /**
     * Each switch has a title, an icon and a description in that order. This group is the longer
     * seeks; the tap-artwork and show-lyrics groups follow in the same pattern.
     */
    @JvmStatic @Composable fun lambda1(): Any = settingText(R.string.seek_extra_seconds)
    @JvmStatic @Composable fun lambda2(): Any = settingIcon(R.drawable.skip_next)
    @JvmStatic @Composable fun lambda3(): Any = settingText(R.string.seek_extra_seconds_description)
    @JvmStatic @Composable fun lambda4(): Any = settingText(R.string.tap_album_art_for_lyrics)
    @JvmStatic @Composable fun lambda5(): Any = settingIcon(R.drawable.lyrics)
    @JvmStatic @Composable fun lambda6(): Any = settingText(R.string.tap_album_art_for_lyrics_description)
    @JvmStatic @Composable fun lambda7(): Any = settingText(R.string.show_lyrics)
    @JvmStatic @Composable fun lambda8(): Any = settingIcon(R.drawable.lyrics)
    @JvmStatic @Composable fun lambda9(): Any = settingText(R.string.show_lyrics_description)
    /**
     * Title and icon of the audio quality entry.
     */
    @JvmStatic @Composable fun lambda10(): Any = settingText(R.string.audio_quality)
    @JvmStatic @Composable fun lambda11(): Any = settingIcon(R.drawable.music_note)
    /**
     * Names of the three qualities, in the order auto, high, low.
     */
    @JvmStatic @Composable fun lambda12(): Any = settingText(R.string.audio_quality_auto)
    @JvmStatic @Composable fun lambda13(): Any = settingText(R.string.audio_quality_high)
    @JvmStatic @Composable fun lambda14(): Any = settingText(R.string.audio_quality_low)
    /**
     * Descriptions of the same three qualities in the same order, drawn with the muted small
     * style.
     */
    @JvmStatic @Composable fun lambda15(): Any = small(R.string.audio_quality_auto_description)
    @JvmStatic @Composable fun lambda16(): Any = small(R.string.audio_quality_high_description)
    @JvmStatic @Composable fun lambda17(): Any = small(R.string.audio_quality_low_description)
    /**
     * Section headings for player, audio and lyrics.
     */
    @JvmStatic @Composable fun lambda18(): Any = settingGroup(R.string.player)
    @JvmStatic @Composable fun lambda19(): Any = settingGroup(R.string.audio)
    @JvmStatic @Composable fun lambda20(): Any = settingGroup(R.string.lyrics)
    /**
     * Label of the picker's dismiss button. It uses the platform's own cancel string, which
     * follows the system language.
     */
    @JvmStatic @Composable fun lambda21(): Any = settingText(android.R.string.cancel)
    /**
     * Quality icons, again in the order auto, high, low.
     */
    @JvmStatic @Composable fun lambda22(): Any = settingIcon(R.drawable.tune)
    @JvmStatic @Composable fun lambda23(): Any = settingIcon(R.drawable.arrow_upward)
    @JvmStatic @Composable fun lambda24(): Any = settingIcon(R.drawable.arrow_downward)
    /**
     * Page title text.
     */
    @JvmStatic @Composable fun lambda25(): Any = settingText(R.string.player_and_audio)


    /**
     * Secondary line in bodySmall type and onSurfaceVariant colour, so it reads as subordinate to
     * the name above it.
     */
    @Composable
    private fun small(text: Int): Any {
        Text(stringResource(text), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        return Unit
    }
}
