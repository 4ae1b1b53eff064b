/*
 * Holds the About page's head: a 16 dp gap, then the app's logo and its name, in that order,
 * inside the centred column that AboutScreenEntry gives. Each body returns Unit typed as Any.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.screens.library.LibraryItemSpanLambda
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.PreferenceGroupTitle
import belbedex.echo.music.ui.utils.scoped
import echo.music.BuildConfig
import echo.music.R

object `ComposableSingletons$AboutScreenKt` {
    // The page's head: the app's logo and name.
    @JvmStatic
    @Composable
    fun aboutColumnContent(scope: ColumnScope): Any {
        // Keeps the logo 16 dp below whatever sits above the head.
        Spacer(Modifier.height(16.dp))
        appIcon()
        titleText()
        return Unit
    }

    @JvmStatic
    @Composable
    fun appIcon(): Any {
        // A 72 dp logo in the primary colour; its graphics layer runs LibraryItemSpanLambda(29) on
        // the layer scope.
        Icon(
            painterResource(R.drawable.music_note),
            contentDescription = null,
            modifier = Modifier.size(72.dp).graphicsLayer { LibraryItemSpanLambda(29)(this) },
            tint = MaterialTheme.colorScheme.primary,
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun titleText(): Any {
        // The app's name from string resources, in the theme's headlineSmall style.
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
        return Unit
    }
}
