/*
 * Holds composable content for an appearance settings screen as shared lambda values: slider slot
 * content, decorative icons, setting labels, a bold title and button labels. Each lambda is a val
 * on a singleton object, so it is built once when the object is first accessed, and every reader
 * gets that same instance instead of a new lambda on each recomposition. Nothing is resolved when
 * the lambdas are created. Painters and strings are looked up only when a lambda runs inside
 * composition, so they follow the current theme, locale and configuration. The lambdas share no
 * state and need no call order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import echo.music.R
import app.echo.music.ui.component.PlayerSliderTrack

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAppearanceSettings {
  // Slider thumb and track
  val lambda_sliderSpacer: @Composable (SliderState) -> Unit = {
    androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.size(0.dp))
  }
  /**
   * Passes the caller's SliderState through unchanged, so the track reflects the slider's current
   * value. SliderDefaults.colors() is called inside the lambda, so the colors come from the theme
   * active at each composition. The zero-size spacer above occupies no space and draws nothing, so
   * using it as a thumb leaves no visible thumb.
   */
  val lambda_sliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
    PlayerSliderTrack(sliderState = sliderState, colors = SliderDefaults.colors())
  }

    // ── Icons ─────────────────────────────────────────────────────────────
    val lambda_gradientIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.gradient),
            contentDescription = null,
        )
    }
    /**
     * Like every icon in this object, this one has a null content description. Accessibility
     * services therefore skip it, and any spoken meaning must come from text.
     */
    val lambda_slidersIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.sliders),
            contentDescription = null,
        )
    }
    /**
     * The swipe drawable is also used by the two swipe add and remove icons below. Each of them is
     * still a separate lambda instance.
     */
    val lambda_swipeIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.swipe),
            contentDescription = null,
        )
    }
    /**
     * The painter for the tune drawable is loaded only when this lambda is composed, not when the
     * object is initialized.
     */
    val lambda_tuneIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.tune),
            contentDescription = null,
        )
    }
    /**
     * Three vals draw the same lyrics drawable. Changing the drawable in one of them leaves the
     * other two as they are.
     */
    val lambda_lyricsPositionIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.lyrics),
            contentDescription = null,
        )
    }
    /**
     * Same lyrics drawable as the position icon, but kept as its own lambda instance.
     */
    val lambda_lyricsTabIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.lyrics),
            contentDescription = null,
        )
    }
    /**
     * A third lambda instance with the lyrics drawable.
     */
    val lambda_lyricsAutoIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.lyrics),
            contentDescription = null,
        )
    }
    /**
     * The nav_bar drawable is shared with the slim navbar icon further down.
     */
    val lambda_navBarIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.nav_bar),
            contentDescription = null,
        )
    }
    val lambda_tabIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.tab),
            contentDescription = null,
        )
    }
    /**
     * Draws the same swipe drawable as the swipe icon above.
     */
    val lambda_swipeAddIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.swipe),
            contentDescription = null,
        )
    }
    /**
     * Also draws the swipe drawable. No icon in this object differs between adding and removing.
     */
    val lambda_swipeRemoveIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.swipe),
            contentDescription = null,
        )
    }
    /**
     * Repeats the nav_bar painter used by the nav bar icon.
     */
    val lambda_slimNavbarIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.nav_bar),
            contentDescription = null,
        )
    }
    val lambda_gridViewIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.grid_view),
            contentDescription = null,
        )
    }
    /**
     * The back arrow is decorative too, because its description is null like the other icons.
     */
    val lambda_arrowBackIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.arrow_back),
            contentDescription = null,
        )
    }

    // ── Text composables ──────────────────────────────────────────────────
    val lambda_playerBackgroundStyleText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.player_background_style),
        )
    }
    /**
     * stringResource runs at invocation time, so this label follows a locale change on the next
     * recomposition without rebuilding the object.
     */
    val lambda_playerSliderStyleText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.player_slider_style),
        )
    }
    /**
     * Same pattern: a plain Text with default style, showing one string resource.
     */
    val lambda_enableSwipeThumbnailText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.enable_swipe_thumbnail),
        )
    }
    val lambda_swipeSensitivityText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.swipe_sensitivity),
        )
    }
    /**
     * Only the string resource differs between the lyrics-related labels.
     */
    val lambda_lyricsTextPositionText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.lyrics_text_position),
        )
    }
    val lambda_lyricsClickChangeText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.lyrics_click_change),
        )
    }
    val lambda_lyricsAutoScrollText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.lyrics_auto_scroll),
        )
    }
    /**
     * Uses the default text style, unlike the bold screen title below.
     */
    val lambda_defaultOpenTabText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.default_open_tab),
        )
    }
    val lambda_defaultLibChipsText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.default_lib_chips),
        )
    }
    /**
     * The add and remove swipe labels use two separate string resources.
     */
    val lambda_swipeSongToAddText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.swipe_song_to_add),
        )
    }
    val lambda_swipeSongToRemoveText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.swipe_song_to_remove),
        )
    }
    val lambda_slimNavbarText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.slim_navbar),
        )
    }
    /**
     * This is the last label with default styling before the bold title.
     */
    val lambda_gridCellSizeText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.grid_cell_size),
        )
    }
    /**
     * Only the screen title is bold: bold weight is layered onto titleLarge, so the rest of the
     * titleLarge style is kept.
     */
    val lambda_appearanceTitleText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.appearance),
            style = androidx.compose.material3.MaterialTheme.typography.titleLarge.copy(
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            ),
        )
    }

    // ── Text button labels ────────────────────────────────────────────────
    val lambda_resetButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.reset),
        )
    }
    /**
     * Reads the platform's android.R.string.cancel, so the system supplies the localized text
     * rather than the app's own resources. The RowScope receiver matches the content slot type of
     * Material 3 buttons.
     */
    val lambda_cancelButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(android.R.string.cancel))
    }
    /**
     * Like the cancel label, this uses the platform's OK string.
     */
    val lambda_okButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(android.R.string.ok))
    }
    /**
     * Shows the same text as the cancel label above, but it is a distinct instance, so the two are
     * not the same reference.
     */
    val lambda_dialogCancel: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(android.R.string.cancel))
    }
}
