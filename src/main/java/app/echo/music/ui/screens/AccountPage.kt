@file:JvmName("AccountScreenKt")

package app.echo.music.ui.screens

import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.State
import app.ui.compose.ComposeScreenLambda
import belbedex.echo.music.ui.screens.playlist.unit
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.EmptyPlaceholder
import app.echo.music.ui.component.GridThumbnailHeight
import app.echo.music.ui.component.YouTubeGridItem
import belbedex.echo.music.ui.screens.accountFirstShimmerGridContent
import belbedex.echo.music.ui.screens.accountSecondShimmerGridContent
import belbedex.echo.music.ui.screens.accountShimmerHostGridContent
import belbedex.echo.music.ui.screens.accountTitleContent
import belbedex.echo.music.viewmodels.AccountContentType
import belbedex.echo.music.viewmodels.AccountViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import belbedex.echo.music.ui.utils.composable

// The signed-in account's library on the online service: its playlists, albums or artists; each
// opens its page.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(navController: NavController, viewModel: AccountViewModel = hiltViewModel()) {
    val playerConnection = LocalPlayerConnection.current
    val selectedState = viewModel.selectedContentType.collectAsState()
    val selected by selectedState
    val items by viewModel.items.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonDispatcher2(3).composable(),
                navigationIcon = ScreenComposable(navController, 0).composable(),
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            val shown = items?.get(selected)
            LazyVerticalGrid(GridCells.Adaptive(GridThumbnailHeight + 24.dp), Modifier.fillMaxSize()) {
                item(key = "chips", span = { GridItemSpan(maxLineSpan) }, content = ComposeScreenLambda(viewModel, selectedState, 1).scoped())
                when {
                    shown == null -> items(6) { index ->
                        when (selected) {
                            AccountContentType.PLAYLISTS -> accountFirstShimmerGridContent(index)
                            AccountContentType.ALBUMS -> accountSecondShimmerGridContent(index)
                            AccountContentType.ARTISTS -> accountShimmerHostGridContent(index)
                        }
                    }
                    shown.isEmpty() -> item(span = { GridItemSpan(maxLineSpan) }) { EmptyPlaceholder(R.drawable.library_music, stringResource(R.string.account_library_empty)) }
                    else -> items(shown, key = { it.id }) { item ->
                        YouTubeGridItem(
                            item,
                            Modifier.clickable { openOnlineItem(item, navController, playerConnection, playerConnection?.mediaMetadata?.value) },
                            fillMaxWidth = true,
                        )
                    }
                }
            }
        }
    }
}

// The grid's first line: the kinds of the account's library, the one shown picked.
@Composable
fun accountGridItem(viewModel: AccountViewModel, selected: State<*>, scope: LazyGridItemScope): Any {
    ChipsRow(
        chips = listOf(
            AccountContentType.PLAYLISTS to stringResource(R.string.playlists),
            AccountContentType.ALBUMS to stringResource(R.string.albums),
            AccountContentType.ARTISTS to stringResource(R.string.artists),
        ),
        currentValue = selected.value as AccountContentType,
        onValueUpdate = ScreenCallback(viewModel, 0).unit(),
    )
    return Unit
}

fun selectContentType(viewModel: AccountViewModel, type: AccountContentType): Any {
    viewModel.selectedContentType.value = type
    return Unit
}

@Composable
fun accountNavigationIcon(navController: NavController): Any {
    IconButton(onClick = { navController.navigateUp() }) {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
    }
    return Unit
}
