/*
 * Defines the request context sent with calls to the service, and the small models many answers
 * share: text runs, thumbnails, navigation endpoints, continuation tokens, buttons, badges and
 * subscription data. YouTubeClient.toContext builds a Context from a client, a locale and optional
 * visitor and account ids. Where a decode constructor uses !!, a required field missing from the
 * answer throws while decoding, while optional fields come back null. The objects that delegate to
 * generated serializers give nested classes' serializers a top-level name.
 */
package com.echo.innertube.models

import innertube.serializers.YouTubeLocaleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// Models of the online music service's requests and answers that several renderers share. Classes
// named by a given serializer use it; a constructor taking the read mask first is the one those
// serializers call.

@Serializable(with = ContextSerializer::class)
data class Context(
    val client: Client,
    val thirdParty: ThirdParty? = null,
    val request: Request = Request(),
    val user: User = User(),
) {
    /**
     * gl and hl are the region and language codes, filled from YouTubeLocale by toContext.
     */
    @Serializable
    data class Client(
        val clientName: String,
        val clientVersion: String,
        val gl: String,
        val hl: String,
        val visitorData: String? = null,
    )

    @Serializable
    data class ThirdParty(val embedUrl: String)

    /**
     * Defaults to true, and toContext never passes one, so every context it builds carries useSsl
     * true.
     */
    @Serializable
    data class Request(val useSsl: Boolean = true)

    /**
     * toContext puts the dataSyncId here; it stays null when none is given.
     */
    @Serializable
    data class User(val onBehalfOfUser: String? = null)
}

/**
 * Named delegates to the generated serializers of Context's nested classes, usable as plain
 * objects by custom serializers.
 */
object ContextClientSerializer : KSerializer<Context.Client> by Context.Client.serializer()
object ContextThirdPartySerializer : KSerializer<Context.ThirdParty> by Context.ThirdParty.serializer()
object ContextRequestSerializer : KSerializer<Context.Request> by Context.Request.serializer()
object ContextUserSerializer : KSerializer<Context.User> by Context.User.serializer()

@Serializable(with = YouTubeLocaleSerializer::class)
data class YouTubeLocale(val gl: String, val hl: String) {
    /**
     * A missing gl or hl throws here while decoding.
     */
    constructor(seen: Int, gl: String?, hl: String?) : this(gl!!, hl!!)
}

/** A client the service knows: its name and version go into each request's context and headers. */
data class YouTubeClient(
    val clientName: String,
    val clientVersion: String,
    val userAgent: String,
) {
    /**
     * The client's name and version go into client with the locale's gl and hl and the
     * visitorData, and dataSyncId goes to user.onBehalfOfUser. thirdParty stays null, and request
     * keeps its default.
     */
    fun toContext(locale: YouTubeLocale, visitorData: String?, dataSyncId: String?) = Context(
        client = Context.Client(clientName, clientVersion, locale.gl, locale.hl, visitorData),
        user = Context.User(onBehalfOfUser = dataSyncId),
    )

    companion object {
        // The only client defined here; each request built from it reports these fixed name and
        // version strings.
        val MUSIC_WEB = YouTubeClient("WEB_REMIX", "1.20250101.01.00", "Mozilla/5.0 (X11; Linux x86_64; rv:128.0) Gecko/20100101 Firefox/128.0")
    }
}

/**
 * runs may be null as well as empty, so readers handle both.
 */
@Serializable
data class Runs(val runs: List<Run>? = null)

/**
 * One text fragment; only fragments that link somewhere carry a navigationEndpoint.
 */
@Serializable
data class Run(val text: String, val navigationEndpoint: NavigationEndpoint? = null)

@Serializable
data class Icon(val iconType: String)

@Serializable
data class Thumbnails(val thumbnails: List<Thumbnail>)

@Serializable
data class Thumbnail(val url: String, val width: Int? = null, val height: Int? = null)

/**
 * Null when the answer carries no music thumbnail renderer.
 */
@Serializable
data class ThumbnailRenderer(val musicThumbnailRenderer: MusicThumbnailRenderer? = null) {
    @Serializable
    data class MusicThumbnailRenderer(val thumbnail: Thumbnails)
}

object ThumbnailRendererSerializer : KSerializer<ThumbnailRenderer> by ThumbnailRenderer.serializer()

/**
 * Every kind defaults to null, and readers check which one is set.
 */
@Serializable
data class NavigationEndpoint(
    val watchEndpoint: WatchEndpoint? = null,
    val watchPlaylistEndpoint: WatchPlaylistEndpoint? = null,
    val browseEndpoint: BrowseEndpoint? = null,
    val searchEndpoint: SearchEndpoint? = null,
    val queueAddEndpoint: QueueAddEndpoint? = null,
)

@Serializable
data class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
    val playlistSetVideoId: String? = null,
    val params: String? = null,
    val index: Int? = null,
)

/**
 * playlistId has no default, so a missing one fails decoding.
 */
@Serializable
data class WatchPlaylistEndpoint(val playlistId: String, val params: String? = null)

/**
 * query has no default, so a missing one fails decoding.
 */
@Serializable
data class SearchEndpoint(val query: String, val params: String? = null)

@Serializable(with = BrowseEndpointSerializer::class)
data class BrowseEndpoint(
    val browseId: String,
    val params: String? = null,
    val browseEndpointContextSupportedConfigs: BrowseEndpointContextSupportedConfigs? = null,
) {
    /**
     * browseId is asserted with !!, while params and configs may be null.
     */
    constructor(seen: Int, browseId: String?, params: String?, configs: BrowseEndpointContextSupportedConfigs?) :
        this(browseId!!, params, configs)

    /**
     * Reaches through both nested configs; null when the endpoint carries none.
     */
    val pageType get() = browseEndpointContextSupportedConfigs?.browseEndpointContextMusicConfig?.pageType

    @Serializable(with = BrowseEndpointConfigsSerializer::class)
    data class BrowseEndpointContextSupportedConfigs(val browseEndpointContextMusicConfig: BrowseEndpointContextMusicConfig) {
        constructor(seen: Int, config: BrowseEndpointContextMusicConfig?) : this(config!!)

        @Serializable(with = BrowseEndpointMusicConfigSerializer::class)
        data class BrowseEndpointContextMusicConfig(val pageType: String) {
            constructor(seen: Int, pageType: String?) : this(pageType!!)

            // Strings compared with pageType to tell album, artist and playlist links apart.
            companion object {
                const val MUSIC_PAGE_TYPE_ALBUM = "MUSIC_PAGE_TYPE_ALBUM"
                const val MUSIC_PAGE_TYPE_ARTIST = "MUSIC_PAGE_TYPE_ARTIST"
                const val MUSIC_PAGE_TYPE_PLAYLIST = "MUSIC_PAGE_TYPE_PLAYLIST"
            }
        }
    }
}

@Serializable(with = QueueAddEndpointSerializer::class)
data class QueueAddEndpoint(val queueInsertPosition: String, val queueTarget: QueueTarget) {
    /**
     * Both fields are required, and a missing one throws while decoding.
     */
    constructor(seen: Int, queueInsertPosition: String?, queueTarget: QueueTarget?) : this(queueInsertPosition!!, queueTarget!!)

    @Serializable(with = QueueTargetSerializer::class)
    data class QueueTarget(val videoId: String? = null, val playlistId: String? = null) {
        // Both ids stay optional; nothing here requires either to be set.
        constructor(seen: Int, videoId: String?, playlistId: String?) : this(videoId, playlistId)
    }
}

/**
 * One of two next-page token shapes in this file; ContinuationItemRenderer carries the other, in
 * continuationCommand.token.
 */
@Serializable
data class Continuation(val nextContinuationData: NextContinuationData? = null) {
    @Serializable(with = NextContinuationDataSerializer::class)
    data class NextContinuationData(val continuation: String) {
        /**
         * A NextContinuationData without its token throws.
         */
        constructor(seen: Int, continuation: String?) : this(continuation!!)
    }
}

@Serializable(with = ContinuationItemRendererSerializer::class)
data class ContinuationItemRenderer(val continuationEndpoint: ContinuationEndpoint?) {
    /**
     * Nothing is asserted here: a renderer without an endpoint decodes with null.
     */
    constructor(seen: Int, continuationEndpoint: ContinuationEndpoint?) : this(continuationEndpoint)

    @Serializable
    data class ContinuationEndpoint(val continuationCommand: ContinuationCommand? = null) {
        // token has no default, so a present command without one fails decoding.
        @Serializable
        data class ContinuationCommand(val token: String)
    }
}

/**
 * Gives the nested ContinuationEndpoint's generated serializer a top-level name.
 */
object ContinuationEndpointSerializer : KSerializer<ContinuationItemRenderer.ContinuationEndpoint> by ContinuationItemRenderer.ContinuationEndpoint.serializer()

/**
 * buttonRenderer has no default, so a Button without it fails decoding.
 */
@Serializable
data class Button(val buttonRenderer: ButtonRenderer) {
    @Serializable
    data class ButtonRenderer(
        val text: Runs? = null,
        val navigationEndpoint: NavigationEndpoint? = null,
        val icon: Icon? = null,
    )
}

object ButtonSerializer : KSerializer<Button> by Button.serializer()

@Serializable(with = BadgesSerializer::class)
data class Badges(val musicInlineBadgeRenderer: MusicInlineBadgeRenderer?) {
    /**
     * A badge without musicInlineBadgeRenderer decodes with null.
     */
    constructor(seen: Int, musicInlineBadgeRenderer: MusicInlineBadgeRenderer?) : this(musicInlineBadgeRenderer)

    @Serializable(with = MusicInlineBadgeRendererSerializer::class)
    data class MusicInlineBadgeRenderer(val icon: Icon) {
        // A present inline badge must carry its icon.
        constructor(seen: Int, icon: Icon?) : this(icon!!)
    }
}

@Serializable(with = SubscriptionButtonSerializer::class)
data class SubscriptionButton(val subscribeButtonRenderer: SubscribeButtonRenderer) {
    constructor(seen: Int, subscribeButtonRenderer: SubscribeButtonRenderer?) : this(subscribeButtonRenderer!!)

    @Serializable(with = SubscribeButtonRendererSerializer::class)
    data class SubscribeButtonRenderer(val subscribed: Boolean, val channelId: String) {
        // The arguments come in the order channelId, then subscribed, the reverse of the primary
        // constructor, and the serializer must call them in this order.
        constructor(seen: Int, channelId: String?, subscribed: Boolean) : this(subscribed, channelId!!)
    }
}

@Serializable
data class DefaultServiceEndpoint(val subscribeEndpoint: SubscribeEndpoint? = null) {
    @Serializable(with = SubscribeEndpointSerializer::class)
    data class SubscribeEndpoint(val channelIds: List<String>, val params: String? = null) {
        /**
         * Unlike the other decode constructors, params comes first and the read mask second;
         * channelIds must be present.
         */
        constructor(params: String?, seen: Int, channelIds: List<String>?) : this(channelIds!!, params)

        companion object {
            // One lazily built list-of-strings serializer, for channelIds.
            val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(String.serializer()) })
        }
    }
}

object DefaultServiceEndpointSerializer : KSerializer<DefaultServiceEndpoint> by DefaultServiceEndpoint.serializer()

/**
 * Reuses SubscribeEndpoint's shape for the unsubscribe action.
 */
@Serializable
data class ToggledServiceEndpoint(val unsubscribeEndpoint: DefaultServiceEndpoint.SubscribeEndpoint? = null)

@Serializable
data class ResponseContext(val visitorData: String? = null)
