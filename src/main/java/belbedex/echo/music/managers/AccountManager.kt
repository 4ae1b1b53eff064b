package belbedex.echo.music.managers

import android.content.Context
import belbedex.echo.music.repositories.AccountRepository
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountManager @Inject constructor(
    private val accountRepository: AccountRepository,
    private val syncUtils: SyncUtils,
    @ApplicationContext private val context: Context,
)
