/*
 * Hands out KeyModule's boolean through one shared factory. create returns the holder's singleton,
 * and get boxes the true obtained through provide.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {

    public static ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ArtistSongsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * INSTANCE is built only when the holder class is first initialised, which happens the first
     * time create reads it.
     */
    public static final class InstanceHolder {

        static final ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
