/*
 * Converts the Thumbnail part of a video owner renderer nested inside YouTubeDataPage, an object
 * with one optional key, thumbnails, that holds a list. The list's serializer is not built here.
 * Both decoding and encoding take it from entry 0 of the Thumbnail type's own childSerializers, so
 * that type decides the element type. deserialize leaves thumbnails null when the key is absent
 * and never throws a missing-field error. serialize skips a null list unless the format asks for
 * defaults, so absence and null map to each other in both directions.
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

object VideoOwnerThumbnailSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail", this, 1).apply {
            addElement("thumbnails", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail {
        val r = decoder.beginStructure(descriptor)
        val c = YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail.childSerializers
        // Stays null if the key never appears. With no required keys, no seen mask is needed.
        var thumbnails: List<*>? = null
        var reading = true
        while (reading) {
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // The shared entry is cast to a nullable List serializer, and
                // decodeNullableSerializableElement handles a null value itself.
                0 -> thumbnails = r.decodeNullableSerializableElement(descriptor, 0, c[0].value as KSerializer<List<*>?>, thumbnails)
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        // The list is passed on through an unchecked cast, so its elements are whatever the shared
        // serializer produced.
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail(thumbnails as List<Nothing>?)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail.childSerializers[0].value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail) {
        val item0 = value.thumbnails
        val composite = encoder.beginStructure(descriptor)
        val c = YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail.childSerializers
        // A null list is written only when the format encodes defaults; otherwise the key is
        // omitted, which deserialize turns back into null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || item0 != null) composite.encodeNullableSerializableElement(descriptor, 0, c[0].value as KSerializer<List<*>?>, item0)
        composite.endStructure(descriptor)
    }

}
