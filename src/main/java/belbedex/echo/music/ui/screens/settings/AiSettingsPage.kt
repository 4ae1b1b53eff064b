/*
 * Lets the user pick a chat-completion provider and type its key and model, and uses those
 * settings to translate lyric lines. translateWithAi reads the three preferences and posts one
 * system and one user message to the provider's chat/completions endpoint on the IO dispatcher. It
 * then splits the reply back into exactly as many lines as were sent. AiSettingsEntry binds the
 * same preferences to a provider dialog, two text fields and a show-key switch, and shows a link,
 * built by keyPageLink, to the chosen provider's key page. The setters below write through
 * setState, trimming the key and the model.
 */
@file:JvmName("AiSettingsKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
import app.echo.music.ui.component.DefaultDialog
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.SwitchPreference
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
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

// The AI service that translates lyrics: the provider, the key it takes and the model it runs,
// kept in the settings. Each provider answers chat completions at its base URL; the ai.url setting
// (a system property) points the app at another one (the stand-in in stubs/).

/** A provider of chat completions: its name, its base URL and the page that hands out keys. */
class AiProvider(val name: String, val url: String, val keyPage: String)

/**
 * The order matters: the first entry is the page's default and aiProvider's fallback for an
 * unknown name.
 */
val AiProviders = listOf(
    AiProvider("OpenAI", "https://api.openai.com/v1/", "https://platform.openai.com/api-keys"),
    AiProvider("OpenRouter", "https://openrouter.ai/api/v1/", "https://openrouter.ai/keys"),
    AiProvider("Gemini", "https://generativelanguage.googleapis.com/v1beta/openai/", "https://aistudio.google.com/apikey"),
)

/**
 * Names must match exactly, case included. Null or an unknown name falls back to the first
 * provider, so aiProvider(null) and aiProvider("openai") both give OpenAI.
 */
fun aiProvider(name: String?): AiProvider = AiProviders.firstOrNull { it.name == name } ?: AiProviders.first()

/**
 * [lines] translated into the language of code [language] by the AI service the settings name, a
 * translated line for each line; an error of the service (no key, no such model ...) is thrown.
 */
suspend fun translateWithAi(settings: Preferences, lines: List<String>, language: String): List<String> = withContext(Dispatchers.IO) {
    // The ai.url system property, when set, wins over the provider chosen in the settings.
    val url = System.getProperty("ai.url") ?: aiProvider(settings[AiProviderKey]).url
    // Builds a chat-completions body: the model from the settings, an instruction naming the
    // language code, and all lines joined by newlines into one user message. The answer's line
    // order is what maps back onto the input.
    val request = buildJsonObject {
        put("model", settings[AiModelKey].orEmpty())
        putJsonArray("messages") {
            addJsonObject {
                put("role", "system")
                put("content", "Translate each line of the user's message into the language with code $language. Answer with the translated lines only, one for each line, in the same order.")
            }
            addJsonObject {
                put("role", "user")
                put("content", lines.joinToString("\n"))
            }
        }
    }
    // trimEnd drops any trailing slashes so that exactly one slash joins the path; a base ending
    // in v1/ becomes .../v1/chat/completions.
    val connection = URL(url.trimEnd('/') + "/chat/completions").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    // The key from the settings goes as a bearer token in the Authorization header.
    connection.setRequestProperty("Authorization", "Bearer ${settings[AiApiKeyKey].orEmpty()}")
    // Writing the body sends the request, and use closes the stream afterwards; toByteArray
    // encodes the JSON as UTF-8.
    connection.outputStream.use { it.write(request.toString().toByteArray()) }
    // Any status outside 200 to 299 counts as a failure.
    val ok = connection.responseCode in 200..299
    // On failure the message is the error.message field of the JSON error body, when that body
    // exists and parses. runCatching turns a parse error or an unexpected shape into null. A
    // missing error stream or message gives "HTTP " plus the code, for example "HTTP 429".
    if (!ok) throw IOException(connection.errorStream?.use { runCatching { Json.parseToJsonElement(it.readBytes().decodeToString()).jsonObject["error"]?.jsonObject?.get("message")?.jsonPrimitive?.content }.getOrNull() } ?: "HTTP ${connection.responseCode}")
    val answer = connection.inputStream.use { Json.parseToJsonElement(it.readBytes().decodeToString()).jsonObject }
    // Only the first choice's message content is read. A missing key makes getValue throw
    // NoSuchElementException, and an empty choices array makes the index throw; both reach the
    // caller.
    val content = answer.getValue("choices").jsonArray[0].jsonObject.getValue("message").jsonObject.getValue("content").jsonPrimitive.content
    // The result always has lines.size entries. With three lines sent and a two-line answer, the
    // third entry becomes an empty string; with a four-line answer, the fourth line is dropped.
    content.lines().let { translated -> lines.indices.map { translated.getOrElse(it) { "" } } }
}

/**
 * provider, apiKey and model come from rememberPreference, with the first provider's name and
 * empty text as defaults. showKey and providerMenu are local remembered state that start false
 * whenever the page enters composition, so showing the key is never kept.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiSettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    val uriHandler = LocalUriHandler.current
    val provider = rememberPreference(AiProviderKey, AiProviders.first().name)
    val apiKey = rememberPreference(AiApiKeyKey, "")
    val model = rememberPreference(AiModelKey, "")
    val showKey = remember { mutableStateOf(false) }
    val providerMenu = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition from the current provider, so picking another provider
    // changes the link's text and target at once.
    val keyPage = keyPageLink(aiProvider(provider.value))

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = SettingsComposableDispatcher(scrollBehavior, navController, 0).composable(),
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            PreferenceEntry(
                title = ComposableSingletonDispatcher(5).composable(),
                description = provider.value,
                icon = ComposableSingletonDispatcher(6).composable(),
                onClick = { providerMenu.value = true },
            )
            // The key field is masked unless the show-key switch below is on.
            aiField(apiKey, 2, 7, 8, if (showKey.value) VisualTransformation.None else PasswordVisualTransformation())
            SwitchPreference(
                title = ComposableSingletonDispatcher(11).composable(),
                checked = showKey.value,
                onCheckedChange = StateValueConsumer(showKey, 3) as (Boolean) -> Unit,
            )
            // The model field is never masked.
            aiField(model, 4, 9, 10, VisualTransformation.None)
            // keyPage carries one URL annotation over its whole text, so a handler that looks up
            // annotations at the tapped offset finds it anywhere on the link.
            PreferenceEntry(
                title = { ClickableText(keyPage, style = MaterialTheme.typography.bodyMedium, onClick = SettingsValueHandler(keyPage, uriHandler, 0) as (Int) -> Unit) },
                icon = ComposableSingletonDispatcher(12).composable(),
            )
        }
    }

    // Lists every provider and marks the one in the setting. A pick sets the provider and closes
    // the dialog; dismissing leaves the provider as it was.
    if (providerMenu.value) {
        DefaultDialog(onDismiss = { providerMenu.value = false }, title = ComposableSingletonDispatcher(5).composable()) {
            for (option in AiProviders) {
                ChoiceRow(option.name == provider.value, {
                    StateValueConsumer(provider, 1)(option.name)
                    providerMenu.value = false
                }) { optionLabel(option.name) }
            }
        }
    }
    return Unit
}

// A typed setting (the key, the model): its field, which keeps what is typed through [setter] (a
// kind of StateValueConsumer), under its title and beside its icon (singletons of the page).
@Composable
private fun aiField(setting: MutableState<String>, setter: Int, title: Int, icon: Int, visualTransformation: VisualTransformation) {
    // Remembered once from the setting, with no key, so the field keeps the text exactly as typed.
    // Whatever the setter stores, possibly changed as the trimming setters below change it, never
    // replaces the shown text while the field stays composed.
    val text = remember { mutableStateOf(setting.value) }
    OutlinedTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            StateValueConsumer(setting, setter)(it)
        },
        label = ComposableSingletonDispatcher(title).composable(),
        leadingIcon = ComposableSingletonDispatcher(icon).composable(),
        singleLine = true,
        visualTransformation = visualTransformation,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * The tag must stay "URL" because g in the AI singletons looks up that tag; with any other tag,
 * taps would find nothing. pop closes the annotation pushed before the styled text, so the
 * annotation covers exactly that text.
 */
@Composable
private fun keyPageLink(provider: AiProvider): AnnotatedString = buildAnnotatedString {
    val text = stringResource(R.string.ai_get_key, provider.name)
    pushStringAnnotation("URL", provider.keyPage)
    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append(text) }
    pop()
}

// The page's top bar: its title and the way back ([c]).
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun h(scrollBehavior: TopAppBarScrollBehavior, navController: NavController): Any {
    TopAppBar(
        title = ComposableSingletonDispatcher(3).composable(),
        navigationIcon = {
            IconButton(onClick = SettingsSourceThunk(navController, 0) as () -> Unit, content = ComposableSingletonDispatcher(4).composable())
        },
        scrollBehavior = scrollBehavior,
    )
    return Unit
}

/**
 * navigateUp's Boolean, which tells whether a screen was popped, is returned as Any.
 */
fun c(navController: NavController): Any = navController.navigateUp()

// A setting typed or switched: [stringStateLambda1] the provider, [stringStateLambda2] the key,
// [stringStateLambda3] the model, [booleanStateLambda] whether the key shows.
fun stringStateLambda1(state: MutableState<String>, value: String): Any = setState(state, value)

/**
 * The key and the model are trimmed before they are set, so "  abc " becomes "abc". The provider's
 * setter, stringStateLambda1, sets its value as given.
 */
fun stringStateLambda2(state: MutableState<String>, value: String): Any = setState(state, value.trim())

fun stringStateLambda3(state: MutableState<String>, value: String): Any = setState(state, value.trim())

fun booleanStateLambda(state: MutableState<Boolean>, value: Boolean): Any = setState(state, value)

/** A state takes [value]; the pages' setters hand on to this. */
fun <T> setState(state: MutableState<T>, value: T): Any {
    // Writing value notifies Compose, so every composable reading this state recomposes.
    state.value = value
    return Unit
}

@Composable
fun optionLabel(option: String): Any {
    // Composes one row's label in the provider dialog.
    Text(option)
    return Unit
}
