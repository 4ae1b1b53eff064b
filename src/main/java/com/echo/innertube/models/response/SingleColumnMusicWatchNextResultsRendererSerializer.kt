/*
 * Converts a single-column music watch-next renderer whose only element is an optional tabbed
 * renderer. serialize writes that element through TabbedRendererSerializer inside one structure.
 * deserialize reads it back, using a one-bit mask to record whether the key appeared, and then
 * builds the renderer from the mask and the value. In the nesting, this object sits between
 * NextResponseContentsSerializer and TabbedRendererSerializer.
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

object SingleColumnMusicWatchNextResultsRendererSerializer : GeneratedSerializer<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer", this, 1).apply {
        addElement("tabbedRenderer", false)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The nullable call passes a null tabbedRenderer to the encoder as null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TabbedRendererSerializer, value.tabbedRenderer)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer {
        var tabbedRenderer: Any? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        var reading = true
        while (reading) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    tabbedRenderer = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TabbedRendererSerializer, tabbedRenderer)
                    // seenMask ends as 1 if the key appeared at least once and as 0 otherwise, in
                    // which case tabbedRenderer stays null.
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer(seenMask, tabbedRenderer as NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer?)
    }

    /**
     * The nullable wrapper matches the calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TabbedRendererSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
