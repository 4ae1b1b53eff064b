package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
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
import belbedex.echo.music.ui.utils.scoped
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
    val proxyTypeMenu = remember { mutableStateOf(false) }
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
        if (proxyEnabled.value) {
            ExposedDropdownMenuBox(
                expanded = proxyTypeMenu.value,
                onExpandedChange = { proxyTypeMenu.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                content = ContentDropdownComposable(proxyType.value, proxyTypeMenu, e7.c_2 { proxyType.value = it as Proxy.Type }).scoped(),
            )
        }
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

// The proxy type's menu: [h] the box with the chosen type, [C] its entries, [O] picking one.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun h(type: Proxy.Type, expanded: MutableState<Boolean>, onSelected: e7.c_2, scope: ExposedDropdownMenuBoxScope): Any {
    with(scope) {
        OutlinedTextField(
            value = type.name,
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(R.string.proxy_type)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            content = ContentDropdownComposable(expanded, type, onSelected).scoped(),
        )
    }
    return Unit
}

@Composable
fun C(expanded: MutableState<Boolean>, type: Proxy.Type, onSelected: e7.c_2, scope: ColumnScope): Any {
    for (entry in listOf(Proxy.Type.HTTP, Proxy.Type.SOCKS)) {
        DropdownMenuItem(
            text = { Text(entry.name, fontWeight = if (entry == type) FontWeight.Bold else null) },
            onClick = SettingsActionThunk(onSelected, entry, expanded, 1) as () -> Unit,
        )
    }
    return Unit
}

fun O(expanded: MutableState<Boolean>, type: Proxy.Type, onSelected: (Any?) -> Any?): Any {
    onSelected(type)
    expanded.value = false
    return Unit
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
