package echo.music;

public final class BuildConfig {

    public static final String APPLICATION_ID = "example.echo.music";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "universal";

    public static final String ARCHITECTURE = "universal";

    public static final int VERSION_CODE = 320;
    public static final String VERSION_NAME = "3.2.0";
}
