/*
 * Converts MusicEditablePlaylistDetailHeaderRenderer to and from a structure with two required,
 * non-null elements: header at index 0 and editHeader at index 1. These are delegated to
 * MusicEditablePlaylistDetailHeaderSerializer and EditHeaderSerializer. Decoding accepts the two
 * keys in either order, marks each in a bit mask and builds the renderer from the mask and both
 * values. Encoding writes both elements in index order.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicEditablePlaylistDetailHeaderRendererSerializer : GeneratedSerializer<MusicEditablePlaylistDetailHeaderRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicEditablePlaylistDetailHeaderRenderer", this, 2).also {
            it.addElement("header", isOptional = false)
            it.addElement("editHeader", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order follows indices 0 and 1. Neither entry is wrapped with .nullable because both
     * properties are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicEditablePlaylistDetailHeaderSerializer,
        EditHeaderSerializer,
    )

    override fun deserialize(decoder: Decoder): MusicEditablePlaylistDetailHeaderRenderer {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        // Nullable only to mark a value not yet read. If a key never appears, its local stays null
        // and its bit stays clear; for example, input with only editHeader leaves the mask at
        // 0b10.
        var local0: MusicEditablePlaylistDetailHeaderRenderer.Header? = null
        var local1: MusicEditablePlaylistDetailHeaderRenderer.EditHeader? = null
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    // The value decoded so far is passed as previousValue, so if the key repeats,
                    // the child serializer receives what was already read.
                    local0 = input.decodeSerializableElement(
                        descriptor,
                        0,
                        MusicEditablePlaylistDetailHeaderSerializer,
                        local0
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(
                        descriptor,
                        1,
                        EditHeaderSerializer,
                        local1
                    )
                    bitMask0 = bitMask0 or 0b10
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        // Both locals are passed even when null; the mask tells the constructor which keys were
        // seen.
        return MusicEditablePlaylistDetailHeaderRenderer(bitMask0, local0, local1)
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicEditablePlaylistDetailHeaderRenderer
    ) {
        val output = encoder.beginStructure(descriptor)
        // Both elements are written unconditionally, header first, matching descriptor order.
        output.encodeSerializableElement(
            descriptor,
            0,
            MusicEditablePlaylistDetailHeaderSerializer,
            value.header
        )
        output.encodeSerializableElement(
            descriptor,
            1,
            EditHeaderSerializer,
            value.editHeader
        )
        output.endStructure(descriptor)
    }
}
