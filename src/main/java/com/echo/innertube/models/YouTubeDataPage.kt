/*
 * Nested data classes mirror the response from the root down, and each level keeps only the fields
 * read from it, so a value is reached by walking nullable properties and any missing level leaves
 * the rest of the path null. Most classes name a serializer declared outside the class. Many of
 * them also have a secondary constructor whose leading Int is discarded while the other arguments
 * pass straight to the primary constructor. Companion childSerializers arrays hold lazily built
 * list serializers for list fields, and each top-level object at the end forwards every
 * KSerializer call to a class's generated serializer.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// The watch page's two-column tree (view count, owner, description, comment continuation) that a
// next answer may carry besides the music queue. Every element is optional.

@Serializable
data class YouTubeDataPage(val contents: Contents? = null) {
    @Serializable
    data class Contents(val twoColumnWatchNextResults: TwoColumnWatchNextResults? = null) {
        @Serializable
        data class TwoColumnWatchNextResults(val results: Results? = null) {
            /**
             * The key results appears twice in a row: this outer Results holds the inner Results
             * declared inside it, so the item list sits at
             * contents.twoColumnWatchNextResults.results.results.contents.
             */
            @Serializable(with = TwoColumnWatchNextResultsSerializer2::class)
            data class Results(val results: Results? = null) {
                /**
                 * The Int is not read, so the result is the same as calling the primary
                 * constructor with results alone; every later constructor of this shape behaves
                 * the same way.
                 */
                constructor(seen: Int, results: Results?) : this(results)

                /**
                 * Each Content may set any combination of its three renderers, so a reader has to
                 * search the list for the element carrying the one it needs rather than rely on a
                 * position.
                 */
                @Serializable(with = WatchNextResultsListSerializer::class)
                data class Results(val contents: List<Content>? = null) {
                    constructor(seen: Int, contents: List<Content>?) : this(contents)

                    @Serializable(with = WatchNextContentSerializer::class)
                    data class Content(
                        val videoPrimaryInfoRenderer: VideoPrimaryInfoRenderer? = null,
                        val videoSecondaryInfoRenderer: VideoSecondaryInfoRenderer? = null,
                        val itemSectionRenderer: ItemSectionRenderer? = null,
                    ) {
                        constructor(seen: Int, primary: VideoPrimaryInfoRenderer?, secondary: VideoSecondaryInfoRenderer?, items: ItemSectionRenderer?) :
                            this(primary, secondary, items)

                        @Serializable
                        data class VideoPrimaryInfoRenderer(val viewCount: ViewCount? = null) {
                            // Two classes are named ViewCount: this outer one wraps the renderer,
                            // and the renderer's own viewCount field resolves to the inner
                            // ViewCount holding simpleText, giving the path
                            // videoPrimaryInfoRenderer.viewCount.videoViewCountRenderer.viewCount.simpleText.
                            @Serializable(with = ViewCountSerializer::class)
                            data class ViewCount(val videoViewCountRenderer: VideoViewCountRenderer? = null) {
                                @Serializable(with = VideoViewCountRendererSerializer::class)
                                data class VideoViewCountRenderer(val viewCount: ViewCount? = null) {
                                    constructor(seen: Int, viewCount: ViewCount?) : this(viewCount)

                                    @Serializable(with = ViewCountSerializer2::class)
                                    data class ViewCount(val simpleText: String? = null) {
                                        constructor(seen: Int, simpleText: String?) : this(simpleText)
                                    }
                                }
                            }
                        }

                        @Serializable(with = VideoSecondaryInfoRendererSerializer::class)
                        data class VideoSecondaryInfoRenderer(val owner: Owner? = null, val attributedDescription: AttributedDescription? = null) {
                            constructor(seen: Int, owner: Owner?, attributedDescription: AttributedDescription?) : this(owner, attributedDescription)

                            /**
                             * The description is kept as a single content string, with no runs or
                             * formatting modelled at this level.
                             */
                            @Serializable(with = AttributedDescriptionSerializer::class)
                            data class AttributedDescription(val content: String? = null) {
                                constructor(seen: Int, content: String?) : this(content)
                            }

                            @Serializable(with = VideoOwnerSerializer::class)
                            data class Owner(val videoOwnerRenderer: VideoOwnerRenderer? = null) {
                                constructor(seen: Int, videoOwnerRenderer: VideoOwnerRenderer?) : this(videoOwnerRenderer)

                                @Serializable(with = VideoOwnerRendererSerializer::class)
                                data class VideoOwnerRenderer(
                                    val thumbnail: Thumbnail? = null,
                                    val subscriberCountText: SubscriberCountText? = null,
                                    val title: Title? = null,
                                    val navigationEndpoint: NavigationEndpoint? = null,
                                ) {
                                    constructor(seen: Int, thumbnail: Thumbnail?, subscriberCountText: SubscriberCountText?, title: Title?, navigationEndpoint: NavigationEndpoint?) :
                                        this(thumbnail, subscriberCountText, title, navigationEndpoint)

                                    // The element type is written with its package because this
                                    // nested Thumbnail shadows the Thumbnail model of the same
                                    // name inside VideoOwnerRenderer.
                                    @Serializable(with = VideoOwnerThumbnailSerializer::class)
                                    data class Thumbnail(val thumbnails: List<com.echo.innertube.models.Thumbnail>? = null) {
                                        companion object {
                                            /**
                                             * Lazy, so the list serializer is built on first
                                             * access instead of when the companion initialises;
                                             * index 0 matches the single field, thumbnails.
                                             */
                                            val childSerializers: Array<Lazy<KSerializer<*>>> =
                                                arrayOf(lazy { ListSerializer(com.echo.innertube.models.Thumbnail.serializer()) })
                                        }
                                    }

                                    // Uses the generated serializer, which
                                    // VideoOwnerSubscriberCountTextSerializer at the end of the
                                    // file forwards to.
                                    @Serializable
                                    data class SubscriberCountText(val simpleText: String? = null)

                                    @Serializable(with = VideoOwnerTitleSerializer::class)
                                    data class Title(val runs: List<Run>? = null) {
                                        companion object {
                                            /**
                                             * Same lazy pattern, wrapping the Run model's
                                             * serializer for the runs list.
                                             */
                                            val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(Run.serializer()) })
                                        }
                                    }
                                }
                            }
                        }

                        // Here contents means this class's own nested Content, which carries only
                        // a continuation item, not the outer Content with three renderers.
                        @Serializable
                        data class ItemSectionRenderer(val contents: List<Content>? = null) {
                            @Serializable
                            data class Content(val continuationItemRenderer: ContinuationItemRenderer? = null) {
                                /**
                                 * The token lies at
                                 * continuationEndpoint.continuationCommand.token; trigger,
                                 * clickTrackingParams and request stay raw strings that nothing in
                                 * this file interprets.
                                 */
                                @Serializable(with = ContinuationItemRendererSerializer2::class)
                                data class ContinuationItemRenderer(val trigger: String? = null, val continuationEndpoint: ContinuationEndpoint? = null) {
                                    constructor(seen: Int, trigger: String?, continuationEndpoint: ContinuationEndpoint?) : this(trigger, continuationEndpoint)

                                    @Serializable(with = ContinuationEndpointSerializer2::class)
                                    data class ContinuationEndpoint(val clickTrackingParams: String? = null, val continuationCommand: ContinuationCommand? = null) {
                                        constructor(seen: Int, clickTrackingParams: String?, continuationCommand: ContinuationCommand?) :
                                            this(clickTrackingParams, continuationCommand)

                                        @Serializable(with = ContinuationCommandSerializer::class)
                                        data class ContinuationCommand(val token: String? = null, val request: String? = null) {
                                            constructor(seen: Int, token: String?, request: String?) : this(token, request)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    companion object {
                        /**
                         * Wraps WatchNextContentSerializer, the same serializer named on Content,
                         * so list elements and a lone Content go through one serializer.
                         */
                        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(WatchNextContentSerializer) })
                    }
                }
            }
        }
    }
}

/**
 * Forwards every member to the generated serializer of TwoColumnWatchNextResults, which carries no
 * custom serializer of its own.
 */
object TwoColumnWatchNextResultsSerializer :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults> by YouTubeDataPage.Contents.TwoColumnWatchNextResults.serializer()

/**
 * Same forwarding, for the primary info renderer.
 */
object VideoPrimaryInfoRendererSerializer :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer> by YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.serializer()

/**
 * Same forwarding, for the item section renderer.
 */
object ItemSectionRendererSerializer :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer> by YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.serializer()

object VideoOwnerSubscriberCountTextSerializer :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText> by
    YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText.serializer()
