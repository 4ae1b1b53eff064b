package echo.music;

/**
 * ActivityC extends this, so MainActivity is injected by the activity component.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
