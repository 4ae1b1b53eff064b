/*
 * Converts WatchNextTabbedResultsRenderer, whose single element, tabs, is a non-nullable list of
 * Tab. The list is handled by the serializer at position 0 of
 * WatchNextTabbedResultsRenderer.tabsSerializers, read through value. Decoding loops over the
 * indices the decoder reports, reads index 0 with that serializer and sets bit 1. It then builds
 * the object from the mask and the list. Encoding writes the list at index 0 with the same
 * serializer.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer
import com.echo.innertube.models.Tabs.Tab
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WatchNextTabbedResultsRendererSerializer : GeneratedSerializer<WatchNextTabbedResultsRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer", this, 1).apply {
            addElement("tabs", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WatchNextTabbedResultsRenderer.tabsSerializers[0].value,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): WatchNextTabbedResultsRenderer = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The variable is nullable only to hold the list until it is read.
        var tabs: List<Tab>? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            // An index other than DECODE_DONE or 0 ends decoding with UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // Non-nullable decoding does not accept a null in place of the list.
                    tabs = decodeSerializableElement(descriptor, 0, WatchNextTabbedResultsRenderer.tabsSerializers[0].value, tabs)
                    // The only bit used is 1. seen is 1 when the tabs key appeared and 0
                    // otherwise.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The mask comes first, followed by the list.
        WatchNextTabbedResultsRenderer(
            seen,
            tabs,
        )
    }

    override fun serialize(encoder: Encoder, value: WatchNextTabbedResultsRenderer) = encoder.encodeStructure(descriptor) {
        // The list is written through the same serializer entry that reads it, at index 0.
        encodeSerializableElement(descriptor, 0, WatchNextTabbedResultsRenderer.tabsSerializers[0].value, value.tabs)
    }

}
