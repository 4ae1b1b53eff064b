/*
 * Stores a search query. An id of 0 becomes NULL through nullif(?, 0). With OR REPLACE, any
 * existing row that clashes with the new one on a constraint is deleted, and the new row is
 * written in its place.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SearchHistory

public class SearchHistoryInsertOrReplaceAdapter : EntityInsertAdapter<SearchHistory>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `search_history` (`id`,`query`) VALUES (nullif(?, 0),?)"

    public override fun bind(
        statement: SQLiteStatement,
        entity: SearchHistory,
    ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.query)
    }
}
