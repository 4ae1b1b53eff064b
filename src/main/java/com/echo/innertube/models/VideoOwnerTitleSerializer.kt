/*
 * Converts the Title part of a video owner renderer nested inside YouTubeDataPage, an object with
 * one optional key, runs, that holds a list. The list serializer comes from entry 0 of the Title
 * type's own childSerializers and is reused for decoding, encoding and childSerializers, so that
 * type sets the element type. deserialize leaves runs null when the key is missing and has no
 * required-key check. serialize omits a null runs unless the format asks for defaults, so a
 * missing key and null round-trip to the same value.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VideoOwnerTitleSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title", this, 1).apply {
            addElement("runs", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title {
        val r = decoder.beginStructure(descriptor)
        val c = YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.childSerializers
        // Remains null when the key is absent. No key is required, so there is no seen mask and no
        // missing-field error.
        var runs: List<*>? = null
        var reading = true
        while (reading) {
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // The shared entry is cast to a nullable List serializer, and
                // decodeNullableSerializableElement stores null directly for a null value.
                0 -> runs = r.decodeNullableSerializableElement(descriptor, 0, c[0].value as KSerializer<List<*>?>, runs)
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        // runs reaches the constructor through an unchecked cast, so its element type rests on the
        // shared serializer.
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title(runs as List<Nothing>?)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.childSerializers[0].value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title) {
        val item0 = value.runs
        val composite = encoder.beginStructure(descriptor)
        val c = YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title.childSerializers
        // A null runs is written only when the format encodes defaults, and deserialize maps the
        // omitted key back to null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || item0 != null) composite.encodeNullableSerializableElement(descriptor, 0, c[0].value as KSerializer<List<*>?>, item0)
        composite.endStructure(descriptor)
    }

}
