/*
 * Holds the support page's two fixed pieces, the donate label and the heart icon. Each runs one
 * settingText or settingIcon call through runComposable with the Composer and changed flags the
 * caller passes. Neither keeps any state, so repeated calls draw the same thing.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import echo.music.R

object `ComposableSingletons$SupporterScreenKt` {
    /**
     * Draws the donate-by-cryptocurrency string through settingText.
     */
    @JvmStatic fun e(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.donate_crypto) }

    /**
     * Uses the same favorite drawable that SupporterScreenEntry paints in its heading.
     */
    @JvmStatic fun d(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.favorite) }
}
