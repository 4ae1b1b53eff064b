/*
 * Shows the service's moods and genres as titled groups of coloured buttons, and turns a tap into
 * navigation to that entry's browse route. MoodAndGenresScreen collects the view model's groups.
 * While they are null, one placeholder item shows. After that, each group becomes one lazy item: a
 * NavigationTitle over a wrapping FlowRow of MoodAndGenresButton. openMood builds the
 * "youtube_browse/" route from an endpoint's browseId and optional params, and moodAndGenresHelper
 * opens a given item's endpoint through it. moodAndGenresNavigationIcon is a back button that
 * calls navigateUp.
 */
@file:JvmName("MoodAndGenresScreenKt")
package app.echo.music.ui.screens

import androidx.compose.animation.core.b_2
import belbedex.echo.music.ui.screens.playlist.unit
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.NavigationTitle
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder
import belbedex.echo.music.viewmodels.MoodAndGenresViewModel
import com.echo.innertube.models.BrowseEndpoint
import innertube.pages.MoodAndGenres
import echo.music.R
import belbedex.echo.music.ui.utils.composable

// The online service's moods and genres, in their groups; each opens its page.

val MoodAndGenresButtonHeight = 48.dp

/** A mood's or genre's button: its name on the surface, its colour as a stripe at the start. */
@Composable
fun MoodAndGenresButton(title: String, stripeColor: Long, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The fixed 48 by 180 dp size gives every button in a FlowRow the same footprint, so rows wrap
    // evenly. clip comes before background and clickable, so both the surface colour and the click
    // ripple stay inside the 6 dp rounded corners.
    Box(
        modifier
            .height(MoodAndGenresButtonHeight)
            .width(180.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        // OR-ing in 0xFF000000 forces the alpha byte to full, so a colour stored without alpha
        // still shows: a stripeColor of 0x00FF8800 becomes 0xFFFF8800, fully opaque. toInt keeps
        // only the Long's low 32 bits.
        Box(Modifier.width(6.dp).fillMaxHeight().background(Color(stripeColor.toInt() or 0xFF000000.toInt())))
        // The stripe and the text share the Box's CenterStart alignment and overlap. The 18 dp
        // start padding places the text 12 dp past the 6 dp stripe. The title stays on one line
        // and is ellipsized when it is wider than the button allows.
        Text(title, Modifier.padding(start = 18.dp, end = 12.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A mood's or genre's page: the sections the service lists under its browse endpoint. */
fun openMood(navController: NavController, endpoint: BrowseEndpoint) {
    // Uri.encode percent-escapes reserved characters, so an id like "a/b" stays one path segment
    // as "a%2Fb". The ?params= query is appended only when the endpoint has params; otherwise the
    // route ends at the browse id.
    navController.navigate("youtube_browse/${Uri.encode(endpoint.browseId)}" + (endpoint.params?.let { "?params=${Uri.encode(it)}" } ?: ""))
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun MoodAndGenresScreen(navController: NavController, viewModel: MoodAndGenresViewModel = hiltViewModel()) {
    val moodAndGenres by viewModel.moodAndGenres.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonDispatcher2(26).composable(),
                navigationIcon = ScreenComposable(navController, 5).composable(),
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The value is copied to a local val because a delegated property cannot be
            // smart-cast; the copy lets the null check below narrow it to a list.
            val groups = moodAndGenres
            // null means the groups have not loaded yet, so a single placeholder item shows in
            // place of every group.
            if (groups == null) {
                item(content = ComposableSingletonDispatcher(26).scoped())
            } else {
                items(groups) { group ->
                    NavigationTitle(group.title)
                    FlowRow(Modifier.padding(horizontal = 6.dp)) {
                        group.items.forEach { mood ->
                            MoodAndGenresButton(mood.title, mood.stripeColor, Modifier.padding(6.dp), onClick = b_2(navController, mood, 16).unit())
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun moodAndGenresNavigationIcon(navController: NavController): Any {
    IconButton(onClick = { navController.navigateUp() }, content = ComposableSingletonDispatcher2(25).composable())
    return Unit
}

/** A mood or genre's button: its page opens. */
fun moodAndGenresHelper(navController: NavController, mood: MoodAndGenres.Item): Any {
    openMood(navController, mood.endpoint)
    return Unit
}
