/*
 * Rewrites the text of the lyrics row keyed by the entity's id. The same id fills both the SET and
 * the WHERE clause, so the key never changes, and a missing row means no update happens.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.LyricsEntity

public class LyricsUpdateAdapter : EntityDeleteOrUpdateAdapter<LyricsEntity>() {
    public override fun createQuery(): String =
        "UPDATE `lyrics` SET `id` = ?,`lyrics` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: LyricsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.lyrics)
        statement.bindText(3, entity.id)
    }
}
