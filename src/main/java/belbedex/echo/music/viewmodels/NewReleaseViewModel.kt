/*
 * Loads the service's new albums and singles once, when the view model is created, on the IO
 * dispatcher, and exposes them through one state flow.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.serializers.AlbumItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The online service's new albums and singles. */
@HiltViewModel
class NewReleaseViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel() {
    /**
     * Null until the fetch succeeds; a failed request leaves it null, because only onSuccess
     * writes it.
     */
    val newReleaseAlbums = MutableStateFlow<List<AlbumItem>?>(null)

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { InnerTubeApi.newReleaseAlbums() }.onSuccess { newReleaseAlbums.value = it }
        }
    }
}
