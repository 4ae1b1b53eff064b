/*
 * Implements AccountDao on a RoomDatabase with hand-written statements. The two Flow reads go
 * through Room's createFlow with account as the one watched table, so their query reruns after any
 * write to it. The suspend calls go through performSuspending: lookups run read-only outside a
 * transaction, and writes run inside a write transaction. The companion holds the connection-level
 * bodies. The three adapters, bindAccount and readAccount share one column order: id, name, email,
 * channelHandle, thumbnailUrl, innerTubeCookie, visitorData, dataSyncId, isActive, createdAt,
 * lastUsedAt.
 */
package app.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.AccountEntity
import app.innertube.LambdaDispatcher
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class AccountDao_Impl(
    __db: RoomDatabase,
) : AccountDao {
    /**
     * The constructor parameter is kept under the same name; every flow, call and adapter in this
     * class runs against this one database.
     */
    private val __db: RoomDatabase = __db

    /**
     * INSERT OR REPLACE means that inserting an account whose id is already stored replaces that
     * whole row rather than failing.
     */
    private val __insertAdapterOfAccountEntity: EntityInsertAdapter<AccountEntity> =
        object : EntityInsertAdapter<AccountEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `account` (`id`,`name`,`email`,`channelHandle`,`thumbnailUrl`,`innerTubeCookie`,`visitorData`,`dataSyncId`,`isActive`,`createdAt`,`lastUsedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
                bindAccount(statement, entity)
            }
        }

    private val __updateAdapterOfAccountEntity: EntityDeleteOrUpdateAdapter<AccountEntity> =
        object : EntityDeleteOrUpdateAdapter<AccountEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `account` SET `id` = ?,`name` = ?,`email` = ?,`channelHandle` = ?,`thumbnailUrl` = ?,`innerTubeCookie` = ?,`visitorData` = ?,`dataSyncId` = ?,`isActive` = ?,`createdAt` = ?,`lastUsedAt` = ? WHERE `id` = ?"

            // bindAccount fills the eleven SET placeholders; the twelfth is the WHERE id, bound to
            // the entity's own id, so an update finds its row by id and never changes it.
            protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
                bindAccount(statement, entity)
                statement.bindText(12, entity.id)
            }
        }

    private val __deleteAdapterOfAccountEntity: EntityDeleteOrUpdateAdapter<AccountEntity> =
        object : EntityDeleteOrUpdateAdapter<AccountEntity>() {
            // Only the primary key is bound, so the other fields of the entity passed to
            // deleteAccount need not match the stored row.
            protected override fun createQuery(): String = "DELETE FROM `account` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
                statement.bindText(1, entity.id)
            }
        }

    /**
     * The false argument runs the block outside a transaction; the flow queries again whenever the
     * account table is invalidated.
     */
    public override fun getAllAccounts(): Flow<List<AccountEntity>> =
        createFlow(__db, false, arrayOf("account"), LambdaDispatcher(21)) as Flow<List<AccountEntity>>

    public override fun getActiveAccount(): Flow<AccountEntity?> =
        createFlow(__db, false, arrayOf("account"), LambdaDispatcher(20)) as Flow<AccountEntity?>

    /**
     * The two flags are read-only and no transaction, as for a single SELECT; the result is null
     * when no row has the id.
     */
    public override suspend fun getAccountById(id: String): AccountEntity? =
        performSuspending(__db, true, false, AccountKeyLambda(id, this, 0)) as AccountEntity?

    public override suspend fun insertAccount(account: AccountEntity) {
        // Runs as a write inside a transaction, so a failed insert leaves the table unchanged.
        performSuspending(__db, false, true, AccountEntityLambda(this, account, 0))
    }

    public override suspend fun updateAccount(account: AccountEntity) {
        performSuspending(__db, false, true, AccountEntityLambda(this, account, 1))
    }

    public override suspend fun deleteAccount(account: AccountEntity) {
        performSuspending(__db, false, true, AccountEntityLambda(this, account, 2))
    }

    public override suspend fun deleteAccountById(id: String) {
        performSuspending(__db, false, true, AccountKeyLambda(id, this, 1))
    }

    public override suspend fun deleteAllAccounts() {
        performSuspending(__db, false, true, LambdaDispatcher(22))
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        public fun allAccountsBlock(dao: AccountDao_Impl, connection: SQLiteConnection): List<AccountEntity> = readAllAccounts(connection)

        @JvmStatic
        public fun readAllAccounts(connection: SQLiteConnection): List<AccountEntity> =
            connection.prepare("SELECT * FROM account ORDER BY lastUsedAt DESC").use { _stmt ->
                val _result = mutableListOf<AccountEntity>()
                while (_stmt.step()) {
                    _result.add(readAccount(_stmt))
                }
                _result
            }

        /**
         * Ignores the dao and delegates to the readAccount overload that takes a connection, not
         * the one that maps a statement row.
         */
        @JvmStatic
        public fun activeAccountBlock(dao: AccountDao_Impl, connection: SQLiteConnection): AccountEntity? = readAccount(connection)

        /** The active account. */
        @JvmStatic
        public fun readAccount(connection: SQLiteConnection): AccountEntity? =
            connection.prepare("SELECT * FROM account WHERE isActive = 1 LIMIT 1").use { _stmt ->
                if (_stmt.step()) readAccount(_stmt) else null
            }

        /**
         * The id is bound as the single placeholder; step returning false means no such account
         * and yields null.
         */
        @JvmStatic
        public fun accountByIdBlock(id: String, dao: AccountDao_Impl, connection: SQLiteConnection): AccountEntity? =
            connection.prepare("SELECT * FROM account WHERE id = ?").use { _stmt ->
                _stmt.bindText(1, id)
                if (_stmt.step()) readAccount(_stmt) else null
            }

        @JvmStatic
        public fun insertAccountBlock(dao: AccountDao_Impl, account: AccountEntity, connection: SQLiteConnection): Any {
            // Returns Unit because the block's result type is Any even for a write.
            dao.__insertAdapterOfAccountEntity.insert(connection, account)
            return Unit
        }

        /**
         * handle gives the number of rows the UPDATE changed, 0 when no stored account has the
         * entity's id.
         */
        @JvmStatic
        public fun updateAccountBlock(dao: AccountDao_Impl, account: AccountEntity, connection: SQLiteConnection): Int =
            dao.__updateAdapterOfAccountEntity.handle(connection, account)

        @JvmStatic
        public fun deleteAccountBlock(dao: AccountDao_Impl, account: AccountEntity, connection: SQLiteConnection): Int =
            dao.__deleteAdapterOfAccountEntity.handle(connection, account)

        @JvmStatic
        public fun deleteAccountByIdBlock(id: String, dao: AccountDao_Impl, connection: SQLiteConnection): Any {
            connection.prepare("DELETE FROM account WHERE id = ?").use { _stmt ->
                _stmt.bindText(1, id)
                _stmt.step()
            }
            return Unit
        }

        @JvmStatic
        public fun deleteAllAccountsBlock(dao: AccountDao_Impl, connection: SQLiteConnection): Any = deleteAllAccounts(connection)

        @JvmStatic
        public fun deleteAllAccounts(connection: SQLiteConnection): Any {
            connection.prepare("DELETE FROM account").use { _stmt -> _stmt.step() }
            return Unit
        }

        /**
         * Binds positions 1 to 11 in the order of the INSERT column list and the UPDATE SET list;
         * changing a column means changing all three.
         */
        private fun bindAccount(statement: SQLiteStatement, entity: AccountEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.email)
            statement.bindText(4, entity.channelHandle)
            // thumbnailUrl is the only nullable field, so it alone may be bound as NULL.
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpThumbnailUrl)
            }
            statement.bindText(6, entity.innerTubeCookie)
            statement.bindText(7, entity.visitorData)
            statement.bindText(8, entity.dataSyncId)
            // isActive is stored as 1 or 0, matching the isActive = 1 test of the active-account
            // query.
            statement.bindLong(9, if (entity.isActive) 1L else 0L)
            statement.bindLong(10, entity.createdAt)
            statement.bindLong(11, entity.lastUsedAt)
        }

        /**
         * Columns are found by name, so the row can come from any SELECT * over account whatever
         * its column order; a missing column throws from getColumnIndexOrThrow.
         */
        private fun readAccount(_stmt: SQLiteStatement): AccountEntity {
            val _thumbnailUrl = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            // isActive reads back as true for any non-zero value, and a NULL thumbnailUrl becomes
            // null.
            return AccountEntity(
                id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
                name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                email = _stmt.getText(getColumnIndexOrThrow(_stmt, "email")),
                channelHandle = _stmt.getText(getColumnIndexOrThrow(_stmt, "channelHandle")),
                thumbnailUrl = if (_stmt.isNull(_thumbnailUrl)) null else _stmt.getText(_thumbnailUrl),
                innerTubeCookie = _stmt.getText(getColumnIndexOrThrow(_stmt, "innerTubeCookie")),
                visitorData = _stmt.getText(getColumnIndexOrThrow(_stmt, "visitorData")),
                dataSyncId = _stmt.getText(getColumnIndexOrThrow(_stmt, "dataSyncId")),
                isActive = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isActive")).toInt() != 0,
                createdAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "createdAt")),
                lastUsedAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "lastUsedAt")),
            )
        }
    }
}
