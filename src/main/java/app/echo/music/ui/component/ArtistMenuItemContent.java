/*
 * Captures a NavController, menu state, coroutine scope, artist, Modifier and two int flag words
 * so that a composable can be run again with the same inputs. invoke receives the Composer and a
 * change Integer and forwards everything to one of two LibraryKt recompose routines, picked by
 * kind.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import belbedex.echo.music.db.entities.Artist;

public final class ArtistMenuItemContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Taken from the last constructor argument: 0 selects artistMenuRecompose and every other
     * value selects artistItemRecompose.
     */
    public final int kind;
    public final Artist artist;
    public final androidx.navigation.NavController onAction;
    public final MenuState menuState;
    public final kotlinx.coroutines.CoroutineScope actions;
    public final Modifier modifier;
    /**
     * flagsA and flagsB are handed through untouched in both kinds, and nothing here reads them.
     */
    public final int flagsA;
    public final int flagsB;

    public ArtistMenuItemContent(androidx.navigation.NavController onAction, MenuState menuState, kotlinx.coroutines.CoroutineScope b, Artist artist, Modifier modifier, int i1, int i2, int i3) {
        this.kind = i3;
        this.onAction = onAction;
        this.menuState = menuState;
        this.actions = b;
        this.artist = artist;
        this.modifier = modifier;
        this.flagsA = i1;
        this.flagsB = i2;
    }

    /**
     * Both branches pass the same seven stored values in the same order, so kind changes only the
     * target routine. p0 must be a Composer and p1 a non-null Integer.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composerImpl = (Composer) p0;
                int changed = ((Integer) p1).intValue();
                return LibraryKt.artistMenuRecompose(this.onAction, this.menuState, this.actions, this.artist, this.modifier, this.flagsA, this.flagsB, composerImpl, changed);
            default:
                Composer composerImpl2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                return LibraryKt.artistItemRecompose(this.onAction, this.menuState, this.actions, this.artist, this.modifier, this.flagsA, this.flagsB, composerImpl2, changed2);
        }
    }
}
