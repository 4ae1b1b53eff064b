/*
 * Exposes the library's most played songs of all time as a state flow started at once, with the
 * count taken from the route's top argument.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The most played songs of all time, as many as the route's "top" asks for. */
@HiltViewModel
class TopPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing or non-numeric argument falls back to DEFAULT_TOP: "20" gives 20, "abc" gives 50.
     */
    val top: Int = savedStateHandle.get<String>("top")?.toIntOrNull() ?: DEFAULT_TOP

    /**
     * Null before the database's first emission, so the screen can tell loading from an empty
     * list; called as StatsViewModel calls it for all time, from 0 with no end, with top as the
     * limit.
     */
    val topSongs: StateFlow<List<Song>?> =
        database.mostPlayedSongs(0, null, top, 0).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private companion object {
        const val DEFAULT_TOP = 50
    }
}
