/*
 * Stores four untyped arguments and a flag and replays them into one of three composable bodies: a
 * search bar decoration, a dropdown menu's content, or a sort header for an artist's song list.
 * Unlike most routers in this package, the constructor takes the selector first. Callers must pass
 * objects matching the types the chosen case casts to, or invoke throws ClassCastException.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

import belbedex.echo.music.constants.ArtistSongSortType;
import belbedex.echo.music.ui.player.AmbientModeScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistSongsScreenKt;

// Shared lambda class: the selector picks which composable body runs.
public final class SearchBarLambdaRouter implements Function3<Object, Object, Object, Object> {
    /**
     * 0 selects the decoration, 1 the dropdown menu content, and any other value the sort header.
     */
    public final int selector;
    /**
     * For selector 0 these hold a TextFieldValue, a MutableInteractionSource, a content lambda and
     * TextFieldColors. For 1 they hold a callback, a NavController and two MutableStates, and
     * otherwise a sort type, two callbacks and a State.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Every branch receives this flag as its second argument, right after firstArg.
     */
    public final boolean flag;

    public SearchBarLambdaRouter(int selector, Object first, Object second, Object third, Object fourth, boolean flag) {
        this.selector = selector;
        this.firstArg = first;
        this.flag = flag;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        switch (this.selector) {
            case 0:
                // Here the first invoke argument is cast to Function2<Object, Object, Object> rather than to a layout scope.
                return SearchBarKt.searchBarDecoration((TextFieldValue) this.firstArg, this.flag, (MutableInteractionSource) this.secondArg, (Function2<Object, Object, Object>) this.thirdArg, (TextFieldColors) this.fourthArg, (Function2<Object, Object, Object>) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 1:
                // Case 1 needs a ColumnScope as the first invoke argument.
                return AmbientModeScreenKt.DropdownMenuContent((Function1<Object, Object>) this.firstArg, this.flag, (NavController) this.secondArg, (MutableState) this.thirdArg, (MutableState) this.fourthArg, (ColumnScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                // The default case needs a LazyItemScope, so it only fits inside a lazy list item.
                return ArtistSongsScreenKt.sortHeaderItem((ArtistSongSortType) this.firstArg, this.flag, (Function1<Object, Object>) this.secondArg, (Function1<Object, Object>) this.thirdArg, (State) this.fourthArg, (LazyItemScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
