/*
 * Converts one entry of a search suggestions section. An entry carries a plain search suggestion
 * renderer, a music responsive list item renderer, or both, and each of them is nullable. Both
 * fields are written on every call, nulls included. Each nested value goes to its own serializer:
 * SearchSuggestionRendererSerializer for index 0 and MusicResponsiveListItemRendererSerializer for
 * index 1. Reading follows the same loop as the other serializers in this package. It builds a
 * two-bit mask of the keys seen and passes it to the Content constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchSuggestionsContentSerializer : GeneratedSerializer<SearchSuggestionsSectionRenderer.Content> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.SearchSuggestionsSectionRenderer.Content", this, 2).apply {
        // Both elements are marked required even though their types are nullable, so the
        // descriptor lists neither key as optional.
        this.addElement("searchSuggestionRenderer", false)
        this.addElement("musicResponsiveListItemRenderer", false)
    }

    override fun serialize(encoder: Encoder, value: SearchSuggestionsSectionRenderer.Content) {
        val structEncoder = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check guards these calls, so a null renderer is still
        // emitted, for example as a JSON null.
        structEncoder.encodeNullableSerializableElement<SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer>(descriptor, 0, SearchSuggestionRendererSerializer, value.searchSuggestionRenderer)
        structEncoder.encodeNullableSerializableElement<MusicResponsiveListItemRenderer>(descriptor, 1, MusicResponsiveListItemRendererSerializer, value.musicResponsiveListItemRenderer)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchSuggestionsSectionRenderer.Content {
        var index: Int // bit set of the elements read so far
        var searchSuggestionRenderer: SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer?
        var musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?
        index = 0
        searchSuggestionRenderer = null
        musicResponsiveListItemRenderer = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            // Keys arrive in input order. A -1 ends the loop once the object closes.
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        // The prior value is passed along, so a repeated searchSuggestionRenderer
                        // key is decoded with what was read before.
                        searchSuggestionRenderer = structureDecoder.decodeNullableSerializableElement(descriptor, 0, SearchSuggestionRendererSerializer, searchSuggestionRenderer)
                        index = index or 1
                    }
                    elementIndex != 1 -> {
                        // Only indices 0 and 1 are known, so anything else throws
                        // UnknownFieldException.
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        musicResponsiveListItemRenderer = structureDecoder.decodeNullableSerializableElement(descriptor, 1, MusicResponsiveListItemRendererSerializer, musicResponsiveListItemRenderer)
                        // Bit 1 records the music list item. An entry containing both renderers
                        // ends with index 3.
                        index = index or 2
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // An entry with only musicResponsiveListItemRenderer gives index 2 and a null
        // searchSuggestionRenderer.
        return SearchSuggestionsSectionRenderer.Content(index, searchSuggestionRenderer, musicResponsiveListItemRenderer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Both nested serializers are wrapped as nullable so the descriptor's element types match the
     * nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SearchSuggestionRendererSerializer.nullable,
        MusicResponsiveListItemRendererSerializer.nullable
    )
}
