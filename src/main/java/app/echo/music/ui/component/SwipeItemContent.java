/*
 * Stores the inputs for four composables under one set of fields: three ItemsKt text rows for
 * kinds 0 to 2, and a Material 3 SwipeToDismissBox for every other kind. invoke casts the Object
 * fields back, unboxes the change Integer and calls the chosen routine with the Composer. The text
 * rows return whatever ItemsKt returns, while the box branch returns Unit.
 */
package app.echo.music.ui.component;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class SwipeItemContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * With the string constructor, kind picks the text row. A value outside 0 to 2 reaches the
     * default branch, whose casts need the box state and slots instead of strings.
     */
    public final int kind;
    public final Modifier modifier;
    public final Function3<Object, Object, Object, Object> content;
    public final int index;
    public final int total;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isVisible;
    /**
     * primaryText, secondaryText and tertiaryText hold strings in kinds 0 to 2. For the box branch
     * they hold the SwipeToDismissBoxState, a one-argument background slot and a three-argument
     * end-to-start slot.
     */
    public final Object primaryText;
    public final Object secondaryText;
    public final Object tertiaryText;

    /**
     * The only constructor that sets kind 3, and so the only one whose Object fields suit the
     * default branch.
     */
    public SwipeItemContent(SwipeToDismissBoxState state, Function3<Object, Object, Object, Object> content, Modifier modifier, boolean isEnabled, boolean isSelected, boolean isVisible, kotlin.jvm.functions.Function1<Object, Object> backgroundContent, Function3<Object, Object, Object, Object> endToStartBackgroundContent, int index, int total) {
        this.kind = 3;
        this.primaryText = state;
        this.content = content;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.secondaryText = backgroundContent;
        this.tertiaryText = endToStartBackgroundContent;
        this.index = index;
        this.total = total;
    }

    /**
     * index and total are forwarded last, just before the Composer, in each text-row kind.
     */
    public SwipeItemContent(String primaryText, String secondaryText, Function3<Object, Object, Object, Object> content, String tertiaryText, boolean isEnabled, boolean isSelected, boolean isVisible, Modifier modifier, int index, int total, int kind) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.content = content;
        this.tertiaryText = tertiaryText;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.index = index;
        this.total = total;
    }

    /**
     * Whatever the parameter names suggest, the first argument is the Composer and the second the
     * boxed change Integer in every branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rowScope2, Object i2) {
        switch (this.kind) {
            case 0:
                String cacheString = (String) this.primaryText;
                String largeIcon2 = (String) this.secondaryText;
                String largeIcon = (String) this.tertiaryText;
                Composer composer = (Composer) rowScope2;
                // Auto-unboxing throws NullPointerException here if the Integer is null.
                int i = (Integer) i2;
                return ItemsKt.itemTextRecompose(cacheString, largeIcon2, this.content, largeIcon, this.isEnabled, this.isSelected, this.isVisible, this.modifier, this.index, this.total, composer, i);
            case 1:
                String cacheString2 = (String) this.primaryText;
                String largeIcon3 = (String) this.secondaryText;
                String trailingText = (String) this.tertiaryText;
                Composer composer2 = (Composer) rowScope2;
                int i3 = (Integer) i2;
                return ItemsKt.itemSubtitleRecompose(cacheString2, largeIcon3, this.content, trailingText, this.isEnabled, this.isSelected, this.isVisible, this.modifier, this.index, this.total, composer2, i3);
            case 2:
                String cacheString3 = (String) this.primaryText;
                String untitled = (String) this.secondaryText;
                String iconText = (String) this.tertiaryText;
                Composer composer3 = (Composer) rowScope2;
                int i4 = (Integer) i2;
                return ItemsKt.itemCaptionRecompose(cacheString3, untitled, this.content, iconText, this.isEnabled, this.isSelected, this.isVisible, this.modifier, this.index, this.total, composer3, i4);
            default:
                // A string left in these fields makes these casts throw ClassCastException.
                SwipeToDismissBoxState state = (SwipeToDismissBoxState) this.primaryText;
                kotlin.jvm.functions.Function1<Object, Object> backgroundContent = (kotlin.jvm.functions.Function1<Object, Object>) this.secondaryText;
                Function3<Object, Object, Object, Object> endToStartBackgroundContent = (Function3<Object, Object, Object, Object>) this.tertiaryText;
                Composer composer4 = (Composer) rowScope2;
                int i5 = (Integer) i2;
                // Passes the three flags, then the Composer, then index and total as the two
                // trailing ints.
                SwipeToDismissBoxKt.SwipeToDismissBox(state, (kotlin.jvm.functions.Function3) this.content, this.modifier, this.isEnabled, this.isSelected, this.isVisible, (kotlin.jvm.functions.Function1) backgroundContent, (kotlin.jvm.functions.Function3) endToStartBackgroundContent, composer4, this.index, this.total);
                // The result of SwipeToDismissBox is not passed on, so Unit is returned instead.
                return kotlin.Unit.INSTANCE;
        }
    }
}
