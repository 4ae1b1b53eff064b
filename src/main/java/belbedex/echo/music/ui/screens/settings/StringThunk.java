/*
 * Defers one of three content-settings actions over one captured string: kind 0, kind 1 or any
 * other value selects stringLambda1, stringLambda2 or stringLambda3.
 */
package belbedex.echo.music.ui.screens.settings;

public final class StringThunk implements functions.NoArgFunction {
    public final int kind;
    /**
     * Forwarded unread, so a null string reaches the selected action.
     */
    public final String value;

    public StringThunk(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentSettingsKt.stringLambda1(this.value);
            case 1:
                return ContentSettingsKt.stringLambda2(this.value);
            default:
                return ContentSettingsKt.stringLambda3(this.value);
        }
    }
}
