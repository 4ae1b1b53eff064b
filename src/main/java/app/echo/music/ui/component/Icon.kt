package app.echo.music.ui.component

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// An icon from a drawable resource, drawn in one of three ways at a size in dp.
data class Icon(val resId: Int, val contentDescription: String? = null) {
    companion object {
        // Tinted with the content colour.
        @JvmStatic
        @Composable
        fun iconContent(icon: Icon, size: Int): Any {
            androidx.compose.material3.Icon(
                painter = painterResource(icon.resId),
                contentDescription = icon.contentDescription,
                modifier = Modifier.size(size.dp),
            )
            return Unit
        }

        // Centred in a button-sized box.
        @JvmStatic
        @Composable
        fun iconButtonContent(icon: Icon, size: Int): Any {
            Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) { IconOrDialogTextLambda(icon, size, 0).invoke(currentComposer, 0) }
            return Unit
        }

        // In its own colours.
        @JvmStatic
        @Composable
        fun iconImageContent(icon: Icon, size: Int): Any {
            Image(
                painter = painterResource(icon.resId),
                contentDescription = icon.contentDescription,
                modifier = Modifier.size(size.dp),
            )
            return Unit
        }
    }
}
