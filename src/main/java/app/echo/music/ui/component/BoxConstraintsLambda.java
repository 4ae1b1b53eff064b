/*
 * Puts three thumbnail composables behind one Function3, so a single class can serve as
 * BoxWithConstraints content. The constructor captures an item and two flags. invoke() takes the
 * scope, the Composer and a boxed int and forwards them with the captured values to ItemsKt. kind
 * decides both the call and how the item is cast: 0 expects an Album, 1 a Song, and any other
 * value an ItemSource.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Song;

public final class BoxConstraintsLambda implements Function3<Object, Object, Object, Object> {
    // Selects which ItemsKt call invoke() makes.
    public final int kind;
    public final Object item;
    public final boolean compact;
    public final boolean enabled;

    public BoxConstraintsLambda(Object item, boolean compact, boolean enabled, int kind) {
        this.kind = kind;
        this.item = item;
        this.compact = compact;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                // If item is not the type kind implies, this cast throws ClassCastException before
                // any composable runs.
                Album item = (Album)this.item;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope)arg1;
                Composer composer = (Composer)arg2;
                // The third argument arrives boxed, so a null here throws NullPointerException on
                // unboxing.
                int intValue = ((Integer)arg3).intValue();
                return ItemsKt.albumThumbnailBox(item, this.compact, this.enabled, scope, composer, intValue);
            }
            case 1: {
                Song item = (Song)this.item;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope)arg1;
                Composer composer = (Composer)arg2;
                int intValue = ((Integer)arg3).intValue();
                return ItemsKt.songThumbnailBox(item, this.compact, this.enabled, scope, composer, intValue);
            }
            default: {
                innertube.serializers.ItemSource item = (innertube.serializers.ItemSource)this.item;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope)arg1;
                Composer composer = (Composer)arg2;
                int intValue = ((Integer)arg3).intValue();
                return ItemsKt.itemThumbnailBox(item, this.compact, this.enabled, scope, composer, intValue);
            }
        }
    }
}
