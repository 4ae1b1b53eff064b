package belbedex.echo.music.repositories

import android.content.Context
import app.echo.music.db.AccountDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val accountDao: AccountDao,
    @ApplicationContext private val context: Context,
)
