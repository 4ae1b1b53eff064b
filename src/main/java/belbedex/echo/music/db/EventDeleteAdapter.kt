/*
 * Deletes the event row whose numeric id equals the entity's id. The id is converted with toLong()
 * because SQLite binds integers as 64-bit values.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.Event

public class EventDeleteAdapter : EntityDeleteOrUpdateAdapter<Event>() {
    public override fun createQuery(): String = "DELETE FROM `event` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id.toLong())
    }
}
