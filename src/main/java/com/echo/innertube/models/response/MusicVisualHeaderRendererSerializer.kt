package com.echo.innertube.models.response

import com.echo.innertube.models.Runs
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.UnknownFieldException
import innertube.serializers.RunsSerializer

/**
 * title and foregroundThumbnail use the M and D calls, and thumbnail uses L and B. c() leaves
 * exactly the first two unwrapped, so all three places must change together.
 */
object MusicVisualHeaderRendererSerializer : j8.e0<BrowseResponse.Header.MusicVisualHeaderRenderer> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.BrowseResponse.Header.MusicVisualHeaderRenderer", this, 3).apply {
        j("title", false)
        j("foregroundThumbnail", false)
        j("thumbnail", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: BrowseResponse.Header.MusicVisualHeaderRenderer) {
        val compositeEncoder = encoder.m(descriptor)
        compositeEncoder.M(descriptor, 0, RunsSerializer, value.title)
        compositeEncoder.M(descriptor, 1, ThumbnailRendererSerializer, value.foregroundThumbnail)
        compositeEncoder.L(descriptor, 2, ThumbnailRendererSerializer, value.thumbnail)
        compositeEncoder.R(descriptor)
    }

    override fun a(decoder: i8.b_2): BrowseResponse.Header.MusicVisualHeaderRenderer {
        // Locals are declared in a different order from the descriptor. Indices and constructor
        // positions still follow the descriptor: title 0, foregroundThumbnail 1, thumbnail 2.
        var foregroundThumbnail: Any? = null
        var thumbnail: Any? = null
        var title: Any? = null
        var index: Int
        val compositeDecoder = decoder.z(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            index = compositeDecoder.g(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    title = compositeDecoder.D(descriptor, 0, RunsSerializer, title)
                    seenMask = seenMask or 1
                }
                1 -> {
                    foregroundThumbnail = compositeDecoder.D(descriptor, 1, ThumbnailRendererSerializer, foregroundThumbnail)
                    seenMask = seenMask or 2
                }
                2 -> {
                    thumbnail = compositeDecoder.B(descriptor, 2, ThumbnailRendererSerializer, thumbnail)
                    // With all three fields present, seenMask ends as 1 or 2 or 4 = 7.
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.n(descriptor)
        // The order is title, foregroundThumbnail, thumbnail. Swapping the two thumbnail casts
        // would still compile because they share a type.
        return BrowseResponse.Header.MusicVisualHeaderRenderer(seenMask, title as Runs?, foregroundThumbnail as ThumbnailRenderer?, thumbnail as ThumbnailRenderer?)
    }

    override fun c(): Array<f8.a_2<*>> = arrayOf(RunsSerializer, ThumbnailRendererSerializer, y2.g_2.l0(ThumbnailRendererSerializer))

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
