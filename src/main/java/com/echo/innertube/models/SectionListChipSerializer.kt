/*
 * Reads and writes SectionListRenderer.Header.ChipCloudRenderer.Chip as a structure whose one
 * required, non-null element, chipCloudChipRenderer, is delegated to
 * ChipCloudChipRendererSerializer. As in the other single-element serializers here, decoding loops
 * until the decoder reports -1, closes the structure, and then uses bit 0 of seen to decide
 * whether the key appeared.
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
object SectionListChipSerializer : GeneratedSerializer<SectionListRenderer.Header.ChipCloudRenderer.Chip> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip",
    this,
    1,
  ).apply {
    // Required key: a chip without chipCloudChipRenderer fails to decode rather than getting a
    // default.
    addElement("chipCloudChipRenderer", false)
  }

  override fun deserialize(decoder: Decoder): SectionListRenderer.Header.ChipCloudRenderer.Chip {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // Decoded as non-null, so an explicit null value is not accepted for this element.
          field_1 = codecDecoder.decodeSerializableElement(descriptor, index, ChipCloudChipRendererSerializer, field_1)
          seen = seen or 1
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // When the key is missing, seen is 0, 0 and 1 gives 0, not 1, and the missing-field exception
    // is thrown, so the !! below runs only on a decoded value.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return SectionListRenderer.Header.ChipCloudRenderer.Chip(
      chipCloudChipRenderer = field_1!!
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      ChipCloudChipRendererSerializer,
    )
  }

  override fun serialize(encoder: Encoder, value: SectionListRenderer.Header.ChipCloudRenderer.Chip) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      // Always written at index 0; there is no null case to skip.
      codecOutput.encodeSerializableElement(descriptor, index = 0, ChipCloudChipRendererSerializer, value.chipCloudChipRenderer)
    codecOutput.endStructure(descriptor)
  }
}
