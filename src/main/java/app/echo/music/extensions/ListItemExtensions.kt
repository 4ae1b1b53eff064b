package app.echo.music.extensions

import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.ui.utils.ItemWrapper

// The mappings of items that the lists hand to LambdaDispatcher: an item wrapped for picking,
// an artist's name (as the song rows show it) and id.

fun mapListItem(item: Any?): Any = ItemWrapper(item)

fun artistName(artist: ArtistEntity): Any = artist.name

fun artistId(artist: ArtistEntity): Any = artist.id
