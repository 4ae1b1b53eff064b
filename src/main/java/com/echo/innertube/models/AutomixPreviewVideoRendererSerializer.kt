/*
 * Reads and writes AutomixPreviewVideoRenderer as a one-element structure whose required content
 * element is delegated in both directions to AutomixPreviewVideoRendererContentSerializer.
 * Decoding therefore nests: this serializer opens the outer structure and the Content serializer
 * opens the inner one. The inner one requires automixPlaylistVideoRenderer, so a missing key at
 * either level fails the whole decode.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AutomixPreviewVideoRendererSerializer : GeneratedSerializer<AutomixPreviewVideoRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.AutomixPreviewVideoRenderer",
    this,
    1,
  ).apply {
    // Required element: input without a content key is rejected after the loop instead of falling
    // back to a default.
    addElement("content", false)
  }

  override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: AutomixPreviewVideoRenderer.Content? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // The value decoded so far is passed back to the decoder as the previous value, and the
          // result replaces it in field_1.
          field_1 = codecDecoder.decodeSerializableElement(descriptor, index, AutomixPreviewVideoRendererContentSerializer, field_1)
          seen = seen or 1
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // With content absent, seen is 0 and the missing-field exception is thrown, so field_1!! is
    // only reached once a value was decoded.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return AutomixPreviewVideoRenderer(
      content = field_1!!
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Lists the element serializers in descriptor order, so entry 0 must match the content element.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      AutomixPreviewVideoRendererContentSerializer,
    )
  }

  override fun serialize(encoder: Encoder, value: AutomixPreviewVideoRenderer) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      codecOutput.encodeSerializableElement(descriptor, index = 0, AutomixPreviewVideoRendererContentSerializer, value.content)
    codecOutput.endStructure(descriptor)
  }
}
