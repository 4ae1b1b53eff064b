/*
 * Supplies SyncUtils instances by pulling a MusicDatabase from a dagger provider on each get call,
 * so every call builds a new SyncUtils.
 */
package belbedex.echo.music.utils;

import app.echo.music.db.MusicDatabase;

public final class SyncUtils_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider databaseProvider;

    private SyncUtils_Factory(dagger.internal.Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static SyncUtils_Factory create(dagger.internal.Provider databaseProvider) {
        return new SyncUtils_Factory(databaseProvider);
    }

    /**
     * Being static, this lets callers that already hold a database build SyncUtils without a
     * provider.
     */
    public static SyncUtils newInstance(MusicDatabase musicDatabase) {
        return new SyncUtils(musicDatabase);
    }

    @Override
    public SyncUtils get() {
        // The provider's value is cast to MusicDatabase, and any other type throws
        // ClassCastException here.
        return newInstance((MusicDatabase) this.databaseProvider.get());
    }
}
