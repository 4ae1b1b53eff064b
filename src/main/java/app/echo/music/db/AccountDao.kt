/*
 * Declares the Room operations on the account table: two reads as Flows that emit again when the
 * table changes, and suspend lookups, inserts, updates and deletes, which AccountDao_Impl
 * implements with matching SQL.
 */
package app.echo.music.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import belbedex.echo.music.db.entities.AccountEntity
import kotlinx.coroutines.flow.Flow

/** The signed-in accounts of the online service. */
@Dao
interface AccountDao {
    @Query("SELECT * FROM account ORDER BY lastUsedAt DESC")
    fun getAllAccounts(): Flow<List<AccountEntity>>

    /**
     * Without an ORDER BY, which row LIMIT 1 picks when several have isActive = 1 is not fixed by
     * the query.
     */
    @Query("SELECT * FROM account WHERE isActive = 1 LIMIT 1")
    fun getActiveAccount(): Flow<AccountEntity?>

    @Query("SELECT * FROM account WHERE id = :id")
    suspend fun getAccountById(id: String): AccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: AccountEntity)

    @Update
    suspend fun updateAccount(account: AccountEntity)

    @Delete
    suspend fun deleteAccount(account: AccountEntity)

    @Query("DELETE FROM account WHERE id = :id")
    suspend fun deleteAccountById(id: String)

    @Query("DELETE FROM account")
    suspend fun deleteAllAccounts()
}
