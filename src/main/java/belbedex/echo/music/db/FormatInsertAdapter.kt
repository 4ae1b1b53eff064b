/*
 * Writes a FormatEntity as a new format row, binding its nine fields in the same order as the
 * column list in createQuery. A plain INSERT has no conflict clause, so a row that breaks a table
 * constraint makes the statement fail instead of being ignored or replaced.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.FormatEntity

public class FormatInsertAdapter : EntityInsertAdapter<FormatEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `format` (`id`,`itag`,`mimeType`,`codecs`,`bitrate`,`sampleRate`,`contentLength`,`loudnessDb`,`playbackUrl`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: FormatEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.itag.toLong())
        statement.bindText(3, entity.mimeType)
        statement.bindText(4, entity.codecs)
        statement.bindLong(5, entity.bitrate.toLong())
        // A null field is bound with bindNull, so sampleRate, loudnessDb and playbackUrl store SQL
        // NULL rather than some default value.
        val _tmpSampleRate: Int? = entity.sampleRate
        if (_tmpSampleRate == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpSampleRate.toLong())
        }
        // contentLength goes to bindLong with no conversion, so the field must already be a Long.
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
    }
}
