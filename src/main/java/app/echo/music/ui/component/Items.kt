/*
 * Provides the building blocks of list and grid items. They are: row layouts with thumbnail,
 * title, subtitle and trailing slots; text blocks with badges and captions; thumbnails with an
 * overlay or an album index; label and badge boxes; a swipe-to-act container; and play actions.
 * Composables with typed slots, such as ListItem, ItemText, GridItemText, ItemThumbnail and
 * LabelBox, do the layout. The lower-case functions take untyped function arguments, turn them
 * into slots with composable() and scoped(), and call the typed ones. SwipeToActionBox keeps one
 * float offset that drags add to, that positions the box, and that animates back to 0 after
 * release. m0 and t0 start playback through the player connection, reading or fetching album songs
 * first where needed. JvmMultifileClass with JvmName ItemsKt puts these top-level functions into
 * the ItemsKt facade class, shared with any other file given that name.
 */
@file:JvmName("ItemsKt")
@file:JvmMultifileClass

package app.echo.music.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.constants.listThumbnailSize
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import coil3.compose.AsyncImage
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.menu.playSongs
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import com.echo.innertube.models.WatchEndpoint
import innertube.InnerTubeApi
import innertube.serializers.AlbumItem
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The set height of each ListItem row. The thumbnail box inside the row adds 6 dp of padding on
 * every side of listThumbnailSize.
 */
val ListItemHeight = 64.dp
val GridThumbnailHeight = 128.dp

// A row of a list: thumbnail, title over subtitle, trailing content (buttons); the active item's
// row is highlighted.
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    thumbnailContent: @Composable BoxScope.() -> Unit,
    trailingContent: @Composable RowScope.() -> Unit = {},
    alpha: Float = 1f,
    isActive: Boolean = false,
) {
    // The active highlight is drawn before the horizontal padding, so it spans the row's full
    // width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ListItemHeight)
            .background(if (isActive) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.padding(6.dp).size(listThumbnailSize), contentAlignment = Alignment.Center) {
            thumbnailContent()
        }
        // weight(1f) gives the texts whatever width the thumbnail and trailing content leave.
        // alpha dims only this column, not the thumbnail or the trailing buttons.
        Column(Modifier.weight(1f).padding(horizontal = 6.dp).alpha(alpha)) {
            // ProvideTextStyle sets the default style that a Text in the slot picks up, so a slot
            // can be a bare Text. A slot that sets its own style overrides it.
            ProvideTextStyle(MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)) { title() }
            // Without a subtitle the title alone sits centred vertically, because the row centres
            // its children.
            if (subtitle != null) {
                ProvideTextStyle(MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)) { subtitle() }
            }
        }
        trailingContent()
    }
}

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    thumbnailContent: @Composable BoxScope.() -> Unit,
    trailingContent: @Composable RowScope.() -> Unit = {},
    alpha: Float = 1f,
    isActive: Boolean = false,
) {
    // The string overload turns title and subtitle into slots and delegates to the slot version. A
    // null subtitle stays null, so no second line is drawn.
    ListItem(
        modifier = modifier,
        title = StringComposableRouter(title, 3).composable(),
        subtitle = subtitle?.let { StringComposableRouter(it, 4).composable() },
        thumbnailContent = thumbnailContent,
        trailingContent = trailingContent,
        alpha = alpha,
        isActive = isActive,
    )
}

@Composable
private fun TitleText(title: String) {
    // A long title stays on one ellipsised line, so it fits within the row's set height.
    Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
private fun SubtitleText(subtitle: String) {
    Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
fun titleText(title: String): Any {
    TitleText(title)
    return Unit
}

@Composable
fun subtitleText(subtitle: String): Any {
    SubtitleText(subtitle)
    return Unit
}

// A subtitle line: its badges, then the text.
@Composable
fun rowTextContent(badges: (Any?, Any?, Any?) -> Any?, text: String, scope: RowScope): Any {
    // badges is called as a plain function with the row scope and the current composer. The
    // subtitle text then follows it in the same row.
    badges(scope, androidx.compose.runtime.currentComposer, 0)
    SubtitleText(text)
    return Unit
}

@Composable
fun itemRowRecompose(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    thumbnailContent: (Any?, Any?, Any?) -> Any?,
    trailingContent: (Any?, Any?, Any?) -> Any?,
    alpha: Float,
    isActive: Boolean,
    changed: Int,
    default: Int,
): Any {
    // Untyped slot functions become scoped composables with scoped() and are passed to the string
    // ListItem overload.
    ListItem(modifier, title, subtitle, thumbnailContent.scoped(), trailingContent.scoped(), alpha, isActive)
    return Unit
}

@Composable
fun itemRowSlotsRecompose(
    modifier: Modifier,
    title: (Any?, Any?) -> Any?,
    subtitle: ((Any?, Any?) -> Any?)?,
    thumbnailContent: (Any?, Any?, Any?) -> Any?,
    trailingContent: (Any?, Any?, Any?) -> Any?,
    alpha: Float,
    isActive: Boolean,
    changed: Int,
    default: Int,
): Any {
    // The same as itemRowRecompose, except that title and subtitle are already functions; they are
    // turned into slots with composable(), and a null subtitle stays null.
    ListItem(modifier, title.composable(), subtitle?.composable(), thumbnailContent.scoped(), trailingContent.scoped(), alpha, isActive)
    return Unit
}

// An item's texts: its title (in the primary colour while active, bold while selected), then its
// badges, subtitle and caption on one line.
@Composable
fun ItemText(
    title: String,
    subtitle: String?,
    badges: @Composable RowScope.() -> Unit,
    caption: String?,
    isActive: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // A disabled item draws its whole text block at half opacity.
    Column(modifier.alpha(if (isEnabled) 1f else 0.5f)) {
        Text(
            title,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = if (isSelected) FontWeight.Bold else null,
            color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        ItemSubtitle(subtitle, badges, caption)
    }
}

@Composable
fun ItemSubtitle(subtitle: String?, badges: @Composable RowScope.() -> Unit, caption: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        badges()
        // Subtitle and caption are joined with " • " and nulls are skipped. "Artist" and "3:12"
        // give "Artist • 3:12", "Artist" and null give "Artist", and two nulls leave an empty Text
        // after the badges.
        val text = listOfNotNull(subtitle, caption).joinToString(" • ")
        Text(
            text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// A grid cell's texts, centred under its thumbnail.
@Composable
fun GridItemText(
    title: String,
    subtitle: String?,
    badges: @Composable RowScope.() -> Unit,
    caption: String?,
    isActive: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The same text block as ItemText, but centred, with the title allowed two lines for the
    // narrower grid cell.
    Column(modifier.fillMaxWidth().alpha(if (isEnabled) 1f else 0.5f), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            title,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = if (isSelected) FontWeight.Bold else null,
            color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
        ItemSubtitle(subtitle, badges, caption)
    }
}

@Composable
fun itemTextRecompose(
    title: String,
    subtitle: String?,
    badges: (Any?, Any?, Any?) -> Any?,
    caption: String?,
    isActive: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier,
    changed: Int,
    default: Int,
): Any {
    ItemText(title, subtitle, badges.scoped(), caption, isActive, isSelected, isEnabled, modifier)
    return Unit
}

@Composable
fun itemSubtitleRecompose(
    title: String,
    subtitle: String?,
    badges: (Any?, Any?, Any?) -> Any?,
    caption: String?,
    isActive: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier,
    changed: Int,
    default: Int,
): Any {
    // Draws only the subtitle line, inside a box that carries the enabled alpha.
    Box(modifier.alpha(if (isEnabled) 1f else 0.5f)) { ItemSubtitle(subtitle, badges.scoped(), caption) }
    return Unit
}

@Composable
fun itemCaptionRecompose(
    title: String,
    subtitle: String?,
    badges: (Any?, Any?, Any?) -> Any?,
    caption: String?,
    isActive: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier,
    changed: Int,
    default: Int,
): Any {
    // Draws the centred grid text block through GridItemText.
    GridItemText(title, subtitle, badges.scoped(), caption, isActive, isSelected, isEnabled, modifier)
    return Unit
}

// A thumbnail: the image at the address in the shape given, the playing indicator over the active
// one, the album index in place of an image where one is given.
@Composable
fun ItemThumbnail(
    thumbnailUrl: String?,
    isActive: Boolean,
    isPlaying: Boolean,
    shape: Shape,
    modifier: Modifier = Modifier,
    albumIndex: Int? = null,
    isSelected: Boolean = false,
    thumbnailRatio: Float = 1f,
) {
    // aspectRatio is width over height, so a ratio of 16/9 on a 160 dp wide box gives 90 dp of
    // height. clip then cuts everything inside, overlays included, to the shape.
    Box(modifier.aspectRatio(thumbnailRatio).clip(shape), contentAlignment = Alignment.Center) {
        // With an albumIndex no image is drawn, and the content given to AnimatedVisibility shows
        // only while the item is not active.
        if (albumIndex != null) {
            AnimatedVisibility(visible = !isActive, content = ColumnContentDispatcher(albumIndex, 2).scoped())
        } else {
            // This surface-coloured box is what shows when thumbnailUrl is null or the image has
            // not loaded yet.
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainerHighest))
            if (thumbnailUrl != null) {
                AsyncImage(
                    model = thumbnailUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // The second layer appears for an item that is either active or selected. isPlaying is
        // wrapped in a lambda instead of being passed as a value.
        AnimatedVisibility(visible = isActive || isSelected, content = AnimatedContentItemAdapter(0, { isPlaying }).scoped())
    }
}

@Composable
fun thumbnailContent(
    thumbnailUrl: String?,
    isActive: Boolean,
    isPlaying: Boolean,
    shape: Shape,
    modifier: Modifier,
    albumIndex: Int?,
    isSelected: Boolean,
    thumbnailRatio: Float,
    changed: Int,
    default: Int,
): Any {
    ItemThumbnail(thumbnailUrl, isActive, isPlaying, shape, modifier, albumIndex, isSelected, thumbnailRatio)
    return Unit
}

// Over the active item's thumbnail: darkened, with the playing indicator.
@Composable
fun overlayContent(isPlaying: () -> Any?, scope: AnimatedVisibilityScope): Any {
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(ThumbnailCornerRadius)),
        contentAlignment = Alignment.Center,
    ) {
        // isPlaying returns Any?, so comparing it with true treats null or a non-Boolean result as
        // not playing.
        PlayingIndicator(color = Color.White, modifier = Modifier.height(24.dp), isPlaying = isPlaying() == true)
    }
    return Unit
}

@Composable
fun gridOverlayContent(isPlaying: () -> Any?, scope: AnimatedVisibilityScope): Any {
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(ThumbnailCornerRadius * 2)),
        contentAlignment = Alignment.Center,
    ) {
        // The same as overlayContent, but with twice the corner radius and a 32 dp indicator.
        PlayingIndicator(color = Color.White, modifier = Modifier.height(32.dp), isPlaying = isPlaying() == true)
    }
    return Unit
}

// An album track's number in place of its thumbnail.
@Composable
fun indexOverlay(index: Int, scope: AnimatedVisibilityScope): Any {
    // fillMaxWidth with centred text places the number in the horizontal middle of the thumbnail.
    Text(
        text = index.toString(),
        style = MaterialTheme.typography.labelLarge,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
    )
    return Unit
}

// Content laid over a thumbnail, at its centre.
@Composable
fun boxOverlay(content: (Any?, Any?) -> Any?, scope: BoxScope): Any {
    // with(scope) is needed because align is defined on BoxScope. The inner box is placed at the
    // centre of the outer one.
    Box(with(scope) { Modifier.align(Alignment.Center) }) { content.composable()() }
    return Unit
}

// A thumbnail's content, filling its box.
@Composable
fun boxThumbnail(content: (Any?, Any?) -> Any?, scope: BoxScope): Any {
    // matchParentSize sizes the box to its parent after the parent is measured, without taking
    // part in that measurement, so it covers the thumbnail without enlarging it.
    Box(with(scope) { Modifier.matchParentSize() }) { content.composable()() }
    return Unit
}

@Composable
fun boxWithConstraintsContent(content: (Any?, Any?, Any?) -> Any?, scope: BoxWithConstraintsScope): Any {
    // scoped() turns the untyped function into a BoxWithConstraintsScope lambda, which is called
    // with the given scope.
    content.scoped<BoxWithConstraintsScope>()(scope)
    return Unit
}

// A label in place of an image: the text on a tinted square as large as the space (primary,
// secondary or plain tint; faded when disabled).
@Composable
fun LabelBox(label: String, isPrimary: Boolean, isSecondary: Boolean, isEnabled: Boolean, modifier: Modifier = Modifier) {
    // BoxWithConstraints exposes the maximum width and height, which the content uses to size its
    // square.
    BoxWithConstraints(modifier, content = LabelCardContent(label, isPrimary, isSecondary, isEnabled, 0).scoped())
}

@Composable
fun labelBoxContent(label: String, isPrimary: Boolean, isSecondary: Boolean, isEnabled: Boolean, scope: BoxWithConstraintsScope): Any {
    val background = when {
        isPrimary -> MaterialTheme.colorScheme.primaryContainer
        isSecondary -> MaterialTheme.colorScheme.secondaryContainer
        else -> MaterialTheme.colorScheme.surfaceContainerHighest
    }
    Box(
        Modifier
            .size(minOf(scope.maxWidth, scope.maxHeight))
            .alpha(if (isEnabled) 1f else 0.5f)
            .background(background, RoundedCornerShape(ThumbnailCornerRadius)),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
    }
    return Unit
}

// A small badge with the label at the top start of the space.
@Composable
fun badgeBoxContent(label: String, isPrimary: Boolean, isSecondary: Boolean, isEnabled: Boolean, scope: BoxWithConstraintsScope): Any {
    val background = when {
        isPrimary -> MaterialTheme.colorScheme.primary
        isSecondary -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.surfaceVariant
    }
    // The background sits between two paddings. The outer 4 dp keeps the badge off the corner, and
    // the inner 4 dp pads the text sideways inside the coloured area.
    Box(
        with(scope) { Modifier.align(Alignment.TopStart) }
            .padding(4.dp)
            .alpha(if (isEnabled) 1f else 0.5f)
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp),
    ) {
        // contentColorFor picks the theme's matching on-colour for the chosen background, such as
        // onPrimary on primary or onSurfaceVariant on surfaceVariant.
        Text(label, style = MaterialTheme.typography.labelSmall, color = contentColorFor(background))
    }
    return Unit
}

// A row that can be swiped sideways: let go far enough out, onSwipe runs; it always springs back.
@Composable
fun SwipeToActionBox(
    modifier: Modifier = Modifier,
    onSwipe: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The horizontal displacement in pixels. The offset modifier, the drag callback and the return
    // animation all share it.
    val offset = remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier
            .offset(FloatStateLambda(offset, 2) as Density.() -> IntOffset)
            .draggable(
                orientation = Orientation.Horizontal,
                state = rememberDraggableState(FloatStateLambda(offset, 1) as (Float) -> Unit),
                onDragStopped = {
                    if (abs(offset.floatValue) > 300f) onSwipe()
                    coroutineScope.launch {
                        // The swipe check uses the offset at release: past 300 px in either
                        // direction, for example at −320, onSwipe runs first. The box then
                        // animates from wherever it was back to 0, whether or not onSwipe ran.
                        animate(offset.floatValue, 0f, block = ComposableCallRouter(offset, 1) as (Float, Float) -> Unit)
                    }
                },
            ),
        content = content,
    )
}

/**
 * Drag deltas are added with no bound, so before release the box follows the finger whatever the
 * distance.
 */
fun onItemFloatChanged(offset: MutableFloatState, delta: Float): Any {
    offset.floatValue += delta
    return Unit
}

/**
 * Only the horizontal position changes, and the float is rounded to whole pixels, so 12.6 becomes
 * 13.
 */
fun itemDensityValue(offset: MutableFloatState, density: Density): Any = IntOffset(offset.floatValue.roundToInt(), 0)

object `ItemsKt$reset$1` {
    @JvmStatic
    fun updateOffset(offset: MutableState<Float>, value: Float, velocity: Float?): Any {
        offset.value = value
        return Unit
    }
}

// The play of a library album's cell: its songs play, in order.
fun m0(coroutineScope: CoroutineScope, database: MusicDatabase, album: Album, playerConnection: PlayerConnection): Any {
    // The songs come from the first emission of the database flow, so later changes do not alter
    // this play. An album that is not found gives an empty list.
    coroutineScope.launch {
        val songs = database.albumWithSongs(album.id).first()?.songs.orEmpty()
        // shuffled = false keeps the songs in the order the database returned them.
        playSongs(playerConnection, album.album.title, songs.map { it.toMediaMetadata() }, shuffled = false)
    }
    return Unit
}

// The play of an online item's cell: a song plays; an album is fetched, kept with its songs and
// played; a playlist or an artist plays the service's queue for it.
fun t0(coroutineScope: CoroutineScope, database: MusicDatabase, item: ItemSource, playerConnection: PlayerConnection): Any {
    // The branches cover songs, albums, home grid items and artists. An item of another kind
    // matches no branch and nothing plays; the same happens when the needed endpoint is null.
    when (item) {
        is SongItem -> playerConnection.playQueue(YouTubeQueue(item.endpoint ?: WatchEndpoint(videoId = item.id), item.toMediaMetadata()))
        is AlbumItem -> coroutineScope.launch {
            // The album page is fetched on the IO dispatcher. A failed request gives null, and the
            // coroutine ends without playing or storing anything.
            val page = withContext(Dispatchers.IO) { InnerTubeApi.album(item.browseId).getOrNull() } ?: return@launch
            // The page is written in a database transaction before playSongs is called, so storing
            // it finishes before playback starts.
            database.transaction { SingleArgLambdaRouter(page, 1).invoke(this) }
            // Playback uses the fetched page's songs and title, not the item's, in page order.
            playSongs(playerConnection, page.album.title, page.songs.map { it.toMediaMetadata() }, shuffled = false)
        }
        is HomeGridItem -> item.playEndpoint?.let { playerConnection.playQueue(YouTubeQueue(it)) }
        is ArtistItem -> item.radioEndpoint?.let { playerConnection.playQueue(YouTubeQueue(it)) }
    }
    return Unit
}

// The play button over an album's picture in a grid cell.
@Composable
fun BoxWithConstraintsScope.GridPlayButton(onClick: () -> Unit) {
    // align needs the BoxWithConstraintsScope receiver, which is why this is an extension
    // function. The circle is drawn after the size, so it is 36 dp across and sits 6 dp in from
    // the bottom-end corner.
    IconButton(
        onClick = onClick,
        modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp).size(36.dp).background(Color.Black.copy(alpha = 0.5f), CircleShape),
    ) {
        // The icon has a content description taken from a string resource, so screen readers
        // announce the button.
        Icon(painterResource(R.drawable.play), contentDescription = stringResource(R.string.play), tint = Color.White)
    }
}
