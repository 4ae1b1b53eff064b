@file:JvmName("LoginScreenKt")
// Stand-in: the online service's sign-in page (a web page that leaves the account's cookies) can't
// be had. This page says so and signs in with a cookie the app makes (LoginViewModel); the account
// is the one the service answers with for it.

package app.echo.music.ui.screens

import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import belbedex.echo.music.viewmodels.LoginViewModel
import echo.music.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import belbedex.echo.music.ui.utils.composable
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior? = null, viewModel: LoginViewModel = hiltViewModel()) {
    val signingIn by viewModel.signingIn.collectAsState()
    val error by viewModel.error.collectAsState()
    // The sign-in running; a back press while it runs stops it (loginScreenAction).
    val signIn = remember { Ref.ObjectRef<Job?>() }
    BackHandler(enabled = signingIn, onBack = { ScreenSupplier(signIn, 1).invoke() })
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonDispatcher2(24).composable(),
                navigationIcon = ScreenComposable(navController, 4).composable(),
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.login_stand_in), style = MaterialTheme.typography.bodyMedium)
            if (signingIn) {
                CircularProgressIndicator()
            } else {
                Button(onClick = { signIn.element = viewModel.signIn { navController.navigateUp() } }) {
                    Text(stringResource(R.string.action_login))
                }
            }
            error?.let { Text(stringResource(R.string.login_failed, it), color = MaterialTheme.colorScheme.error) }
        }
    }
}

/** Stops the sign-in that [ref] holds, if one runs. */
@Suppress("UNCHECKED_CAST")
fun loginScreenAction(ref: Ref.ObjectRef<*>): Any {
    val signIn = ref as Ref.ObjectRef<Job?>
    signIn.element?.cancel()
    signIn.element = null
    return Unit
}

@Composable
fun loginNavigationIcon(navController: NavController): Any {
    IconButton(onClick = { navController.navigateUp() }, content = ComposableSingletonDispatcher2(23).composable())
    return Unit
}

/**
 * The sign-in page's web view, kept in [webView]; as a stand-in it shows the note that the
 * service's page can't be had here.
 */
@Suppress("UNCHECKED_CAST")
fun loginScreenItems(
    webView: Ref.ObjectRef<*>,
    coroutineScope: CoroutineScope,
    signingIn: MutableState<*>,
    error: MutableState<*>,
    viewModel: LoginViewModel,
    navController: NavController,
    context: Context,
): Any = WebView(context).also {
    (webView as Ref.ObjectRef<Any?>).element = it
    it.loadDataWithBaseURL(null, context.getString(R.string.login_stand_in), "text/plain", "utf-8", null)
}
