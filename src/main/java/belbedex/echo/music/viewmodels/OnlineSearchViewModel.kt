/*
 * Runs the online search for the route's query and keeps one result per filter in a Compose state
 * map, keyed by the filter's value, with the empty string for no filter. A collector on filter
 * starts a search the first time each key is chosen. loadMore appends the next page for the
 * current key using its continuation token. Every network call runs on the IO dispatcher, and a
 * failed one becomes null.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.innertube.SearchFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.pages.SearchResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The online service's results for the route's query, under the chosen [filter] (null: all kinds);
 * each filter's results are fetched once, [loadMore] adds the next page of the chosen one.
 */
@HiltViewModel
class OnlineSearchViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Required route argument; construction throws without it.
     */
    val query = savedStateHandle.get<String>("query")!!
    val filter = MutableStateFlow<SearchFilter?>(null)
    val viewStateMap = mutableStateMapOf<String, SearchResult?>()

    init {
        viewModelScope.launch {
            // The search suspends this collector, and StateFlow conflates values, so filter
            // changes made in the meantime are skipped except the latest, which is handled next.
            filter.collect { filter ->
                val key = filter?.value.orEmpty()
                // A key whose search failed holds null, so choosing that filter again retries it;
                // a stored result is not fetched again.
                if (viewStateMap[key] == null) {
                    viewStateMap[key] = launchSearch { InnerTubeApi.search(query, filter) }
                }
            }
        }
    }

    private suspend fun launchSearch(search: suspend () -> Result<SearchResult>): SearchResult? =
        withContext(Dispatchers.IO) { search().getOrNull() }

    fun loadMore() {
        val key = filter.value?.value.orEmpty()
        // Nothing happens before the first page for this filter has arrived, or when the service
        // gave no continuation token.
        val current = viewStateMap[key] ?: return
        val continuation = current.continuation ?: return
        viewModelScope.launch {
            val next = launchSearch { InnerTubeApi.searchContinuation(continuation) } ?: return@launch
            // The page is appended only if the entry is still the one this request started from,
            // so a page is not added twice when another loadMore already replaced it. Items merge
            // keeping the first of each id: x, y plus y, z gives x, y, z.
            if (viewStateMap[key] === current) {
                viewStateMap[key] = SearchResult((current.items + next.items).distinctBy { it.id }, next.continuation)
            }
        }
    }
}
