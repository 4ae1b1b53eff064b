package belbedex.echo.music.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import echo.music.R

// Content of the "Go Back" button shown by the video player
internal val goBackButtonContent: @Composable RowScope.() -> Unit = {
    ButtonText()
}

/**
 * Declared on RowScope, so it can only be called from row content such as goBackButtonContent.
 */
@Composable
internal fun RowScope.ButtonText() {
    Text(text = "Go Back")
}

// Navigation icon of the video player's top bar
internal val backIconContent: @Composable () -> Unit = {
    BackIcon()
}

@Composable
internal fun BackIcon() {
    // The tint is fixed white and does not follow theme colors.
    Icon(painterResource(R.drawable.arrow_back), contentDescription = "Back", tint = Color.White)
}
