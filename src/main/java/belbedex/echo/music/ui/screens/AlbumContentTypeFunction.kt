/*
 * Applies contentType to items[p0]; an index outside items throws from List.get.
 */
package belbedex.echo.music.ui.screens

class AlbumContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(p0: Int): Any? {
        return contentType(items[p0])
    }
}
