package belbedex.echo.music.ui.component

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import belbedex.echo.music.ui.utils.runComposable
import echo.music.R

/** The menu sheet's fixed part: its drag handle. */
object `ComposableSingletons$BottomSheetMenuKt` {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun lambda_2(composer: Composer, changed: Int): Any = runComposable(composer, changed) { BottomSheetDefaults.DragHandle() }
}

/** The create playlist dialog's fixed parts: its icon and title. */
object `ComposableSingletons$CreatePlaylistDialogKt` {
    @JvmStatic
    fun lambda_1(composer: Composer, changed: Int): Any = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.playlist_add), contentDescription = null)
    }

    @JvmStatic
    fun lambda_2(composer: Composer, changed: Int): Any = runComposable(composer, changed) { Text(stringResource(R.string.create_playlist)) }
}

/** The library rows' fixed parts: the icon of the "more" button of an album's, an artist's and a playlist's row. */
object `ComposableSingletons$LibraryKt` {
    @Composable
    private fun moreIcon() = Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))

    @JvmStatic
    fun lambda_1(composer: Composer, changed: Int): Any = runComposable(composer, changed) { moreIcon() }

    @JvmStatic
    fun lambda_2(composer: Composer, changed: Int): Any = runComposable(composer, changed) { moreIcon() }

    @JvmStatic
    fun lambda_3(composer: Composer, changed: Int): Any = runComposable(composer, changed) { moreIcon() }
}

/** The search bar's fixed part: its placeholder when none is given (none). */
object `ComposableSingletons$SearchBarKt` {
    @JvmStatic
    fun lambda_1(composer: Composer, changed: Int): Any = runComposable(composer, changed) {}
}
