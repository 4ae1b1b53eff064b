/*
 * Draws one item of a lazy list as a YouTubeGridItem. The index selects an entry from items. Only
 * albums can be marked active, when their browseId equals the album id in the current media
 * metadata. Taps go to onItemClick and long-presses to onItemLongClick. The file-wide opt-in lets
 * the code use ExperimentalFoundationApi calls without annotating each one.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package belbedex.echo.music.ui.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import innertube.serializers.AlbumItem
import innertube.serializers.ItemSource
import belbedex.echo.music.models.MediaMetadata
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeGridItem
import kotlinx.coroutines.CoroutineScope

/**
 * items is read by position on each call, so the index must be within its bounds. The two State
 * fields are read during composition, so changes to them recompose the item.
 */
internal class YouTubeBrowseListItemContent(
    private val items: List<ItemSource>,
    private val haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val menuState: MenuState,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val mediaMetadata: State<MediaMetadata?>,
    private val isPlaying: State<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Every type other than AlbumItem yields false. For example, an album with browseId B is
        // active only while the current metadata's album id is also B.
        val isActive = when (item) {
            is AlbumItem -> {
                mediaMetadata.value?.album?.id == item.browseId
            }

            else -> false
        }
        YouTubeGridItem(
            item = item,
            modifier = with(scope) {
                // A long-press passes haptic, menuState, navController and coroutineScope to
                // onItemLongClick, while a tap passes only the item and navController. animateItem
                // needs the LazyItemScope receiver, which is why the modifier is built inside
                // with(scope).
                Modifier.combinedClickable(
                    onLongClick = {
                        onItemLongClick(
                            item = item,
                            haptic = haptic,
                            menuState = menuState,
                            navController = navController,
                            coroutineScope = coroutineScope,
                        )
                    },
                    onClick = {
                        onItemClick(
                            item = item,
                            navController = navController,
                        )
                    },
                ).animateItem()
            },
            isActive = isActive,
            isPlaying = isPlaying.value,
        )
    }
}
