package belbedex.echo.music.ui.screens

import innertube.serializers.ItemSource

// Maps a grid index to the key of the item at that position.
internal class YouTubeBrowseGridKey(
    private val key: (ItemSource) -> Any?,
    private val items: List<ItemSource>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be within items, or the list lookup throws.
        return key(items[index])
    }
}
