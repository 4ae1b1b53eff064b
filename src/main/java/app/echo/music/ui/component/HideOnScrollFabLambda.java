package app.echo.music.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;

/**
 * Packs four composable bodies into one Function3. The kind value picks the body, and
 * content must be the function type that body expects.
 */
public final class HideOnScrollFabLambda implements Function3<Object, Object, Object, Object> {
    public final kotlin.Function content;
    public final int key;
    // Selects which composable body invoke forwards to.
    public final int kind;

    /**
     * Use this constructor only for kinds 0 to 2, because those cases cast content to
     * NoArgFunction. Passing 3 or more reaches the default case, which casts content to
     * Function2 and throws ClassCastException.
     */
    public HideOnScrollFabLambda(int key, int kind, NoArgFunction content) {
        this.kind = kind;
        this.content = content;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case reads obj as the receiver scope, obj2 as the Composer and obj3 as a boxed
        // Integer. A null obj3 throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0: {
                NoArgFunction noArgFunction = (NoArgFunction) this.content;
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return HideOnScrollFABKt.animatedFab(noArgFunction, this.key, AnimatedVisibility, composer, intValue);
            }
            case 1: {
                NoArgFunction noArgFunction2 = (NoArgFunction) this.content;
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return HideOnScrollFABKt.animatedFabButton(noArgFunction2, this.key, AnimatedVisibility2, composer2, intValue2);
            }
            case 2: {
                NoArgFunction noArgFunction3 = (NoArgFunction) this.content;
                AnimatedVisibilityScope AnimatedVisibility3 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return HideOnScrollFABKt.animatedFloatingButton(noArgFunction3, this.key, AnimatedVisibility3, composer3, intValue3);
            }
            default: {
                Function2<Object, Object, Object> binaryFunction = (Function2<Object, Object, Object>) this.content;
                BoxScope IconButton = (BoxScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return GridMenuKt.iconButtonContent(this.key, binaryFunction, IconButton, composer4, intValue4);
            }
        }
    }

    /**
     * Fixes kind at 3 so invoke always takes the default case, which matches the Function2
     * content.
     */
    public HideOnScrollFabLambda(int key, Function2<Object, Object, Object> content) {
        this.kind = 3;
        this.key = key;
        this.content = content;
    }
}
