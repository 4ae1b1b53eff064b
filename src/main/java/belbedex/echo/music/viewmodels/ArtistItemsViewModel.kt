/*
 * Loads one browse result from the online service once, when the view model is made, and exposes
 * its title and the flattened items of all its sections as state flows. The route's browseId must
 * be in the saved state or construction throws, while params may be absent. Until the fetch ends,
 * items stays null, so null means loading and an empty list means a failure or nothing found.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.serializers.ItemSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * All the items of one section of an artist's page (the section's "more" page: "browseId" and
 * "params" of the route), from the online service.
 */
@HiltViewModel
class ArtistItemsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val browseId: String = savedStateHandle.get<String>("browseId")!!
    private val params: String? = savedStateHandle.get<String>("params")

    val title = MutableStateFlow("")
    val items = MutableStateFlow<List<ItemSource>?>(null)

    init {
        viewModelScope.launch {
            // On success the title falls back to the first section that has one, and then to an
            // empty string, and items joins every section's items in section order.
            InnerTubeApi.browse(browseId, params).onSuccess { result ->
                title.value = result.title ?: result.items.firstNotNullOfOrNull { it.title }.orEmpty()
                items.value = result.items.flatMap { it.items }
            }.onFailure {
                // An empty list rather than null marks the end of a failed fetch, so it can be
                // told apart from loading.
                items.value = emptyList()
            }
        }
    }
}
