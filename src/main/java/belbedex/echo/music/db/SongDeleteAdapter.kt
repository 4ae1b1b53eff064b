/*
 * Deletes the song row whose id equals the entity's id. If no row matches, nothing is deleted and
 * no error is raised.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SongEntity

public class SongDeleteAdapter : EntityDeleteOrUpdateAdapter<SongEntity>() {
    public override fun createQuery(): String = "DELETE FROM `song` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        statement.bindText(1, entity.id)
    }
}
