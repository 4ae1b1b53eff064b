/*
 * Reads and writes MusicResponsiveHeaderRenderer.Button as a two-element structure that reuses
 * other serializers in this package. musicPlayButtonRenderer is handled by
 * MusicPlayButtonRendererSerializer, and menuRenderer by MenuRendererSerializer. Both keys must
 * appear, but either may be null, and after decoding a two-bit mask confirms that both were seen.
 * menuRenderer here is a Menu.MenuRenderer directly, not a Menu wrapper, so its JSON holds items
 * and topLevelButtons one level down.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MusicResponsiveHeaderRendererButtonSerializer : GeneratedSerializer<MusicResponsiveHeaderRenderer.Button> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.MusicResponsiveHeaderRenderer.Button",
    this,
    2,
  ).apply {
    // Index 0 and index 1 follow the order of these addElement calls, which the when branches and
    // serialize both depend on.
    addElement("musicPlayButtonRenderer", false)
    addElement("menuRenderer", false)
  }

  override fun deserialize(decoder: Decoder): MusicResponsiveHeaderRenderer.Button {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer? = null
    var field_2: Menu.MenuRenderer? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // An explicit null is accepted; reading the key sets bit 0 whatever its value.
          field_1 = codecDecoder.decodeNullableSerializableElement(descriptor, index, MusicPlayButtonRendererSerializer, field_1)
          seen = seen or 1
        }
        1 -> {
          // A non-null value here is checked by MenuRendererSerializer, which itself requires both
          // of its list keys.
          field_2 = codecDecoder.decodeNullableSerializableElement(descriptor, index, MenuRendererSerializer, field_2)
          seen = seen or 2
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // If the input has only menuRenderer, seen is 2, 2 and 3 gives 2, not 3, and the exception
    // reports musicPlayButtonRenderer as missing. Both values are passed through as possibly null.
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return MusicResponsiveHeaderRenderer.Button(
      musicPlayButtonRenderer = field_1,
      menuRenderer = field_2
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      MusicPlayButtonRendererSerializer.nullable,
      MenuRendererSerializer.nullable,
    )
  }

  override fun serialize(encoder: Encoder, value: MusicResponsiveHeaderRenderer.Button) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      // Both elements are always written, nulls included, so serialized output passes the
      // required-key check on the way back in.
      codecOutput.encodeNullableSerializableElement(descriptor, index = 0, MusicPlayButtonRendererSerializer, value.musicPlayButtonRenderer)
      codecOutput.encodeNullableSerializableElement(descriptor, index = 1, MenuRendererSerializer, value.menuRenderer)
    codecOutput.endStructure(descriptor)
  }
}
