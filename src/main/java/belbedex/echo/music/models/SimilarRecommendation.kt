package belbedex.echo.music.models

import belbedex.echo.music.db.entities.LocalItem
import innertube.serializers.ItemSource

/** A row of the home screen: what the online service finds like [title], an item of the library played of late. */
data class SimilarRecommendation(
    val title: LocalItem,
    val items: List<ItemSource>,
)
