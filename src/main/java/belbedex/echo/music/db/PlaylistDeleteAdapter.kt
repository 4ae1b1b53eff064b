/*
 * Deletes the playlist row whose id equals the entity's id. If no row matches, nothing is deleted
 * and no error is raised.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.PlaylistEntity

public class PlaylistDeleteAdapter : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
    public override fun createQuery(): String = "DELETE FROM `playlist` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
        statement.bindText(1, entity.id)
    }
}
