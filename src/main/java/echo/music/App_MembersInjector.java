package echo.music;

import dagger.MembersInjector;

import provide.InstanceProvider;
import scopes.ScopeHolder;

public final class App_MembersInjector implements MembersInjector<App> {
  private final InstanceProvider applicationScopeProvider;

  private App_MembersInjector(InstanceProvider applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is asked on every injection, so its own scoping decides whether instances are
    // shared.
    injectApplicationScope(instance, (ScopeHolder) applicationScopeProvider.get());
  }

  public static MembersInjector<App> create(InstanceProvider applicationScopeProvider) {
    return new App_MembersInjector(applicationScopeProvider);
  }

  /**
   * Writes the field directly, so App.applicationScope must stay non-private.
   */
  public static void injectApplicationScope(App instance, ScopeHolder applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
