/*
 * A Hilt module that provides app-wide singletons: the Room database, its AccountDao, an
 * AccountRepository built on that DAO, an application coroutine scope, and the Media3 database
 * provider. It also provides two SimpleCache instances, both backed by that provider. The download
 * cache lives in files/download and never evicts. The player cache lives in files/exoplayer and
 * evicts the least recently used content once it holds more than PLAYER_CACHE_MAX_SIZE bytes.
 */
package belbedex.echo.music.di

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import belbedex.echo.music.ui.screens.settings.PLAYER_CACHE_MAX_SIZE
import androidx.media3.datasource.cache.SimpleCache
import app.echo.music.db.AccountDao
import app.echo.music.db.InternalDatabase
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.repositories.AccountRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * A singleton, so the whole app shares one database instance.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): MusicDatabase = InternalDatabase.newInstance(context)

    /**
     * The DAO comes from the same database instance.
     */
    @Singleton
    @Provides
    fun provideAccountDao(database: MusicDatabase): AccountDao = database.accountDao

    @Singleton
    @Provides
    fun provideAccountRepository(accountDao: AccountDao, @ApplicationContext context: Context): AccountRepository =
        AccountRepository(accountDao, context)

    @Singleton
    @Provides
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Singleton
    @Provides
    fun provideDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        StandaloneDatabaseProvider(context)

    @Singleton
    @Provides
    @DownloadCache
    fun provideDownloadCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): SimpleCache =
        SimpleCache(context.filesDir.resolve("download"), NoOpCacheEvictor(), databaseProvider)

    /**
     * Eviction applies only to this cache, never to downloads.
     */
    @Singleton
    @Provides
    @PlayerCache
    fun providePlayerCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): SimpleCache =
        SimpleCache(context.filesDir.resolve("exoplayer"), LeastRecentlyUsedCacheEvictor(PLAYER_CACHE_MAX_SIZE), databaseProvider)
}
