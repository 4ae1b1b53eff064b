package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import app.echo.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocalSearchViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel()
