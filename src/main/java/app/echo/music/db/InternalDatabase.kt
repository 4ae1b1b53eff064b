/*
 * Declares the app's Room database: its tables, three views and type converters at schema version
 * 25, plus the two DAO getters that Room implements. newInstance builds it under one fixed file
 * name and wraps it in MusicDatabase, so callers reach queries through that wrapper rather than
 * through this class.
 */
package app.echo.music.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import belbedex.echo.music.db.entities.AccountEntity
import belbedex.echo.music.db.entities.AlbumArtistMap
import belbedex.echo.music.db.entities.AlbumEntity
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.FormatEntity
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.db.entities.PlayCountEntity
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.PlaylistSongMapPreview
import belbedex.echo.music.db.entities.RelatedSongMap
import belbedex.echo.music.db.entities.SearchHistory
import belbedex.echo.music.db.entities.SetVideoIdEntity
import belbedex.echo.music.db.entities.SongAlbumMap
import belbedex.echo.music.db.entities.SongArtistMap
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.db.entities.SortedSongAlbumMap
import belbedex.echo.music.db.entities.SortedSongArtistMap

/** The Room database (InternalDatabase_Impl is its generated implementation); the app uses it through [MusicDatabase]. */
@Database(
    entities = [
        SongEntity::class, ArtistEntity::class, AlbumEntity::class, PlaylistEntity::class,
        SongArtistMap::class, SongAlbumMap::class, AlbumArtistMap::class, PlaylistSongMap::class,
        SearchHistory::class, FormatEntity::class, LyricsEntity::class, Event::class,
        RelatedSongMap::class, SetVideoIdEntity::class, PlayCountEntity::class, AccountEntity::class,
    ],
    views = [SortedSongArtistMap::class, SortedSongAlbumMap::class, PlaylistSongMapPreview::class],
    version = 25,
    exportSchema = false,
)
/**
 * Set on the database class, so the converters apply to every entity, view and DAO listed here.
 */
@TypeConverters(Converters::class)
abstract class InternalDatabase : RoomDatabase() {
    /**
     * MusicDatabase delegates its whole DatabaseDao interface to the instance returned here.
     */
    abstract fun getDao(): DatabaseDao

    /**
     * MusicDatabase calls this on each read of its accountDao property and does not keep the
     * result.
     */
    abstract fun getAccountDao(): AccountDao

    companion object {
        /**
         * Room opens the file under this name; a different name would open a new, empty database
         * file.
         */
        const val DB_NAME = "music.db"

        /** Opens (creating on first use) the app's database file [DB_NAME]. */
        fun newInstance(context: Context): MusicDatabase =
            MusicDatabase(
                delegate = Room.databaseBuilder(context, InternalDatabase::class.java, DB_NAME).build(),
            )
    }
}
