/*
 * Reads and writes AutomixPreviewVideoRenderer.Content as a structure with exactly one required
 * element, automixPlaylistVideoRenderer, whose value is always handed to
 * AutomixPlaylistVideoRendererSerializer. The descriptor fixes that element's name and position,
 * and deserialize and serialize both refer to it as index 0, so all three places must change
 * together. Decoding collects the element in a loop, closes the structure, and only then checks
 * that the element was seen.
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
object AutomixPreviewVideoRendererContentSerializer : GeneratedSerializer<AutomixPreviewVideoRenderer.Content> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.AutomixPreviewVideoRenderer.Content",
    this,
    1,
  ).apply {
    // The false flag makes the key required, so input without it is rejected rather than producing
    // a default Content.
    addElement("automixPlaylistVideoRenderer", false)
  }

  override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer.Content {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      // Index 0 is the only element; -1 is the decoder's signal that no elements remain, and any
      // other index throws UnknownFieldException.
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          field_1 = codecDecoder.decodeSerializableElement(descriptor, index, AutomixPlaylistVideoRendererSerializer, field_1)
          seen = seen or 1
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // The check runs after endStructure. If the key is absent, seen stays 0, and 0 and 1 gives 0,
    // not 1, so a missing-field error names automixPlaylistVideoRenderer; this check is what keeps
    // the !! below from failing.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return AutomixPreviewVideoRenderer.Content(
      automixPlaylistVideoRenderer = field_1!!
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      AutomixPlaylistVideoRendererSerializer,
    )
  }

  override fun serialize(encoder: Encoder, value: AutomixPreviewVideoRenderer.Content) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      codecOutput.encodeSerializableElement(descriptor, index = 0, AutomixPlaylistVideoRendererSerializer, value.automixPlaylistVideoRenderer)
    codecOutput.endStructure(descriptor)
  }
}
