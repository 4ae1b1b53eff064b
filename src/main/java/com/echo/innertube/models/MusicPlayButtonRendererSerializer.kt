/*
 * Reads and writes MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer as a structure
 * with a single element, playNavigationEndpoint. That element is handled by
 * NavigationEndpointSerializer from the innertube.serializers package. The key is required but may
 * carry null, so the decode checks only that the key was seen, never that its value is non-null.
 * Serializing writes the element every time, null included, so the output always satisfies that
 * check.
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
import innertube.serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
object MusicPlayButtonRendererSerializer : GeneratedSerializer<MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.echo.innertube.models.MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer",
    this,
    1,
  ).apply {
    // The false flag makes the key mandatory even though its type is nullable.
    addElement("playNavigationEndpoint", false)
  }

  override fun deserialize(decoder: Decoder): MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer {
    val descriptor = descriptor
    val codecDecoder = decoder.beginStructure(descriptor)
    var field_1: NavigationEndpoint? = null
    // bit i is set once element i has been read
    var seen = 0

    var readAllFields = false
    while (!readAllFields) {
      when(val index = codecDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // The nullable decode lets an explicit null through while still setting bit 0, so the
          // key counts as seen.
          field_1 = codecDecoder.decodeNullableSerializableElement(descriptor, index, NavigationEndpointSerializer, field_1)
          seen = seen or 1
        }
        -1 -> readAllFields = true
        else -> throw UnknownFieldException(index)
      }
    }

    codecDecoder.endStructure(descriptor)

    // A present key holding null gives seen = 1 and passes; only an absent key, seen = 0, throws.
    // field_1 is passed on without !! because null is a legal result.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer(
      playNavigationEndpoint = field_1
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    // nullable matches the element's nullable type, so the element serializer reported here agrees
    // with the one deserialize and serialize use.
    return arrayOf(
      NavigationEndpointSerializer.nullable,
    )
  }

  override fun serialize(encoder: Encoder, value: MusicResponsiveHeaderRenderer.Button.MusicPlayButtonRenderer) {
    val descriptor = descriptor
    val codecOutput = encoder.beginStructure(descriptor)
      // Written even when the endpoint is null, because deserialize requires the key.
      codecOutput.encodeNullableSerializableElement(descriptor, index = 0, NavigationEndpointSerializer, value.playNavigationEndpoint)
    codecOutput.endStructure(descriptor)
  }
}
