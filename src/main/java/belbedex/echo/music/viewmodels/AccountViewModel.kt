package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import innertube.serializers.ItemSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The signed-in account's library on the online service: its playlists, albums and artists, one kind shown at a time. */
@HiltViewModel
class AccountViewModel @Inject constructor() : ViewModel() {
    val selectedContentType = MutableStateFlow(AccountContentType.PLAYLISTS)

    /** The items of each kind; null while they load. */
    val items = MutableStateFlow<Map<AccountContentType, List<ItemSource>>?>(null)

    init {
        viewModelScope.launch {
            items.value = AccountContentType.values().associateWith { type ->
                InnerTubeApi.browse(browseId(type), null).getOrNull()?.items?.flatMap { it.items }.orEmpty()
            }
        }
    }

    private fun browseId(type: AccountContentType) = when (type) {
        AccountContentType.PLAYLISTS -> SyncUtils.PLAYLISTS_BROWSE_ID
        AccountContentType.ALBUMS -> "FEmusic_liked_albums"
        AccountContentType.ARTISTS -> SyncUtils.ARTISTS_BROWSE_ID
    }
}
