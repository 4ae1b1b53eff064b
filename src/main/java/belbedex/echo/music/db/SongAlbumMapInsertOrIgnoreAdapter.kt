/*
 * Binds the same three song_album_map columns as the plain insert adapter. Here, though, OR IGNORE
 * skips a row that breaks a table constraint, leaving the existing row unchanged instead of
 * failing.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SongAlbumMap

public class SongAlbumMapInsertOrIgnoreAdapter : EntityInsertAdapter<SongAlbumMap>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `song_album_map` (`songId`,`albumId`,`index`) VALUES (?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SongAlbumMap) {
        statement.bindText(1, entity.songId)
        statement.bindText(2, entity.albumId)
        statement.bindLong(3, entity.index.toLong())
    }
}
