package com.echo.innertube.models.response

import kotlinx.serialization.UnknownFieldException

object SingleColumnMusicWatchNextResultsRendererSerializer : j8.e0<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer", this, 1).apply {
        j("tabbedRenderer", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer) {
        val compositeEncoder = encoder.m(descriptor)
        compositeEncoder.L(descriptor, 0, TabbedRendererSerializer, value.tabbedRenderer)
        compositeEncoder.R(descriptor)
    }

    /**
     * seenMask ends as 0 or 1. If tabbedRenderer repeats, it is read again with the earlier value
     * passed in, and the same bit is set again.
     */
    override fun a(decoder: i8.b_2): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer {
        var tabbedRenderer: Any? = null
        val compositeDecoder = decoder.z(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            val index = compositeDecoder.g(descriptor)
            // Only index 0 is known. Any index other than 0 or -1 throws UnknownFieldException
            // rather than being ignored.
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    tabbedRenderer = compositeDecoder.B(descriptor, 0, TabbedRendererSerializer, tabbedRenderer)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.n(descriptor)
        return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer(seenMask, tabbedRenderer as NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer?)
    }

    override fun c(): Array<f8.a_2<*>> = arrayOf(y2.g_2.l0(TabbedRendererSerializer))

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
