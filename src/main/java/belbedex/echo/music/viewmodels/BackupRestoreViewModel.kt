package belbedex.echo.music.viewmodels

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.widget.Toast
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.room.RoomRawQuery
import androidx.lifecycle.viewModelScope
import app.echo.music.db.InternalDatabase
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import echo.music.R
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source

/**
 * Backs the library and the settings up into one zip file (the database file and the settings
 * file under their own names), and restores them from one: the database's tables take the
 * backup's rows, the settings the backup's values.
 */
@HiltViewModel
class BackupRestoreViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel() {
    fun backup(context: Context, uri: Uri) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val settings = context.dataStore.data.first()
                    val db = database.openHelper.writableDatabase
                    // The write-ahead log goes into the file first, so that the file holds everything.
                    database.raw(RoomRawQuery("PRAGMA wal_checkpoint(FULL)"))
                    context.contentResolver.openOutputStream(uri)!!.use { output ->
                        ZipOutputStream(output).use { zip ->
                            zip.putNextEntry(ZipEntry(SETTINGS_FILENAME))
                            val sink = zip.sink().buffer()
                            PreferencesSerializer.writeTo(settings, sink)
                            sink.emit()
                            zip.closeEntry()
                            zip.putNextEntry(ZipEntry(InternalDatabase.DB_NAME))
                            File(db.path!!).inputStream().use { it.copyTo(zip) }
                            zip.closeEntry()
                        }
                    }
                }
            }
            toast(context, if (result.isSuccess) R.string.backup_create_success else R.string.backup_create_failed)
        }
    }

    fun restore(context: Context, uri: Uri) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    context.contentResolver.openInputStream(uri)!!.use { input ->
                        ZipInputStream(input).use { zip ->
                            var entry = BackupRestoreThunk(zip, 0).invoke() as ZipEntry?
                            var restored = false
                            while (entry != null) {
                                when (entry.name) {
                                    SETTINGS_FILENAME -> restoreSettings(context, zip)
                                    InternalDatabase.DB_NAME -> restoreDatabase(context, zip)
                                }
                                if (entry.name == SETTINGS_FILENAME || entry.name == InternalDatabase.DB_NAME) restored = true
                                entry = BackupRestoreThunk(zip, 1).invoke() as ZipEntry?
                            }
                            // A file with neither the settings nor the database is no backup.
                            check(restored) { "no backup" }
                        }
                    }
                }
            }
            toast(context, if (result.isSuccess) R.string.restore_success else R.string.restore_failed)
        }
    }

    /** The local playlist page's wish to back its playlist up (true) or restore it (false), until it opens the document. */
    val playlistRequest = MutableStateFlow<Boolean?>(null)

    /** Writes a playlist into the document [uri]: its name, then its songs' ids in its order, one a line. */
    fun backupPlaylist(context: Context, playlistId: String, uri: Uri) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val name = database.playlist(playlistId).first()!!.playlist.name
                    val songIds = database.playlistSongIds(playlistId)
                    context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { writer ->
                        writer.appendLine(name)
                        songIds.forEach { writer.appendLine(it) }
                    }
                }
            }
            toast(context, if (result.isSuccess) R.string.backup_create_success else R.string.backup_create_failed)
        }
    }

    /** Gives a playlist the songs of the backup [uri] that the library holds, in the backup's order. */
    fun restorePlaylist(context: Context, playlistId: String, uri: Uri) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val ids = context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readLines() }.drop(1).filter { it.isNotBlank() }
                    val known = database.knownSongIds(ids).toSet().let { stored -> ids.filter { it in stored } }
                    val current = database.playlistWithSongs(playlistId).first()
                    database.transaction {
                        current.forEach { delete(it.map) }
                        known.forEachIndexed { index, id -> insert(PlaylistSongMap(playlistId = playlistId, songId = id, position = index)) }
                    }
                }
            }
            toast(context, if (result.isSuccess) R.string.restore_success else R.string.restore_failed)
        }
    }

    /** Writes the queue's songs into the document [uri], as a playlist's backup: [name], then their ids. */
    fun backupQueue(context: Context, name: String, songIds: List<String>, uri: Uri) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { writer ->
                        writer.appendLine(name)
                        songIds.forEach { writer.appendLine(it) }
                    }
                }
            }
            toast(context, if (result.isSuccess) R.string.backup_create_success else R.string.backup_create_failed)
        }
    }

    /** The library's songs among those of the backup [uri], in the backup's order, handed to [play]. */
    fun restoreQueue(context: Context, uri: Uri, play: (List<Song>) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val ids = context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readLines() }.drop(1).filter { it.isNotBlank() }
                    ids.mapNotNull { database.song(it).first() }.also { check(it.isNotEmpty()) { "no songs" } }
                }
            }
            result.onSuccess(play)
            toast(context, if (result.isSuccess) R.string.restore_success else R.string.restore_failed)
        }
    }

    private suspend fun restoreSettings(context: Context, zip: ZipInputStream) {
        val settings = PreferencesSerializer.readFrom(zip.source().buffer())
        context.dataStore.edit {
            it.clear()
            it += settings
        }
    }

    // The backup's database is read from a copy; each table the app's database has too takes its
    // rows (the columns both have), in one transaction.
    private suspend fun restoreDatabase(context: Context, zip: ZipInputStream) {
        val file = File.createTempFile("restore", ".db", context.cacheDir)
        try {
            file.outputStream().use { zip.copyTo(it) }
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { backup ->
                val done = CompletableDeferred<Unit>()
                database.transaction {
                    try {
                        copyTables(backup, openHelper.writableDatabase)
                        done.complete(Unit)
                    } catch (e: Throwable) {
                        done.completeExceptionally(e)
                        throw e
                    }
                }
                done.await()
            }
        } finally {
            file.delete()
        }
    }

    private fun copyTables(backup: SQLiteDatabase, target: androidx.sqlite.db.SupportSQLiteDatabase) {
        target.execSQL("PRAGMA defer_foreign_keys = ON")
        val tables = backup.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { it.strings(0) }
            .filter { it !in INTERNAL_TABLES && !it.startsWith("sqlite_") }
        tables.forEach { table ->
            val columns = target.query("PRAGMA table_info(`$table`)").use { it.strings(1) }.toSet()
            if (columns.isEmpty()) return@forEach
            target.execSQL("DELETE FROM `$table`")
            backup.rawQuery("SELECT * FROM `$table`", null).use { rows ->
                val names = rows.columnNames
                while (rows.moveToNext()) {
                    val values = ContentValues()
                    names.forEachIndexed { index, name ->
                        if (name !in columns) return@forEachIndexed
                        when (rows.getType(index)) {
                            Cursor.FIELD_TYPE_NULL -> values.putNull(name)
                            Cursor.FIELD_TYPE_INTEGER -> values.put(name, rows.getLong(index))
                            Cursor.FIELD_TYPE_FLOAT -> values.put(name, rows.getDouble(index))
                            Cursor.FIELD_TYPE_BLOB -> values.put(name, rows.getBlob(index))
                            else -> values.put(name, rows.getString(index))
                        }
                    }
                    target.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
                }
            }
        }
    }

    private fun Cursor.strings(column: Int): List<String> = buildList { while (moveToNext()) add(getString(column)) }

    private suspend fun toast(context: Context, text: Int) = withContext(Dispatchers.Main) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        // The settings file's name (the DataStore "settings").
        const val SETTINGS_FILENAME = "settings.preferences_pb"

        // Tables of the database's own bookkeeping, which a restore leaves as they are.
        private val INTERNAL_TABLES = setOf("android_metadata", "room_master_table", "room_table_modification_log")

        // A backup's first entry, and each next one, as restore reads them.
        @JvmStatic
        fun b(zip: ZipInputStream): ZipEntry? = zip.nextEntry

        @JvmStatic
        fun a(zip: ZipInputStream): ZipEntry? = zip.nextEntry
    }
}
