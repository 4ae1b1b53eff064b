/*
 * Exposes KeyModule's constant through one shared factory. create hands out the holder's
 * singleton, and get boxes the true that provide returns from KeyModule.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {

    public static ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ArtistItemsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The holder is initialised, and INSTANCE built, only when INSTANCE is first read through
     * create.
     */
    public static final class InstanceHolder {

        static final ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
