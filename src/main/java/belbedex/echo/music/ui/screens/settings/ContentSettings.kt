package belbedex.echo.music.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.LocalContext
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
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.utils.toEnum
import com.echo.innertube.models.YouTubeLocale
import echo.music.R
import innertube.InnerTubeApi
import belbedex.echo.music.ui.screens.playlist.LazyValueProvider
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
    val proxyTypeMenu = remember { LazyValueProvider(10)() as MutableState<Boolean> }
    val languages = remember { listOf(SYSTEM_DEFAULT) + Locale.getISOLanguages().sortedBy { Locale(it).displayLanguage } }
    val countries = remember { listOf(SYSTEM_DEFAULT) + Locale.getISOCountries().sortedBy { Locale("", it).displayCountry } }
    val systemDefault = stringResource(R.string.system_default)
    val context = LocalContext.current

    SettingsPage(stringResource(R.string.content), navController, scrollBehavior, SettingsFunctionDispatcher(5) as (GraphicsLayerScope) -> Any) {
        ListPreference(
            title = { Text(stringResource(R.string.content_language)) },
            icon = { Icon(painterResource(R.drawable.language), null) },
            selectedValue = language.value,
            values = languages,
            valueText = { if (it == SYSTEM_DEFAULT) systemDefault else StringThunk(it, 0).invoke() as String },
            onValueSelected = ValueSetterThunk(StateValueConsumer(language, 6), 1) as (String) -> Unit,
        )
        ListPreference(
            title = { Text(stringResource(R.string.content_country)) },
            icon = { Icon(painterResource(R.drawable.location), null) },
            selectedValue = country.value,
            values = countries,
            valueText = { if (it == SYSTEM_DEFAULT) systemDefault else StringThunk(it, 1).invoke() as String },
            onValueSelected = ValueSetterThunk(StateValueConsumer(country, 8), 2) as (String) -> Unit,
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.app_language)) },
            icon = { Icon(painterResource(R.drawable.language), null) },
            onClick = ContextStateThunk(context, 0) as () -> Unit,
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.romanization)) },
            icon = { Icon(painterResource(R.drawable.translate), null) },
            onClick = SettingsSourceThunk(navController, 1) as () -> Unit,
        )

        PreferenceGroupTitle(stringResource(R.string.proxy))
        SwitchPreference(
            title = { Text(stringResource(R.string.enable_proxy)) },
            icon = { Icon(painterResource(R.drawable.security), null) },
            checked = proxyEnabled.value,
            onCheckedChange = SettingsSwitchHandler(proxyEnabled, proxyTypeMenu, editProxyUrl, 0) as (Boolean) -> Unit,
        )
        AnimatedVisibility(proxyEnabled.value, content = SettingsAnimatedRowContent(proxyType, proxyTypeMenu, 0).scoped())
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
fun h(type: Proxy.Type, expanded: MutableState<Boolean>, onSelected: (Any?) -> Any?, scope: ExposedDropdownMenuBoxScope): Any {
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
fun C(expanded: MutableState<Boolean>, type: Proxy.Type, onSelected: (Any?) -> Any?, scope: ColumnScope): Any {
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    ContentSettings(navController, scrollBehavior)
    return Unit
}

// The proxy's type, shown while a proxy is used: the box of [h] with the type picked.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun a(type: MutableState<Proxy.Type>, menu: MutableState<Boolean>, scope: AnimatedVisibilityScope): Any {
    ExposedDropdownMenuBox(
        expanded = menu.value,
        onExpandedChange = { menu.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        content = ContentDropdownComposable(type.value, menu, { type.value = it as Proxy.Type }).scoped(),
    )
    return Unit
}

/** The proxy switch: turning it off closes its menu and its address's dialog. */
fun s(enabled: MutableState<Boolean>, menu: MutableState<Boolean>, editing: MutableState<Boolean>, checked: Boolean): Any {
    StateValueConsumer(enabled, 7)(checked)
    if (!checked) {
        menu.value = false
        editing.value = false
    }
    return Unit
}

// The names of a language and of a country, by code, as the device names them.
fun r(code: String): String = Locale(code).displayLanguage

fun n(code: String): String = Locale("", code).displayCountry

// The content's language, country and proxy address, as they are picked or typed.
@JvmName("stringStateLambda1")
fun contentLanguageState(state: MutableState<String>, value: String): Any = setState(state, value)

@JvmName("stringStateLambda2")
fun contentCountryState(state: MutableState<String>, value: String): Any = setState(state, value)

@JvmName("stringStateLambda3")
fun contentProxyUrlState(state: MutableState<String>, value: String): Any = setState(state, value.trim())

@JvmName("booleanStateLambda")
fun contentProxyEnabledState(state: MutableState<Boolean>, value: Boolean): Any = setState(state, value)

// A picked language or country handed on to its setting.
fun callbackStringLambda1(onSelected: (Any?) -> Any?, value: String): Any? = onSelected(value)

fun callbackStringLambda2(onSelected: (Any?) -> Any?, value: String): Any? = onSelected(value)

/** The system's page of the app's own language. */
@JvmName("contextLambda")
fun openAppLanguageSettings(context: Context): Any {
    context.startActivity(
        Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
    return Unit
}

/** The way to the romanization of lyrics. */
fun y(navController: NavController): Any = navController.navigate("settings/romanization")

// The page's settings as read: language, country, whether a proxy is used, its address.
@JvmName("stateLambda1")
fun contentState1(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda2")
fun contentState2(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda3")
fun contentState3(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda4")
fun contentState4(state: MutableState<*>): Any? = state.value

// A language's or country's code, and its name ([stringLambda1], [stringLambda2]); a country's
// flag-less label ([stringLambda3]).
fun stringLambda1(code: String): Any = r(code)

fun stringLambda2(code: String): Any = n(code)

fun stringLambda3(code: String): Any = "${n(code)} ($code)"

/** A language's name and code, as one label. */
fun stringPairLambda(code: String, name: String): Any = "$name ($code)"

/** A picked language applied: the setting takes it, the content is asked for again in it. */
fun e(onSelected: (Any?) -> Any?, context: Context, value: String): Any {
    onSelected(value)
    android.widget.Toast.makeText(context, R.string.content_reloads, android.widget.Toast.LENGTH_SHORT).show()
    return Unit
}

fun B(scope: GraphicsLayerScope): Any = o(scope)

// Labels of the page's choices: a proxy type, a lyrics provider, a source of quick picks, a
// language code, and the texts of the proxy's settings as they stand.
@Composable
fun proxyTypeLambda(type: Proxy.Type): Any {
    Text(type.name)
    return Unit
}

@Composable
fun lyricsProviderLambda(provider: belbedex.echo.music.constants.PreferredLyricsProvider): Any {
    Text(provider.name)
    return Unit
}

@Composable
fun quickPicksLambda(quickPicks: belbedex.echo.music.constants.QuickPicks): Any {
    Text(stringResource(if (quickPicks == belbedex.echo.music.constants.QuickPicks.QUICK_PICKS) R.string.quick_picks else R.string.last_listen))
    return Unit
}

@Composable
fun stringComposableLambda(code: String): Any {
    Text(if (code == SYSTEM_DEFAULT) stringResource(R.string.system_default) else r(code))
    return Unit
}

@Composable
fun stateComposableLambda1(address: MutableState<String>): Any {
    Text(address.value.ifEmpty { stringResource(R.string.proxy_url) })
    return Unit
}

@Composable
fun stateComposableLambda2(type: MutableState<Proxy.Type>): Any {
    proxyTypeLambda(type.value)
    return Unit
}

/** The proxy's address, in its column. */
@Composable
fun t(address: MutableState<String>, scope: ColumnScope): Any = stateComposableLambda1(address)

/** The proxy's settings as they stand: whether it is used, its type and its address. */
@Composable
fun v(enabled: MutableState<Boolean>, type: MutableState<Proxy.Type>, address: MutableState<String>, scope: ColumnScope): Any {
    if (enabled.value) Text("${type.value.name} ${address.value}")
    return Unit
}

/** The languages to pick from, each picked through [onSelected], the one picked ([selected]) marked. */
@Composable
fun columnContentLambda(onSelected: (Any?) -> Any?, selected: MutableState<String>, scope: ColumnScope): Any {
    for (code in listOf(SYSTEM_DEFAULT) + Locale.getISOLanguages()) {
        DropdownMenuItem(
            text = { Text(if (code == SYSTEM_DEFAULT) stringResource(R.string.system_default) else r(code), fontWeight = if (code == selected.value) FontWeight.Bold else null) },
            onClick = { onSelected(code) },
        )
    }
    return Unit
}

/** The content's language, country and proxy, each with its setter. */
@Composable
fun multiStateContentLambda(
    setLanguage: (Any?) -> Any?,
    language: MutableState<String>,
    setCountry: (Any?) -> Any?,
    country: MutableState<String>,
    proxyEnabled: MutableState<Boolean>,
    setProxyUrl: (Any?) -> Any?,
    proxyType: MutableState<Proxy.Type>,
    proxyUrl: MutableState<String>,
): Any {
    PreferenceEntry(title = { Text(stringResource(R.string.content_language)) }, description = language.value, onClick = { setLanguage(language.value) })
    PreferenceEntry(title = { Text(stringResource(R.string.content_country)) }, description = country.value, onClick = { setCountry(country.value) })
    PreferenceEntry(
        title = { Text(stringResource(R.string.proxy_url)) },
        description = "${proxyType.value.name} ${proxyUrl.value}",
        onClick = { setProxyUrl(proxyUrl.value) },
        isEnabled = proxyEnabled.value,
    )
    return Unit
}

/** The proxy's settings in a dialog: its type, picked from a menu ([menu]), and its address. */
@Composable
fun proxySettingsContent(
    enabled: MutableState<Boolean>,
    type: Proxy.Type,
    onTypeSelected: (Any?) -> Any?,
    menu: MutableState<Boolean>,
    editing: MutableState<Boolean>,
    address: MutableState<String>,
    typeState: MutableState<Proxy.Type>,
): Any {
    SwitchPreference(title = { Text(stringResource(R.string.enable_proxy)) }, checked = enabled.value, onCheckedChange = { s(enabled, menu, editing, it) })
    for (entry in listOf(Proxy.Type.HTTP, Proxy.Type.SOCKS)) {
        DropdownMenuItem(text = ContentComposableBinder(entry, 2).composable(), onClick = SettingsActionThunk({ value: Any? -> onTypeSelected(value); typeState.value = value as Proxy.Type }, entry, menu, 1) as () -> Unit)
    }
    PreferenceEntry(title = ContentComposableBinder(address, 0).composable(), onClick = { editing.value = true })
    return Unit
}

/** The proxy type's menu, at first closed (LazyValueProvider makes it). */
fun createContentDialogState(): MutableState<Boolean> = mutableStateOf(false)
