/*
 * Turns a per-item key function into an index-based one by passing items[index].
 */
package belbedex.echo.music.ui.screens.library

internal class LibraryArtistGridItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
