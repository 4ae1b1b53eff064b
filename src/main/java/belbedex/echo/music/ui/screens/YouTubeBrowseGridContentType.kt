package belbedex.echo.music.ui.screens

import innertube.serializers.ItemSource

// Maps a grid index to the content type of the item at that position.
internal class YouTubeBrowseGridContentType(
    private val contentType: (ItemSource) -> Any?,
    private val items: List<ItemSource>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be within items, or the list lookup throws.
        return contentType(items[index])
    }
}
