/*
 * Converts a search suggestion entry, made of suggestion text runs and a navigation endpoint. Both
 * fields are required and are delegated to RunsSerializer and NavigationEndpointSerializer.
 * Serialization writes both elements unconditionally, in index order. Deserialization accepts them
 * in any order and notes each in a two-bit mask. It then builds the renderer from the mask and the
 * two values, either of which is still null if its key was absent.
 * SearchSuggestionsContentSerializer uses this object for its first element.
 */
package com.echo.innertube.models

import innertube.serializers.NavigationEndpointSerializer
import innertube.serializers.RunsSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchSuggestionRendererSerializer : GeneratedSerializer<SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer", this, 2).apply {
        // Both elements are marked required. suggestion is index 0 and navigationEndpoint is index
        // 1.
        this.addElement("suggestion", false)
        this.addElement("navigationEndpoint", false)
    }

    override fun serialize(encoder: Encoder, value: SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Both fields are written on every call, in index order, because neither is nullable.
        structEncoder.encodeSerializableElement<Runs>(descriptor, 0, RunsSerializer, value.suggestion)
        structEncoder.encodeSerializableElement<NavigationEndpoint>(descriptor, 1, NavigationEndpointSerializer, value.navigationEndpoint)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer {
        var index: Int // bit set of the elements read so far
        var suggestion: Runs?
        var navigationEndpoint: NavigationEndpoint?
        index = 0
        suggestion = null
        navigationEndpoint = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        // The runs read so far go in as the previous value, so a repeated
                        // suggestion key is decoded with the earlier result available.
                        suggestion = structureDecoder.decodeSerializableElement(descriptor, 0, RunsSerializer, suggestion)
                        index = index or 1
                    }
                    elementIndex != 1 -> {
                        // Indices other than 0 and 1 are unknown and throw UnknownFieldException.
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        navigationEndpoint = structureDecoder.decodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, navigationEndpoint)
                        // Bit 1 (value 2) marks navigationEndpoint. Both keys present leaves index
                        // at 3.
                        index = index or 2
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // With only suggestion present, index is 1 and navigationEndpoint is null in this call.
        return SearchSuggestionsSectionRenderer.Content.SearchSuggestionRenderer(index, suggestion, navigationEndpoint)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer, NavigationEndpointSerializer)
}
