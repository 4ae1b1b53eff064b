package com.echo.innertube.models.response

import kotlinx.serialization.UnknownFieldException

/**
 * Field 0 has the type this serializer handles, so it refers to itself. How deeply it nests is
 * limited only by the input.
 */
object MusicThumbnailRendererSerializer : j8.e0<BrowseResponse.Header.MusicThumbnailRenderer> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer", this, 2).apply {
        j("musicThumbnailRenderer", false)
        j("thumbnails", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: BrowseResponse.Header.MusicThumbnailRenderer) {
        val compositeEncoder = encoder.m(descriptor)
        // Slot 1 of `$childSerializers` serves the thumbnails field. That slot number must stay
        // equal to the field's descriptor index.
        val cArray = BrowseResponse.Header.MusicThumbnailRenderer.`$childSerializers`
        compositeEncoder.M(descriptor, 0, MusicThumbnailRendererSerializer, value.musicThumbnailRenderer)
        compositeEncoder.L(descriptor, 1, cArray[1].value, value.thumbnails)
        compositeEncoder.R(descriptor)
    }

    override fun a(decoder: i8.b_2): BrowseResponse.Header.MusicThumbnailRenderer {
        var index: Int
        var musicThumbnailRenderer: Any? = null
        var thumbnails: Any? = null
        val compositeDecoder = decoder.z(descriptor)
        var seenMask = 0
        val cArray = BrowseResponse.Header.MusicThumbnailRenderer.`$childSerializers`
        var reading = true
        while (reading) {
            index = compositeDecoder.g(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    musicThumbnailRenderer = compositeDecoder.D(descriptor, 0, MusicThumbnailRendererSerializer, musicThumbnailRenderer)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // Uses the same slot 1 as encoding, so reads and writes of thumbnails go
                    // through one serializer.
                    thumbnails = compositeDecoder.B(descriptor, 1, cArray[1].value, thumbnails)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.n(descriptor)
        return BrowseResponse.Header.MusicThumbnailRenderer(seenMask, musicThumbnailRenderer as BrowseResponse.Header.MusicThumbnailRenderer?, thumbnails as List<BrowseResponse.Header.MusicThumbnail>?)
    }

    override fun c(): Array<f8.a_2<*>> {
        val cArray = BrowseResponse.Header.MusicThumbnailRenderer.`$childSerializers`
        // Field 0 is this object left unwrapped, matching the M and D calls used for it. Field 1
        // takes the same child-serializer slot as encode and decode.
        return arrayOf(MusicThumbnailRendererSerializer, y2.g_2.l0(cArray[1].value)) as Array<f8.a_2<*>>
    }

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
