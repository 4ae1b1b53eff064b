/*
 * Adds a playCount row holding a song, a year, a month and a count. OR IGNORE skips a row that
 * would break a table constraint instead of failing, so any row it clashes with keeps its existing
 * values and count is not added to.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.PlayCountEntity

public class PlayCountInsertOrIgnoreAdapter : EntityInsertAdapter<PlayCountEntity>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `playCount` (`song`,`year`,`month`,`count`) VALUES (?,?,?,?)"

    public override fun bind(
        statement: SQLiteStatement,
        entity: PlayCountEntity,
    ) {
        statement.bindText(1, entity.song)
        statement.bindLong(2, entity.year.toLong())
        statement.bindLong(3, entity.month.toLong())
        statement.bindLong(4, entity.count.toLong())
    }
}
