/*
 * Stores up to three arguments in untyped slots plus a mode. On invocation it casts them back to
 * the types one of eight PlayerKt or QueueKt actions expects, then calls that action. What each
 * slot holds depends on the mode and the constructor: the general constructor fills the slots in
 * order, the Cast constructor fixes mode 1, and the PlayerConnection constructor puts its Context
 * in contextArg. A value of the wrong type only surfaces as a ClassCastException when the action
 * runs.
 */
package belbedex.echo.music.ui.player;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.gms.cast.framework.CastSession;

import kotlinx.coroutines.CoroutineScope;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.MenuState;
import androidx.navigation.NavController;

public final class PlayerActionLambda implements functions.NoArgFunction{
    public final int mode;
    
    public final Object primaryArg;
    
    public final Object secondaryArg;
    
    /**
     * Holds a Context in modes 0, 1, 2, 4 and 5, but a BottomSheetState in mode 3, a
     * PlayerConnection in mode 6 and a SnapshotStateList in the default branch.
     */
    public final Object contextArg;
    /**
     * Fills the slots in parameter order, so callers must pass values in the per-mode order invoke
     * reads back; for mode 3, for example, that is MediaMetadata, NavController, BottomSheetState.
     */
    public PlayerActionLambda(Object primaryArg,Object secondaryArg,Object contextArg,int mode){
        this.mode=mode;
        this.primaryArg=primaryArg;
        this.secondaryArg=secondaryArg;
        this.contextArg=contextArg;
    }
    /**
     * Fixes mode 1 and maps context, castSession and bottomSheetState to the contextArg,
     * primaryArg and secondaryArg slots that case 1 reads.
     */
    public PlayerActionLambda(Context context,CastSession castSession,BottomSheetState bottomSheetState){
        mode=1;
        contextArg=context;
        primaryArg=castSession;
        secondaryArg=bottomSheetState;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:{
                String s=(String)primaryArg;
                ClipboardManager clipboardManager=(ClipboardManager)secondaryArg;
                Context context=(Context)contextArg;
                return PlayerKt.copyTextToClipboard(s,clipboardManager,context);
            }
            case 1:{
                Context context=(Context)contextArg;
                CastSession castSession=(CastSession)primaryArg;
                BottomSheetState bottomSheetState=(BottomSheetState)secondaryArg;
                return PlayerKt.onCastSessionClick(context,castSession,bottomSheetState);
            }
            case 2:{
                PlayerConnection playerConnection=(PlayerConnection)primaryArg;
                Context context=(Context)contextArg;
                MediaMetadata mediaMetadata=(MediaMetadata)secondaryArg;
                return PlayerKt.onMetadataAction(playerConnection,context,mediaMetadata);
            }
            case 3:{
                MediaMetadata mediaMetadata=(MediaMetadata)primaryArg;
                NavController menuStateHolder=(NavController)secondaryArg;
                BottomSheetState bottomSheetState=(BottomSheetState)contextArg;
                return PlayerKt.openMetadataDetails(mediaMetadata,menuStateHolder,bottomSheetState);
            }
            case 4:{
                AnnotatedString annotatedString=(AnnotatedString)primaryArg;
                ClipboardManager clipboardManager=(ClipboardManager)secondaryArg;
                Context context=(Context)contextArg;
                return PlayerKt.copyAnnotatedTextToClipboard(annotatedString,clipboardManager,context);
            }
            case 5:{
                PlayerConnection playerConnection=(PlayerConnection)primaryArg;
                Context context=(Context)contextArg;
                BottomSheetState bottomSheetState=(BottomSheetState)secondaryArg;
                return PlayerKt.onPlayerSheetAction(playerConnection,context,bottomSheetState);
            }
            case 6:{
                CoroutineScope scopeHolder=(CoroutineScope)primaryArg;
                LazyListState lazyListState=(LazyListState)secondaryArg;
                PlayerConnection playerConnection=(PlayerConnection)contextArg;
                return QueueKt.scrollQueueToCurrent(scopeHolder,lazyListState,playerConnection);
            }
            // Any mode above 6, or below 0, ends here and expects a MenuState, the queue's
            // selecting state and its snapshot list of selected windows.
            default:{
                MenuState menuState=(MenuState)primaryArg;
                MutableState selecting=(MutableState)secondaryArg;
                SnapshotStateList snapshotStateList2=(SnapshotStateList)contextArg;
                return QueueKt.openQueueSelectionMenu(menuState,selecting,snapshotStateList2);
            }
        }
    }
    /**
     * Suits modes 2 and 5, which read a PlayerConnection from primaryArg and a Context from
     * contextArg. Here extra becomes secondaryArg: a MediaMetadata in mode 2 and a
     * BottomSheetState in mode 5.
     */
    public PlayerActionLambda(PlayerConnection playerConnection,Context context,Object extra,int mode){
        this.mode=mode;
        primaryArg=playerConnection;
        contextArg=context;
        secondaryArg=extra;
    }
}
