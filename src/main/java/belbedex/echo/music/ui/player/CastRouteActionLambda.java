/*
 * Binds a Context, a media-router RouteInfo and a BottomSheetState into a no-argument action for
 * PlayerKt. The constructor used fixes the mode. The one taking the Context first sets mode 0, and
 * the action then calls selectMediaRoute. The one taking the route first sets mode 1, and the
 * action then calls disconnectMediaRoute.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import app.echo.music.ui.component.BottomSheetState;

public final class CastRouteActionLambda implements functions.NoArgFunction{
    public final int mode;
    
    public final Context context;
    
    public final androidx.mediarouter.media.MediaRouter.RouteInfo mediaRouter;
    
    public final BottomSheetState sheetState;
    public CastRouteActionLambda(Context context,androidx.mediarouter.media.MediaRouter.RouteInfo mediaRouter,BottomSheetState sheetState){
        mode=0;
        this.context=context;
        this.mediaRouter=mediaRouter;
        this.sheetState=sheetState;
    }
    /**
     * Parameter order is all that tells this overload from the first, so swapping the first two
     * arguments at a call site changes which route function runs.
     */
    public CastRouteActionLambda(androidx.mediarouter.media.MediaRouter.RouteInfo mediaRouter,Context context,BottomSheetState sheetState){
        mode=1;
        this.mediaRouter=mediaRouter;
        this.context=context;
        this.sheetState=sheetState;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:{
                androidx.mediarouter.media.MediaRouter.RouteInfo route=mediaRouter;
                BottomSheetState bottomSheetState=sheetState;
                return PlayerKt.selectMediaRoute(context,route,bottomSheetState);
            }
            default:{
                Context context=this.context;
                BottomSheetState bottomSheetState2=sheetState;
                return PlayerKt.disconnectMediaRoute(context,mediaRouter,bottomSheetState2);
            }
        }
    }
}
