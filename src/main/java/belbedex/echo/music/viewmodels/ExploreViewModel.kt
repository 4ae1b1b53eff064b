/*
 * Fetches the explore page once, when the view model is made, and exposes it in explorePage, which
 * is null until a fetch succeeds.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.pages.ExplorePage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The online service's explore page: new albums and singles, moods and genres. */
@HiltViewModel
class ExploreViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel() {
    val explorePage = MutableStateFlow<ExplorePage?>(null)

    init {
        viewModelScope.launch {
            // The call runs on the IO dispatcher, and on failure explorePage stays null with no
            // retry, so a failure looks the same as loading.
            withContext(Dispatchers.IO) { InnerTubeApi.explore() }.onSuccess { explorePage.value = it }
        }
    }
}
