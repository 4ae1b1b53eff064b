package belbedex.echo.music.playback.queues;

import belbedex.echo.music.models.MediaMetadata;

import q6.v_2;

import t6.c_2;

/**
 * This is a stateless singleton. It never has a next page or a preload item, so every caller can
 * share INSTANCE.
 */
public final class EmptyQueue implements Queue {
    public static final int $stable = 0;
    /**
     * This is always null, so getPreloadItem never yields an item.
     */
    private static final MediaMetadata preloadItem = null;
    public static final EmptyQueue INSTANCE = new EmptyQueue();

    private EmptyQueue() {
    }

    @Override
    public Object getInitialStatus(c_2 continuation) {
        return new Queue.Status(null, v_2.c, -1, 0L, 8, null);
    }

    @Override
    public MediaMetadata getPreloadItem() {
        return preloadItem;
    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public Object nextPage(c_2 continuation) {
        // Returns v_2.c directly without suspending. It is the same value that fills the second
        // slot of the initial status.
        return v_2.c;
    }
}
