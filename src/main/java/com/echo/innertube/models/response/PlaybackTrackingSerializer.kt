/*
 * Converts PlaybackTracking, whose three nullable elements are videostatsPlaybackUrl,
 * videostatsWatchtimeUrl and atrUrl. Each element has its own nested serializer, at indices 0, 1
 * and 2. Decoding routes each index the decoder reports to that element's serializer and sets bit
 * 1, 2 or 4 in the mask. It then passes the mask and the three values, in index order, to the
 * constructor. Encoding writes all three in the same order, including any nulls.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.PlayerResponse.PlaybackTracking
import com.echo.innertube.models.response.PlayerResponse.PlaybackTracking.AtrUrl
import com.echo.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl
import com.echo.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlaybackTrackingSerializer : GeneratedSerializer<PlaybackTracking> {
    /**
     * The count 3 must equal the three addElement calls. Each name's position is the index used in
     * the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.PlayerResponse.PlaybackTracking", this, 3).apply {
            addElement("videostatsPlaybackUrl", false)
            addElement("videostatsWatchtimeUrl", false)
            addElement("atrUrl", false)
        }

    /**
     * The order here must match the descriptor: playback, watchtime, then atr. Each entry is
     * nullable because each element is decoded and encoded as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VideostatsPlaybackUrlSerializer.nullable,
        VideostatsWatchtimeUrlSerializer.nullable,
        AtrUrlSerializer.nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): PlaybackTracking = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // All three holders start as null. Any key absent from the input leaves its holder null
        // and its bit clear.
        var videostatsPlaybackUrl: VideostatsPlaybackUrl? = null
        var videostatsWatchtimeUrl: VideostatsWatchtimeUrl? = null
        var atrUrl: AtrUrl? = null
        mainLoop@ while (true) {
            // Input keys can arrive in any order. The decoder maps each key to its index, and the
            // matching branch handles it.
            index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    videostatsPlaybackUrl = decodeNullableSerializableElement(descriptor, 0, VideostatsPlaybackUrlSerializer, videostatsPlaybackUrl)
                    // Bits are 1, 2 and 4 for indices 0, 1 and 2. For example, input with
                    // videostatsPlaybackUrl and atrUrl only gives seen = 1 or 4 = 5.
                    seen = seen or 1
                }
                1 -> {
                    videostatsWatchtimeUrl = decodeNullableSerializableElement(descriptor, 1, VideostatsWatchtimeUrlSerializer, videostatsWatchtimeUrl)
                    // Each branch reads with the serializer for its own index. Swapping
                    // serializers between branches would decode a key into the wrong type.
                    seen = seen or 2
                }
                2 -> {
                    atrUrl = decodeNullableSerializableElement(descriptor, 2, AtrUrlSerializer, atrUrl)
                    // Index 2 sets bit 4, the highest bit this class uses. Once all three keys
                    // have appeared, seen is 7.
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The arguments follow the mask in index order, matching the descriptor.
        PlaybackTracking(
            seen,
            videostatsPlaybackUrl,
            videostatsWatchtimeUrl,
            atrUrl,
        )
    }

    override fun serialize(encoder: Encoder, value: PlaybackTracking) = encoder.encodeStructure(descriptor) {
        // The three elements are written in index order. Null values are passed as nulls, and the
        // format decides whether they appear.
        encodeNullableSerializableElement(descriptor, 0, VideostatsPlaybackUrlSerializer, value.videostatsPlaybackUrl)
        encodeNullableSerializableElement(descriptor, 1, VideostatsWatchtimeUrlSerializer, value.videostatsWatchtimeUrl)
        encodeNullableSerializableElement(descriptor, 2, AtrUrlSerializer, value.atrUrl)
    }

}
