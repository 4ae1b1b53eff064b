/*
 * Turns the search box's text into suggestion state. flatMapLatest cancels the work for a query as
 * soon as a newer one arrives, and the result is kept in a state flow that starts on first
 * collection. An empty query shows the search history alone. A non-empty one combines the matching
 * history with a single request for the service's suggestions, made on the IO dispatcher.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.SearchHistory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.serializers.ItemSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** What the online search offers while the query is typed: past searches, the service's suggestions and items. */
data class SearchSuggestionViewState(
    val history: List<SearchHistory> = emptyList(),
    val suggestions: List<String> = emptyList(),
    val items: List<ItemSource> = emptyList(),
)

/** The [viewState] for the [query] typed so far: with no query, the whole search history. */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class OnlineSearchSuggestionViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel() {
    /**
     * Written by the search field; each change restarts the pipeline below.
     */
    val query = MutableStateFlow("")

    val viewState = query.flatMapLatest { query ->
        if (query.isEmpty()) {
            database.searchHistory(query).map { SearchSuggestionViewState(history = it) }
        } else {
            // Emits exactly once; a failed request emits null instead of throwing, so combine
            // still yields a state with history and no suggestions or items.
            val suggestions = flow { emit(InnerTubeApi.searchSuggestions(query).getOrNull()) }.flowOn(Dispatchers.IO)
            // Only the first three history rows are kept, and suggestions equal to one of those
            // shown queries are dropped. For example, history a, b, c, d with suggestions b, d
            // gives history a, b, c and the single suggestion d.
            combine(database.searchHistory(query), suggestions) { history, suggestions ->
                val past = history.take(HISTORY_SHOWN)
                SearchSuggestionViewState(
                    history = past,
                    suggestions = suggestions?.queries.orEmpty().filter { suggestion -> past.none { it.query == suggestion } },
                    items = suggestions?.recommendedItems.orEmpty(),
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, SearchSuggestionViewState())

    private companion object {
        // How many past searches a non-empty query shows above the service's suggestions.
        const val HISTORY_SHOWN = 3
    }
}
