/*
 * Reads and writes Menu as a structure whose single required element, menuRenderer, is delegated
 * to MenuRendererSerializer. That inner serializer in turn requires both items and
 * topLevelButtons, so a valid Menu needs all three keys, nested two levels deep.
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
object MenuSerializer : GeneratedSerializer<Menu> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.Menu",
    this,
    1,
  ).apply {
    // Required key: decoding fails if menuRenderer is absent.
    addElement("menuRenderer", false)
  }

  override fun deserialize(decoder: Decoder): Menu {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: Menu.MenuRenderer? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // Decoded as non-null, so an explicit null for menuRenderer is not accepted the way
          // MenuRenderer's own null lists are.
          field_1 = codecDecoder.decodeSerializableElement(descriptor, index, MenuRendererSerializer, field_1)
          seen = seen or 1
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // With menuRenderer absent, seen is 0, 0 and 1 gives 0, not 1, and the exception is thrown
    // before field_1!! can run.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return Menu(
      menuRenderer = field_1!!
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      MenuRendererSerializer,
    )
  }

  override fun serialize(encoder: Encoder, value: Menu) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      // The value is always written at index 0, the position declared for menuRenderer in the
      // descriptor.
      codecOutput.encodeSerializableElement(descriptor, index = 0, MenuRendererSerializer, value.menuRenderer)
    codecOutput.endStructure(descriptor)
  }
}
