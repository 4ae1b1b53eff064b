/*
 * Maps a lazy list index to its item's key through the given function.
 */
package belbedex.echo.music.ui.screens.artist

class ArtistItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? {
        return key(items[index])
    }
}
