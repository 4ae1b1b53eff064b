package belbedex.echo.music.ui.screens

// Default content type: every item yields null.
object YouTubeBrowseGridNullKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument and returns null for every item, whatever its kind.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
