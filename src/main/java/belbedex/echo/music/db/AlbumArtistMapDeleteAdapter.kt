/*
 * Deletes the album_artist_map row that matches both albumId and artistId. The entity's order
 * value is never bound, so it has no effect on which row is removed.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.AlbumArtistMap

public class AlbumArtistMapDeleteAdapter : EntityDeleteOrUpdateAdapter<AlbumArtistMap>() {
    public override fun createQuery(): String =
        "DELETE FROM `album_artist_map` WHERE `albumId` = ? AND `artistId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: AlbumArtistMap) {
        statement.bindText(1, entity.albumId)
        statement.bindText(2, entity.artistId)
    }
}
