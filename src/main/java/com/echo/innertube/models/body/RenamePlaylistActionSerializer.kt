/*
 * Handles a RenamePlaylistAction as two string elements, an optional action and a required
 * playlistName. Decoding loops over the indices the format reports and stores the last value for
 * each. It also sets bit 1 or bit 2 in a mask for the constructor. Encoding leaves out action when
 * it equals ACTION_SET_PLAYLIST_NAME and the format does not ask for defaults, then always writes
 * playlistName.
 */
package com.echo.innertube.models.body

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RenamePlaylistActionSerializer : GeneratedSerializer<Action.RenamePlaylistAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.Action.RenamePlaylistAction",
                this, 2).apply {
        addElement("action", true)
        addElement("playlistName", false)
    }

    override fun deserialize(decoder: Decoder): Action.RenamePlaylistAction {
        // Reading only playlistName gives 2, and reading both elements gives 3.
        var seen1 = 0
        var action: String? = null
        var playlistName: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                action = input.decodeStringElement(descriptor, 0)
                seen1 = seen1 or 1
            }
            1 -> {
                playlistName = input.decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // A missing action reaches the constructor as null with bit 1 clear.
        return Action.RenamePlaylistAction(seen1, action, playlistName)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer(), String.Companion.serializer())
    override fun serialize(encoder: Encoder, value: Action.RenamePlaylistAction) {
        // The value is captured once so that the check and the write see the same string.
        val action = value.action
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // the action is only written when it differs from its default value
        if (output.shouldEncodeElementDefault(descriptor, 0) || action != "ACTION_SET_PLAYLIST_NAME") {
            // This write is reached for any action name other than the default, or for every
            // action when the format encodes defaults.
            output.encodeStringElement(descriptor, 0, action)
        }
        // playlistName is a required element and is written after action to keep index order.
        output.encodeStringElement(descriptor, 1, value.playlistName)
        output.endStructure(descriptor)
    }
}
