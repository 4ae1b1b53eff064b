/*
 * Fetches the service's mood and genre groups once, when the view model is created, on the IO
 * dispatcher, and publishes them through one state flow that the screen observes.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import innertube.pages.MoodAndGenres
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The online service's moods and genres, in their groups. */
@HiltViewModel
class MoodAndGenresViewModel @Inject constructor() : ViewModel() {
    /**
     * Null until the request succeeds; only a success writes it, so after a failure it stays null
     * and nothing retries.
     */
    val moodAndGenres = MutableStateFlow<List<MoodAndGenres>?>(null)

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { InnerTubeApi.moodAndGenres() }.onSuccess { moodAndGenres.value = it }
        }
    }
}
