package belbedex.echo.music.ui.screens.artist

// Default content type: every item gets none.
object ArtistItemsNullFunction : (Any?) -> Any? {
    override fun invoke(
        index: Any?,
    ): Any? {
        // The argument is ignored, so any value, null included, yields null.
        return null
    }
}
