/*
 * Deletes the song_artist_map row that matches both songId and artistId. The entity's position is
 * never bound, so it has no effect on which row is removed.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SongArtistMap

public class SongArtistMapDeleteAdapter : EntityDeleteOrUpdateAdapter<SongArtistMap>() {
    public override fun createQuery(): String =
        "DELETE FROM `song_artist_map` WHERE `songId` = ? AND `artistId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SongArtistMap) {
        statement.bindText(1, entity.songId)
        statement.bindText(2, entity.artistId)
    }
}
