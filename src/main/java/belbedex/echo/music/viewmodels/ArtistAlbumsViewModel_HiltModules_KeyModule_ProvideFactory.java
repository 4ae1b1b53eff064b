/*
 * Provides KeyModule's boolean through one shared factory. create returns the holder's singleton,
 * and get boxes the true that provide passes on from KeyModule.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {

    public static ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ArtistAlbumsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * INSTANCE is created only when the holder class is first initialised, which happens on the
     * first read through create.
     */
    public static final class InstanceHolder {

        static final ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
