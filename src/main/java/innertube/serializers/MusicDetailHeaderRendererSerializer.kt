/*
 * Reads and writes a MusicDetailHeaderRenderer as a kotlinx.serialization structure of six
 * elements: title, subtitle, secondSubtitle, description, thumbnail and menu, at indices 0 to 5.
 * Four of them are Runs handled by RunsSerializer, while thumbnail and menu delegate to
 * ThumbnailRendererSerializer and MenuSerializer. deserialize fills local slots as the decoder
 * reports element indices and keeps a six-bit mask of which ones were read. It passes that mask
 * first to the model's constructor, and serialize emits every element in index order. The
 * descriptor, childSerializers, the decode branches and the encode calls all share this element
 * order, so changing one means changing all four.
 */
package innertube.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.echo.innertube.models.Menu
import com.echo.innertube.models.MenuSerializer
import com.echo.innertube.models.MusicDetailHeaderRenderer
import com.echo.innertube.models.Runs
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

internal object MusicDetailHeaderRendererSerializer : GeneratedSerializer<MusicDetailHeaderRenderer> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.echo.innertube.models.MusicDetailHeaderRenderer",
            this,
            6
        )
        // Indices come from call order: title is 0 and menu is 5, and the decode branches and
        // encode calls below use these same numbers.
        serialDesc.addElement("title", false)
        serialDesc.addElement("subtitle", false)
        serialDesc.addElement("secondSubtitle", false)
        serialDesc.addElement("description", false)
        serialDesc.addElement("thumbnail", false)
        serialDesc.addElement("menu", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): MusicDetailHeaderRenderer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var status = true
        // bit n is set once element n has been read
        var index = 0

        var title: Runs? = null

        var subtitle: Runs? = null

        var secondSubtitle: Runs? = null

        var description: Runs? = null

        var thumbnail: ThumbnailRenderer? = null

        var menu: Menu? = null

        // Each pass asks the decoder for the next element index; -1 ends the loop and any index
        // other than 0 to 5 throws UnknownFieldException.
        while (status) {
            val prop = composite.decodeElementIndex(descriptor)
            when (prop) {
                -1 -> status = false

                0 -> {
                    // The current title is passed as the previous value, so if the same key shows
                    // up twice the decoder gets the earlier result and the bit is just set again.
                    title = composite.decodeSerializableElement(
                        descriptor, 0, RunsSerializer, title
                    )
                    index = index or 1
                }

                1 -> {
                    subtitle = composite.decodeSerializableElement(
                        descriptor, 1, RunsSerializer, subtitle
                    )
                    index = index or 2
                }

                2 -> {
                    secondSubtitle = composite.decodeSerializableElement(
                        descriptor, 2, RunsSerializer, secondSubtitle
                    )
                    index = index or 4
                }

                3 -> {
                    // description is the only element here read through the nullable path, so a
                    // null value in the input can be decoded for it.
                    description = composite.decodeNullableSerializableElement(
                        descriptor, 3, RunsSerializer, description
                    )
                    index = index or 8
                }

                4 -> {
                    thumbnail = composite.decodeSerializableElement(
                        descriptor, 4, ThumbnailRendererSerializer, thumbnail
                    )
                    index = index or 16
                }

                5 -> {
                    menu = composite.decodeSerializableElement(
                        descriptor, 5, MenuSerializer, menu
                    )
                    // Example: a full header sets all six bits, 1+2+4+8+16+32 = 63; one without
                    // description gives 55.
                    index = index or 32
                }

                else -> throw UnknownFieldException(prop)
            }
        }

        composite.endStructure(descriptor)

        return MusicDetailHeaderRenderer(
            index, title, subtitle, secondSubtitle, description, thumbnail, menu
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This keeps the same order and nullability as the decode branches: only the fourth entry,
        // for description, is wrapped with nullable.
        return arrayOf<KSerializer<*>>(
            RunsSerializer,
            RunsSerializer,
            RunsSerializer,
            RunsSerializer.nullable,
            ThumbnailRendererSerializer,
            MenuSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: MusicDetailHeaderRenderer) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(
            desc, 0, RunsSerializer, value.title
        )
        composite.encodeSerializableElement(
            desc, 1, RunsSerializer, value.subtitle
        )
        composite.encodeSerializableElement(
            desc, 2, RunsSerializer, value.secondSubtitle
        )
        composite.encodeNullableSerializableElement(
            desc, 3, RunsSerializer, value.description
        )
        composite.encodeSerializableElement(
            desc, 4, ThumbnailRendererSerializer, value.thumbnail
        )
        composite.encodeSerializableElement(
            desc, 5, MenuSerializer, value.menu
        )
        composite.endStructure(desc)
    }
}
