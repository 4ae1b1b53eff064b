package belbedex.echo.music.ui.screens

// Default lambda that gives every item no value.
object HomeScreenItemsChainCNullKey : (Any?) -> Any? {
    /**
     * A null result for every item keeps the list's default, position-based keys.
     */
    override fun invoke(p1: Any?): Any? =
        null
}
