/*
 * Deletes the artist row whose id equals the entity's id. If no row matches, nothing is deleted
 * and no error is raised.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.ArtistEntity

public class ArtistDeleteAdapter : EntityDeleteOrUpdateAdapter<ArtistEntity>() {
    public override fun createQuery(): String = "DELETE FROM `artist` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ArtistEntity) {
        statement.bindText(1, entity.id)
    }
}
