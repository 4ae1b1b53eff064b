/*
 * Holds the AI settings page's fixed pieces as static composables: the page title, the back arrow,
 * and each row's label and icon, each handed to settingText or settingIcon with its resource. g
 * handles taps on the key-page link. It finds the URL annotation under the tapped character and
 * opens its address through the given UriHandler, so it works with the annotated string that
 * keyPageLink builds.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.SwitchPreference
import app.echo.music.ui.component.TextFieldDialog
import belbedex.echo.music.constants.AiApiKeyKey
import belbedex.echo.music.constants.AiModelKey
import belbedex.echo.music.constants.AiProviderKey
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.ui.utils.composable
import echo.music.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object `ComposableSingletons$AiSettingsKt` {
    @JvmStatic @Composable fun f(): Any = settingText(R.string.ai_settings)

    /**
     * Unlike the other icons here, the back arrow gets a string resource as a second argument.
     */
    @JvmStatic @Composable fun k(): Any = settingIcon(R.drawable.arrow_back, R.string.back)

    @JvmStatic @Composable fun c(): Any = settingText(R.string.ai_provider)

    @JvmStatic @Composable fun e(): Any = settingIcon(R.drawable.translate)

    @JvmStatic @Composable fun l(): Any = settingText(R.string.ai_api_key)

    @JvmStatic @Composable fun j(): Any = settingIcon(R.drawable.lock)

    @JvmStatic @Composable fun h(): Any = settingText(R.string.ai_model)

    @JvmStatic @Composable fun b(): Any = settingIcon(R.drawable.tune)

    @JvmStatic @Composable fun d(): Any = settingText(R.string.ai_show_key)

    @JvmStatic @Composable fun i(): Any = settingIcon(R.drawable.open_in_browser)

    /** A tap on the key page's link opens the page. */
    @JvmStatic
    fun g(text: AnnotatedString, uriHandler: UriHandler, offset: Int): Any {
        // Passing the offset as both start and end returns the annotations covering that one
        // character. keyPageLink annotates its whole text with the URL tag, so any tap on the link
        // opens provider.keyPage; where no annotation is found, firstOrNull gives null and nothing
        // opens.
        text.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
        return Unit
    }
}
