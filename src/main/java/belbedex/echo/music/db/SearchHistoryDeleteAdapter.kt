/*
 * Deletes the search_history row whose numeric id equals the entity's id. If no row matches,
 * nothing is deleted and no error is raised.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SearchHistory

public class SearchHistoryDeleteAdapter : EntityDeleteOrUpdateAdapter<SearchHistory>() {
    public override fun createQuery(): String = "DELETE FROM `search_history` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id.toLong())
    }
}
