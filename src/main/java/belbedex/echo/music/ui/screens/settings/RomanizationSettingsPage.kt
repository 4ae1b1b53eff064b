/*
 * Builds the romanization settings page: a master switch, three shortcut buttons and one switch
 * per RomanizedLanguage. Two stored preferences back it. One says whether lyrics are romanized and
 * defaults to on; the other is the set of language codes and defaults to every code. setRomanize
 * and setAllLanguages are the writers passed on to the master switch and button handlers. a, d, e
 * and callbackPairLambda take such writers as arguments and call them. The language switches edit
 * the set one code at a time and are disabled while the master switch is off.
 */
@file:JvmName("RomanizationSettingsKt")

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

// Which lyrics the lyrics view shows romanized: all of them or none, and each language's.

private val allLanguages = RomanizedLanguage.entries.map { it.code }.toSet()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RomanizationSettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    val romanize = rememberPreference(RomanizeLyricsKey, true)
    // The default is the full code set, built once from RomanizedLanguage.entries when the file
    // loads.
    val languages = rememberPreference(RomanizeLanguagesKey, allLanguages)
    val setRomanize: (Any?) -> Any? = { romanize.value = it as Boolean }
    // true writes every code and false writes the empty set; a non-Boolean value fails the cast.
    val setAllLanguages: (Any?) -> Any? = { languages.value = if (it as Boolean) allLanguages else emptySet() }
    SettingsPage(stringResource(R.string.romanization), navController, scrollBehavior) {
        SwitchPreference(
            title = RomanizationComposables(7).composable(),
            icon = RomanizationComposables(8).composable(),
            checked = romanize.value,
            onCheckedChange = SettingsValueHandler(setRomanize, setAllLanguages, 2) as (Boolean) -> Unit,
        )
        Row(Modifier.padding(horizontal = 8.dp)) {
            TextButton(onClick = RomanizationSettingsThunk(setAllLanguages, 0) as () -> Unit) { Text(stringResource(R.string.select_all)) }
            TextButton(onClick = RomanizationSettingsThunk(setAllLanguages, 1) as () -> Unit) { Text(stringResource(R.string.select_none)) }
            TextButton(onClick = ContextActionThunk(setRomanize, setAllLanguages, 5) as () -> Unit) { Text(stringResource(R.string.reset)) }
        }
        RomanizedLanguage.entries.forEachIndexed { index, language ->
            SwitchPreference(
                title = RomanizationComposables(9 + 2 * index).composable(),
                icon = RomanizationComposables(10 + 2 * index).composable(),
                checked = language.code in languages.value,
                onCheckedChange = { languages.value = if (it) languages.value + language.code else languages.value - language.code },
                isEnabled = romanize.value,
            )
        }
    }
    return Unit
}

/** The switch of all romanization: it turns every language on or off with it. */
fun a(setRomanize: (Any?) -> Any?, setLanguages: (Any?) -> Any?, checked: Boolean?): Any {
    // Sets the romanization flag first and then the set. Turning on restores every language rather
    // than the earlier selection, and turning off empties the set.
    setRomanize(checked)
    setLanguages(checked)
    return Unit
}

// Every language, or none.
fun d(setLanguages: (Any?) -> Any?): Any? = setLanguages(true)

fun e(setLanguages: (Any?) -> Any?): Any? = setLanguages(false)

/** Back to the defaults: romanized, in every language. */
fun callbackPairLambda(setRomanize: (Any?) -> Any?, setLanguages: (Any?) -> Any?): Any = a(setRomanize, setLanguages, true)
