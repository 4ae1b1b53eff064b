package belbedex.echo.music.ui.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

// The fixed parts (icons, labels, slider pieces) of the player's screens, as the given
// dispatchers (SongMenuComposableDispatcher, MenuRowComposable, ComposableSingletonDispatcher)
// call them; the screens call them in place meanwhile.

@Composable
private fun icon(id: Int, description: Int?, tint: Color = LocalContentColor.current): Any {
    Icon(painterResource(id), contentDescription = description?.let { stringResource(it) }, tint = tint)
    return Unit
}

@Composable
private fun label(id: Int): Any {
    Text(stringResource(id))
    return Unit
}

/** The player's: its buttons' icons (in the colour of their buttons), the device menu's labels, the slider's track. */
object `ComposableSingletons$PlayerKt` {
    @JvmStatic @Composable fun b(): Any = icon(R.drawable.more_vert, R.string.more_options)

    @JvmStatic @Composable fun c(): Any = icon(R.drawable.skip_previous, R.string.previous)

    @JvmStatic @Composable fun f(): Any = icon(R.drawable.skip_next, R.string.next)

    @JvmStatic @Composable fun g(): Any = icon(R.drawable.share, R.string.share)

    @JvmStatic @Composable fun k(): Any = icon(R.drawable.cast, R.string.cast)

    @JvmStatic @Composable fun `m906lambda16$lambda7`(scope: RowScope): Any = label(R.string.cast)

    @JvmStatic @Composable fun `m918lambda2$lambda0`(scope: RowScope): Any = label(R.string.volume_up)

    @JvmStatic @Composable fun `m907lambda18$lambda0`(scope: RowScope): Any = label(R.string.volume_down)

    // The artwork's placeholder, the indicator while the song loads, the mark of a song playing on a device.
    @JvmStatic @Composable fun `m902lambda10$lambda6`(scope: BoxScope): Any = with(scope) {
        Icon(painterResource(R.drawable.music_note), contentDescription = null, modifier = Modifier.align(Alignment.Center).size(48.dp))
        Unit
    }

    @JvmStatic @Composable fun `lambda$834392970$lambda$0`(scope: BoxScope): Any = with(scope) {
        CircularProgressIndicator(Modifier.align(Alignment.Center).size(36.dp))
        Unit
    }

    @JvmStatic @Composable fun `m905lambda15$lambda1`(scope: BoxScope): Any = with(scope) {
        Icon(painterResource(R.drawable.cast), contentDescription = null, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp))
        Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable fun `m917lambda4$lambda0`(sliderState: SliderState): Any {
        SliderDefaults.Track(sliderState = sliderState)
        return Unit
    }
}

/** The queue's: its bar's icons, its empty and selection labels, the rows' fixed parts. */
object `ComposableSingletons$QueueKt` {
    @JvmStatic @Composable fun a(): Any = icon(R.drawable.more_vert, R.string.more_options)

    @JvmStatic @Composable fun b(): Any = icon(R.drawable.close, R.string.close)

    @JvmStatic @Composable fun c(): Any = icon(R.drawable.more_vert, R.string.more_options)

    @JvmStatic @Composable fun f(): Any = icon(R.drawable.expand_more, R.string.close_queue)

    @JvmStatic @Composable fun h(): Any = label(R.string.queue)

    @JvmStatic @Composable fun i(): Any = icon(R.drawable.queue_music, null)

    @JvmStatic @Composable fun queueRowSingleton(scope: RowScope): Any = label(R.string.queue_all_songs)

    @JvmStatic @Composable fun queueItemSingleton(scope: LazyItemScope): Any {
        Text(stringResource(R.string.queue_empty), color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(24.dp))
        return Unit
    }

    @JvmStatic @Composable fun `m519lambda2$lambda10`(scope: RowScope): Any = label(R.string.select_all)

    @JvmStatic @Composable fun `m523lambda2$lambda0`(scope: BoxScope): Any = with(scope) {
        Icon(painterResource(R.drawable.drag_handle), contentDescription = stringResource(R.string.drag_handle), modifier = Modifier.align(Alignment.Center))
        Unit
    }

    @JvmStatic @Composable fun `m524lambda2$lambda1`(scope: RowScope): Any = label(R.string.select_none)
}

/** The lyrics screen's slider: its thumb and its track, in the theme's colour. */
object `ComposableSingletons$LyricsScreenKt` {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable fun `m819lambda6$lambda2`(sliderState: SliderState): Any {
        SliderDefaults.Thumb(interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() })
        return Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable fun `m821lambda7$lambda5`(sliderState: SliderState): Any {
        SliderDefaults.Track(sliderState = sliderState)
        return Unit
    }
}

/** The mini player's: the mark of a song that can't play. */
object `ComposableSingletons$MiniPlayerKt` {
    @JvmStatic @Composable fun `m875lambda3$lambda1`(scope: androidx.compose.animation.AnimatedVisibilityScope): Any =
        icon(R.drawable.info, R.string.error_playing, MaterialTheme.colorScheme.error)
}

/** The ambient screen's: its menu's icon and labels, its previous and next icons (white, over the artwork). */
object `ComposableSingletons$AmbientModeScreenKt` {
    @JvmStatic @Composable fun a(): Any = icon(R.drawable.more_vert, R.string.more_options, Color.White)

    @JvmStatic @Composable fun b(): Any = label(R.string.close)

    @JvmStatic @Composable fun c(): Any = icon(R.drawable.close, null)

    @JvmStatic @Composable fun d(): Any = icon(R.drawable.skip_previous, R.string.previous, Color.White)

    @JvmStatic @Composable fun e(): Any = icon(R.drawable.skip_next, R.string.next, Color.White)
}

/** The video player's: its back icon, its quality label. */
object `ComposableSingletons$VideoPlayerActivityKt` {
    @JvmStatic @Composable fun a(): Any = icon(R.drawable.arrow_back, R.string.back, Color.White)

    @JvmStatic @Composable fun videoPlayerRowContent(scope: RowScope): Any = label(R.string.quality)
}

/** The video screen's: the given back icon and "Go Back" label. */
object `ComposableSingletons$VideoPlayerScreenKt` {
    @JvmStatic @Composable fun b(): Any {
        BackIcon()
        return Unit
    }

    @JvmStatic @Composable fun videoPlayerScreenRowContent(scope: RowScope): Any {
        scope.ButtonText()
        return Unit
    }
}
