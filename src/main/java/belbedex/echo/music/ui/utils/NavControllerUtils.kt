package belbedex.echo.music.ui.utils

import androidx.navigation.NavController

// Back to the screen the app starts on, leaving what was opened above it.
fun NavController.backToMain() {
    popBackStack(graph.startDestinationId, inclusive = false)
}
