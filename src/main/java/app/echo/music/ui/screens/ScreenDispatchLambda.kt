package app.echo.music.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.ui.screens.artist.artistScreenDatabaseAction
import belbedex.echo.music.utils.SyncUtils
import home.HomeSection
import innertube.pages.ArtistPage
import innertube.serializers.ArtistItem
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

/**
 * One function object whose branch is picked by selector. first, second and the argument are cast
 * per branch, so a mismatched type throws ClassCastException. Any selector above 2 runs the last
 * branch.
 */
class ScreenDispatchLambda(
    val first: Any?,
    val second: Any?,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (selector) {
            0 -> { val state = first as HomeSection; val serializer = second as (Any?, Any?, Any?) -> Any?; val scope = argument as LazyListScope; homeScreenListContent(state, serializer, scope) }
            1 -> { val value = first as ArtistPage; val snapshot = second as State<*>; val item = argument as MusicDatabase; artistScreenDatabaseAction(item, value, snapshot) }
            2 -> { val artist = first as Artist; val result = second as ArtistItem; val value = argument as MusicDatabase; SyncUtils.syncArtistTransaction(artist, result, value) }
            // counter receives the byte count of one read, which is -1 once the channel has
            // reached end of stream.
            else -> { val counter = first as Ref.IntRef; val channel = second as ReadableByteChannel; val buffer = argument as ByteBuffer; counter.element = channel.read(buffer); Unit }
        }
}
