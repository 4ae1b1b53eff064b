package section

import innertube.serializers.ItemSource

/** A section of the online service's charts (top songs, top artists ...): its title and items. */
data class SectionData(val title: String, val items: List<ItemSource>)
