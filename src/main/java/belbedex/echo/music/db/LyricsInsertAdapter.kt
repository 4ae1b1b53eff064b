/*
 * Inserts a lyrics row with the id followed by the text. bindText is given lyrics directly, so
 * that field is a non-null String and can never be stored as NULL here.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.LyricsEntity

public class LyricsInsertAdapter : EntityInsertAdapter<LyricsEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `lyrics` (`id`,`lyrics`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: LyricsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.lyrics)
    }
}
