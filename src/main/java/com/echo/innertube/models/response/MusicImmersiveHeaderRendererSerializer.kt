package com.echo.innertube.models.response

import com.echo.innertube.models.Button
import com.echo.innertube.models.ButtonSerializer
import com.echo.innertube.models.Menu
import com.echo.innertube.models.MenuSerializer
import com.echo.innertube.models.Runs
import com.echo.innertube.models.SubscriptionButton
import com.echo.innertube.models.SubscriptionButtonSerializer
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.UnknownFieldException
import innertube.serializers.RunsSerializer

/**
 * Field indices 0 to 6 follow the order the names are registered here. Encode, decode, the
 * constructor arguments and c() all depend on that same order.
 */
object MusicImmersiveHeaderRendererSerializer : j8.e0<BrowseResponse.Header.MusicImmersiveHeaderRenderer> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.BrowseResponse.Header.MusicImmersiveHeaderRenderer", this, 7).apply {
        j("title", false)
        j("description", false)
        j("thumbnail", false)
        j("playButton", false)
        j("startRadioButton", false)
        j("subscriptionButton", false)
        j("menu", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: BrowseResponse.Header.MusicImmersiveHeaderRenderer) {
        val compositeEncoder = encoder.m(descriptor)
        compositeEncoder.M(descriptor, 0, RunsSerializer, value.title)
        compositeEncoder.L(descriptor, 1, RunsSerializer, value.description)
        compositeEncoder.L(descriptor, 2, ThumbnailRendererSerializer, value.thumbnail)
        compositeEncoder.L(descriptor, 3, ButtonSerializer, value.playButton)
        compositeEncoder.L(descriptor, 4, ButtonSerializer, value.startRadioButton)
        compositeEncoder.L(descriptor, 5, SubscriptionButtonSerializer, value.subscriptionButton)
        compositeEncoder.M(descriptor, 6, MenuSerializer, value.menu)
        compositeEncoder.R(descriptor)
    }

    /**
     * Fields may arrive in any order. Each field read sets bit (1 shl index) in seenMask, so a
     * header with only title and menu gives 0x01 or 0x40 = 0x41. Absent fields stay null and keep
     * their bit clear.
     */
    override fun a(decoder: i8.b_2): BrowseResponse.Header.MusicImmersiveHeaderRenderer {
        var index: Int
        var title: Any? = null
        var description: Any? = null
        var thumbnail: Any? = null
        var playButton: Any? = null
        var startRadioButton: Any? = null
        var subscriptionButton: Any? = null
        var menu: Any? = null
        val compositeDecoder = decoder.z(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            index = compositeDecoder.g(descriptor)
            // -1 ends the object. Any index outside 0 to 6 throws UnknownFieldException instead of
            // being skipped.
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    title = compositeDecoder.D(descriptor, 0, RunsSerializer, title)
                    seenMask = seenMask or 1
                }
                1 -> {
                    description = compositeDecoder.B(descriptor, 1, RunsSerializer, description)
                    seenMask = seenMask or 2
                }
                2 -> {
                    thumbnail = compositeDecoder.B(descriptor, 2, ThumbnailRendererSerializer, thumbnail)
                    seenMask = seenMask or 4
                }
                3 -> {
                    playButton = compositeDecoder.B(descriptor, 3, ButtonSerializer, playButton)
                    seenMask = seenMask or 8
                }
                4 -> {
                    startRadioButton = compositeDecoder.B(descriptor, 4, ButtonSerializer, startRadioButton)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    subscriptionButton = compositeDecoder.B(descriptor, 5, SubscriptionButtonSerializer, subscriptionButton)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    menu = compositeDecoder.D(descriptor, 6, MenuSerializer, menu)
                    seenMask = seenMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.n(descriptor)
        // Arguments follow descriptor order after seenMask. A field that was never read is null
        // and casts to null without failing.
        return BrowseResponse.Header.MusicImmersiveHeaderRenderer(seenMask, title as Runs?, description as Runs?, thumbnail as ThumbnailRenderer?, playButton as Button?, startRadioButton as Button?, subscriptionButton as SubscriptionButton?, menu as Menu?)
    }

    /**
     * Entries are indexed like the descriptor. Only title and menu, the fields written with M and
     * read with D, are left unwrapped, so a change to one side needs the same change on the other.
     */
    override fun c(): Array<f8.a_2<*>> = arrayOf(RunsSerializer, y2.g_2.l0(RunsSerializer), y2.g_2.l0(ThumbnailRendererSerializer), y2.g_2.l0(ButtonSerializer), y2.g_2.l0(ButtonSerializer), y2.g_2.l0(SubscriptionButtonSerializer), MenuSerializer)

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
