/*
 * Dagger factory for the application CoroutineScope. It takes no dependencies, so a single shared
 * factory instance serves every create call, and each get delegates to
 * AppModule.provideApplicationScope.
 */
package belbedex.echo.music.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

public final class AppModule_ProvideApplicationScopeFactory implements Provider {

    /**
     * Holder-class idiom: INSTANCE is built on first access to InstanceHolder, which create
     * triggers.
     */
    public static final class InstanceHolder {
        static final AppModule_ProvideApplicationScopeFactory INSTANCE = new AppModule_ProvideApplicationScopeFactory();

        private InstanceHolder() {
        }
    }

    public static AppModule_ProvideApplicationScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope provideApplicationScope() {
        CoroutineScope provideApplicationScope = AppModule.INSTANCE.provideApplicationScope();
        // Fails fast if the module returns a null scope.
        Preconditions.checkNotNullFromProvides(provideApplicationScope);
        return provideApplicationScope;
    }

    @Override // dagger.internal.Provider
    public CoroutineScope get() {
        return provideApplicationScope();
    }
}
