package com.echo.innertube.models.response

import com.echo.innertube.models.TwoColumnWatchNextResultsSerializer
import com.echo.innertube.models.YouTubeDataPage
import kotlinx.serialization.UnknownFieldException

/**
 * Both fields use the same encode and decode calls, so either may be absent and decode to null.
 */
object NextResponseContentsSerializer : j8.e0<NextResponse.Contents> {
    private val descriptor: h8.g_2 = j8.f1_2("com.echo.innertube.models.response.NextResponse.Contents", this, 2).apply {
        j("singleColumnMusicWatchNextResultsRenderer", false)
        j("twoColumnWatchNextResults", false)
    }

    override fun e(): h8.g_2 = descriptor

    override fun d(encoder: a.a_2, value: NextResponse.Contents) {
        val compositeEncoder = encoder.m(descriptor)
        compositeEncoder.L(descriptor, 0, SingleColumnMusicWatchNextResultsRendererSerializer, value.singleColumnMusicWatchNextResultsRenderer)
        compositeEncoder.L(descriptor, 1, TwoColumnWatchNextResultsSerializer, value.twoColumnWatchNextResults)
        compositeEncoder.R(descriptor)
    }

    override fun a(decoder: i8.b_2): NextResponse.Contents {
        var newMask: Int
        var index: Int
        var singleColumnMusicWatchNextResultsRenderer: Any? = null
        var twoColumnWatchNextResults: Any? = null
        val compositeDecoder = decoder.z(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            index = compositeDecoder.g(descriptor)
            // newMask starts from the current mask, so the -1 end marker leaves seenMask
            // unchanged. An unknown index throws before any update is applied.
            newMask = seenMask
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    singleColumnMusicWatchNextResultsRenderer = compositeDecoder.B(descriptor, 0, SingleColumnMusicWatchNextResultsRendererSerializer, singleColumnMusicWatchNextResultsRenderer)
                    newMask = seenMask or 1
                }
                1 -> {
                    twoColumnWatchNextResults = compositeDecoder.B(descriptor, 1, TwoColumnWatchNextResultsSerializer, twoColumnWatchNextResults)
                    // With both fields present the mask ends as 1 or 2 = 3.
                    newMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
            seenMask = newMask
        }
        compositeDecoder.n(descriptor)
        return NextResponse.Contents(seenMask, singleColumnMusicWatchNextResultsRenderer as NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer?, twoColumnWatchNextResults as YouTubeDataPage.Contents.TwoColumnWatchNextResults?)
    }

    /**
     * The order must match the descriptor: singleColumnMusicWatchNextResultsRenderer at 0, then
     * twoColumnWatchNextResults at 1.
     */
    override fun c(): Array<f8.a_2<*>> = arrayOf(y2.g_2.l0(SingleColumnMusicWatchNextResultsRendererSerializer), y2.g_2.l0(TwoColumnWatchNextResultsSerializer))

    override fun b(): Array<f8.a_2<*>> = j8.d1_2.b
}
