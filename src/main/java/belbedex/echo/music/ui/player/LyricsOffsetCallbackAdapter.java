/*
 * Routes one-argument callbacks that all share one MutableState to eleven handlers chosen by the
 * selector: a video tap offset, six lyrics value changes, three player progress, slider and seek
 * changes, and a title text layout result. invoke casts the argument to whatever type the chosen
 * handler takes, so the selector and the value the caller sends must match.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;

public final class LyricsOffsetCallbackAdapter implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final MutableState textState;

    public LyricsOffsetCallbackAdapter(MutableState textState, int selector) {
        this.selector = selector;
        this.textState = textState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.selector;
        MutableState mutableState = this.textState;
        switch (i) {
            case 0:
                return VideoPlayerActivity$VideoPlayerContent$6$3$1.onTap(mutableState, (Offset) value);
            case 1:
                // Cases 1 through 9 expect a boxed Float and pass the value before the state; case
                // 0 and the default pass the state first.
                return LyricsScreenKt.onLyricsSizeChange((Float) value, mutableState);
            case 2:
                return LyricsScreenKt.onLyricsSpacingChange((Float) value, mutableState);
            case 3:
                return LyricsScreenKt.onLyricsBlurChange((Float) value, mutableState);
            case 4:
                return LyricsScreenKt.onLyricsOpacityChange((Float) value, mutableState);
            case 5:
                return LyricsScreenKt.onLyricsOffsetChange((Float) value, mutableState);
            case 6:
                return LyricsScreenKt.onLyricsScaleChange((Float) value, mutableState);
            case 7:
                return PlayerKt.onProgressChange((Float) value, mutableState);
            case 8:
                return PlayerKt.onSliderChange((Float) value, mutableState);
            case 9:
                return PlayerKt.onSeekChange((Float) value, mutableState);
            default:
                // Selector 10, or any other unlisted value, treats the argument as a
                // TextLayoutResult.
                return PlayerKt.onTitleTextLayout(mutableState, (TextLayoutResult) value);
        }
    }
}
