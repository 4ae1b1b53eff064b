package belbedex.echo.music.ui.screens

// Default lambda that gives every item no value.
object HomeScreenItemsChainDNullKey : (Any?) -> Any? {
    /**
     * Returning null for each item leaves keys at the list's position-based defaults.
     */
    override fun invoke(p1: Any?): Any? =
        null
}
