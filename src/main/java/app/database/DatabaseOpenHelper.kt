/*
 * Defers building the framework helper until a database is first requested, records the
 * write-ahead-logging flag whether or not the helper exists, and closes the helper only if it was
 * ever built.
 */
package app.database

import android.content.Context

import androidx.room.b0

import app.sqlite.SupportDatabase
import app.sqlite.SupportOpenHelper

internal class DatabaseOpenHelper(
    val context: Context?,
    override val databaseName: String?,
    val callback: b0,
) : SupportOpenHelper {
    var writeAheadLoggingEnabled: Boolean = false

    // The underlying helper is only created on first access.
    private val lazyHelper: Lazy<Any?> = lazy(androidx.compose.foundation.text.modifiers.d_2(this, 11))

    override fun close() {
        // Checking isInitialized keeps close from creating a helper just to shut it down.
        if (lazyHelper.isInitialized()) {
            (lazyHelper.value as FrameworkHelper).close()
        }
    }

    override val writableDatabase: SupportDatabase
        get() = (lazyHelper.value as FrameworkHelper).openDatabase(true)

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyHelper.isInitialized()) {
            (lazyHelper.value as FrameworkHelper).setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is stored even when no helper exists yet, so the setting is not lost.
        this.writeAheadLoggingEnabled = enabled
    }
}
