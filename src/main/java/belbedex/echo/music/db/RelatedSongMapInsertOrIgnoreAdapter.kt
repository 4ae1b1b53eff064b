/*
 * Inserts a related_song_map link from songId to relatedSongId. nullif(?, 0) writes an id of 0 as
 * NULL instead of 0, and OR IGNORE skips any row that breaks a table constraint.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.RelatedSongMap

public class RelatedSongMapInsertOrIgnoreAdapter : EntityInsertAdapter<RelatedSongMap>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `related_song_map` (`id`,`songId`,`relatedSongId`) VALUES (nullif(?, 0),?,?)"

    public override fun bind(statement: SQLiteStatement, entity: RelatedSongMap) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.songId)
        statement.bindText(3, entity.relatedSongId)
    }
}
