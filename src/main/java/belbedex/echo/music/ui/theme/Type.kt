/*
 * Builds the app's Material 3 type scale: a private builder sets fifteen text styles, all on the
 * platform's default font family, and AppTypography keeps the one instance it returns. Each style
 * fixes size, weight, letter spacing and line height, from 57sp display text down to 11sp labels.
 */
package belbedex.echo.music.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Holds the app-wide Material 3 type scale, which callers reach through getAppTypography.
 */
// Material 3 type scale, every style on the system default font family
private fun Typography(): Typography {
    // Every style below takes this one family, so changing it changes the font of the whole scale
    // at once.
    val uiTypeface = FontFamily.Default
    // The arguments are positional and fill Typography's parameters in order: display, headline,
    // title, body and label, each large, medium then small. Reordering them swaps roles; for
    // example, the eighth style, 16sp Medium, is titleMedium, while the tenth, 16sp Normal, is
    // bodyLarge.
    return Typography(
        TextStyle(fontSize = 57.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = (-0.25).sp, lineHeight = 64.sp),
        TextStyle(fontSize = 45.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.0.sp, lineHeight = 52.sp),
        TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.0.sp, lineHeight = 44.sp),
        TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.0.sp, lineHeight = 40.sp),
        TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.0.sp, lineHeight = 36.sp),
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.0.sp, lineHeight = 32.sp),
        TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.0.sp, lineHeight = 28.sp),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = uiTypeface, letterSpacing = 0.15.sp, lineHeight = 24.sp),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = uiTypeface, letterSpacing = 0.1.sp, lineHeight = 20.sp),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.5.sp, lineHeight = 24.sp),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.25.sp, lineHeight = 20.sp),
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = uiTypeface, letterSpacing = 0.4.sp, lineHeight = 16.sp),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = uiTypeface, letterSpacing = 0.1.sp, lineHeight = 20.sp),
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = uiTypeface, letterSpacing = 0.5.sp, lineHeight = 16.sp),
        TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = uiTypeface, letterSpacing = 0.5.sp, lineHeight = 16.sp),
    )
}

/**
 * Built once when the file's top-level values are set up, and every reader shares that instance.
 */
val AppTypography = Typography()
