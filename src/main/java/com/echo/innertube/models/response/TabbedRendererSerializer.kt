/*
 * Converts the tabbed renderer inside a single-column watch-next renderer, an object whose one
 * optional element holds a watch-next tabbed results renderer. In both directions that element is
 * handed to WatchNextTabbedResultsRendererSerializer in this package, within one pair of begin and
 * end structure calls. deserialize loops over indices until the decoder returns -1 and keeps the
 * last value read. It then passes that value to the constructor along with a one-bit mask of seen
 * indices.
 */
package com.echo.innertube.models.response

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

object TabbedRendererSerializer : GeneratedSerializer<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer", this, 1).apply {
        addElement("watchNextTabbedResultsRenderer", false)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With the nullable call, a null watchNextTabbedResultsRenderer reaches the encoder as
        // null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, WatchNextTabbedResultsRendererSerializer, value.watchNextTabbedResultsRenderer)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer {
        var watchNextTabbedResultsRenderer: Any? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The previous value is passed back in, so a repeated key reaches the nested
                    // serializer with the earlier result.
                    watchNextTabbedResultsRenderer = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, WatchNextTabbedResultsRendererSerializer, watchNextTabbedResultsRenderer)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs after the loop ends and before the object is built, closing the structure
        // opened above.
        compositeDecoder.endStructure(descriptor)
        // An empty input object gives seenMask 0 and a null nested renderer.
        return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer(seenMask, watchNextTabbedResultsRenderer as NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer?)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(WatchNextTabbedResultsRendererSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
