/*
 * Builds the song details sheet. ShowMediaInfo gathers the song's data from several sources: the
 * database flows, the player's audio format when this song is the current item, the download state
 * and the bytes held in both caches. It stores all of it as one MediaInfo in a remembered state. A
 * LazyColumn then shows four items, three of which get that same state. The functions below draw
 * the artwork card, the detail sections with their labelled rows, and the download, cache and copy
 * rows. Copying flattens every section into plain text lines, puts them on the clipboard and
 * confirms with a toast.
 */
@file:JvmName("ShowMediaInfoKt")

package belbedex.echo.music.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.exoplayer.offline.Download
import app.echo.music.ui.component.chipText
import app.echo.music.ui.screens.library.LibrarySectionStateLambda
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.settings.LazyItemComposableSwitch
import belbedex.echo.music.ui.screens.settings.SettingsFunctionDispatcher
import coil3.compose.rememberAsyncImagePainter
import echo.music.LocalDatabase
import echo.music.LocalDownloadUtil
import echo.music.LocalPlayerConnection
import echo.music.R

/** A song's details as the sheet shows them: its heading, its details by section (a label's string and the value), its download and cache state. */
data class MediaInfo(
    val title: String,
    val artists: String,
    val thumbnailUrl: String?,
    val sections: List<Pair<Int, List<Pair<Int, String>>>>,
    val download: String,
    val cachedBytes: Long,
)

/**
 * Returns the artist's name in the CharSequence form that a joinToString transform needs.
 */
fun b(artist: ArtistEntity): CharSequence = artist.name

// The song's details (the player's and the song menus' Details): what the database keeps of it
// (the song, its library state, its stream format), the format the player plays it in when it is
// the song playing, and what the download and the player's caches hold of it.
@Suppress("UNCHECKED_CAST")
@Composable
fun ShowMediaInfo(mediaMetadata: MediaMetadata) {
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    val player = LocalPlayerConnection.current?.player
    val id = mediaMetadata.id
    // Each flow is remembered per id, so a new id starts new collections. Each collects null until
    // its source answers, and the code below falls back to mediaMetadata for those nulls.
    val song by remember(id) { database.song(id) }.collectAsState(null)
    val format by remember(id) { database.format(id) }.collectAsState(null)
    val download by remember(id) { downloadUtil.getDownload(id) }.collectAsState(null)
    // The live format is used only when the player's current item has this id; otherwise playing
    // is null and the stored format shows instead.
    val playing = player?.audioFormat?.takeIf { player.currentMediaItem?.mediaId == id }
    val entity = song?.song
    // Keyed on id, so a new song gets a fresh state; every composition overwrites it with the
    // newest data.
    val info = remember(id) { mutableStateOf<MediaInfo?>(null) }
    // Duration turns seconds into minutes:seconds, so 215 gives 3:35; play time starts from
    // milliseconds, so 125000 gives 2:05. Bitrate is shown in whole kbps, so 128000 reads 128
    // kbps, and content length in whole KB, so 5242880 reads 5120 KB. listOfNotNull drops rows
    // whose value is null, and the final filter drops empty sections. A song with no database row,
    // no stored format and not playing therefore shows only the details section, which always
    // keeps its id row. cachedBytes adds what the download cache and the player cache hold for the
    // id, from offset 0 with no length limit.
    info.value = MediaInfo(
        title = entity?.title ?: mediaMetadata.title,
        artists = song?.artists?.joinToString(transform = SettingsFunctionDispatcher(14) as (ArtistEntity) -> CharSequence) ?: mediaMetadata.artists.joinToString { it.name },
        thumbnailUrl = entity?.thumbnailUrl ?: mediaMetadata.thumbnailUrl,
        sections = listOf(
            R.string.details to listOfNotNull(
                (entity?.albumName ?: mediaMetadata.album?.title)?.let { R.string.media_info_album to it },
                entity?.year?.let { R.string.media_info_year to it.toString() },
                mediaMetadata.duration.takeIf { it >= 0 }?.let { R.string.media_info_duration to "%d:%02d".format(it / 60, it % 60) },
                R.string.media_info_id to id,
            ),
            R.string.library to listOfNotNull(
                entity?.inLibrary?.let { R.string.media_info_in_library to it.toLocalDate().toString() },
                entity?.likedDate?.takeIf { entity.liked }?.let { R.string.media_info_liked to it.toLocalDate().toString() },
                entity?.let { R.string.media_info_play_time to "%d:%02d".format(it.totalPlayTime / 60_000, it.totalPlayTime / 1000 % 60) },
            ),
            R.string.media_info_format to (
                playing?.let { f ->
                    listOfNotNull(
                        f.sampleMimeType?.let { R.string.media_info_mime_type to it },
                        f.codecs?.let { R.string.media_info_codecs to it },
                        f.bitrate.takeIf { it > 0 }?.let { R.string.media_info_bitrate to "${it / 1000} kbps" },
                        f.sampleRate.takeIf { it > 0 }?.let { R.string.media_info_sample_rate to "$it Hz" },
                    )
                } ?: format?.let { f ->
                    listOfNotNull(
                        R.string.media_info_mime_type to f.mimeType,
                        R.string.media_info_codecs to f.codecs,
                        R.string.media_info_bitrate to "${f.bitrate / 1000} kbps",
                        f.sampleRate?.let { R.string.media_info_sample_rate to "$it Hz" },
                        R.string.media_info_size to "${f.contentLength / 1024} KB",
                        f.loudnessDb?.let { R.string.media_info_loudness to "$it dB" },
                    )
                }.orEmpty()
            ),
        ).filter { it.second.isNotEmpty() },
        download = when (download?.state) {
            // Queued and downloading both read as downloading. Any other state, or no download at
            // all, gives an empty string, and only "downloaded" is tested below.
            Download.STATE_COMPLETED -> "downloaded"
            Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> "downloading"
            else -> ""
        },
        cachedBytes = downloadUtil.downloadCache.getCachedBytes(id, 0, C.LENGTH_UNSET.toLong()) +
            downloadUtil.playerCache.getCachedBytes(id, 0, C.LENGTH_UNSET.toLong()),
    )
    // The test tag lets tests find the sheet; the three items given info share one state, so each
    // sees the same MediaInfo.
    LazyColumn(Modifier.fillMaxWidth().testTag("media_info")) {
        item(content = LazyItemComposableSwitch(6).scoped())
        item(content = ShowMediaInfoScopeLambda(info, 0).scoped())
        item(content = ShowMediaInfoScopeLambda(info, 1).scoped())
        item(content = ShowMediaInfoScopeLambda(info, 2).scoped())
    }
}

/**
 * An unchecked cast: the state must hold a MediaInfo or null, as the one made in ShowMediaInfo
 * does.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.info() = (this as MutableState<MediaInfo?>).value

// The heading: the artwork, the title and the artists.
@Composable
fun infoListItem(info: MutableState<*>, scope: LazyItemScope): Any {
    LibrarySectionStateLambda(info, 6).composable()()
    return Unit
}

@Composable
fun mediaInfoHeaderContent(info: MutableState<*>): Any {
    // Draws nothing while the state is still null.
    val media = info.info() ?: return Unit
    // The artwork loads asynchronously, so the card can draw its text before the image arrives.
    val painter = rememberAsyncImagePainter(media.thumbnailUrl)
    ShowMediaInfoPainterLambda(painter, media.title, media.artists, 2, 3).composable()()
    return Unit
}

// The details, section by section.
@Composable
fun infoListDetailsItem(info: MutableState<*>, scope: LazyItemScope): Any {
    LibrarySectionStateLambda(info, 5).composable()()
    return Unit
}

@Composable
fun mediaInfoDetailsContent(info: MutableState<*>): Any {
    // The same 20dp side padding applies to every section.
    Column(Modifier.padding(horizontal = 20.dp), content = ShowMediaInfoScopeLambda(info, 3).scoped())
    return Unit
}

@Composable
fun infoColumnContent(info: MutableState<*>, scope: ColumnScope): Any {
    val media = info.info() ?: return Unit
    // Each section passes its title string with 4 for the first section and 16 for each later one,
    // then makes one call per row with the value and the label's string id.
    media.sections.forEachIndexed { index, (title, rows) ->
        ShowMediaInfoLambda(stringResource(title), if (index == 0) 4 else 16, 1).composable()()
        rows.forEach { (label, value) -> ShowMediaInfoLambda(value, label, 0).composable()() }
    }
    return Unit
}

// Where the song is kept (downloaded, in the caches), and copying the details.
@Composable
fun infoListActionsItem(info: MutableState<*>, scope: LazyItemScope): Any = mediaInfoItem(info, LocalContext.current, scope)

@Composable
fun mediaInfoItem(info: MutableState<*>, context: Context, scope: LazyItemScope): Any {
    val media = info.info() ?: return Unit
    // Only a completed download gets a row; the downloading and empty states show nothing here.
    if (media.download == "downloaded") {
        ShowMediaInfoPainterLambda(painterResource(R.drawable.download), stringResource(R.string.media_info_downloaded), "", 1, 1).composable()()
    }
    // The cache row always shows, in whole KB rounded down: 1536 bytes reads 1 KB, and nothing
    // cached reads 0 KB.
    ShowMediaInfoPainterLambda(painterResource(R.drawable.cached), stringResource(R.string.media_info_cached), "${media.cachedBytes / 1024} KB", 1, 0).composable()()
    // Each row becomes its label's string in the current locale, a colon and a space, then the
    // value.
    val lines = media.sections.flatMap { (_, rows) -> rows.map { (label, value) -> context.getString(label) + ": " + value } }
    // The copied text is the title, then the artists, then one line per row, all joined by
    // newlines.
    Row(Modifier.clickable { copyMediaInfo(context, media.title + "\n" + media.artists + "\n" + lines.joinToString("\n")) }) {
        ShowMediaInfoPainterLambda(painterResource(R.drawable.link), stringResource(R.string.media_info_copy), "", 1, 2).composable()()
    }
    return Unit
}

fun copyMediaInfo(context: Context, text: String) {
    // The clip's label is the details string, and a short toast confirms the copy.
    context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.details), text))
    Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
}

// The details shown while the second state is true.
@Suppress("UNCHECKED_CAST")
@Composable
fun mediaDetailsItem(info: MutableState<*>, shown: MutableState<*>, scope: LazyItemScope): Any {
    // The cast needs a Boolean state; while it is false nothing is drawn.
    if ((shown as MutableState<Boolean>).value) mediaInfoDetailsContent(info)
    return Unit
}

// A label over its content.
@Composable
fun mediaInfoRow(label: String, content: (Any?, Any?) -> Any?, scope: ColumnScope): Any {
    // The label is drawn in labelMedium and the muted onSurfaceVariant colour, above whatever the
    // content then draws.
    Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    content.composable()()
    return Unit
}

// A detail: its label's string over its value.
@Suppress("UNCHECKED_CAST")
@Composable
fun recomposeTextItem(text: String, label: Int): Any {
    Column(Modifier.padding(vertical = 4.dp)) {
        // The value is wrapped as a composable lambda and handed to mediaInfoRow in the
        // two-argument form it takes; composable() turns it back into content there.
        val value: @Composable () -> Unit = { chipText(text) }
        mediaInfoRow(stringResource(label), value as (Any?, Any?) -> Any?, this)
    }
    return Unit
}

// A section's title, the space above it in dp.
@Composable
fun recomposeTextSection(text: String, space: Int): Any {
    // space sets the top padding in dp, with a fixed 4dp below.
    Text(text, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(top = space.dp, bottom = 4.dp))
    return Unit
}

// The icon rows: an icon, a title and a subtitle (in at most maxLines lines), stacked, in a row,
// as a list item, and on a card (the heading, the artwork as its icon).
@Composable
fun recomposePainterInfo(painter: Painter, title: String, subtitle: String, maxLines: Int): Any {
    Row(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter, contentDescription = null)
        Column(Modifier.padding(start = 16.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // maxLines limits only the subtitle; the title can wrap freely.
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines)
        }
    }
    return Unit
}

@Composable
fun recomposePainterInfoRow(painter: Painter, title: String, subtitle: String, maxLines: Int): Any {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter, contentDescription = null)
        // weight(1f) gives the title all the width left over, which pushes the subtitle to the
        // row's end.
        Text(title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(start = 16.dp).weight(1f))
        Text(subtitle, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines)
    }
    return Unit
}

@Composable
fun recomposePainterInfoItem(painter: Painter, title: String, subtitle: String, maxLines: Int): Any {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = subtitle.takeIf { it.isNotEmpty() }?.let { { Text(it, maxLines = maxLines) } },
        leadingContent = { Icon(painter, contentDescription = null) },
    )
    return Unit
}

@Composable
fun recomposePainterInfoCard(painter: Painter, title: String, subtitle: String, maxLines: Int): Any {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The artwork is cropped to a 64dp square with 8dp rounded corners.
            androidx.compose.foundation.Image(painter, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)))
            Spacer(Modifier.width(16.dp))
            Column {
                // Here maxLines applies to both the title and the subtitle.
                Text(title, style = MaterialTheme.typography.titleMedium, maxLines = maxLines)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines)
            }
        }
    }
    return Unit
}

/** The details sheet's fixed parts: its title. */
object `ComposableSingletons$ShowMediaInfoKt` {
    @JvmStatic
    @Composable
    fun lambda1(scope: LazyItemScope): Any {
        // Uses the same details string that labels the copied clip.
        Text(stringResource(R.string.details), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp))
        return Unit
    }
}
