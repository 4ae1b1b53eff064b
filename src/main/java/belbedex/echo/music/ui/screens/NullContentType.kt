/*
 * Returns null for any item, so all items share one content type.
 */
package belbedex.echo.music.ui.screens

object NullContentType : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return null
    }
}
