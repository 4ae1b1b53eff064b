/*
 * Reads and writes Menu.MenuRenderer as a structure with two elements, items and topLevelButtons,
 * each a list whose serializer comes from the $childSerializers table on Menu.MenuRenderer. Both
 * keys are required, yet each may hold null. Decoding fills the two fields in whatever order the
 * input gives them and checks afterwards, with a two-bit mask, that both keys appeared.
 * Serializing always writes both elements, including nulls, in index order.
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
object MenuRendererSerializer : GeneratedSerializer<Menu.MenuRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.Menu.MenuRenderer",
    this,
    2,
  ).apply {
    // Both flags are false: the keys must be present even though their values are nullable, so a
    // null written out must also appear in the input.
    addElement("items", false)
    addElement("topLevelButtons", false)
  }

  override fun deserialize(decoder: Decoder): Menu.MenuRenderer {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    // The table is indexed by element position; entry 0 is used for items and entry 1 for
    // topLevelButtons. Each entry's value is cast to the matching list serializer.
    val generatedSerializers = Menu.MenuRenderer.`$childSerializers`
    var field_1: List<Menu.MenuRenderer.Item>? = null
    var field_2: List<Menu.MenuRenderer.TopLevelButton>? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // The nullable form lets an explicit null be accepted here; only a missing key is an
          // error.
          field_1 = codecDecoder.decodeNullableSerializableElement(descriptor, index, generatedSerializers[0].value as KSerializer<List<Menu.MenuRenderer.Item>>, field_1)
          seen = seen or 1
        }
        1 -> {
          field_2 = codecDecoder.decodeNullableSerializableElement(descriptor, index, generatedSerializers[1].value as KSerializer<List<Menu.MenuRenderer.TopLevelButton>>, field_2)
          seen = seen or 2
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // The golden mask 3 covers both bits. If the input has only items, seen is 1, 1 and 3 gives 1,
    // not 3, so the exception reports topLevelButtons as missing; items and topLevelButtons
    // together give 3 and pass. The fields are passed on without !!, because null is a valid value
    // for both.
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return Menu.MenuRenderer(
      items = field_1,
      topLevelButtons = field_2
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    val generatedSerializers = Menu.MenuRenderer.`$childSerializers`
    // Each table serializer is wrapped with nullable so the element serializers reported here
    // match the nullable list types that deserialize and serialize handle.
    return arrayOf(
      (generatedSerializers[0].value as KSerializer<Any>).nullable,
      (generatedSerializers[1].value as KSerializer<Any>).nullable,
    )
  }

  override fun serialize(encoder: Encoder, value: Menu.MenuRenderer) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
    val generatedSerializers = Menu.MenuRenderer.`$childSerializers`
      // Both elements are written even when null, which keeps the output readable by deserialize,
      // where both keys are required.
      codecOutput.encodeNullableSerializableElement(descriptor, index = 0, generatedSerializers[0].value as KSerializer<List<Menu.MenuRenderer.Item>>, value.items)
      codecOutput.encodeNullableSerializableElement(descriptor, index = 1, generatedSerializers[1].value as KSerializer<List<Menu.MenuRenderer.TopLevelButton>>, value.topLevelButtons)
    codecOutput.endStructure(descriptor)
  }
}
