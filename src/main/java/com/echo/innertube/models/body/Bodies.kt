/*
 * Request bodies and edit-playlist actions are declared here as serializable classes. Each class
 * whose serializer is named outside it has a secondary constructor taking a leading Int mask. The
 * code reads bit value 1 shl i as field i having been supplied, restores a default where that bit
 * is clear, and applies !! to required fields, so a null required field throws
 * NullPointerException. Companion arrays give lazily built serializers by field index, null where
 * none is set.
 */
package com.echo.innertube.models.body

import app.innertube.body.BrowseBodySerializer
import app.innertube.body.CreatePlaylistBodySerializer
import app.innertube.body.EditPlaylistBodySerializer
import app.innertube.body.GetQueueBodySerializer
import app.innertube.body.GetSearchSuggestionsBodySerializer
import app.innertube.body.GetTranscriptBodySerializer
import com.echo.innertube.models.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// The bodies the client posts to the service. Each carries the request context first.

@Serializable(with = BrowseBodySerializer::class)
data class BrowseBody(val context: Context, val browseId: String?, val params: String?, val continuation: String?) {
    /**
     * The mask is not consulted: only context is required, and browseId, params and continuation
     * pass through as given, null included.
     */
    constructor(seen: Int, context: Context?, browseId: String?, params: String?, continuation: String?) :
        this(context!!, browseId, params, continuation)
}

@Serializable(with = CreatePlaylistBodySerializer::class)
data class CreatePlaylistBody(
    val context: Context,
    val title: String,
    val privacyStatus: String = "PRIVATE",
    val videoIds: List<String>? = null,
) {
    /**
     * Bit value 4 is the third field, privacyStatus. With seen = 3 (context and title only), 3 and
     * 4 is 0, so the body gets PRIVATE; with seen = 7 the supplied privacyStatus is used and must
     * be non-null.
     */
    constructor(seen: Int, context: Context?, title: String?, privacyStatus: String?, videoIds: List<String>?) :
        this(context!!, title!!, if (seen and 4 == 0) "PRIVATE" else privacyStatus!!, videoIds)

    companion object {
        // The first three entries are null and index 3, videoIds, gets a list-of-String
        // serializer.
        val childSerializers: Array<Lazy<KSerializer<*>?>> =
            arrayOf(lazy { null }, lazy { null }, lazy { null }, lazy { ListSerializer(String.serializer()) })
    }
}

@Serializable(with = EditPlaylistBodySerializer::class)
data class EditPlaylistBody(val context: Context, val playlistId: String, val actions: List<Action>) {
    /**
     * The cast only checks that actions is a non-null list, so a null actions throws here just as
     * the !! does on the other fields.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, context: Context?, playlistId: String?, actions: List<*>?) : this(context!!, playlistId!!, actions as List<Action>)

    companion object {
        val childSerializers: Array<Lazy<KSerializer<*>?>> =
            arrayOf(lazy { null }, lazy { null }, lazy { ListSerializer(Action.serializer()) })
    }
}

@Serializable(with = GetQueueBodySerializer::class)
data class GetQueueBody(val context: Context, val videoIds: List<String>?, val playlistId: String?) {
    /**
     * Takes playlistId before videoIds and swaps them into the primary constructor's order;
     * videoIds may stay null through the nullable cast.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, context: Context?, playlistId: String?, videoIds: List<*>?) : this(context!!, videoIds as List<String>?, playlistId)

    companion object {
        val childSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(lazy { null }, lazy { ListSerializer(String.serializer()) })
    }
}

@Serializable(with = GetSearchSuggestionsBodySerializer::class)
data class GetSearchSuggestionsBody(val context: Context, val input: String) {
    /**
     * Both fields are required, so the mask is ignored and a null input throws.
     */
    constructor(seen: Int, context: Context?, input: String?) : this(context!!, input!!)
}

@Serializable(with = GetTranscriptBodySerializer::class)
data class GetTranscriptBody(val context: Context, val params: String) {
    constructor(seen: Int, context: Context?, params: String?) : this(context!!, params!!)
}

/**
 * Target is sealed, so the body names either a playlist or a video depending on the subclass
 * passed.
 */
@Serializable(with = LikeBodySerializer::class)
data class LikeBody(val context: Context, val target: Target) {
    constructor(seen: Int, context: Context?, target: Target?) : this(context!!, target!!)

    @Serializable
    sealed class Target {
        @Serializable(with = PlaylistTargetSerializer::class)
        data class PlaylistTarget(val playlistId: String) : Target() {
            constructor(seen: Int, playlistId: String?) : this(playlistId!!)
        }

        @Serializable(with = VideoTargetSerializer::class)
        data class VideoTarget(val videoId: String) : Target() {
            constructor(seen: Int, videoId: String?) : this(videoId!!)
        }
    }

    companion object {
        /**
         * Index 1 is the sealed Target's generated serializer, covering both subclasses; index 0,
         * context, has none.
         */
        val serializers: Array<Lazy<KSerializer<*>?>> = arrayOf(lazy { null }, lazy { Target.serializer() })
    }
}

@Serializable(with = PlayerBodySerializer::class)
data class PlayerBody(
    val context: Context,
    val videoId: String,
    val playlistId: String?,
    val playbackContext: PlaybackContext? = null,
    val serviceIntegrityDimensions: ServiceIntegrityDimensions? = null,
    val contentCheckOk: Boolean = true,
    val racyCheckOk: Boolean = true,
) {
    /**
     * Bit values 32 and 64 are contentCheckOk and racyCheckOk; a clear bit yields true whatever
     * Boolean is passed. Example: seen = 3 with both false gives true, true; seen = 35 with
     * contentCheckOk false gives false, true.
     */
    constructor(
        seen: Int, context: Context?, videoId: String?, playlistId: String?, playbackContext: PlaybackContext?,
        serviceIntegrityDimensions: ServiceIntegrityDimensions?, contentCheckOk: Boolean, racyCheckOk: Boolean,
    ) : this(
        context!!, videoId!!, playlistId, playbackContext, serviceIntegrityDimensions,
        seen and 32 == 0 || contentCheckOk, seen and 64 == 0 || racyCheckOk,
    )

    @Serializable
    data class PlaybackContext(val contentPlaybackContext: ContentPlaybackContext) {
        @Serializable
        data class ContentPlaybackContext(val signatureTimestamp: Int)
    }

    @Serializable
    data class ServiceIntegrityDimensions(val poToken: String)
}

object PlaybackContextSerializer : KSerializer<PlayerBody.PlaybackContext> by PlayerBody.PlaybackContext.serializer()
object ServiceIntegrityDimensionsSerializer : KSerializer<PlayerBody.ServiceIntegrityDimensions> by PlayerBody.ServiceIntegrityDimensions.serializer()

/** One change of an edit-playlist request; [action] names it for the service. */
@Serializable
sealed class Action {
    @Serializable
    data class AddVideoAction(val action: String = "ACTION_ADD_VIDEO", val addedVideoId: String) : Action()

    @Serializable
    data class AddPlaylistAction(val action: String = "ACTION_ADD_PLAYLIST", val addedFullListId: String) : Action()

    @Serializable
    data class MoveVideoAction(
        val action: String = "ACTION_MOVE_VIDEO_BEFORE",
        val setVideoId: String,
        val movedSetVideoIdSuccessor: String? = null,
    ) : Action()

    @Serializable(with = RemoveVideoActionSerializer::class)
    data class RemoveVideoAction(val action: String = "ACTION_REMOVE_VIDEO", val setVideoId: String, val removedVideoId: String) : Action() {
        /**
         * Bit value 1 is action: seen = 6 (setVideoId and removedVideoId only) has that bit clear,
         * so ACTION_REMOVE_VIDEO is restored.
         */
        constructor(seen: Int, action: String?, setVideoId: String?, removedVideoId: String?) :
            this(if (seen and 1 == 0) "ACTION_REMOVE_VIDEO" else action!!, setVideoId!!, removedVideoId!!)
    }

    @Serializable(with = RenamePlaylistActionSerializer::class)
    data class RenamePlaylistAction(val action: String = "ACTION_SET_PLAYLIST_NAME", val playlistName: String) : Action() {
        /**
         * Same rule for the rename action name; playlistName is always required.
         */
        constructor(seen: Int, action: String?, playlistName: String?) :
            this(if (seen and 1 == 0) "ACTION_SET_PLAYLIST_NAME" else action!!, playlistName!!)
    }

    @Serializable
    data class SetCustomThumbnailAction(
        val action: String = "ACTION_SET_CUSTOM_THUMBNAIL",
        val addedCustomThumbnail: AddedCustomThumbnail,
    ) : Action() {
        @Serializable(with = AddedCustomThumbnailSerializer::class)
        data class AddedCustomThumbnail(val imageKey: ImageKey = ImageKey(), val playlistScottyEncryptedBlobId: String) {
            /**
             * Bit value 1 here is imageKey: when clear a new ImageKey with both defaults is used,
             * otherwise the given one must be non-null.
             */
            constructor(seen: Int, imageKey: ImageKey?, playlistScottyEncryptedBlobId: String?) :
                this(if (seen and 1 == 0) ImageKey() else imageKey!!, playlistScottyEncryptedBlobId!!)

            @Serializable(with = ImageKeySerializer::class)
            data class ImageKey(val name: String = "studio_square_thumbnail", val type: String = "PLAYLIST_IMAGE_TYPE_CUSTOM_THUMBNAIL") {
                // This constructor restores no defaults, so name and type must both be non-null
                // even though the primary constructor has defaults for them.
                constructor(seen: Int, name: String?, type: String?) : this(name!!, type!!)
            }
        }
    }

    @Serializable
    data class RemoveCustomThumbnailAction(val action: String = "ACTION_REMOVE_CUSTOM_THUMBNAIL") : Action()
}

/**
 * Each object forwards to the generated serializer of the matching Action subclass.
 */
object AddVideoActionSerializer : KSerializer<Action.AddVideoAction> by Action.AddVideoAction.serializer()
object AddPlaylistActionSerializer : KSerializer<Action.AddPlaylistAction> by Action.AddPlaylistAction.serializer()
object MoveVideoActionSerializer : KSerializer<Action.MoveVideoAction> by Action.MoveVideoAction.serializer()
object SetCustomThumbnailActionSerializer : KSerializer<Action.SetCustomThumbnailAction> by Action.SetCustomThumbnailAction.serializer()
object RemoveCustomThumbnailActionSerializer : KSerializer<Action.RemoveCustomThumbnailAction> by Action.RemoveCustomThumbnailAction.serializer()

@Serializable
data class SearchBody(val context: Context, val query: String? = null, val params: String? = null)

/**
 * Only context is required; every other field defaults to null.
 */
@Serializable
data class NextBody(
    val context: Context,
    val videoId: String? = null,
    val playlistId: String? = null,
    val playlistSetVideoId: String? = null,
    val index: Int? = null,
    val params: String? = null,
    val continuation: String? = null,
)

@Serializable
data class SubscribeBody(val context: Context, val channelIds: List<String>)

@Serializable
data class PlaylistDeleteBody(val context: Context, val playlistId: String)

@Serializable
data class AccountMenuBody(val context: Context)
