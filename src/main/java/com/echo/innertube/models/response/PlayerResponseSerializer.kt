/*
 * Converts PlayerResponse, a structure with six elements: responseContext and playabilityStatus
 * are non-nullable, and playerConfig, streamingData, videoDetails and playbackTracking are
 * nullable. Each element is delegated to its own serializer, and PlayabilityStatusSerializer and
 * PlaybackTrackingSerializer are nested inside this one. Decoding sets one mask bit per index,
 * from 1 for index 0 up to 0x20 for index 5, then passes the mask and the six values, in index
 * order, to the constructor. Encoding writes all six in the same order.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.ResponseContext
import com.echo.innertube.models.response.PlayerResponse.PlayabilityStatus
import com.echo.innertube.models.response.PlayerResponse.PlaybackTracking
import com.echo.innertube.models.response.PlayerResponse.PlayerConfig
import com.echo.innertube.models.response.PlayerResponse.StreamingData
import com.echo.innertube.models.response.PlayerResponse.VideoDetails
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
import innertube.serializers.ResponseContextSerializer

@OptIn(InternalSerializationApi::class)
object PlayerResponseSerializer : GeneratedSerializer<PlayerResponse> {
    /**
     * The count 6 must equal the six addElement calls. Adding, removing or reordering an element
     * means updating childSerializers, every index literal, the mask bits and the constructor
     * arguments together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.PlayerResponse", this, 6).apply {
            // The two elements at indices 0 and 1 use non-nullable serializers, and the four after
            // them use nullable ones.
            addElement("responseContext", false)
            addElement("playabilityStatus", false)
            addElement("playerConfig", false)
            addElement("streamingData", false)
            addElement("videoDetails", false)
            addElement("playbackTracking", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseContextSerializer,
        PlayabilityStatusSerializer,
        PlayerConfigSerializer.nullable,
        StreamingDataSerializer.nullable,
        VideoDetailsSerializer.nullable,
        PlaybackTrackingSerializer.nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): PlayerResponse = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // Every holder is nullable so that it can exist before its key arrives, even for the two
        // non-nullable elements.
        var responseContext: ResponseContext? = null
        var playabilityStatus: PlayabilityStatus? = null
        var playerConfig: PlayerConfig? = null
        var streamingData: StreamingData? = null
        var videoDetails: VideoDetails? = null
        var playbackTracking: PlaybackTracking? = null
        mainLoop@ while (true) {
            // Each index the decoder returns selects exactly one branch. The loop runs until
            // DECODE_DONE or until an unknown index throws.
            index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // A nested structure is decoded in full here through ResponseContextSerializer
                    // before the loop asks for the next key.
                    responseContext = decodeSerializableElement(descriptor, 0, ResponseContextSerializer, responseContext)
                    seen = seen or 1
                }
                1 -> {
                    // This call runs PlayabilityStatusSerializer's own loop, with its own two-bit
                    // mask, for the inner object.
                    playabilityStatus = decodeSerializableElement(descriptor, 1, PlayabilityStatusSerializer, playabilityStatus)
                    seen = seen or 2
                }
                2 -> {
                    // From index 2 onward, a null in the input is accepted and stored as null.
                    playerConfig = decodeNullableSerializableElement(descriptor, 2, PlayerConfigSerializer, playerConfig)
                    seen = seen or 4
                }
                3 -> {
                    streamingData = decodeNullableSerializableElement(descriptor, 3, StreamingDataSerializer, streamingData)
                    // Index 3 sets bit 8, the last bit written in decimal. The later bits are
                    // written in hex.
                    seen = seen or 8
                }
                4 -> {
                    videoDetails = decodeNullableSerializableElement(descriptor, 4, VideoDetailsSerializer, videoDetails)
                    // Index 4 sets bit 0x10, which is 16.
                    seen = seen or 0x10
                }
                5 -> {
                    playbackTracking = decodeNullableSerializableElement(descriptor, 5, PlaybackTrackingSerializer, playbackTracking)
                    // Index 5 sets bit 0x20. For example, input with responseContext,
                    // playabilityStatus and videoDetails gives seen = 1 + 2 + 0x10 = 0x13, which
                    // is 19. With all six keys, seen is 0x3F, which is 63.
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The arguments follow the mask in descriptor order, from responseContext through
        // playbackTracking.
        PlayerResponse(
            seen,
            responseContext,
            playabilityStatus,
            playerConfig,
            streamingData,
            videoDetails,
            playbackTracking,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse) = encoder.encodeStructure(descriptor) {
        // The first two elements are written with the non-nullable call, so their values must not
        // be null.
        encodeSerializableElement(descriptor, 0, ResponseContextSerializer, value.responseContext)
        encodeSerializableElement(descriptor, 1, PlayabilityStatusSerializer, value.playabilityStatus)
        // The remaining four go through nullable calls, so null values are passed on to the
        // encoder.
        encodeNullableSerializableElement(descriptor, 2, PlayerConfigSerializer, value.playerConfig)
        encodeNullableSerializableElement(descriptor, 3, StreamingDataSerializer, value.streamingData)
        encodeNullableSerializableElement(descriptor, 4, VideoDetailsSerializer, value.videoDetails)
        encodeNullableSerializableElement(descriptor, 5, PlaybackTrackingSerializer, value.playbackTracking)
    }

}
