package app.echo.music.db

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The database as the app uses it: every DatabaseDao call, [query] and [transaction] blocks run off
 * the calling thread, the account DAO, [close], and the open helper that owns the backing file.
 */
class MusicDatabase(
    private val delegate: InternalDatabase,
) : DatabaseDao by delegate.getDao() {
    val openHelper: SupportSQLiteOpenHelper
        get() = delegate.openHelper

    val accountDao: AccountDao
        get() = delegate.getAccountDao()

    /** Runs [block] on the query executor. */
    fun query(block: MusicDatabase.() -> Unit) = delegate.queryExecutor.execute(MusicDbRunnable(block, this, 0))

    /** Runs [block] in one transaction on the transaction executor. */
    fun transaction(block: MusicDatabase.() -> Unit) =
        delegate.transactionExecutor.execute(MusicDbRunnable(block, this, 1))

    fun close() = delegate.close()

    companion object {
        @JvmStatic
        fun runQueryBlock(block: MusicDatabase.() -> Unit, database: MusicDatabase) {
            block(database)
        }

        @JvmStatic
        fun runTransactionBlock(block: MusicDatabase.() -> Unit, database: MusicDatabase) {
            database.delegate.runInTransaction { block(database) }
        }
    }
}
