/*
 * Reads and writes the ViewCount type nested in YouTubeDataPage as a structure with one optional,
 * nullable element, videoViewCountRenderer, delegated to VideoViewCountRendererSerializer. Unlike
 * the other serializers here, a missing key is never an error. Decoding builds ViewCount from its
 * own defaults when the key is absent and uses the decoded value when it is present. Serializing
 * may leave the element out.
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
object ViewCountSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount",
    this,
    1,
  ).apply {
    // true marks the element optional, which is why deserialize has no missing-field check.
    addElement("videoViewCountRenderer", true)
  }

  override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // An explicit null is accepted and still sets bit 0, so it is kept as null rather than
          // replaced by the default.
          field_1 = codecDecoder.decodeNullableSerializableElement(descriptor, index, VideoViewCountRendererSerializer, field_1)
          seen = seen or 1
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // an absent optional element keeps its default value
    return if ((seen and 1) == 0) {
      // The no-argument constructor call leaves the value to ViewCount's own default parameter.
      YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount()
    } else {
      YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount(
        videoViewCountRenderer = field_1
      )
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      VideoViewCountRendererSerializer.nullable,
    )
  }

  override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      // The element is written when the format asks for defaults or when the value is non-null. A
      // null value in any other case is left out, and reading that output back goes through the
      // absent-key branch of deserialize.
      if(codecOutput.shouldEncodeElementDefault(descriptor, index = 0) || value.videoViewCountRenderer != null)
        codecOutput.encodeNullableSerializableElement(descriptor, index = 0, VideoViewCountRendererSerializer, value.videoViewCountRenderer)
    codecOutput.endStructure(descriptor)
  }
}
