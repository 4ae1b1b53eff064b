/*
 * Checks a release server for a release newer than the installed version and shows the result on
 * the updater page. latestRelease fetches and parses the server's latest release on the IO
 * dispatcher, and isNewer compares dotted versions. UpdaterScreenEntry ties them together: a tap
 * sets the check state to CHECKING and launches the request in the page's coroutine scope. It
 * keeps the release only when that release is newer, then picks one of the final states. The check
 * state decides the entry's description and whether it can be tapped, and the kept release decides
 * whether its notes show.
 */
@file:JvmName("UpdaterSettingsKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.utils.composable
import echo.music.BuildConfig
import echo.music.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Checking for a release newer than the app's version on the release server, whose address is
// the updater.url setting (a system property); the first commit names no release server, so
// without it there is nothing to check. A newer release shows with its notes.

/** A release: its version and its notes. */
data class Release(val version: String, val name: String, val notes: String)

/** The release server's address, where the updater.url setting names one. */
private fun releaseServer(): String? = System.getProperty("updater.url")?.trimEnd('/')

/** The release server's latest release, or null where there is no release server or it can't be had. */
suspend fun latestRelease(): Release? = withContext(Dispatchers.IO) {
    /**
     * Without the updater.url property no request is made, and the result is null, the same value
     * a failed request gives.
     */
    val server = releaseServer() ?: return@withContext null
    /**
     * Any failure ends as null instead of an exception: a timeout, an error status that makes
     * inputStream throw, a body that is not valid JSON or a missing tag_name.
     */
    runCatching {
        val connection = URL("$server/releases/latest").openConnection() as HttpURLConnection
        // Ten seconds each for connecting and for reading, so a stalled server ends the check
        // instead of leaving it in CHECKING.
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        connection.setRequestProperty("Accept", "application/json")
        // The whole body is read and parsed as one JSON object; a body that is not an object
        // throws, and runCatching catches it.
        val answer = connection.inputStream.use { Json.parseToJsonElement(it.readBytes().decodeToString()).jsonObject }
        // tag_name is required and loses a leading v, so "v3.10.0" becomes "3.10.0"; a missing
        // name or body becomes an empty string.
        Release(
            version = answer.getValue("tag_name").jsonPrimitive.content.removePrefix("v"),
            name = answer["name"]?.jsonPrimitive?.content.orEmpty(),
            notes = answer["body"]?.jsonPrimitive?.content.orEmpty(),
        )
    }.getOrNull()
}

/** The latest release where it is newer than the app's version. */
suspend fun newerRelease(): Release? = latestRelease()?.takeIf { isNewer(it.version, BuildConfig.VERSION_NAME) }

/** Whether dotted version [version] comes after [current] (3.10.0 after 3.9.1). */
fun isNewer(version: String, current: String): Boolean {
    // Parts that are not whole numbers count as 0, so "2.1-beta" gives [2, 0].
    val a = version.split('.').map { it.toIntOrNull() ?: 0 }
    val b = current.split('.').map { it.toIntOrNull() ?: 0 }
    // The shorter list is padded with 0, so "1.2" against "1.2.0" finds no difference and returns
    // false. The first part that differs decides: 3.10.0 against 3.9.1 stops at 10 against 9.
    for (index in 0 until maxOf(a.size, b.size)) {
        val difference = a.getOrElse(index) { 0 } - b.getOrElse(index) { 0 }
        if (difference != 0) return difference > 0
    }
    return false
}

/**
 * NOT_CHECKED holds until the first tap. NO_SERVER and UNREACHABLE both come from a null
 * latestRelease and are split by whether a server is set.
 */
private enum class UpdateCheck { NOT_CHECKED, CHECKING, UP_TO_DATE, NO_SERVER, UNREACHABLE, NEWER }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdaterScreenEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    // The scope is tied to the page's composition, so a check still running is cancelled when the
    // page leaves.
    val coroutineScope = rememberCoroutineScope()
    val check = remember { mutableStateOf(UpdateCheck.NOT_CHECKED) }
    val release = remember { mutableStateOf<Release?>(null) }
    SettingsPage(stringResource(R.string.updater), navController, scrollBehavior, SettingsFunctionDispatcher(13) as (GraphicsLayerScope) -> Any) {
        PreferenceEntry(
            title = SettingsLambdaDispatcher(22).composable(),
            description = BuildConfig.VERSION_NAME,
            icon = SettingsLambdaDispatcher(20).composable(),
        )
        // The entry is disabled while CHECKING, so a tap cannot start a second check while one is
        // running.
        PreferenceEntry(
            title = SettingsLambdaDispatcher(21).composable(),
            description = when (check.value) {
                UpdateCheck.NOT_CHECKED -> null
                UpdateCheck.CHECKING -> stringResource(R.string.checking_for_updates)
                UpdateCheck.UP_TO_DATE -> stringResource(R.string.up_to_date)
                UpdateCheck.NO_SERVER -> stringResource(R.string.no_release_server)
                UpdateCheck.UNREACHABLE -> stringResource(R.string.release_server_unreachable)
                // The version comes from release, which the coroutine sets before it sets NEWER,
                // so the version is present whenever this branch shows.
                UpdateCheck.NEWER -> stringResource(R.string.new_version_available, release.value?.version ?: "")
            },
            icon = SettingsLambdaDispatcher(23).composable(),
            isEnabled = check.value != UpdateCheck.CHECKING,
            onClick = {
                check.value = UpdateCheck.CHECKING
                coroutineScope.launch {
                    // Runs on IO inside latestRelease, so the page's coroutine only waits here and
                    // then updates the two states.
                    val latest = latestRelease()
                    // Only a newer release is kept; a release equal to or older than the installed
                    // version leaves release null.
                    release.value = latest?.takeIf { isNewer(it.version, BuildConfig.VERSION_NAME) }
                    // NO_SERVER is tested before UNREACHABLE because both see a null latest;
                    // releaseServer is read again here to tell them apart.
                    check.value = when {
                        latest == null && releaseServer() == null -> UpdateCheck.NO_SERVER
                        latest == null -> UpdateCheck.UNREACHABLE
                        release.value == null -> UpdateCheck.UP_TO_DATE
                        else -> UpdateCheck.NEWER
                    }
                }
            },
        )
        // The notes show only when the last check found a newer release.
        if (release.value != null) ReleaseNotesCard(release)
    }
    return Unit
}

/**
 * Hands the scope to o and returns its result; Java callers see it as b.
 */
@JvmName("b")
fun updaterLayer(scope: GraphicsLayerScope): Any = o(scope)
