/*
 * Turns a captured action into a no-argument callback: variant 0 hands it to the lyrics menu
 * action handler, and any other value hands it to the cancel handler.
 */
package app.echo.music.ui.menu;

import functions.NoArgFunction;

public final class LyricsMenuAction implements NoArgFunction {
    public final int variant;
    public final NoArgFunction action;

    public LyricsMenuAction(int i, NoArgFunction noArgFunction) {
        this.variant = i;
        this.action = noArgFunction;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LyricsMenuKt.onLyricsMenuAction(this.action);
            default:
                return LyricsMenuKt.onLyricsMenuCancel(this.action);
        }
    }
}
