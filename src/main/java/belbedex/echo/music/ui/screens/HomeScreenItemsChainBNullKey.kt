package belbedex.echo.music.ui.screens

// Default lambda that gives every item no value.
object HomeScreenItemsChainBNullKey : (Any?) -> Any? {
    /**
     * Returning null for every item leaves the list on its default, position-based keys.
     */
    override fun invoke(p1: Any?): Any? =
        null
}
