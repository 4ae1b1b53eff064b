/*
 * Takes one argument and forwards it, with two captured values, to one of three targets chosen by
 * kind. The captured values are cast to the types that target needs.
 */
package belbedex.echo.music.ui.screens.settings;

import android.content.Context;

import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;

public final class SettingsValueHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * An AnnotatedString for kind 0, a Function1 for kind 1 and for the default.
     */
    public final Object first;
    /**
     * A UriHandler for kind 0, a Context for kind 1, a second Function1 otherwise.
     */
    public final Object second;

    public SettingsValueHandler(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Here the argument is an Integer and is unboxed, so null throws.
                return ComposableSingletons$AiSettingsKt.g((AnnotatedString) this.first, (UriHandler) this.second, ((Integer) obj).intValue());
            case 1:
                return ContentSettingsKt.e((kotlin.jvm.functions.Function1<Object, Object>) this.first, (Context) this.second, (String) obj);
            default:
                // The Boolean is passed boxed, so a null argument reaches the target as null.
                return RomanizationSettingsKt.a((kotlin.jvm.functions.Function1<Object, Object>) this.first, (kotlin.jvm.functions.Function1<Object, Object>) this.second, (Boolean) obj);
        }
    }
}
