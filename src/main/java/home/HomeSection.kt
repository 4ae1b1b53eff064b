package home

import com.echo.innertube.models.BrowseEndpoint
import innertube.serializers.ItemSource

/** A section of the online service's home page: its title, label, where "more" leads, its items. */
data class HomeSection(val title: String, val label: String?, val endpoint: BrowseEndpoint?, val items: List<ItemSource>)
