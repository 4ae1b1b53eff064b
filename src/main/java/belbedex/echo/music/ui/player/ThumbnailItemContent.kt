/*
 * Shows the album art of one media item as a page in the player's horizontal lazy grid and turns
 * taps on that page into playback actions. The caller supplies the item list, the player
 * connection and several MutableState holders, and calling the instance with an index builds that
 * page. A double tap on one half of the page seeks by a multiple of five seconds, writes the
 * signed amount to seekDirection and raises showSeekEffect so other UI can react. A single tap
 * either toggles play/pause or drives the lyrics toggle, depending on
 * isMediaPlaybackAutostartEnabled on the context.
 */
package belbedex.echo.music.ui.player

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import belbedex.echo.music.constants.PlayerHorizontalPadding
import belbedex.echo.music.constants.SeekExtraSeconds
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.utils.rememberPreference

/**
 * The MutableState fields belong to the caller and are shared with it; this class only writes
 * seekDirection, showSeekEffect and tapAlbumArtForLyrics, and reads tapAlbumArtForLyrics.
 */
class ThumbnailItemContent(
    private val items: List<MediaItem>,
    private val horizontalLazyGridItemWidth: Dp,
    private val playerConnection: PlayerConnection,
    private val layoutDirection: LayoutDirection,
    private val context: Context,
    private val tapAlbumArtForLyrics: MutableState<Boolean>,
    private val onToggleLyrics: () -> Unit,
    private val seekDirection: MutableState<Int>,
    private val showSeekEffect: MutableState<Boolean>,
    private val containerMaxWidth: Dp,
) {
    @Composable
    operator fun invoke(LazyGridItemScope: LazyGridItemScope, index: Int) {
                val item = items[index]
                // The preference defaults to false; while it is off, each double tap seeks a fixed
                // five seconds instead of adding to a chain.
                val seekExtraSeconds by rememberPreference(SeekExtraSeconds, false)

                // Seek handler state
                val doubleTapCount = remember { mutableIntStateOf(1) }
                val lastTapTime = remember { mutableLongStateOf(0L) }

                Box(
                    modifier =
                        Modifier
                            .width(horizontalLazyGridItemWidth)
                            .fillMaxSize()
                            .padding(horizontal = PlayerHorizontalPadding)
                            .pointerInput(Unit) {
                                    // The key is Unit, so the detector starts once and is not
                                    // restarted on recomposition.
                                    detectTapGestures(
                                        onDoubleTap = { offset ->
                                            if (!playerConnection.player.isCommandAvailable(Player.COMMAND_SEEK_FORWARD) ||
                                                !playerConnection.player.isCommandAvailable(Player.COMMAND_SEEK_BACK)
                                            ) {
                                                return@detectTapGestures
                                            }

                                            if (seekExtraSeconds) {
                                                val currentTime = System.currentTimeMillis()
                                                // The window is measured from the previous double
                                                // tap. Three double taps, each within a second of
                                                // the last, give counts 1, 2 and 3, so seeks of
                                                // 5000, 10000 and 15000 ms.
                                                if ((currentTime - lastTapTime.longValue) < 1000) {
                                                    doubleTapCount.intValue++
                                                } else {
                                                    doubleTapCount.intValue = 1
                                                }
                                                lastTapTime.longValue = currentTime
                                            } else {
                                                // Resets the count so that a chain left over from a
                                                // time when the preference was on does not carry
                                                // over.
                                                doubleTapCount.intValue = 1
                                            }

                                            val seekAmount = 5000L * doubleTapCount.intValue
                                            val shouldSeekForward =
                                                (layoutDirection == LayoutDirection.Ltr && offset.x > size.width / 2) ||
                                                    (layoutDirection == LayoutDirection.Rtl && offset.x < size.width / 2)

                                            if (shouldSeekForward) {
                                                // Clamps the target so a forward seek never asks for
                                                // a position past the reported duration.
                                                playerConnection.player.seekTo(
                                                    (playerConnection.player.currentPosition + seekAmount).coerceAtMost(playerConnection.player.duration),
                                                )
                                                // Holds the signed step in milliseconds, for example
                                                // -10000 for a second quick double tap on the
                                                // backward side.
                                                seekDirection.value = seekAmount.toInt()
                                            } else {
                                                // Clamps at zero so a backward seek near the start
                                                // lands at the beginning.
                                                playerConnection.player.seekTo((playerConnection.player.currentPosition - seekAmount).coerceAtLeast(0))
                                                seekDirection.value = -seekAmount.toInt()
                                            }
                                            showSeekEffect.value = true
                                        },
                                        onTap = {
                                            if (!context.isMediaPlaybackAutostartEnabled()) {
                                                // togglePlayPause is used only when the context
                                                // check is false; otherwise taps go to the lyrics
                                                // logic below.
                                                playerConnection.player.togglePlayPause()
                                            } else {
                                                // Logic for toggling album art vs lyrics
                                                if (tapAlbumArtForLyrics.value) {
                                                    onToggleLyrics()
                                                } else {
                                                    // The first tap while the flag is false only sets it
                                                    // and does not toggle. Later taps call
                                                    // onToggleLyrics while the flag stays true.
                                                    tapAlbumArtForLyrics.value = true
                                                }
                                            }
                                        },
                                    )
                                },
                    contentAlignment = Alignment.Center,
                ) {
                    // A square as wide as the container minus the padding on both sides. With a
                    // 400dp container and a padding of 24dp, it would be 352dp.
                    Box(
                        modifier = Modifier
                            .size(containerMaxWidth - PlayerHorizontalPadding * 2)
                            .clip(RoundedCornerShape(ThumbnailCornerRadius * 2)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // All three cache levels are on so paging back to an item reuses its
                        // artwork. ContentScale.Fit keeps the whole image visible inside the
                        // square.
                        AsyncImage(
                            model = coil3.request.ImageRequest.Builder(LocalContext.current)
                                .data(item.mediaMetadata.artworkUri?.toString())
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .networkCachePolicy(CachePolicy.ENABLED)
                                .build(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
    }
}
