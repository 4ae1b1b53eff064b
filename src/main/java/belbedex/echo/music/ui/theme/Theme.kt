/*
 * Wraps content in MaterialTheme with a colour scheme built around one primary colour, plus
 * AppTypography. themeRecompose lets a caller that holds plain values and a two-argument content
 * function reach the same theme.
 */
package belbedex.echo.music.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Used whenever no theme colour is given.
 */
val DefaultThemeColor = Color(0xFFED5564)

// Material 3 colours around one theme colour, light or dark (pure black surfaces on request), with
// the app's type scale.
@Composable
fun EchoMusicTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    pureBlack: Boolean = false,
    themeColor: Color = DefaultThemeColor,
    content: @Composable () -> Unit,
) {
    // The scheme is rebuilt only when one of the three inputs changes; pureBlack matters only in
    // the dark branch, so a light theme ignores it.
    val colorScheme = remember(darkTheme, pureBlack, themeColor) {
        if (!darkTheme) {
            lightColorScheme(primary = themeColor)
        } else if (pureBlack) {
            darkColorScheme(primary = themeColor, background = Color.Black, surface = Color.Black)
        } else {
            darkColorScheme(primary = themeColor)
        }
    }
    MaterialTheme(colorScheme = colorScheme, typography = AppTypography, content = content)
}

// The theme around compiled content, as ThemeAwareContent recomposes it.
@Composable
fun themeRecompose(
    darkTheme: Boolean,
    pureBlack: Boolean,
    themeColor: Long,
    content: (Any?, Any?) -> Any?,
    changed: Int,
    default: Int,
): Any {
    // themeColor is read as Color's packed value bits, so it must come from a Color's value and
    // not from an ARGB number. The content runs with changed 0.
    EchoMusicTheme(darkTheme, pureBlack, Color(themeColor.toULong())) { content(currentComposer, 0) }
    return Unit
}
