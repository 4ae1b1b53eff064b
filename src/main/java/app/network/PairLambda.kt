/*
 * Captures two values and, when called with one argument, passes all three to a routine chosen by
 * kind. The argument is the piece the caller supplies at run time. It can be a disposable-effect
 * scope for the main activity's bottom sheet, a SQLite connection for database reads and writes, a
 * discovered DLNA device to add to a set, or a lazy list scope for recommendation items.
 */
package app.network

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import innertube.pages.AlbumPage

import echo.music.MainActivity
import app.echo.music.db.DatabaseDao_Impl
import belbedex.echo.music.db.entities.FormatEntity
import belbedex.echo.music.db.entities.PlayCountEntity
import belbedex.echo.music.db.entities.RelatedSongMap
import belbedex.echo.music.dlna.DLNADevice
import belbedex.echo.music.dlna.DLNAManager
import belbedex.echo.music.models.SimilarRecommendation
import app.echo.music.ui.component.BottomSheetState
import app.echo.music.ui.screens.similarRecommendationItems

import java.util.LinkedHashSet

class PairLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        return when (kind) {
            20 -> MainActivity.bottomSheetEffect(first as MainActivity, second as BottomSheetState, arg0 as DisposableEffectScope)
            // For kinds 21 to 27 the first value is the SQL string or the DAO. The second is the
            // query, the arguments or the entity.
            21 -> DatabaseDao_Impl.runRawQuery(first as String, second as RoomRawQuery, arg0 as SQLiteConnection)
            22 -> DatabaseDao_Impl.runQueryWithArgs(first as String, second as List<*>, arg0 as SQLiteConnection)
            23 -> DatabaseDao_Impl.runFormatWrite(first as DatabaseDao_Impl, second as FormatEntity, arg0 as SQLiteConnection)
            24 -> DatabaseDao_Impl.runPlayCountWrite(first as DatabaseDao_Impl, second as PlayCountEntity, arg0 as SQLiteConnection)
            25 -> DatabaseDao_Impl.runEntityWrite(first as DatabaseDao_Impl, second as AlbumPage, arg0 as SQLiteConnection)
            26 -> DatabaseDao_Impl.runQueryWithTwoArgs(first as String, second as String, arg0 as SQLiteConnection)
            27 -> DatabaseDao_Impl.runRelatedSongMapWrite(first as DatabaseDao_Impl, second as RelatedSongMap, arg0 as SQLiteConnection)
            // There is no Unit fallback: every kind not matched above builds the recommendation
            // items.
            28 -> DLNAManager.addDiscoveredDevice(first as LinkedHashSet<*>, second as DLNAManager, arg0 as DLNADevice)
            else -> similarRecommendationItems(first as SimilarRecommendation, second as (Any?, Any?, Any?) -> Any?, arg0 as LazyListScope)
        }
    }
}
