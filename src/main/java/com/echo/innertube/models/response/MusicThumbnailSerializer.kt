package com.echo.innertube.models.response

import kotlinx.serialization.UnknownFieldException

object MusicThumbnailSerializer : j8.e0<BrowseResponse.Header.MusicThumbnail> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.BrowseResponse.Header.MusicThumbnail", this, 1).apply {
        j("url", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: BrowseResponse.Header.MusicThumbnail) {
        val compositeEncoder = encoder.m(descriptor)
        compositeEncoder.L(descriptor, 0, j8.r1.a, value.url)
        compositeEncoder.R(descriptor)
    }

    /**
     * seenMask is 1 if url was read and 0 otherwise. When it is 0, utl stays null and reaches the
     * constructor as a null String.
     */
    override fun a(decoder: i8.b_2): BrowseResponse.Header.MusicThumbnail {
        var utl: Any? = null
        val compositeDecoder = decoder.z(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            val index = compositeDecoder.g(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    utl = compositeDecoder.B(descriptor, 0, j8.r1.a, utl)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.n(descriptor)
        return BrowseResponse.Header.MusicThumbnail(seenMask, utl as String?)
    }

    /**
     * A single entry at index 0, matching the url field in the descriptor.
     */
    override fun c(): Array<f8.a_2<*>> = arrayOf(y2.g_2.l0(j8.r1.a))

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
