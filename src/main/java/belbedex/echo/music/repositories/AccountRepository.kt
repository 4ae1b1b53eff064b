package belbedex.echo.music.repositories

import android.content.Context
import app.echo.music.db.AccountDao
import belbedex.echo.music.db.entities.AccountEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The accounts of the online service signed in on this device; one of them is the active one. */
class AccountRepository @Inject constructor(
    private val accountDao: AccountDao,
    @ApplicationContext private val context: Context,
) {
    val accounts: Flow<List<AccountEntity>> = accountDao.getAllAccounts()

    val activeAccount: Flow<AccountEntity?> = accountDao.getActiveAccount()

    /** Stores [account] (replacing its earlier row) as the active one; the others are kept inactive. */
    suspend fun activate(account: AccountEntity) {
        accountDao.getAllAccounts().first().filter { it.isActive && it.id != account.id }
            .forEach { accountDao.updateAccount(it.copy(isActive = false)) }
        accountDao.insertAccount(account.copy(isActive = true, lastUsedAt = System.currentTimeMillis()))
    }

    suspend fun remove(account: AccountEntity) = accountDao.deleteAccount(account)
}
