/*
 * Deletes the album row whose id equals the entity's id. If no row matches, nothing is deleted and
 * no error is raised.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.AlbumEntity

public class AlbumDeleteAdapter : EntityDeleteOrUpdateAdapter<AlbumEntity>() {
    public override fun createQuery(): String = "DELETE FROM `album` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: AlbumEntity) {
        statement.bindText(1, entity.id)
    }
}
