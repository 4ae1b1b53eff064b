package belbedex.echo.music.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Runs MusicService under Robolectric and hands its binder to whoever binds it, as Android does for MainActivity. */
fun bindMusicService(app: Application): ServiceController<MusicService> =
    Robolectric.buildService(MusicService::class.java).create().also { service ->
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java),
            service.get().onBind(Intent(app, MusicService::class.java)),
        )
    }
