/*
 * Maps an integer kind to one of many unrelated single-argument callbacks, so one class can stand
 * in for each of them. The callbacks cover transcript line formatting, slide offsets and
 * transitions from MainActivity, DAO reads over a SQLite connection, and entity field mappers.
 * Each branch casts its argument to the type it needs and forwards it, so a wrong argument type
 * fails at the cast.
 */
package app.innertube

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.sqlite.SQLiteConnection

import com.echo.innertube.models.Run
import com.echo.innertube.models.response.GetTranscriptResponse

import echo.music.MainActivity
import app.echo.music.db.AccountDao_Impl
import app.echo.music.db.DatabaseDao
import app.echo.music.db.DatabaseDao_Impl
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.SongEntity
import app.echo.music.extensions.artistId
import app.echo.music.extensions.artistName
import app.echo.music.extensions.mapListItem

/**
 * Shared function object whose behaviour is selected by [kind].
 */
class LambdaDispatcher(private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind not listed, including negatives, falls through to the artist-id mapping.
     */
    override fun invoke(o: Any?): Any? {
        // Kinds 2, 3 and 4 have no branch, so they also reach the artist-id mapping.
        return when (kind) {
            0 -> invoke0(o)
            1 -> invoke1(o)
            5 -> invoke5(o)
            6 -> invoke6(o)
            7 -> invoke7(o)
            8 -> invoke8(o)
            9 -> invoke9(o)
            10 -> invoke10(o)
            11 -> invoke11(o)
            12 -> invoke12(o)
            13 -> invoke13(o)
            14 -> invoke14(o)
            15 -> invoke15(o)
            16 -> invoke16(o)
            17 -> invoke17(o)
            18 -> invoke18(o)
            19 -> invoke19(o)
            20 -> invoke20(o)
            21 -> invoke21(o)
            22 -> invoke22(o)
            23 -> invoke23(o)
            24 -> invoke24(o)
            25 -> invoke25(o)
            26 -> invoke26(o)
            27 -> invoke27(o)
            28 -> invoke28(o)
            else -> invoke29(o)
        }
    }

    private fun invoke0(run: Any?): Any? {
        return (run as Run).text
    }

    private fun invoke1(cueGroup: Any?): Any {
        val renderer = (cueGroup as GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup).transcriptCueGroupRenderer
        // Only the first cue of the group is read, and an empty cue list throws.
        val offset = renderer.cues[0].transcriptCueRenderer.startOffsetMs
        // The note character is stripped before spaces, so it goes only when it is the outermost
        // character: in " ♪ hi ♪ " only the spaces are removed, leaving "♪ hi ♪".
        val text = renderer.cues[0].transcriptCueRenderer.cue.simpleText.trim('\u266a').trim(' ')
        // Formats as [mm:ss.mmm] with the text appended directly. For 83456 ms: 83456/60000 = 1
        // minute, 83456/1000 % 60 = 23 seconds and 83456 % 1000 = 456, giving "[01:23.456]".
        // Minutes are not wrapped, so 100 minutes or more print three digits.
        return "[%02d:%02d.%03d]".format(offset / 60_000, offset / 1000 % 60, offset % 1000) + text
    }

    private fun invoke5(pos: Any?): Any? {
        // Kinds 5 to 19 take an Int, or a Compose scope for kinds 11 to 13, and return whatever
        // the matching MainActivity helper builds.
        return MainActivity.slideInFromRight(pos as Int)
    }

    private fun invoke6(pos: Any?): Any? {
        return MainActivity.slideOutToLeft(pos as Int)
    }

    private fun invoke7(pos: Any?): Any? {
        return MainActivity.slideInFromLeft(pos as Int)
    }

    private fun invoke8(it: Any?): Any? {
        return MainActivity.slideOutToRight(it as Int)
    }

    private fun invoke9(it: Any?): Any? {
        return MainActivity.slideInFromBottom(it as Int)
    }

    private fun invoke10(it: Any?): Any? {
        return MainActivity.slideOutToBottom(it as Int)
    }

    private fun invoke11(it: Any?): Any? {
        return MainActivity.applyGraphicsLayer(it as GraphicsLayerScope)
    }

    private fun invoke12(argument: Any?): Any? {
        return MainActivity.enterTransition(argument as AnimatedContentTransitionScope<*>)
    }

    private fun invoke13(argument: Any?): Any? {
        return MainActivity.exitTransition(argument as AnimatedContentTransitionScope<*>)
    }

    private fun invoke14(argument: Any?): Any? {
        return MainActivity.slideInFromTop(argument as Int)
    }

    private fun invoke15(argument: Any?): Any? {
        return MainActivity.slideOutToTop(argument as Int)
    }

    private fun invoke16(argument: Any?): Any? {
        return MainActivity.halfHeightOffset(argument as Int)
    }

    private fun invoke17(argument: Any?): Any? {
        return MainActivity.negativeHalfHeightOffset(argument as Int)
    }

    private fun invoke18(argument: Any?): Any? {
        return MainActivity.fullWidthOffset(argument as Int)
    }

    private fun invoke19(argument: Any?): Any? {
        return MainActivity.negativeFullWidthOffset(argument as Int)
    }

    /**
     * Kinds 20 to 26 expect an open SQLiteConnection and pass it unchanged to the DAO helpers.
     */
    private fun invoke20(cursor: Any?): Any? {
        // Kinds 20 to 22 route to the account DAO, and kinds 24 to 26 route to the main DAO.
        return AccountDao_Impl.readAccount(cursor as SQLiteConnection)
    }

    private fun invoke21(cursor: Any?): Any? {
        return AccountDao_Impl.readAllAccounts(cursor as SQLiteConnection)
    }

    private fun invoke22(cursor: Any?): Any? {
        return AccountDao_Impl.deleteAllAccounts(cursor as SQLiteConnection)
    }

    private fun invoke23(song: Any?): Any? {
        // Unlike its neighbours, this kind takes a SongEntity rather than a connection.
        return DatabaseDao.mapSongEntity(song as SongEntity)
    }

    private fun invoke24(cursor: Any?): Any? {
        return DatabaseDao_Impl.querySongs(cursor as SQLiteConnection)
    }

    private fun invoke25(cursor: Any?): Any? {
        return DatabaseDao_Impl.queryEntries(cursor as SQLiteConnection)
    }

    private fun invoke26(cursor: Any?): Any? {
        return DatabaseDao_Impl.queryArtists(cursor as SQLiteConnection)
    }

    private fun invoke27(it: Any?): Any? {
        // There is no cast here: the argument goes to mapListItem as received.
        return mapListItem(it)
    }

    private fun invoke28(artist: Any?): Any? {
        // Kind 28 and the fallthrough both take an ArtistEntity and return its name and its id
        // respectively.
        return artistName(artist as ArtistEntity)
    }

    private fun invoke29(artist: Any?): Any? {
        return artistId(artist as ArtistEntity)
    }
}
