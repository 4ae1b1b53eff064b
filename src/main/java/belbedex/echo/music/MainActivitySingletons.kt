/*
 * Holds four static composable bodies, each run through runComposable with the caller's Composer
 * and changed flags. Three of them draw a drawable icon whose content description is a localized
 * string, and the fourth draws a localized text.
 */
package belbedex.echo.music

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import belbedex.echo.music.ui.utils.runComposable
import echo.music.R

/** The shell's fixed parts: the search bar's clear, settings and voice input icons, the title of the dialog clearing the search history. */
object `ComposableSingletons$MainActivityKt` {
    /**
     * Close icon, labelled with the clear-search string for accessibility services.
     */
    @JvmStatic
    fun lambda_1(composer: Composer, changed: Int): Any = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.clear_search))
    }

    /**
     * Settings icon, labelled with the settings string.
     */
    @JvmStatic
    fun lambda_2(composer: Composer, changed: Int): Any = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.settings), contentDescription = stringResource(R.string.settings))
    }

    /**
     * Microphone icon, labelled with the voice-search string.
     */
    @JvmStatic
    fun lambda_3(composer: Composer, changed: Int): Any = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.mic), contentDescription = stringResource(R.string.voice_search))
    }

    /**
     * Text only, with no icon.
     */
    @JvmStatic
    fun lambda_4(composer: Composer, changed: Int): Any = runComposable(composer, changed) {
        Text(stringResource(R.string.clear_search_history))
    }
}
