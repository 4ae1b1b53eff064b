/*
 * Draws the overflow and back-arrow icons for the artist songs screen; both pass a null content
 * description, leaving them without a spoken label.
 */
package belbedex.echo.music.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import echo.music.R

@Composable
fun songsMoreVertIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun songsBackArrowIcon() {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
    )
}
