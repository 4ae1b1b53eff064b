/*
 * Inserts a song_artist_map link with its position. OR IGNORE skips a row that would break a table
 * constraint, leaving any conflicting row exactly as it was.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SongArtistMap

public class SongArtistMapInsertOrIgnoreAdapter : EntityInsertAdapter<SongArtistMap>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SongArtistMap) {
        statement.bindText(1, entity.songId)
        statement.bindText(2, entity.artistId)
        statement.bindLong(3, entity.position.toLong())
    }
}
