/*
 * Encodes and decodes a MusicResponsiveHeaderRenderer as a kotlinx.serialization structure of six
 * elements: thumbnail, buttons, title, subtitle, secondSubtitle and straplineTextOne, at indices 0
 * to 5. Most elements use fixed serializers, but buttons is a list whose serializer comes from
 * slot 1 of the model's lazySerializers array. deserialize, childSerializers and serialize each
 * read that same slot. Decoding records which elements arrived in a six-bit mask passed first to
 * the constructor. Encoding writes all six in index order, with thumbnail, secondSubtitle and
 * straplineTextOne going through the nullable path.
 */
package innertube.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.echo.innertube.models.MusicResponsiveHeaderRenderer
import com.echo.innertube.models.Runs
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

internal object MusicResponsiveHeaderRendererSerializer : GeneratedSerializer<MusicResponsiveHeaderRenderer> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.echo.innertube.models.MusicResponsiveHeaderRenderer",
            this,
            6
        )
        // Call order sets the indices 0 to 5 that every decode branch and encode call below relies
        // on.
        serialDesc.addElement("thumbnail", false)
        serialDesc.addElement("buttons", false)
        serialDesc.addElement("title", false)
        serialDesc.addElement("subtitle", false)
        serialDesc.addElement("secondSubtitle", false)
        serialDesc.addElement("straplineTextOne", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveHeaderRenderer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // The array is fetched once per call, but only entry 1 is used, and its value is read only
        // when a buttons element is actually met.
        val lazySerializers = MusicResponsiveHeaderRenderer.lazySerializers
        var status = true
        // bit n is set once element n has been read
        var index = 0

        var thumbnail: ThumbnailRenderer? = null

        var buttons: List<*>? = null

        var title: Runs? = null

        var subtitle: Runs? = null

        var secondSubtitle: Runs? = null

        var straplineTextOne: Runs? = null

        while (status) {
            val prop = composite.decodeElementIndex(descriptor)
            when (prop) {
                -1 -> status = false

                0 -> {
                    // Element 0 uses the nullable path, so a null thumbnail in the input decodes
                    // as null and still sets bit 0.
                    thumbnail = composite.decodeNullableSerializableElement(
                        descriptor, 0, ThumbnailRendererSerializer, thumbnail
                    )
                    index = index or 1
                }

                1 -> {
                    // The decoded result is cast to List<*>? to fit the local slot; the previous
                    // buttons value is passed in so a repeated key has it available.
                    buttons = composite.decodeSerializableElement(
                        descriptor, 1, lazySerializers[1].value, buttons
                    ) as List<*>?
                    index = index or 2
                }

                2 -> {
                    title = composite.decodeSerializableElement(
                        descriptor, 2, RunsSerializer, title
                    )
                    index = index or 4
                }

                3 -> {
                    subtitle = composite.decodeSerializableElement(
                        descriptor, 3, RunsSerializer, subtitle
                    )
                    index = index or 8
                }

                4 -> {
                    secondSubtitle = composite.decodeNullableSerializableElement(
                        descriptor, 4, RunsSerializer, secondSubtitle
                    )
                    index = index or 16
                }

                5 -> {
                    straplineTextOne = composite.decodeNullableSerializableElement(
                        descriptor, 5, RunsSerializer, straplineTextOne
                    )
                    // Example: input with thumbnail, title and subtitle only yields 1+4+8 = 13,
                    // leaving buttons, secondSubtitle and straplineTextOne null when the
                    // constructor is called.
                    index = index or 32
                }

                else -> throw UnknownFieldException(prop)
            }
        }

        composite.endStructure(descriptor)

        return MusicResponsiveHeaderRenderer(
            index, thumbnail, buttons, title, subtitle, secondSubtitle, straplineTextOne
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order must match the addElement order; entry 1 is the lazily created list
        // serializer, so calling this forces that lazy value.
        val lazySerializers = MusicResponsiveHeaderRenderer.lazySerializers
        return arrayOf<KSerializer<*>>(
            ThumbnailRendererSerializer.nullable,
            lazySerializers[1].value,
            RunsSerializer,
            RunsSerializer,
            RunsSerializer.nullable,
            RunsSerializer.nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveHeaderRenderer) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val lazySerializers = MusicResponsiveHeaderRenderer.lazySerializers
        composite.encodeNullableSerializableElement(
            desc, 0, ThumbnailRendererSerializer, value.thumbnail
        )
        // The serializer is cast to KSerializer<List<*>> so that it can accept value.buttons
        // through the non-nullable encode call.
        composite.encodeSerializableElement(
            desc, 1, lazySerializers[1].value as KSerializer<List<*>>, value.buttons
        )
        composite.encodeSerializableElement(
            desc, 2, RunsSerializer, value.title
        )
        composite.encodeSerializableElement(
            desc, 3, RunsSerializer, value.subtitle
        )
        composite.encodeNullableSerializableElement(
            desc, 4, RunsSerializer, value.secondSubtitle
        )
        composite.encodeNullableSerializableElement(
            desc, 5, RunsSerializer, value.straplineTextOne
        )
        composite.endStructure(desc)
    }
}
