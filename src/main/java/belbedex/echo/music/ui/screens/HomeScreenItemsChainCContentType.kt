package belbedex.echo.music.ui.screens

// Maps an item index to the content type of the item at that position.
class HomeScreenItemsChainCContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        invoke1(index)

    /**
     * Throws IndexOutOfBoundsException for an index outside items. The lambda gets the element,
     * not the index.
     */
    fun invoke1(index: Int): Any? =
        contentType.invoke(items.get(index))
}
