package belbedex.echo.music.ui.screens

// Maps an item index to the content type of the item at that position.
class HomeScreenItemsChainBContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        invoke1(index)

    /**
     * An out-of-range index throws IndexOutOfBoundsException. The lambda receives the element
     * rather than the index.
     */
    fun invoke1(index: Int): Any? =
        contentType.invoke(items.get(index))
}
