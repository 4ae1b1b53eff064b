/*
 * Fetches one browse result for the route's browseId when the view model is made and publishes it
 * in result. browseId must be in the saved state or construction throws.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import innertube.pages.BrowseResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Everything the online service lists under the route's browseId (a home section's "more"). */
@HiltViewModel
class BrowseViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val browseId = savedStateHandle.get<String>("browseId")!!
    val result = MutableStateFlow<BrowseResult?>(null)

    init {
        viewModelScope.launch {
            // The request runs on the IO dispatcher, and a failure is dropped, so result stays
            // null with no error state and no retry.
            withContext(Dispatchers.IO) { InnerTubeApi.browse(browseId, null) }.onSuccess { result.value = it }
        }
    }
}
