/*
 * Binds a BottomSheetState to one-argument callbacks that BottomSheetKt uses for graphics-layer
 * and offset blocks. Kinds 0, 2 and all other values take a GraphicsLayerScope, and kind 1 takes a
 * Density.
 */
package app.echo.music.ui.component;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

public final class BottomSheetLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * 0 gives the content layer, 1 the offset, 2 the handle layer, and any other value the
     * background layer.
     */
    public final int kind;
    public final BottomSheetState sheetState;

    public BottomSheetLambda(BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) p0;
                return BottomSheetKt.sheetContentLayer(this.sheetState, graphicsLayer);
            // The only branch fed a Density rather than a GraphicsLayerScope, so the caller must
            // match the kind to the block it installs. A wrong argument type throws
            // ClassCastException.
            case 1:
                Density density = (Density) p0;
                return BottomSheetKt.sheetOffset(this.sheetState, density);
            case 2:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) p0;
                return BottomSheetKt.sheetHandleLayer(this.sheetState, graphicsLayer2);
            default:
                GraphicsLayerScope graphicsLayer3 = (GraphicsLayerScope) p0;
                return BottomSheetKt.sheetBackgroundLayer(this.sheetState, graphicsLayer3);
        }
    }
}
