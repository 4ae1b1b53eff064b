/*
 * Draws the artist albums screen's back-arrow icon from resources, with a null content description
 * so it carries no spoken label.
 */
package belbedex.echo.music.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import echo.music.R

@Composable
fun albumsBackArrowIcon() {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
    )
}
