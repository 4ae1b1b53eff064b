/*
 * Converts a MusicDescriptionShelfRenderer to and from any kotlinx.serialization format as a
 * structure of four Runs elements: header, subheader, description and footer, at indices 0 to 3.
 * The descriptor built when the object is created fixes those names and indices, and
 * childSerializers supplies the matching element serializers in the same order. deserialize reads
 * elements in whatever order the decoder reports them. It records each one seen in a bitmask and
 * passes that mask to the model's constructor ahead of the values. serialize writes all four back
 * in index order, and only description goes through the non-nullable Runs path in both directions.
 */
package innertube.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.echo.innertube.models.MusicDescriptionShelfRenderer
import com.echo.innertube.models.Runs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

internal object MusicDescriptionShelfRendererSerializer : GeneratedSerializer<MusicDescriptionShelfRenderer> {
    override val descriptor: SerialDescriptor
    init {
        // The element count of 4 must equal the number of addElement calls below and the size of
        // childSerializers, because elements are addressed only by index 0 to 3.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.echo.innertube.models.MusicDescriptionShelfRenderer",
            this,
            4
        )
        serialDesc.addElement("header", false)
        serialDesc.addElement("subheader", false)
        serialDesc.addElement("description", false)
        serialDesc.addElement("footer", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): MusicDescriptionShelfRenderer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var status = true
        // bit n is set once element n has been read
        var index = 0

        var header: Runs? = null

        var subheader: Runs? = null

        var description: Runs? = null

        var footer: Runs? = null

        // Loops until decodeElementIndex returns -1, the end-of-structure signal; any other index
        // outside 0..3 throws UnknownFieldException rather than being skipped.
        while (status) {
            val prop = composite.decodeElementIndex(descriptor)
            when (prop) {
                -1 -> status = false

                0 -> {
                    // The current header is passed as the previous value, so if the key appears
                    // twice the decoder receives the earlier result and the bit is simply set
                    // again.
                    header = composite.decodeNullableSerializableElement(
                        descriptor, 0, RunsSerializer, header
                    )
                    // Example: input holding only header and description leaves the mask at 1 or 4
                    // = 5, so the constructor receives 5 while subheader and footer stay null.
                    index = index or 1
                }

                1 -> {
                    subheader = composite.decodeNullableSerializableElement(
                        descriptor, 1, RunsSerializer, subheader
                    )
                    index = index or 2
                }

                2 -> {
                    description = composite.decodeSerializableElement(
                        descriptor, 2, RunsSerializer, description
                    )
                    index = index or 4
                }

                3 -> {
                    footer = composite.decodeNullableSerializableElement(
                        descriptor, 3, RunsSerializer, footer
                    )
                    index = index or 8
                }

                else -> throw UnknownFieldException(prop)
            }
        }

        // Closes the structure opened by beginStructure; it is reached only after the loop has
        // seen -1.
        composite.endStructure(descriptor)

        return MusicDescriptionShelfRenderer(
            index, header, subheader, description, footer
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            RunsSerializer.nullable,
            RunsSerializer.nullable,
            RunsSerializer,
            RunsSerializer.nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: MusicDescriptionShelfRenderer) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeNullableSerializableElement(
            desc, 0, RunsSerializer, value.header
        )
        composite.encodeNullableSerializableElement(
            desc, 1, RunsSerializer, value.subheader
        )
        composite.encodeSerializableElement(
            desc, 2, RunsSerializer, value.description
        )
        composite.encodeNullableSerializableElement(
            desc, 3, RunsSerializer, value.footer
        )
        composite.endStructure(desc)
    }
}
