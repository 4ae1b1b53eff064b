/*
 * Describes, as kotlinx.serialization data classes, the JSON bodies the service returns for
 * browsing, searching, search suggestions, the watch-next panel, the queue, playback, transcripts,
 * playlist creation and the account menu. Each root class mirrors the nesting of its JSON, and a
 * caller walks down nullable fields to reach the renderer it needs, for example
 * SearchResponse.continuationContents, then musicShelfContinuation, then contents. Each class that
 * names its own serializer through @Serializable(with = ...) also has a secondary constructor.
 * That constructor takes seen, either first or last, and every part as nullable, passes the parts
 * on in order, and makes any required part non-null with !!. Some classes also keep companion
 * arrays of list serializers that are built lazily.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.Button
import com.echo.innertube.models.Continuation
import com.echo.innertube.models.ContinuationItemRenderer
import com.echo.innertube.models.Menu
import com.echo.innertube.models.MusicDetailHeaderRenderer
import com.echo.innertube.models.MusicEditablePlaylistDetailHeaderRenderer
import com.echo.innertube.models.MusicHeaderRenderer
import com.echo.innertube.models.MusicNavigationButtonRenderer
import com.echo.innertube.models.MusicResponsiveListItemRenderer
import com.echo.innertube.models.MusicShelfRenderer
import com.echo.innertube.models.MusicTwoRowItemRenderer
import com.echo.innertube.models.NavigationEndpoint
import com.echo.innertube.models.PlaylistPanelRenderer
import com.echo.innertube.models.ResponseContext
import com.echo.innertube.models.Runs
import com.echo.innertube.models.SearchSuggestionsSectionRenderer
import com.echo.innertube.models.SectionListRenderer
import com.echo.innertube.models.SubscriptionButton
import com.echo.innertube.models.Tabs
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.Thumbnails
import com.echo.innertube.models.YouTubeDataPage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// The service's answers, one root class a request.

@Serializable
data class BrowseResponse(
    val contents: Contents? = null,
    val continuationContents: ContinuationContents? = null,
    val onResponseReceivedActions: List<ResponseAction>? = null,
    val header: Header? = null,
    val microformat: Microformat? = null,
    val responseContext: ResponseContext = ResponseContext(),
) {
    /**
     * All three layouts default to null, so a body that names none of them still decodes; a reader
     * checks each in turn for the one that is present.
     */
    @Serializable
    data class Contents(
        val singleColumnBrowseResultsRenderer: Tabs? = null,
        val sectionListRenderer: SectionListRenderer? = null,
        val twoColumnBrowseResultsRenderer: TwoColumnBrowseResultsRenderer? = null,
    )

    /**
     * Tabs and the side column are both optional; when a key is absent the field is null rather
     * than an empty list.
     */
    @Serializable
    data class TwoColumnBrowseResultsRenderer(val tabs: List<Tabs.Tab>? = null, val secondaryContents: SecondaryContents? = null)

    /**
     * Read and written through BrowseContinuationContentsSerializer; unlike the sibling classes,
     * none of its four parts has a default value.
     */
    @Serializable(with = BrowseContinuationContentsSerializer::class)
    data class ContinuationContents(
        val sectionListContinuation: SectionListContinuation?,
        val musicPlaylistShelfContinuation: MusicPlaylistShelfContinuation?,
        val gridContinuation: GridContinuation?,
        val musicShelfContinuation: MusicShelfRenderer?,
    ) {
        /**
         * Takes seen and each part as nullable and passes the four parts on in the same order;
         * seen does not reach the object.
         */
        constructor(seen: Int, sections: SectionListContinuation?, playlistShelf: MusicPlaylistShelfContinuation?, grid: GridContinuation?, shelf: MusicShelfRenderer?) :
            this(sections, playlistShelf, grid, shelf)

        /**
         * Both lists default to null, so a slice with no sections or no continuation still
         * decodes.
         */
        @Serializable
        data class SectionListContinuation(val contents: List<SectionListRenderer.Content>? = null, val continuations: List<Continuation>? = null)

        /**
         * contents has no default, so the generated serializer needs it in the body; continuations
         * may be missing and is then null.
         */
        @Serializable
        data class MusicPlaylistShelfContinuation(val contents: List<MusicShelfRenderer.Content>, val continuations: List<Continuation>? = null)

        /**
         * Uses GridContinuationSerializer; items has a non-null type, so every grid slice holds a
         * list, possibly an empty one.
         */
        @Serializable(with = GridContinuationSerializer::class)
        data class GridContinuation(val items: List<GridItem>, val continuations: List<Continuation>?) {
            // Here seen comes last. items!! throws NullPointerException when items is null, so a
            // grid slice without items fails instead of becoming an instance.
            constructor(items: List<GridItem>?, continuations: List<Continuation>?, seen: Int) : this(items!!, continuations)

            companion object {
                // Slot 0 serializes items as a list of GridItem and slot 1 serializes
                // continuations as a list of Continuation, in the order of the constructor's
                // parameters. Each lazy builds its ListSerializer on first access and then returns
                // that same instance.
                val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
                    lazy { ListSerializer(GridItem.serializer()) },
                    lazy { ListSerializer(Continuation.serializer()) },
                )
            }
        }
    }

    /**
     * All five header kinds default to null, so a reader tests each one; a page body may carry any
     * of them or none.
     */
    @Serializable
    data class Header(
        val musicImmersiveHeaderRenderer: MusicImmersiveHeaderRenderer? = null,
        val musicDetailHeaderRenderer: MusicDetailHeaderRenderer? = null,
        val musicEditablePlaylistDetailHeaderRenderer: MusicEditablePlaylistDetailHeaderRenderer? = null,
        val musicVisualHeaderRenderer: MusicVisualHeaderRenderer? = null,
        val musicHeaderRenderer: MusicHeaderRenderer? = null,
    ) {
        /**
         * Handled by MusicImmersiveHeaderRendererSerializer; title and menu are non-null, while
         * the description, the thumbnail and the three buttons may be missing.
         */
        @Serializable(with = MusicImmersiveHeaderRendererSerializer::class)
        data class MusicImmersiveHeaderRenderer(
            val title: Runs,
            val description: Runs?,
            val thumbnail: ThumbnailRenderer?,
            val playButton: Button?,
            val startRadioButton: Button?,
            val subscriptionButton: SubscriptionButton?,
            val menu: Menu,
        ) {
            /**
             * title!! and menu!! throw NullPointerException when either is null; the other five
             * parts pass through unchanged, and seen is dropped.
             */
            constructor(
                seen: Int, title: Runs?, description: Runs?, thumbnail: ThumbnailRenderer?, playButton: Button?,
                startRadioButton: Button?, subscriptionButton: SubscriptionButton?, menu: Menu?,
            ) : this(title!!, description, thumbnail, playButton, startRadioButton, subscriptionButton, menu!!)
        }

        /**
         * foregroundThumbnail is required along with title; the second thumbnail may be null.
         */
        @Serializable(with = MusicVisualHeaderRendererSerializer::class)
        data class MusicVisualHeaderRenderer(val title: Runs, val foregroundThumbnail: ThumbnailRenderer, val thumbnail: ThumbnailRenderer?) {
            /**
             * Throws NullPointerException on a null title or a null foregroundThumbnail; a null
             * thumbnail is passed on as it is.
             */
            constructor(seen: Int, title: Runs?, foregroundThumbnail: ThumbnailRenderer?, thumbnail: ThumbnailRenderer?) :
                this(title!!, foregroundThumbnail!!, thumbnail)
        }

        /**
         * Holds a nested MusicThumbnailRenderer of its own type plus an optional list of
         * MusicThumbnail, and is read and written by MusicThumbnailRendererSerializer.
         */
        @Serializable(with = MusicThumbnailRendererSerializer::class)
        data class MusicThumbnailRenderer(val musicThumbnailRenderer: MusicThumbnailRenderer, val thumbnails: List<MusicThumbnail>?) {
            /**
             * The nested renderer must be non-null, because !! throws otherwise; thumbnails may
             * stay null.
             */
            constructor(seen: Int, musicThumbnailRenderer: MusicThumbnailRenderer?, thumbnails: List<MusicThumbnail>?) :
                this(musicThumbnailRenderer!!, thumbnails)

            /**
             * Array(2) runs its initializer once per index. The two slots are therefore separate
             * lazies, and each builds its own list serializer over MusicThumbnailSerializer on
             * first access.
             */
            companion object {
                // Only slot 1 (thumbnails) is read.
                val `$childSerializers`: Array<Lazy<KSerializer<List<MusicThumbnail>>>> =
                    Array(2) { lazy { ListSerializer(MusicThumbnailSerializer) } }
            }
        }

        /**
         * A single nullable url string, handled by MusicThumbnailSerializer.
         */
        @Serializable(with = MusicThumbnailSerializer::class)
        data class MusicThumbnail(val url: String?) {
            /**
             * Forwards url and drops seen; a null url stays null.
             */
            constructor(seen: Int, url: String?) : this(url)
        }
    }

    /**
     * Only the data renderer is modelled, and it may be absent.
     */
    @Serializable(with = MicroformatSerializer::class)
    data class Microformat(val microformatDataRenderer: MicroformatDataRenderer?) {
        constructor(seen: Int, microformatDataRenderer: MicroformatDataRenderer?) : this(microformatDataRenderer)

        /**
         * Carries urlCanonical as an optional string, through MicroformatDataRendererSerializer.
         */
        @Serializable(with = MicroformatDataRendererSerializer::class)
        data class MicroformatDataRenderer(val urlCanonical: String?) {
            constructor(seen: Int, urlCanonical: String?) : this(urlCanonical)
        }
    }

    /**
     * One entry of onResponseReceivedActions; only the append action is modelled, and it is
     * nullable.
     */
    @Serializable(with = ResponseActionSerializer::class)
    data class ResponseAction(val appendContinuationItemsAction: ContinuationItems?) {
        constructor(seen: Int, appendContinuationItemsAction: ContinuationItems?) : this(appendContinuationItemsAction)

        /**
         * The appended entries, each an Item that holds a song row or a continuation marker; the
         * list itself may be null.
         */
        @Serializable(with = ContinuationItemsSerializer::class)
        data class ContinuationItems(val continuationItems: List<Item>?) {
            constructor(seen: Int, continuationItems: List<Item>?) : this(continuationItems)

            companion object {
                // A single slot: a list serializer of Item, built on the first access and reused
                // on every access after that.
                val continuationItemsSerializers: Array<Lazy<KSerializer<List<Item>>>> = arrayOf(lazy { ListSerializer(Item.serializer()) })
            }
        }
    }

    /**
     * The secondary column of a two-column browse page, holding an optional section list.
     */
    @Serializable(with = SecondaryContentsSerializer::class)
    data class SecondaryContents(val sectionListRenderer: SectionListRenderer?) {
        constructor(seen: Int, sectionListRenderer: SectionListRenderer?) : this(sectionListRenderer)
    }
}

object SectionListContinuationSerializer :
    KSerializer<BrowseResponse.ContinuationContents.SectionListContinuation> by BrowseResponse.ContinuationContents.SectionListContinuation.serializer()

/**
 * The same delegation, for MusicPlaylistShelfContinuation.
 */
object MusicPlaylistShelfContinuationSerializer :
    KSerializer<BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation> by
    BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation.serializer()

/** An entry of a grid: an album, playlist or artist card, or a mood button. */
@Serializable
data class GridItem(
    val musicTwoRowItemRenderer: MusicTwoRowItemRenderer? = null,
    val musicNavigationButtonRenderer: MusicNavigationButtonRenderer? = null,
)

/** An entry appended to a list by a continuation: a song row, or where the next part starts. */
@Serializable
data class Item(
    val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null,
    val continuationItemRenderer: ContinuationItemRenderer? = null,
)

/**
 * Both parts default to null, so a reader checks contents for tabbed results and
 * continuationContents for a shelf continuation.
 */
@Serializable
data class SearchResponse(val contents: Contents? = null, val continuationContents: ContinuationContents? = null) {
    @Serializable
    data class Contents(val tabbedSearchResultsRenderer: Tabs? = null)

    /**
     * Unlike the browse continuation, this one requires its shelf; the constructor below rejects a
     * null shelf.
     */
    @Serializable(with = SearchContinuationContentsSerializer::class)
    data class ContinuationContents(val musicShelfContinuation: MusicShelfContinuation) {
        /**
         * musicShelfContinuation!! throws NullPointerException when the shelf is null.
         */
        constructor(seen: Int, musicShelfContinuation: MusicShelfContinuation?) : this(musicShelfContinuation!!)

        /**
         * contents is a required list and continuations is optional.
         */
        @Serializable(with = MusicShelfContinuationSerializer::class)
        data class MusicShelfContinuation(val contents: List<Content>, val continuations: List<Continuation>?) {
            // Here seen comes after the parts; contents!! throws on a null list, while a null
            // continuations passes through.
            constructor(contents: List<Content>?, continuations: List<Continuation>?, seen: Int) : this(contents!!, continuations)

            // Each result row must carry a MusicResponsiveListItemRenderer; rows are read through
            // MusicShelfContentSerializer.
            @Serializable(with = MusicShelfContentSerializer::class)
            data class Content(val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer) {
                // !! rejects a row without a renderer by throwing NullPointerException.
                constructor(seen: Int, musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?) : this(musicResponsiveListItemRenderer!!)
            }

            companion object {
                /**
                 * Slot 0 lists contents through MusicShelfContentSerializer and slot 1 lists
                 * continuations, in constructor order; each is built on first access.
                 */
                val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
                    lazy { ListSerializer(MusicShelfContentSerializer) },
                    lazy { ListSerializer(Continuation.serializer()) },
                )
            }
        }
    }
}

/**
 * contents defaults to null when the body has none. Every Content that is present needs its
 * suggestions section.
 */
@Serializable
data class GetSearchSuggestionsResponse(val contents: List<Content>? = null) {
    @Serializable
    data class Content(val searchSuggestionsSectionRenderer: SearchSuggestionsSectionRenderer)
}

/**
 * contents has no default and must be in the body; continuationContents and currentVideoEndpoint
 * may be missing and are then null.
 */
@Serializable
data class NextResponse(
    val contents: Contents,
    val continuationContents: ContinuationContents? = null,
    val currentVideoEndpoint: NavigationEndpoint? = null,
) {
    /**
     * Holds either the single-column music layout or the two-column layout from YouTubeDataPage;
     * both are nullable, so a reader tests each of them.
     */
    @Serializable(with = NextResponseContentsSerializer::class)
    data class Contents(
        val singleColumnMusicWatchNextResultsRenderer: SingleColumnMusicWatchNextResultsRenderer?,
        val twoColumnWatchNextResults: YouTubeDataPage.Contents.TwoColumnWatchNextResults?,
    ) {
        /**
         * Forwards single and two in order and leaves seen out.
         */
        constructor(seen: Int, single: SingleColumnMusicWatchNextResultsRenderer?, two: YouTubeDataPage.Contents.TwoColumnWatchNextResults?) :
            this(single, two)

        /**
         * Following tabbedRenderer, then watchNextTabbedResultsRenderer, then tabs leads down to
         * the tab list.
         */
        @Serializable(with = SingleColumnMusicWatchNextResultsRendererSerializer::class)
        data class SingleColumnMusicWatchNextResultsRenderer(val tabbedRenderer: TabbedRenderer?) {
            constructor(seen: Int, tabbedRenderer: TabbedRenderer?) : this(tabbedRenderer)

            @Serializable(with = TabbedRendererSerializer::class)
            data class TabbedRenderer(val watchNextTabbedResultsRenderer: WatchNextTabbedResultsRenderer?) {
                constructor(seen: Int, renderer: WatchNextTabbedResultsRenderer?) : this(renderer)

                // tabs is required; the constructor turns a null list into a NullPointerException.
                @Serializable(with = WatchNextTabbedResultsRendererSerializer::class)
                data class WatchNextTabbedResultsRenderer(val tabs: List<Tabs.Tab>) {
                    constructor(seen: Int, tabs: List<Tabs.Tab>?) : this(tabs!!)

                    companion object {
                        // A single slot holding a list serializer of Tabs.Tab for tabs, built on
                        // first access.
                        val tabsSerializers: Array<Lazy<KSerializer<List<Tabs.Tab>>>> = arrayOf(lazy { ListSerializer(Tabs.Tab.serializer()) })
                    }
                }
            }
        }
    }

    /**
     * A continuation slice that holds a PlaylistPanelRenderer; the panel is required whenever
     * continuationContents itself is present.
     */
    @Serializable(with = ContinuationContentsSerializer::class)
    data class ContinuationContents(val playlistPanelContinuation: PlaylistPanelRenderer) {
        /**
         * !! throws NullPointerException on a null panel.
         */
        constructor(seen: Int, playlistPanelContinuation: PlaylistPanelRenderer?) : this(playlistPanelContinuation!!)
    }
}

/**
 * queueDatas has no default, so the body must carry the list; each entry wraps one
 * PlaylistPanelRenderer.Content.
 */
@Serializable
data class GetQueueResponse(val queueDatas: List<QueueData>) {
    @Serializable
    data class QueueData(val content: PlaylistPanelRenderer.Content)
}

/**
 * None of the six parts has a default value; the secondary constructor below requires
 * responseContext and playabilityStatus and lets the other four be null.
 */
@Serializable
data class PlayerResponse(
    val responseContext: ResponseContext,
    val playabilityStatus: PlayabilityStatus,
    val playerConfig: PlayerConfig?,
    val streamingData: StreamingData?,
    val videoDetails: VideoDetails?,
    val playbackTracking: PlaybackTracking?,
) {
    /**
     * !! on responseContext and playabilityStatus throws NullPointerException when either is null;
     * seen is left out.
     */
    constructor(
        seen: Int, responseContext: ResponseContext?, playabilityStatus: PlayabilityStatus?, playerConfig: PlayerConfig?,
        streamingData: StreamingData?, videoDetails: VideoDetails?, playbackTracking: PlaybackTracking?,
    ) : this(responseContext!!, playabilityStatus!!, playerConfig, streamingData, videoDetails, playbackTracking)

    /**
     * status is required and reason is optional.
     */
    @Serializable(with = PlayabilityStatusSerializer::class)
    data class PlayabilityStatus(val status: String, val reason: String?) {
        constructor(seen: Int, status: String?, reason: String?) : this(status!!, reason)
    }

    @Serializable
    data class PlayerConfig(val audioConfig: AudioConfig) {
        /**
         * loudnessDb defaults to null when the body lacks it.
         */
        @Serializable
        data class AudioConfig(val loudnessDb: Double? = null)
    }

    /**
     * Neither part has a default, so both must be in the body.
     */
    @Serializable
    data class StreamingData(val adaptiveFormats: List<Format>, val expiresInSeconds: Int) {
        /**
         * itag, mimeType and bitrate are required. url, contentLength, audioSampleRate and
         * approxDurationMs default to null, so a format without a url still decodes.
         */
        @Serializable
        data class Format(
            val itag: Int,
            val url: String? = null,
            val mimeType: String,
            val bitrate: Int,
            val contentLength: Long? = null,
            val audioSampleRate: Int? = null,
            val approxDurationMs: Long? = null,
        ) {
            /**
             * True when mimeType begins with the lowercase word audio. For example, audio/webm
             * gives true and video/mp4 gives false; the test is case-sensitive, so Audio/mp4 also
             * gives false.
             */
            val isAudio get() = mimeType.startsWith("audio")
        }
    }

    /**
     * Only videoId is required; lengthSeconds stays the String that was received, so a caller
     * converts it to a number itself.
     */
    @Serializable
    data class VideoDetails(
        val videoId: String,
        val title: String? = null,
        val author: String? = null,
        val channelId: String? = null,
        val lengthSeconds: String? = null,
        val thumbnail: Thumbnails? = null,
    )

    /**
     * Three addresses, each optional, handled by PlaybackTrackingSerializer.
     */
    @Serializable(with = PlaybackTrackingSerializer::class)
    data class PlaybackTracking(
        val videostatsPlaybackUrl: VideostatsPlaybackUrl?,
        val videostatsWatchtimeUrl: VideostatsWatchtimeUrl?,
        val atrUrl: AtrUrl?,
    ) {
        /**
         * Passes playback, watchtime and atrUrl on in order; seen is not kept.
         */
        constructor(seen: Int, playback: VideostatsPlaybackUrl?, watchtime: VideostatsWatchtimeUrl?, atrUrl: AtrUrl?) : this(playback, watchtime, atrUrl)

        /**
         * Each of these three wrappers holds a required baseUrl, so a body without it fails to
         * decode.
         */
        @Serializable
        data class VideostatsPlaybackUrl(val baseUrl: String)

        @Serializable
        data class VideostatsWatchtimeUrl(val baseUrl: String)

        @Serializable
        data class AtrUrl(val baseUrl: String)
    }
}

object PlayerConfigSerializer : KSerializer<PlayerResponse.PlayerConfig> by PlayerResponse.PlayerConfig.serializer()
object StreamingDataSerializer : KSerializer<PlayerResponse.StreamingData> by PlayerResponse.StreamingData.serializer()
object VideoDetailsSerializer : KSerializer<PlayerResponse.VideoDetails> by PlayerResponse.VideoDetails.serializer()
object VideostatsPlaybackUrlSerializer :
    KSerializer<PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl> by PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl.serializer()
object VideostatsWatchtimeUrlSerializer :
    KSerializer<PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl> by PlayerResponse.PlaybackTracking.VideostatsWatchtimeUrl.serializer()
object AtrUrlSerializer : KSerializer<PlayerResponse.PlaybackTracking.AtrUrl> by PlayerResponse.PlaybackTracking.AtrUrl.serializer()

/**
 * A cue is reached through actions, updateEngagementPanelAction, content, transcriptRenderer,
 * body, transcriptBodyRenderer, cueGroups, transcriptCueGroupRenderer, cues and
 * transcriptCueRenderer. Only actions defaults to null; every level below it is required.
 */
@Serializable
data class GetTranscriptResponse(val actions: List<Action>? = null) {
    @Serializable
    data class Action(val updateEngagementPanelAction: UpdateEngagementPanelAction) {
        @Serializable
        data class UpdateEngagementPanelAction(val content: Content) {
            @Serializable
            data class Content(val transcriptRenderer: TranscriptRenderer) {
                @Serializable
                data class TranscriptRenderer(val body: Body) {
                    @Serializable
                    data class Body(val transcriptBodyRenderer: TranscriptBodyRenderer) {
                        @Serializable(with = TranscriptBodyRendererSerializer::class)
                        data class TranscriptBodyRenderer(val cueGroups: List<CueGroup>) {
                            /**
                             * cueGroups!! throws NullPointerException on a null list; seen is left
                             * out.
                             */
                            constructor(seen: Int, cueGroups: List<CueGroup>?) : this(cueGroups!!)

                            @Serializable(with = CueGroupSerializer::class)
                            data class CueGroup(val transcriptCueGroupRenderer: TranscriptCueGroupRenderer) {
                                // A group without its renderer is rejected the same way, with
                                // NullPointerException.
                                constructor(seen: Int, renderer: TranscriptCueGroupRenderer?) : this(renderer!!)

                                @Serializable(with = TranscriptCueGroupRendererSerializer::class)
                                data class TranscriptCueGroupRenderer(val cues: List<Cue>) {
                                    // cues!! throws NullPointerException when the group holds no
                                    // cue list.
                                    constructor(seen: Int, cues: List<Cue>?) : this(cues!!)

                                    companion object {
                                        // Slot 0 holds a list serializer of Cue, built on first
                                        // access.
                                        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(Cue.serializer()) })
                                    }
                                }
                            }

                            companion object {
                                /**
                                 * Slot 0 holds a list serializer over CueGroupSerializer for
                                 * cueGroups, built on first access.
                                 */
                                val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(CueGroupSerializer) })
                            }
                        }
                    }
                }
            }
        }
    }
}

/** One line of a transcript: its text and where it starts, in milliseconds. */
@Serializable
data class Cue(val transcriptCueRenderer: TranscriptCueRenderer) {
    /**
     * All three parts are required. The offsets are Longs, so a cue starting at 61500 that lasts
     * 2000 ends at 63500.
     */
    @Serializable
    data class TranscriptCueRenderer(val cue: SimpleText, val startOffsetMs: Long, val durationMs: Long) {
        @Serializable
        data class SimpleText(val simpleText: String)
    }
}

/**
 * playlistId is required; a body without it fails to decode.
 */
@Serializable
data class CreatePlaylistResponse(val playlistId: String)

/**
 * actions is required. The account details sit at actions, then openPopupAction, popup,
 * multiPageMenuRenderer, header and activeAccountHeaderRenderer.
 */
@Serializable
data class AccountMenuResponse(val actions: List<Action>) {
    @Serializable
    data class Action(val openPopupAction: OpenPopupAction) {
        @Serializable
        data class OpenPopupAction(val popup: Popup) {
            @Serializable
            data class Popup(val multiPageMenuRenderer: MultiPageMenuRenderer) {
                /**
                 * header defaults to null, so a menu without the account header still decodes.
                 */
                @Serializable
                data class MultiPageMenuRenderer(val header: Header? = null) {
                    @Serializable
                    data class Header(val activeAccountHeaderRenderer: ActiveAccountHeaderRenderer) {
                        /**
                         * accountName and accountPhoto are required; email and channelHandle may
                         * be missing.
                         */
                        @Serializable
                        data class ActiveAccountHeaderRenderer(
                            val accountName: Runs,
                            val email: Runs? = null,
                            val channelHandle: Runs? = null,
                            val accountPhoto: Thumbnails,
                        )
                    }
                }
            }
        }
    }
}
