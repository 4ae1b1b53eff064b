/*
 * Inserts an album_artist_map link from an AlbumArtistMap. With OR IGNORE, a row that would break
 * a table constraint is skipped silently instead of failing.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.AlbumArtistMap

public class AlbumArtistMapInsertOrIgnoreAdapter : EntityInsertAdapter<AlbumArtistMap>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `album_artist_map` (`albumId`,`artistId`,`order`) VALUES (?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: AlbumArtistMap) {
        statement.bindText(1, entity.albumId)
        statement.bindText(2, entity.artistId)
        // SQLite takes integers only as 64-bit values, so order is widened with toLong().
        statement.bindLong(3, entity.order.toLong())
    }
}
