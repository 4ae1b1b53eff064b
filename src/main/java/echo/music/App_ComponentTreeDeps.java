/*
 * Final class with no members; it declares nothing beyond its name.
 */
package echo.music;

public final class App_ComponentTreeDeps {
}
