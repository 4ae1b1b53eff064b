/*
 * Supplies the romanization page's row titles and icons as static composable functions that take
 * no arguments and return settingText's or settingIcon's Unit typed as Any. They come in pairs:
 * each odd-numbered function draws one string resource as text, and the even-numbered function
 * after it draws that row's icon. Only the first pair uses the translate icon, and every language
 * pair after it shares the language icon, so rows differ only by their text.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.SwitchPreference
import belbedex.echo.music.constants.RomanizeLanguagesKey
import belbedex.echo.music.constants.RomanizeLyricsKey
import belbedex.echo.music.lyrics.RomanizedLanguage
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.utils.rememberPreference
import echo.music.R

// The rows' titles and icons: the switch of all, then each language's.
object `ComposableSingletons$RomanizationSettingsKt` {
    /**
     * Draws the title of the switch that turns romanization on or off for every language; its icon
     * is drawn by lambda2.
     */
    @JvmStatic @Composable fun lambda1(): Any = settingText(R.string.romanize_lyrics)
    /**
     * settingIcon is called without a description, so the icon's content description is null and
     * accessibility services skip it; the same holds for every icon below.
     */
    @JvmStatic @Composable fun lambda2(): Any = settingIcon(R.drawable.translate)
    /**
     * From here on, each language's row is a title function followed by an icon function that
     * draws the same language drawable as all the others.
     */
    @JvmStatic @Composable fun lambda3(): Any = settingText(R.string.language_japanese)
    @JvmStatic @Composable fun lambda4(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda5(): Any = settingText(R.string.language_korean)
    @JvmStatic @Composable fun lambda6(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda7(): Any = settingText(R.string.language_chinese)
    @JvmStatic @Composable fun lambda8(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda9(): Any = settingText(R.string.language_hindi)
    @JvmStatic @Composable fun lambda10(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda11(): Any = settingText(R.string.language_russian)
    @JvmStatic @Composable fun lambda12(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda13(): Any = settingText(R.string.language_ukrainian)
    @JvmStatic @Composable fun lambda14(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda15(): Any = settingText(R.string.language_belarusian)
    @JvmStatic @Composable fun lambda16(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda17(): Any = settingText(R.string.language_serbian)
    @JvmStatic @Composable fun lambda18(): Any = settingIcon(R.drawable.language)
    @JvmStatic @Composable fun lambda19(): Any = settingText(R.string.language_bulgarian)
    @JvmStatic @Composable fun lambda20(): Any = settingIcon(R.drawable.language)
    /**
     * The last pair, for Macedonian; a new language's row needs a new title and icon pair after
     * it.
     */
    @JvmStatic @Composable fun lambda21(): Any = settingText(R.string.language_macedonian)
    @JvmStatic @Composable fun lambda22(): Any = settingIcon(R.drawable.language)
}
