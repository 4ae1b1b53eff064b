package com.echo.innertube.models.response

import kotlinx.serialization.UnknownFieldException

/**
 * Same shape as SingleColumnMusicWatchNextResultsRendererSerializer one level down: one field at
 * index 0, written and read through WatchNextTabbedResultsRendererSerializer.
 */
object TabbedRendererSerializer : j8.e0<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer", this, 1).apply {
        j("watchNextTabbedResultsRenderer", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer) {
        val compositeEncoder = encoder.m(descriptor)
        compositeEncoder.L(descriptor, 0, WatchNextTabbedResultsRendererSerializer, value.watchNextTabbedResultsRenderer)
        compositeEncoder.R(descriptor)
    }

    /**
     * An empty object ends at the first -1 with seenMask 0 and a null
     * watchNextTabbedResultsRenderer. Any index other than 0 or -1 throws UnknownFieldException.
     */
    override fun a(decoder: i8.b_2): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer {
        var watchNextTabbedResultsRenderer: Any? = null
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
                    watchNextTabbedResultsRenderer = compositeDecoder.B(descriptor, 0, WatchNextTabbedResultsRendererSerializer, watchNextTabbedResultsRenderer)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.n(descriptor)
        return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer(seenMask, watchNextTabbedResultsRenderer as NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer?)
    }

    /**
     * Uses the same serializer as the encode and decode steps, at index 0.
     */
    override fun c(): Array<f8.a_2<*>> = arrayOf(y2.g_2.l0(WatchNextTabbedResultsRendererSerializer))

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
