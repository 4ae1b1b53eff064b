package belbedex.echo.music.ui.screens

import innertube.serializers.ItemSource

// Maps a list index to the content type of the item at that position.
internal class YouTubeBrowseListContentType(
    private val contentType: (ItemSource) -> Any?,
    private val items: List<ItemSource>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be within items, or the list lookup throws.
        return contentType(items[index])
    }
}
