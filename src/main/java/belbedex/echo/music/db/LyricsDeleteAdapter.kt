/*
 * Deletes the lyrics row whose id equals the entity's id. If no row matches, nothing is deleted
 * and no error is raised.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.LyricsEntity

public class LyricsDeleteAdapter : EntityDeleteOrUpdateAdapter<LyricsEntity>() {
    public override fun createQuery(): String = "DELETE FROM `lyrics` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: LyricsEntity) {
        statement.bindText(1, entity.id)
    }
}
