/*
 * Holds the integrations page's two fixed pieces, its label and the link icon. Each runs one
 * settingText or settingIcon call through runComposable with the Composer and changed flags it is
 * given.
 */
package belbedex.echo.music.ui.screens.settings.integrations

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.screens.settings.SettingsLambdaDispatcher
import belbedex.echo.music.ui.screens.settings.SettingsPage
import belbedex.echo.music.ui.utils.composable
import echo.music.R
import belbedex.echo.music.ui.screens.settings.settingIcon
import belbedex.echo.music.ui.screens.settings.settingText

object `ComposableSingletons$IntegrationScreenKt` {
    /**
     * The same integrations string that IntegrationScreenEntry uses as its page title.
     */
    @JvmStatic fun a(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.integrations) }

    @JvmStatic fun b(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.link) }
}
