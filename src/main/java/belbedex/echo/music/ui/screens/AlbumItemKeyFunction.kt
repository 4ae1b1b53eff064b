/*
 * Applies key to items[p0]; unlike the content-type variant, the result is non-null.
 */
package belbedex.echo.music.ui.screens

class AlbumItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(p0: Int): Any {
        return key(items[p0])
    }

}
