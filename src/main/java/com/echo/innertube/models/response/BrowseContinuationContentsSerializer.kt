// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.MusicShelfRenderer
import com.echo.innertube.models.response.BrowseResponse.ContinuationContents
import com.echo.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation
import com.echo.innertube.models.response.BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation
import com.echo.innertube.models.response.BrowseResponse.ContinuationContents.SectionListContinuation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import innertube.serializers.MusicShelfRendererSerializer

/**
 * Reads and writes BrowseResponse.ContinuationContents as a structure of four elements, each
 * holding a different kind of continuation payload and each allowed to be null. The descriptor
 * built in init fixes the element names and their indexes 0 to 3. childSerializers, the decode
 * loop and serialize all rely on that same order, so adding, removing or reordering an element
 * means changing all four places together.
 */
@OptIn(InternalSerializationApi::class)
object BrowseContinuationContentsSerializer : GeneratedSerializer<ContinuationContents> {
    /**
     * Assigned once in init, before any other member can use it; the object passes itself as the
     * owner of the descriptor.
     */
    override val descriptor: SerialDescriptor

    init {
        // The last argument is the element count and must equal the number of addElement calls
        // below.
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.ContinuationContents", this, 4)
        // The false flag marks each element as not optional in the descriptor even though its
        // value may be null; the order of these calls assigns indexes 0, 1, 2 and 3.
        result.addElement("sectionListContinuation", false)
        result.addElement("musicPlaylistShelfContinuation", false)
        result.addElement("gridContinuation", false)
        result.addElement("musicShelfContinuation", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Same index order as the descriptor; each serializer is wrapped with nullable because any
        // of the four payloads can be null.
        return arrayOf<KSerializer<*>>(SectionListContinuationSerializer.nullable, MusicPlaylistShelfContinuationSerializer.nullable, GridContinuationSerializer.nullable, MusicShelfRendererSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ContinuationContents {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var sectionListContinuation: SectionListContinuation? = null
        var musicPlaylistShelfContinuation: MusicPlaylistShelfContinuation? = null
        var gridContinuation: GridContinuation? = null
        var musicShelfContinuation: MusicShelfRenderer? = null
        // Bit mask of the elements actually read: 1 for index 0, 2 for index 1, 4 for index 2 and
        // 8 for index 3. A body holding only gridContinuation and musicShelfContinuation gives 4
        // or 8 = 12.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // Returns the index of the next element found in the input, or -1 once none remain, so
            // elements may arrive in any order.
            val index = inputReader.decodeElementIndex(descriptor)
            // Any index other than -1 to 3 throws UnknownFieldException, so the loop ends only on
            // -1 or on that exception.
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // The current value is passed as the previous value, so if the same key
                    // appears twice the decoder receives the first result; a key that never
                    // appears leaves its variable null.
                    sectionListContinuation = inputReader.decodeNullableSerializableElement(descriptor, 0, SectionListContinuationSerializer, sectionListContinuation)
                    seen = seen or 1
                }
                1 -> {
                    musicPlaylistShelfContinuation = inputReader.decodeNullableSerializableElement(descriptor, 1, MusicPlaylistShelfContinuationSerializer, musicPlaylistShelfContinuation)
                    seen = seen or 2
                }
                2 -> {
                    gridContinuation = inputReader.decodeNullableSerializableElement(descriptor, 2, GridContinuationSerializer, gridContinuation)
                    seen = seen or 4
                }
                3 -> {
                    musicShelfContinuation = inputReader.decodeNullableSerializableElement(descriptor, 3, MusicShelfRendererSerializer, musicShelfContinuation)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the decoder closes the structure opened by beginStructure;
        // leaving it out would leave the reader inside the object.
        inputReader.endStructure(descriptor)
        // The mask goes to the ContinuationContents constructor as its first argument, ahead of
        // the four payloads in index order.
        return ContinuationContents(seen, sectionListContinuation, musicPlaylistShelfContinuation, gridContinuation, musicShelfContinuation)
    }

    override fun serialize(encoder: Encoder, value: ContinuationContents) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // All four elements are written in index order whether null or not; how a null is written
        // is left to the encoder.
        output.encodeNullableSerializableElement<SectionListContinuation>(descriptor, 0, SectionListContinuationSerializer, value.sectionListContinuation)
        output.encodeNullableSerializableElement<MusicPlaylistShelfContinuation>(descriptor, 1, MusicPlaylistShelfContinuationSerializer, value.musicPlaylistShelfContinuation)
        output.encodeNullableSerializableElement<GridContinuation>(descriptor, 2, GridContinuationSerializer, value.gridContinuation)
        output.encodeNullableSerializableElement<MusicShelfRenderer>(descriptor, 3, MusicShelfRendererSerializer, value.musicShelfContinuation)
        output.endStructure(descriptor)
    }
}
