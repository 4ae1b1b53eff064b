/*
 * Implemented by SingletonC, so the singleton component injects App instances.
 */
package echo.music;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
