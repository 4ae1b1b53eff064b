/*
 * Captures the arguments of one of three composable calls so they can be replayed later with just
 * a Composer and an Integer flag. Three untyped slots hold different values per mode, while the
 * Modifier, float, boolean and two ints keep one meaning in every mode. The first constructor
 * takes its mode from the caller and feeds the two LyricsScreenKt restart functions. The second
 * fixes mode 2 and feeds PreferenceKt.restartPreferenceEntry.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.PreferenceKt;
import androidx.navigation.NavController;

public final class MetadataComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>{
    public final int mode;
    
    /**
     * Holds the MediaMetadata in modes 0 and 1 and the leadingPrefix function in mode 2, and
     * invoke casts it back according to mode.
     */
    public final Object primaryArg;
    
    /**
     * It is typed as kotlin.Function because it holds a NoArgFunction in modes 0 and 1 and a
     * Function2 in mode 2.
     */
    public final kotlin.Function secondaryArg;
    
    /**
     * Holds the NavController in modes 0 and 1 and the one-argument scheme function in mode 2.
     */
    public final Object tertiaryArg;
    
    public final Modifier modifier;
    
    public final float sizeFraction;
    
    public final boolean showBar;
    
    public final int paddingTop;
    
    public final int paddingBottom;
    /**
     * The mode is stored as given, and only 0 and 1 suit the values stored here, because any other
     * number sends invoke to the default branch, whose casts expect function values in all three
     * slots.
     */
    public MetadataComposeLambda(MediaMetadata mediaMetadata,functions.NoArgFunction onEditClick,NavController navController,Modifier modifier,float sizeFraction,boolean showBar,int paddingTop,int paddingBottom,int mode){
        this.mode=mode;
        primaryArg=mediaMetadata;
        secondaryArg=onEditClick;
        tertiaryArg=navController;
        this.modifier=modifier;
        this.sizeFraction=sizeFraction;
        this.showBar=showBar;
        this.paddingTop=paddingTop;
        this.paddingBottom=paddingBottom;
    }
    /**
     * Stores arguments out of parameter order: leadingPrefix goes to primaryArg, direction to
     * secondaryArg and scheme to tertiaryArg, matching the slots the default branch of invoke
     * reads.
     */
    public MetadataComposeLambda(Modifier modifier,kotlin.jvm.functions.Function2<Object, Object, Object> leadingPrefix,kotlin.jvm.functions.Function2<Object, Object, Object> direction,float sizeFraction,kotlin.jvm.functions.Function1<Object, Object> scheme,boolean showBar,int paddingTop,int paddingBottom){
        mode=2;
        this.modifier=modifier;
        primaryArg=leadingPrefix;
        secondaryArg=direction;
        this.sizeFraction=sizeFraction;
        tertiaryArg=scheme;
        this.showBar=showBar;
        this.paddingTop=paddingTop;
        this.paddingBottom=paddingBottom;
    }
    @Override
    public final Object invoke(Object first,Object second){
        // Modes 0 and 1 unpack the same slots and differ only in the LyricsScreenKt function they
        // call, and the caller's composer and flag are appended after the captured values.
        switch(mode){
            case 0:{
                MediaMetadata mediaMetadata=(MediaMetadata)primaryArg;
                functions.NoArgFunction onEditClick=(functions.NoArgFunction)secondaryArg;
                NavController navController=(NavController)tertiaryArg;
                Composer composer=(Composer)first;
                int changed=((Integer)second).intValue();
                return LyricsScreenKt.restartLyricsHeader(mediaMetadata,onEditClick,navController,modifier,sizeFraction,showBar,paddingTop,paddingBottom,composer,changed);
            }
            case 1:{
                MediaMetadata mediaMetadata=(MediaMetadata)primaryArg;
                functions.NoArgFunction onEditClick=(functions.NoArgFunction)secondaryArg;
                NavController navController=(NavController)tertiaryArg;
                Composer composer=(Composer)first;
                int changed=((Integer)second).intValue();
                return LyricsScreenKt.restartLyricsTitle(mediaMetadata,onEditClick,navController,modifier,sizeFraction,showBar,paddingTop,paddingBottom,composer,changed);
            }
            default:{
                kotlin.jvm.functions.Function2<Object, Object, Object> leadingPrefix=(kotlin.jvm.functions.Function2<Object, Object, Object>)primaryArg;
                kotlin.jvm.functions.Function2<Object, Object, Object> direction=(kotlin.jvm.functions.Function2<Object, Object, Object>)secondaryArg;
                kotlin.jvm.functions.Function1<Object, Object> scheme=(kotlin.jvm.functions.Function1<Object, Object>)tertiaryArg;
                Composer composer=(Composer)first;
                int changed=((Integer)second).intValue();
                return PreferenceKt.restartPreferenceEntry(modifier,leadingPrefix,direction,sizeFraction,scheme,showBar,paddingTop,paddingBottom,composer,changed);
            }
        }
    }
}
