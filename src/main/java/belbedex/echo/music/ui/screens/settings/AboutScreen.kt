package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import echo.music.BuildConfig
import echo.music.R

// The app: its name, version and build.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    SettingsPage(stringResource(R.string.about), navController, scrollBehavior) {
        Spacer(Modifier.height(16.dp))
        PreferenceEntry(
            title = { Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall) },
            icon = { Icon(painterResource(R.drawable.music_note), null, Modifier.size(48.dp)) },
        )
        PreferenceEntry(title = { Text(stringResource(R.string.version)) }, description = BuildConfig.VERSION_NAME)
        PreferenceEntry(title = { Text(stringResource(R.string.build)) }, description = "${BuildConfig.VERSION_CODE} · ${BuildConfig.ARCHITECTURE}")
    }
}
