/*
 * Runs the downloads as a foreground service. It hands media3's DownloadService the manager that
 * DownloadUtil owns, and shows one progress notification for them on the download channel.
 */
package belbedex.echo.music.playback

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import dagger.hilt.android.AndroidEntryPoint
import echo.music.R
import javax.inject.Inject

/**
 * The channel's name comes from R.string.downloading. The 0 passes no description resource.
 */
@AndroidEntryPoint
class ExoDownloadService : Hilt_ExoDownloadService(
    NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.downloading,
    0,
) {
    @Inject
    lateinit var downloadUtil: DownloadUtil

    /**
     * The superclass's onCreate asks for the manager, which is why injection must already have set
     * downloadUtil.
     */
    override fun getDownloadManager(): DownloadManager = downloadUtil.downloadManager

    override fun getScheduler(): Scheduler? = null

    /**
     * notMetRequirements is passed through so the notification can reflect unmet download
     * requirements. It has no content intent and no message.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, CHANNEL_ID)
            .buildProgressNotification(this, R.drawable.download, null, null, downloads, notMetRequirements)

    companion object {
        const val CHANNEL_ID = "download"
        const val NOTIFICATION_ID = 1
    }
}
