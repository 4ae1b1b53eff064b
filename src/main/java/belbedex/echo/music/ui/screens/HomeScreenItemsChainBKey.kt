package belbedex.echo.music.ui.screens

// Maps an item index to the key of the item at that position.
class HomeScreenItemsChainBKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        invoke1(index)

    /**
     * An index outside items throws. The key lambda sees the element, not its position.
     */
    fun invoke1(index: Int): Any? =
        key.invoke(items.get(index))
}
