/*
 * Overwrites every column of the format row whose id equals the entity's id. The id is bound twice
 * from the same value: parameter 1 sets the column and parameter 10 fills the WHERE clause, so the
 * key stays the same. If no row has that id, the update changes nothing.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.FormatEntity

public class FormatUpdateAdapter : EntityDeleteOrUpdateAdapter<FormatEntity>() {
    public override fun createQuery(): String =
        "UPDATE `format` SET `id` = ?,`itag` = ?,`mimeType` = ?,`codecs` = ?,`bitrate` = ?,`sampleRate` = ?,`contentLength` = ?,`loudnessDb` = ?,`playbackUrl` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: FormatEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.itag.toLong())
        statement.bindText(3, entity.mimeType)
        statement.bindText(4, entity.codecs)
        statement.bindLong(5, entity.bitrate.toLong())
        // Null handling matches the insert adapter: a null sampleRate, loudnessDb or playbackUrl
        // is written as SQL NULL.
        val _tmpSampleRate: Int? = entity.sampleRate
        if (_tmpSampleRate == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpSampleRate.toLong())
        }
        statement.bindLong(7, entity.contentLength)
        val _tmpLoudnessDb: Double? = entity.loudnessDb
        if (_tmpLoudnessDb == null) {
            statement.bindNull(8)
        } else {
            statement.bindDouble(8, _tmpLoudnessDb)
        }
        val _tmpPlaybackUrl: String? = entity.playbackUrl
        if (_tmpPlaybackUrl == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpPlaybackUrl)
        }
        statement.bindText(10, entity.id)
    }
}
