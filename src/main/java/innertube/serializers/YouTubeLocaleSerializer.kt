/*
 * Turns a YouTubeLocale, a pair of strings gl and hl, into a kotlinx.serialization structure with
 * two elements at indices 0 and 1, and back. Both directions use the primitive string element
 * calls of the decoder and encoder rather than nested serializers. deserialize passes a two-bit
 * mask of the elements it saw to the constructor along with the strings.
 */
package innertube.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.echo.innertube.models.YouTubeLocale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.UnknownFieldException

internal object YouTubeLocaleSerializer : GeneratedSerializer<YouTubeLocale> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.YouTubeLocale", this, 2
    ).apply {
        addElement("gl", isOptional = false)
        addElement("hl", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): YouTubeLocale {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var status = true
        // bit n is set once element n has been read
        var index = 0
        var gl: String? = null
        var hl: String? = null

        while (status) {
            // -1 ends the loop; an index other than 0 or 1 throws UnknownFieldException.
            when (val prop = composite.decodeElementIndex(descriptor)) {
                -1 -> status = false
                0 -> {
                    gl = composite.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    hl = composite.decodeStringElement(descriptor, 1)
                    index = index or 2
                }

                else -> throw UnknownFieldException(prop)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only hl gives mask 2 and leaves gl null; with both present the mask
        // is 3.
        return YouTubeLocale(index, gl, hl)
    }

    /**
     * Both slots use String.serializer(), matching the two string elements declared in the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: YouTubeLocale) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.gl)
        composite.encodeStringElement(descriptor, 1, value.hl)
        composite.endStructure(descriptor)
    }
}
