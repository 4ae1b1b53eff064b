/*
 * Holds a scale factor and, when called with two Float arguments, computes a snap position with
 * the charts, explore, home, secondary home or browse calculation selected by classId, returning
 * the result as a Float object.
 */
package app.echo.music.ui.screens;

import kotlin.jvm.functions.Function2;

    public final class FloatOperation implements Function2 {
        public final int classId;
        public final float scale;

        public FloatOperation(float scale, int classId) {
            this.classId = classId;
            this.scale = scale;
        }

        @Override
        public final Object invoke(Object first, Object second) {
            // Ids 0 to 3 are matched explicitly; any other id, for example 4 or 7, falls to the
            // browse calculation, and both arguments must be Float or a ClassCastException is
            // thrown.
            switch (this.classId) {
                case 0:
                    return Float.valueOf(ChartsScreenKt.chartsSnapPosition(this.scale, (Float) first, (Float) second));
                case 1:
                    return Float.valueOf(ExploreScreenKt.exploreSnapPosition(this.scale, (Float) first, (Float) second));
                case 2:
                    return Float.valueOf(HomeScreenKt.homeSnapPosition(this.scale, (Float) first, (Float) second));
                case 3:
                    return Float.valueOf(HomeScreenKt.homeSecondarySnapPosition(this.scale, (Float) first, (Float) second));
                default:
                    return Float.valueOf(YouTubeBrowseScreenKt.browseSnapPosition(this.scale, (Float) first, (Float) second));
            }
        }
    }
