package belbedex.echo.music.managers

import android.content.Context
import belbedex.echo.music.db.entities.AccountEntity
import belbedex.echo.music.repositories.AccountRepository
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The signed-in accounts of the online service: signing in with the cookie the sign-in gave,
 * switching between accounts, signing out. The online client acts for the active account (its
 * cookie and ids go with the client's requests), and a newly active account's library is synced.
 */
@Singleton
class AccountManager @Inject constructor(
    private val accountRepository: AccountRepository,
    private val syncUtils: SyncUtils,
    @ApplicationContext private val context: Context,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val accounts: Flow<List<AccountEntity>> = accountRepository.accounts

    val activeAccount: Flow<AccountEntity?> = accountRepository.activeAccount

    init {
        scope.launch { accountRepository.activeAccount.collect { apply(it) } }
    }

    /** Signs in with [cookie]: the service's answer for it names the account, which becomes the active one. */
    suspend fun signIn(cookie: String): Result<AccountEntity> = runCatching {
        val client = InnerTubeApi.innerTube
        val previous = client.cookie
        client.cookie = cookie
        val info = InnerTubeApi.accountInfo().onFailure { client.cookie = previous }.getOrThrow()
        val account = AccountEntity(
            id = info.channelHandle ?: info.email ?: info.name,
            name = info.name,
            email = info.email.orEmpty(),
            channelHandle = info.channelHandle.orEmpty(),
            thumbnailUrl = info.thumbnailUrl,
            innerTubeCookie = cookie,
            visitorData = client.visitorData.orEmpty(),
            dataSyncId = client.dataSyncId.orEmpty(),
            isActive = true,
        )
        switchAccount(account)
        account
    }

    /** Makes [account] the active one and brings its library into the app's. */
    suspend fun switchAccount(account: AccountEntity) {
        accountRepository.activate(account)
        apply(account)
        syncUtils.syncAll()
    }

    /** Signs the active account out; another signed-in account, if any, becomes the active one. */
    suspend fun signOut() {
        val active = accountRepository.activeAccount.first() ?: return
        accountRepository.remove(active)
        val next = accountRepository.accounts.first().firstOrNull()
        if (next != null) accountRepository.activate(next)
        apply(next)
        if (next != null) syncUtils.syncAll()
    }

    // The client acts for [account], or for no one.
    private fun apply(account: AccountEntity?) {
        val client = InnerTubeApi.innerTube
        client.cookie = account?.innerTubeCookie
        client.dataSyncId = account?.dataSyncId?.ifEmpty { null }
        if (account != null && account.visitorData.isNotEmpty()) client.visitorData = account.visitorData
    }
}
