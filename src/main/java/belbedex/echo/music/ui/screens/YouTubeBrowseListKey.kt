package belbedex.echo.music.ui.screens

import innertube.serializers.ItemSource

// Maps a list index to the key of the item at that position.
internal class YouTubeBrowseListKey(
    private val key: (ItemSource) -> Any?,
    private val items: List<ItemSource>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be within items, or the list lookup throws.
        return key(items[index])
    }
}
