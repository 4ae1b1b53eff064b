package browse

import innertube.serializers.ItemSource

/** A section of a browsed page (a mood's, a genre's): its title and items. */
data class BrowseItem(val title: String?, val items: List<ItemSource>)
