/*
 * Maps a lazy list index to its item's content type through the given function.
 */
package belbedex.echo.music.ui.screens.artist

class ArtistItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? {
        return contentType(items[index])
    }
}
