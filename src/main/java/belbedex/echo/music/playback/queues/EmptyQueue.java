package belbedex.echo.music.playback.queues;

import belbedex.echo.music.models.MediaMetadata;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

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
    public Object getInitialStatus(Continuation continuation) {
        return new Queue.Status(null, EmptyList.INSTANCE, -1, 0L);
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
    public Object nextPage(Continuation continuation) {
        // Returns EmptyList.INSTANCE directly without suspending. It is the same value that fills the second
        // slot of the initial status.
        return EmptyList.INSTANCE;
    }
}
