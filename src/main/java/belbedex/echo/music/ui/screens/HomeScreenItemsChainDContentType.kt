package belbedex.echo.music.ui.screens

// Maps an item index to the content type of the item at that position.
class HomeScreenItemsChainDContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        invoke1(index)

    /**
     * An index beyond items throws IndexOutOfBoundsException. The contentType lambda is given the
     * element, not the index.
     */
    fun invoke1(index: Int): Any? =
        contentType.invoke(items.get(index))
}
