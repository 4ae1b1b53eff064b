package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.echo.music.ui.component.ListPreference
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.PreferenceGroupTitle
import app.echo.music.ui.component.SwitchPreference
import app.echo.music.ui.component.TextFieldDialog
import belbedex.echo.music.constants.ContentCountryKey
import belbedex.echo.music.constants.ContentLanguageKey
import belbedex.echo.music.constants.ProxyEnabledKey
import belbedex.echo.music.constants.ProxyTypeKey
import belbedex.echo.music.constants.ProxyUrlKey
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.utils.toEnum
import com.echo.innertube.models.YouTubeLocale
import echo.music.R
import innertube.InnerTubeApi
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale

// What the online service answers with (its content's language and country) and the proxy the
// app's client goes through. App applies them to the client as they change.

/** The language or country of the device. */
const val SYSTEM_DEFAULT = "system"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSettings(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val language = rememberPreference(ContentLanguageKey, SYSTEM_DEFAULT)
    val country = rememberPreference(ContentCountryKey, SYSTEM_DEFAULT)
    val proxyEnabled = rememberPreference(ProxyEnabledKey, false)
    val proxyType = rememberEnumPreference(ProxyTypeKey, Proxy.Type.HTTP)
    val proxyUrl = rememberPreference(ProxyUrlKey, "")
    val editProxyUrl = remember { mutableStateOf(false) }
    val languages = remember { listOf(SYSTEM_DEFAULT) + Locale.getISOLanguages().sortedBy { Locale(it).displayLanguage } }
    val countries = remember { listOf(SYSTEM_DEFAULT) + Locale.getISOCountries().sortedBy { Locale("", it).displayCountry } }
    val systemDefault = stringResource(R.string.system_default)

    SettingsPage(stringResource(R.string.content), navController, scrollBehavior) {
        ListPreference(
            title = { Text(stringResource(R.string.content_language)) },
            icon = { Icon(painterResource(R.drawable.language), null) },
            selectedValue = language.value,
            values = languages,
            valueText = { if (it == SYSTEM_DEFAULT) systemDefault else Locale(it).displayLanguage },
            onValueSelected = { language.value = it },
        )
        ListPreference(
            title = { Text(stringResource(R.string.content_country)) },
            icon = { Icon(painterResource(R.drawable.location), null) },
            selectedValue = country.value,
            values = countries,
            valueText = { if (it == SYSTEM_DEFAULT) systemDefault else Locale("", it).displayCountry },
            onValueSelected = { country.value = it },
        )

        PreferenceGroupTitle(stringResource(R.string.proxy))
        SwitchPreference(
            title = { Text(stringResource(R.string.enable_proxy)) },
            icon = { Icon(painterResource(R.drawable.security), null) },
            checked = proxyEnabled.value,
            onCheckedChange = { proxyEnabled.value = it },
        )
        ListPreference(
            title = { Text(stringResource(R.string.proxy_type)) },
            selectedValue = proxyType.value,
            values = listOf(Proxy.Type.HTTP, Proxy.Type.SOCKS),
            valueText = { it.name },
            onValueSelected = { proxyType.value = it },
            isEnabled = proxyEnabled.value,
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.proxy_url)) },
            description = proxyUrl.value.ifEmpty { null },
            onClick = { editProxyUrl.value = true },
            isEnabled = proxyEnabled.value,
        )
    }

    if (editProxyUrl.value) {
        TextFieldDialog(
            onDismiss = { editProxyUrl.value = false },
            title = { Text(stringResource(R.string.proxy_url)) },
            initialTextFieldValue = TextFieldValue(proxyUrl.value),
            placeholder = { Text("host:port") },
            isInputValid = { proxyAddress(it) != null },
            onDone = { proxyUrl.value = it.trim() },
        )
    }
}

/** A proxy's address written host:port, or null when it is not. */
fun proxyAddress(text: String): InetSocketAddress? {
    val host = text.trim().substringBeforeLast(':', "")
    val port = text.trim().substringAfterLast(':').toIntOrNull()
    if (host.isEmpty() || port == null || port !in 1..65535) return null
    return InetSocketAddress.createUnresolved(host, port)
}

/** Points the online client at the content's language and country and at the proxy the settings name. */
fun applyContentSettings(preferences: Preferences) {
    val client = InnerTubeApi.innerTube
    val system = Locale.getDefault()
    val locale = YouTubeLocale(
        gl = preferences[ContentCountryKey]?.takeIf { it != SYSTEM_DEFAULT } ?: system.country.ifEmpty { "US" },
        hl = preferences[ContentLanguageKey]?.takeIf { it != SYSTEM_DEFAULT } ?: system.toLanguageTag(),
    )
    if (client.locale != locale) client.locale = locale
    val address = if (preferences[ProxyEnabledKey] == true) preferences[ProxyUrlKey]?.let(::proxyAddress) else null
    val proxy = address?.let { Proxy(preferences[ProxyTypeKey].toEnum(Proxy.Type.HTTP), it) }
    if (client.proxy != proxy) client.proxy = proxy
}
