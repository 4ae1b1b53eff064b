/*
 * Wraps another no-argument function and, on invoke, hands it to one of four handlers. Kinds 0 and
 * 1 use runDismiss and runConfirm in LyricsScreenKt; kind 2 and any other value use the same-named
 * QueueKt handlers. The wrapped function is passed along, not called here.
 */
package belbedex.echo.music.ui.player;

public final class DelegatingThunk implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function0<Object> inner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.runDismiss(this.inner);
            case 1:
                return LyricsScreenKt.runConfirm(this.inner);
            case 2:
                return QueueKt.runDismiss(this.inner);
            default:
                return QueueKt.runConfirm(this.inner);
        }
    }

    public DelegatingThunk(int kind, kotlin.jvm.functions.Function0<Object> inner) {
        this.kind = kind;
        this.inner = inner;
    }
}
