package belbedex.echo.music.ui.screens

// Maps an item index to the content type of the item at that position.
class HomeScreenItemsChainAContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        invoke1(index)

    /**
     * An index outside items throws IndexOutOfBoundsException. The contentType lambda receives the
     * element, never the index.
     */
    fun invoke1(index: Int): Any? =
        contentType.invoke(items.get(index))
}
