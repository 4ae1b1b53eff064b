/*
 * Maps a MusicPlaylistEditHeaderRenderer to and from a kotlinx.serialization structure with a
 * single nullable Runs element, editTitle. deserialize loops over the element indices the decoder
 * reports, keeps a presence flag for editTitle and passes it with the value to the model's
 * constructor. serialize writes editTitle, possibly null, as element 0.
 */
package innertube.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.echo.innertube.models.MusicPlaylistEditHeaderRenderer
import com.echo.innertube.models.Runs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

internal object MusicPlaylistEditHeaderRendererSerializer : GeneratedSerializer<MusicPlaylistEditHeaderRenderer> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.echo.innertube.models.MusicPlaylistEditHeaderRenderer",
            this,
            1
        )
        serialDesc.addElement("editTitle", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): MusicPlaylistEditHeaderRenderer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var status = true
        // bit 0 is set once the single element has been read
        var index = 0

        var editTitle: Runs? = null

        while (status) {
            // Only index 0 is valid; -1 ends the loop and anything else throws
            // UnknownFieldException.
            when (val prop = composite.decodeElementIndex(descriptor)) {
                -1 -> status = false
                0 -> {
                    editTitle = composite.decodeNullableSerializableElement(
                        descriptor, 0, RunsSerializer, editTitle
                    )
                    // Assigning 1 instead of or-ing is equivalent here because bit 0 is the only
                    // bit. The mask is 1 if editTitle appeared, even as null, and 0 if it was
                    // absent.
                    index = 1
                }

                else -> throw UnknownFieldException(prop)
            }
        }

        composite.endStructure(descriptor)
        return MusicPlaylistEditHeaderRenderer(index, editTitle)
    }

    /**
     * There is one nullable entry, matching the element count of 1 given to the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            RunsSerializer.nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: MusicPlaylistEditHeaderRenderer) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeNullableSerializableElement(
            desc, 0, RunsSerializer, value.editTitle
        )
        composite.endStructure(desc)
    }
}
