/*
 * Gives the content type of the list item at an index by applying contentType to it.
 */
package belbedex.echo.music.ui.menu

internal class YouTubeAlbumMenuContentTypeIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    /**
     * A non-Number value throws ClassCastException, and a fractional number is truncated by toInt.
     */
    override fun invoke(value: Any?): Any? = invoke((value as Number).toInt())

    operator fun invoke(index: Int): Any? = contentType(items[index])
}
