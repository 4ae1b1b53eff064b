/*
 * Fetches one browse page from the service for the route's browseId and optional params, once when
 * the view model is created, on the IO dispatcher. The result is exposed through a state flow that
 * only a successful request writes.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.pages.BrowseResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A page of sections the online service gives for the route's browseId and params (a mood's, a genre's). */
@HiltViewModel
class YouTubeBrowseViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Required route argument; params may be absent and is then passed on as null.
     */
    val browseId = savedStateHandle.get<String>("browseId")!!
    val params = savedStateHandle.get<String>("params")
    /**
     * Stays null while loading and after a failed request.
     */
    val result = MutableStateFlow<BrowseResult?>(null)

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { InnerTubeApi.browse(browseId, params) }.onSuccess { result.value = it }
        }
    }
}
