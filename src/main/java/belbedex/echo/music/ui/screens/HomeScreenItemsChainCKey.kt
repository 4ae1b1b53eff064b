package belbedex.echo.music.ui.screens

// Maps an item index to the key of the item at that position.
class HomeScreenItemsChainCKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        invoke1(index)

    /**
     * Throws when the index falls outside items. The key lambda gets the element itself.
     */
    fun invoke1(index: Int): Any? =
        key.invoke(items.get(index))
}
