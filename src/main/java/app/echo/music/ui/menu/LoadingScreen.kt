package app.echo.music.ui.menu

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.echo.music.ui.component.ResIdComposable
import belbedex.echo.music.ui.utils.composable
import kotlinx.coroutines.delay

// A loading screen while a job runs: after a moment (so that a quick job shows nothing), a
// progress indicator over what is being done.
@Composable
fun LoadingScreen(@StringRes text: Int, modifier: Modifier = Modifier) {
    val showProgress = remember { initialProgress() }
    LaunchedEffect(Unit) {
        delay(300)
        showProgress.value = true
    }
    if (showProgress.value) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            ResIdComposable(text, 1).composable()()
        }
    }
}

fun initialProgress(): MutableState<Boolean> = mutableStateOf(false)

@Composable
fun loadingScreenContent(@StringRes text: Int): Any {
    Text(stringResource(text), color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(top = 16.dp))
    return Unit
}
