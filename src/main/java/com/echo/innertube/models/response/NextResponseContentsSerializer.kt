/*
 * Converts the contents of a next response, which can carry a single-column music watch-next
 * renderer, a two-column watch-next result, both or neither. Each element is written and read as
 * nullable. The first goes through SingleColumnMusicWatchNextResultsRendererSerializer in this
 * package and the second through TwoColumnWatchNextResultsSerializer. deserialize gathers the
 * elements together with a mask of seen indices and builds the contents from the mask and the
 * values.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.TwoColumnWatchNextResultsSerializer
import com.echo.innertube.models.YouTubeDataPage
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NextResponseContentsSerializer : GeneratedSerializer<NextResponse.Contents> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.NextResponse.Contents", this, 2).apply {
        addElement("singleColumnMusicWatchNextResultsRenderer", false)
        addElement("twoColumnWatchNextResults", false)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.Contents) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SingleColumnMusicWatchNextResultsRendererSerializer, value.singleColumnMusicWatchNextResultsRenderer)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TwoColumnWatchNextResultsSerializer, value.twoColumnWatchNextResults)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NextResponse.Contents {
        // newMask is reset to seenMask at the top of each pass and copied back after the when, so
        // the -1 branch, which sets no bit, leaves the mask unchanged.
        var newMask: Int
        var index: Int
        var singleColumnMusicWatchNextResultsRenderer: Any? = null
        var twoColumnWatchNextResults: Any? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            newMask = seenMask
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    singleColumnMusicWatchNextResultsRenderer = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SingleColumnMusicWatchNextResultsRendererSerializer, singleColumnMusicWatchNextResultsRenderer)
                    // Example: reading index 1 first and then index 0 moves the mask from 0 to 2
                    // and then to 3.
                    newMask = seenMask or 1
                }
                1 -> {
                    twoColumnWatchNextResults = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TwoColumnWatchNextResultsSerializer, twoColumnWatchNextResults)
                    newMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
            seenMask = newMask
        }
        compositeDecoder.endStructure(descriptor)
        // The second value is cast to the nested type under YouTubeDataPage.Contents; either value
        // is null when its key was absent from the input.
        return NextResponse.Contents(seenMask, singleColumnMusicWatchNextResultsRenderer as NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer?, twoColumnWatchNextResults as YouTubeDataPage.Contents.TwoColumnWatchNextResults?)
    }

    /**
     * Both slots are wrapped as nullable and kept in descriptor order, matching the nullable
     * encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SingleColumnMusicWatchNextResultsRendererSerializer.nullable, TwoColumnWatchNextResultsSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
