package belbedex.echo.music.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

// The service made last: a test that failed before it destroyed its service leaves its media session, whose id the next one can't take.
private var made: ServiceController<MusicService>? = null

/** Runs MusicService under Robolectric and hands its binder to whoever binds it, as Android does for MainActivity. */
fun bindMusicService(app: Application): ServiceController<MusicService> {
    made?.let { runCatching { it.destroy() } }
    return Robolectric.buildService(MusicService::class.java).create().also { service ->
        made = service
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java),
            service.get().onBind(Intent(app, MusicService::class.java)),
        )
    }
}

// The menus and the pages that play act on the player: the rule's activity binds MusicService when it starts again.
fun <A : ComponentActivity> AndroidComposeTestRule<ActivityScenarioRule<A>, A>.bindThePlayer(): ServiceController<MusicService> {
    val service = bindMusicService(ApplicationProvider.getApplicationContext())
    activityRule.scenario.recreate()
    return service
}
