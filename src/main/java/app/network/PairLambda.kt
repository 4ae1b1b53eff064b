package app.network

import android.os.Parcel

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.room.v0_2

import d6.e0

import echo.music.MainActivity
import app.echo.music.db.DatabaseDao_Impl
import belbedex.echo.music.db.entities.FormatEntity
import belbedex.echo.music.db.entities.PlayCountEntity
import belbedex.echo.music.db.entities.RelatedSongMap
import belbedex.echo.music.dlna.DLNADevice
import belbedex.echo.music.dlna.DLNAManager
import belbedex.echo.music.models.SimilarRecommendation
import app.echo.music.ui.component.BottomSheetState
import app.echo.music.ui.screens.HomeScreenKt

import java.util.ArrayList
import java.util.LinkedHashSet

import okhttp3.OkHttpClient

import p5.n_2
import p5.r_2
import p5.s

import q.w0_2

import q7.b0

/**
 * Same dispatch-by-kind pattern as DispatchLambda, with two captured values plus the call
 * argument. Casts fail only at call time if a value does not match its kind.
 */
class PairLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        // Returned by the branches that produce no value of their own.
        val result = Unit

        return when (kind) {
            // The captured block configures first, then next runs on the same object. Reversing
            // the order would change which settings next sees.
            0 -> {
                val block = first as (Any?) -> Any?
                val next = second as h3.a_2
                val config = arg0 as d5.h_2
                block(config)
                next.invoke(config)
                result
            }
            1 -> InfiniteTransitionKt.a(
                first as InfiniteTransition,
                second as InfiniteTransition.TransitionAnimationState,
                arg0 as DisposableEffectScope,
            )
            2 -> SuspendAnimationKt.f(first as e7.e_2, second as TwoWayConverter, arg0 as AnimationScope)
            3 -> Transition.d(first as b0, second as Transition, arg0 as DisposableEffectScope)
            4 -> TransitionKt.b(first as Transition, second as Transition, arg0 as DisposableEffectScope)
            5 -> TransitionKt.a(first as Transition, second as Transition.DeferredAnimation, arg0 as DisposableEffectScope)
            6 -> TransitionKt.e(
                first as Transition,
                second as Transition.TransitionAnimationState,
                arg0 as DisposableEffectScope,
            )
            7 -> ContextMenuArea_androidKt.d(first as e7.a_2, second as ContextMenuState, arg0 as Offset)
            8 -> Recomposer.c(first as Recomposer, second as Throwable, arg0 as Throwable)
            9 -> Recomposer.b(first as ControlledComposition, second as w0_2, arg0)
            10 -> Operations.a(first as Operations, second as String, arg0)
            11 -> `SnapshotStateList$Companion$CREATOR$1`.a(first as Parcel, second as ClassLoader, arg0 as Int)
            12 -> FontFamilyResolverImpl.a(first as FontFamilyResolverImpl, second as TypefaceRequest, arg0 as (Any?) -> Any?)
            13 -> TypefaceRequestCache.a(first as TypefaceRequestCache, second as TypefaceRequest, arg0 as TypefaceResult)
            14 -> EditProcessor.a(first as EditCommand, second as EditProcessor, arg0 as EditCommand)
            15 -> PreviewAnimationClock.g(
                first as AnimationSearch.InfiniteTransitionSearchInfo,
                second as PreviewAnimationClock,
                arg0,
            )
            16 -> PreviewAnimationClock.h(first as PreviewAnimationClock, second as String, arg0)
            17 -> PreviewAnimationClock.d(
                first as AnimationSearch.AnimateXAsStateSearchInfo,
                second as PreviewAnimationClock,
                arg0,
            )
            18 -> {
                val block = first as (Any?) -> Any?
                val next = second as h3.a_2
                // Same two-step order as kind 0, applied to an OkHttp builder.
                val builder = arg0 as OkHttpClient.Builder
                block(builder)
                next.invoke(builder)
                result
            }
            19 -> {
                val request: s = first as m5.b_2
                val encodings = second as ArrayList<*>
                val headers: e0 = arg0 as n_2
                request.a().d(androidx.compose.runtime.snapshots.d_2(headers, 4))
                val contentEncodings = ArrayList<Any?>()
                for (item in encodings) {
                    if (!encodings.contains(item as String)) {
                        contentEncodings.add(item)
                    }
                }
                if (!contentEncodings.isEmpty()) {
                    r_2.a
                    headers.m("Content-Encoding", contentEncodings.joinToString(","))
                }
                result
            }
            20 -> MainActivity.bottomSheetEffect(first as MainActivity, second as BottomSheetState, arg0 as DisposableEffectScope)
            // The database kinds all take the connection as the call argument, while the captured
            // pair holds the SQL text, arguments or entity and the DAO.
            21 -> DatabaseDao_Impl.runRawQuery(first as String, second as v0_2, arg0 as f2.a_2)
            22 -> DatabaseDao_Impl.runQueryWithArgs(first as String, second as List<*>, arg0 as f2.a_2)
            23 -> DatabaseDao_Impl.runFormatWrite(first as DatabaseDao_Impl, second as FormatEntity, arg0 as f2.a_2)
            24 -> DatabaseDao_Impl.runPlayCountWrite(first as DatabaseDao_Impl, second as PlayCountEntity, arg0 as f2.a_2)
            25 -> DatabaseDao_Impl.runEntityWrite(first as DatabaseDao_Impl, second as l3.b_2, arg0 as f2.a_2)
            26 -> DatabaseDao_Impl.runQueryWithTwoArgs(first as String, second as String, arg0 as f2.a_2)
            27 -> DatabaseDao_Impl.runRelatedSongMapWrite(first as DatabaseDao_Impl, second as RelatedSongMap, arg0 as f2.a_2)
            // The captured set and manager receive each device passed in at call time.
            28 -> DLNAManager.addDiscoveredDevice(first as LinkedHashSet<*>, second as DLNAManager, arg0 as DLNADevice)
            else -> HomeScreenKt.similarRecommendationItems(first as SimilarRecommendation, second as e7.f_2, arg0 as LazyListScope)
        }
    }
}
