package belbedex.echo.music.ui.screens.settings

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.viewmodels.BackupRestoreViewModel
import echo.music.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Backing the library and the settings up into a file the user picks, and restoring them from one.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupAndRestore(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: BackupRestoreViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val backupLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE),
        BackupImportHandler(viewModel, context, 0) as (Uri?) -> Unit,
    )
    val restoreLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        BackupImportHandler(viewModel, context, 1) as (Uri?) -> Unit,
    )
    val appName = stringResource(R.string.app_name)

    SettingsPage(stringResource(R.string.backup_restore), navController, scrollBehavior) {
        PreferenceEntry(
            title = { Text(stringResource(R.string.action_backup)) },
            icon = { Icon(painterResource(R.drawable.backup), null) },
            onClick = {
                val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                backupLauncher.launch("${appName}_$time.backup")
            },
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.action_restore)) },
            icon = { Icon(painterResource(R.drawable.restore), null) },
            onClick = { restoreLauncher.launch(arrayOf(BACKUP_MIME_TYPE)) },
        )
    }
}

// The picked file's handling: [h] backs up into the file created, [n] restores from the file opened.
fun h(viewModel: BackupRestoreViewModel, context: Context, uri: Uri?): Any {
    if (uri != null) viewModel.backup(context, uri)
    return Unit
}

fun n(viewModel: BackupRestoreViewModel, context: Context, uri: Uri?): Any {
    if (uri != null) viewModel.restore(context, uri)
    return Unit
}

private const val BACKUP_MIME_TYPE = "application/octet-stream"
