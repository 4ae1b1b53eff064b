/*
 * Holds a VideoPlayerActivity, a String and a long. On invoke it hands them, with a Composer and
 * an int, to videoPlayerContent for variant 0 or to videoPlayerRestart otherwise.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;

public final class VideoPlayerContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final VideoPlayerActivity activity;
    public final long position;
    public final String url;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Both targets take the String before the long, the same order the constructor
                // uses.
                return VideoPlayerActivity.videoPlayerContent(this.activity, this.url, this.position, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VideoPlayerActivity.videoPlayerRestart(this.activity, this.url, this.position, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public VideoPlayerContent(VideoPlayerActivity videoPlayerActivity, String str, long j, int i) {
        this.variant = i;
        this.activity = videoPlayerActivity;
        this.url = str;
        this.position = j;
    }
}
