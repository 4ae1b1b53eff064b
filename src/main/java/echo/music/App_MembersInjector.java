/*
 * Injects App's applicationScope field: create wraps a Provider, and injectMembers pulls a value
 * from it on each call and assigns it through the static injectApplicationScope.
 */
package echo.music;

import dagger.MembersInjector;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider applicationScopeProvider;

  private App_MembersInjector(Provider applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // A provider yielding anything other than a CoroutineScope fails here with ClassCastException.
    injectApplicationScope(instance, (CoroutineScope) applicationScopeProvider.get());
  }

  public static MembersInjector<App> create(Provider applicationScopeProvider) {
    return new App_MembersInjector(applicationScopeProvider);
  }

  public static void injectApplicationScope(App instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
