package belbedex.echo.music.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the app-wide Material 3 type scale, which callers reach through getAppTypography.
 */
public final class TypeKt {
    // Material 3 type scale, every style on the system default font family
    private static final Typography Typography() {
        // One font family value is reused by all fifteen styles, so changing it here changes every
        // style at once.
        SystemFontFamily uiTypeface = FontFamily.Companion.getDefault();
        // Typography takes the fifteen styles by position, in Material 3 order: display, headline,
        // title, body, then label, each as large, medium, small. Swapping two lines silently moves
        // a style into another role. Each style sets its size, weight, letter spacing and line
        // height. For example, display large is 57sp on a 64sp line with -0.25sp tracking, and
        // label small is 11sp on a 16sp line with 0.5sp tracking.
        return new Typography(
                ThemeKt.textStyle(TextUnitKt.getSp(57), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(-0.25d), TextUnitKt.getSp(64)),
                ThemeKt.textStyle(TextUnitKt.getSp(45), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.0d), TextUnitKt.getSp(52)),
                ThemeKt.textStyle(TextUnitKt.getSp(36), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.0d), TextUnitKt.getSp(44)),
                ThemeKt.textStyle(TextUnitKt.getSp(32), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.0d), TextUnitKt.getSp(40)),
                ThemeKt.textStyle(TextUnitKt.getSp(28), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.0d), TextUnitKt.getSp(36)),
                ThemeKt.textStyle(TextUnitKt.getSp(24), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.0d), TextUnitKt.getSp(32)),
                ThemeKt.textStyle(TextUnitKt.getSp(22), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.0d), TextUnitKt.getSp(28)),
                ThemeKt.textStyle(TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), uiTypeface, TextUnitKt.getSp(0.15d), TextUnitKt.getSp(24)),
                ThemeKt.textStyle(TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), uiTypeface, TextUnitKt.getSp(0.1d), TextUnitKt.getSp(20)),
                ThemeKt.textStyle(TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.5d), TextUnitKt.getSp(24)),
                ThemeKt.textStyle(TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.25d), TextUnitKt.getSp(20)),
                ThemeKt.textStyle(TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), uiTypeface, TextUnitKt.getSp(0.4d), TextUnitKt.getSp(16)),
                ThemeKt.textStyle(TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), uiTypeface, TextUnitKt.getSp(0.1d), TextUnitKt.getSp(20)),
                ThemeKt.textStyle(TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), uiTypeface, TextUnitKt.getSp(0.5d), TextUnitKt.getSp(16)),
                ThemeKt.textStyle(TextUnitKt.getSp(11), FontWeight.Companion.getMedium(), uiTypeface, TextUnitKt.getSp(0.5d), TextUnitKt.getSp(16)));
    }

    /**
     * This is built once when the class loads, and every caller shares this one instance.
     */
    private static final Typography AppTypography = Typography();

    public static final Typography getAppTypography() {
        return AppTypography;
    }
}
