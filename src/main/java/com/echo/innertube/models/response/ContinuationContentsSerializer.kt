/*
 * Converts a ContinuationContents value to and from any kotlinx.serialization format, using one
 * element, playlistPanelContinuation, that goes through PlaylistPanelRendererSerializer. The
 * descriptor, childSerializers, deserialize and serialize all refer to that element as index 0, so
 * these four parts must stay in step. To decode, the code asks the decoder for element indices
 * until it reports done. It notes in a bit mask which indices appeared, then passes the mask and
 * the value to the class's constructor.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.PlaylistPanelRenderer
import com.echo.innertube.models.response.NextResponse.ContinuationContents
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
import innertube.serializers.PlaylistPanelRendererSerializer

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object ContinuationContentsSerializer : GeneratedSerializer<ContinuationContents> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.NextResponse.ContinuationContents", this, 1).apply {
            // The false argument marks the element as not optional in the descriptor.
            addElement("playlistPanelContinuation", false)
        }

    /**
     * This serializer is non-nullable, to match the decodeSerializableElement and
     * encodeSerializableElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlaylistPanelRendererSerializer,
    )

    /**
     * ContinuationContents has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): ContinuationContents = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The variable starts as null only so it exists before the element is read.
        var playlistPanelContinuation: PlaylistPanelRenderer? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            when (index) {
                // DECODE_DONE means the structure has no more elements. Breaking out lets
                // decodeStructure close the structure.
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // The earlier value is passed in so that a repeated key receives what was read
                    // before. The decoder decides whether to replace it.
                    playlistPanelContinuation = decodeSerializableElement(descriptor, 0, PlaylistPanelRendererSerializer, playlistPanelContinuation)
                    // Element 0 sets bit 1. Input that contains the key ends with seen equal to 1,
                    // and input without it ends with 0.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        ContinuationContents(
            seen,
            playlistPanelContinuation,
        )
    }

    override fun serialize(encoder: Encoder, value: ContinuationContents) = encoder.encodeStructure(descriptor) {
        // The value is written under the same index, 0, that the descriptor gives it.
        encodeSerializableElement(descriptor, 0, PlaylistPanelRendererSerializer, value.playlistPanelContinuation)
    }

}
