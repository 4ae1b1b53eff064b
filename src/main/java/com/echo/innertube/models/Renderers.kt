/*
 * Models the renderers that make up the service's page answers, nested as the JSON nests them. A
 * page's SectionListRenderer holds shelves, and shelves hold list rows, two-row cards or buttons.
 * List rows in turn hold text columns, thumbnails, menus and overlays. Most wrapper classes offer
 * several nullable renderer fields, any of which an answer may fill. Where a custom serializer's
 * decode constructor uses !!, a missing required part throws while decoding. The companion arrays
 * of lazy list serializers supply element serializers for the classes' list fields.
 */
package com.echo.innertube.models

import com.echo.innertube.models.response.GridItem
import innertube.serializers.MusicDescriptionShelfRendererSerializer
import innertube.serializers.MusicDetailHeaderRendererSerializer
import innertube.serializers.MusicPlaylistEditHeaderRendererSerializer
import innertube.serializers.MusicResponsiveHeaderRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// The renderers the service's pages are built of: list items, shelves, headers, tabs and menus.

@Serializable(with = MenuSerializer::class)
data class Menu(val menuRenderer: MenuRenderer) {
    /**
     * Both lists are optional; a menu with neither decodes with two nulls.
     */
    @Serializable(with = MenuRendererSerializer::class)
    data class MenuRenderer(val items: List<Item>?, val topLevelButtons: List<TopLevelButton>?) {
        @Serializable(with = MenuRendererItemSerializer::class)
        data class Item(
            val menuNavigationItemRenderer: MenuNavigationItemRenderer?,
            val menuServiceItemRenderer: MenuServiceItemRenderer?,
            val toggleMenuServiceItemRenderer: ToggleMenuServiceRenderer?,
        ) {
            /**
             * Which item kind is set is not checked here; all three may be null.
             */
            constructor(seen: Int, navigation: MenuNavigationItemRenderer?, service: MenuServiceItemRenderer?, toggle: ToggleMenuServiceRenderer?) :
                this(navigation, service, toggle)

            @Serializable(with = MenuNavigationItemRendererSerializer::class)
            data class MenuNavigationItemRenderer(val text: Runs, val icon: Icon, val navigationEndpoint: NavigationEndpoint) {
                // A navigation item needs text, an icon and an endpoint, and any missing one
                // throws.
                constructor(seen: Int, text: Runs?, icon: Icon?, navigationEndpoint: NavigationEndpoint?) : this(text!!, icon!!, navigationEndpoint!!)
            }

            @Serializable(with = MenuServiceItemRendererSerializer::class)
            data class MenuServiceItemRenderer(val text: Runs, val icon: Icon, val serviceEndpoint: NavigationEndpoint) {
                /**
                 * Same rule as the navigation item, but the endpoint is read from serviceEndpoint.
                 */
                constructor(seen: Int, text: Runs?, icon: Icon?, serviceEndpoint: NavigationEndpoint?) : this(text!!, icon!!, serviceEndpoint!!)
            }

            @Serializable(with = ToggleMenuServiceRendererSerializer::class)
            data class ToggleMenuServiceRenderer(
                val defaultIcon: Icon,
                val defaultServiceEndpoint: DefaultServiceEndpoint,
                val toggledServiceEndpoint: ToggledServiceEndpoint?,
            ) {
                /**
                 * defaultServiceEndpoint carries a subscribeEndpoint and the optional toggled one
                 * an unsubscribeEndpoint, both of the SubscribeEndpoint shape; the default icon
                 * and endpoint are asserted.
                 */
                constructor(seen: Int, defaultIcon: Icon?, defaultServiceEndpoint: DefaultServiceEndpoint?, toggled: ToggledServiceEndpoint?) :
                    this(defaultIcon!!, defaultServiceEndpoint!!, toggled)
            }
        }

        @Serializable(with = TopLevelButtonSerializer::class)
        data class TopLevelButton(val buttonRenderer: ButtonRenderer?) {
            /**
             * buttonRenderer may be absent, but a present one needs its icon and endpoint.
             */
            constructor(seen: Int, buttonRenderer: ButtonRenderer?) : this(buttonRenderer)

            /**
             * Separate from Button.ButtonRenderer in Common.kt: it has no text, and its icon and
             * endpoint are required.
             */
            @Serializable(with = ButtonRendererSerializer::class)
            data class ButtonRenderer(val icon: Icon, val navigationEndpoint: NavigationEndpoint) {
                constructor(seen: Int, icon: Icon?, navigationEndpoint: NavigationEndpoint?) : this(icon!!, navigationEndpoint!!)
            }
        }

        companion object {
            /**
             * Element serializers for the two list fields, in field order: items, then
             * topLevelButtons; each is built on first use.
             */
            val `$childSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
                lazy { ListSerializer(MenuRendererItemSerializer) },
                lazy { ListSerializer(TopLevelButtonSerializer) },
            )
        }
    }
}

/**
 * flexColumns is the only required part of a list row; every other part may be missing.
 */
@Serializable(with = MusicResponsiveListItemRendererSerializer::class)
data class MusicResponsiveListItemRenderer(
    val badges: List<Badges>?,
    val fixedColumns: List<FlexColumn>?,
    val flexColumns: List<FlexColumn>,
    val thumbnail: ThumbnailRenderer?,
    val menu: Menu?,
    val playlistItemData: PlaylistItemData?,
    val overlay: Overlay?,
    val navigationEndpoint: NavigationEndpoint?,
) {
    /**
     * The lists arrive untyped and are cast unchecked. Because of erasure, wrong element types are
     * not caught here and fail only when an element is read. A missing flexColumns fails the
     * non-null cast at once.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, badges: List<*>?, fixedColumns: List<*>?, flexColumns: List<*>?, thumbnail: ThumbnailRenderer?, menu: Menu?,
        playlistItemData: PlaylistItemData?, overlay: Overlay?, navigationEndpoint: NavigationEndpoint?,
    ) : this(
        badges as List<Badges>?, fixedColumns as List<FlexColumn>?, flexColumns as List<FlexColumn>, thumbnail, menu,
        playlistItemData, overlay, navigationEndpoint,
    )

    @Serializable(with = MusicResponsiveListItemFlexColumnSerializer::class)
    data class FlexColumn(val musicResponsiveListItemFlexColumnRenderer: MusicResponsiveListItemFlexColumnRenderer) {
        // A column must have its renderer, though that renderer's text may still be null.
        constructor(seen: Int, renderer: MusicResponsiveListItemFlexColumnRenderer?) : this(renderer!!)

        @Serializable(with = MusicResponsiveListItemFlexColumnRendererSerializer::class)
        data class MusicResponsiveListItemFlexColumnRenderer(val text: Runs?) {
            constructor(seen: Int, text: Runs?) : this(text)
        }
    }

    @Serializable(with = PlaylistItemDataSerializer::class)
    data class PlaylistItemData(val playlistSetVideoId: String?, val videoId: String)

    @Serializable(with = OverlaySerializer::class)
    data class Overlay(val musicItemThumbnailOverlayRenderer: MusicItemThumbnailOverlayRenderer) {
        /**
         * Once an overlay is present, its inner renderer is required.
         */
        constructor(seen: Int, renderer: MusicItemThumbnailOverlayRenderer?) : this(renderer!!)

        @Serializable
        data class MusicItemThumbnailOverlayRenderer(val content: Content) {
            @Serializable
            data class Content(val musicPlayButtonRenderer: MusicPlayButtonRenderer) {
                /**
                 * Uses MusicPlayButtonRendererSerializer2 because
                 * MusicResponsiveHeaderRenderer.Button has its own play-button class of the same
                 * shape, with the other serializer.
                 */
                @Serializable(with = MusicPlayButtonRendererSerializer2::class)
                data class MusicPlayButtonRenderer(val playNavigationEndpoint: NavigationEndpoint?)
            }
        }
    }

    companion object {
        /**
         * The slots match the list fields in order: badges, fixedColumns, flexColumns. Both column
         * lists use the same flex column serializer.
         */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(BadgesSerializer) },
            lazy { ListSerializer(MusicResponsiveListItemFlexColumnSerializer) },
            lazy { ListSerializer(MusicResponsiveListItemFlexColumnSerializer) },
        )
    }
}

/**
 * Gives the overlay's nested renderer's generated serializer a top-level name.
 */
object MusicItemThumbnailOverlayRendererSerializer :
    KSerializer<MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer> by
    MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.serializer()

/**
 * title, thumbnailRenderer and navigationEndpoint have no defaults, so a card missing any of them
 * fails decoding; thumbnailOverlay reuses the list row's Overlay type.
 */
@Serializable
data class MusicTwoRowItemRenderer(
    val title: Runs,
    val subtitle: Runs? = null,
    val subtitleBadges: List<Badges>? = null,
    val menu: Menu? = null,
    val thumbnailRenderer: ThumbnailRenderer,
    val navigationEndpoint: NavigationEndpoint,
    val thumbnailOverlay: MusicResponsiveListItemRenderer.Overlay? = null,
)

/**
 * buttonText and clickCommand have no defaults and must be present.
 */
@Serializable
data class MusicNavigationButtonRenderer(
    val buttonText: Runs,
    val solid: Solid? = null,
    val iconStyle: IconStyle? = null,
    val clickCommand: NavigationEndpoint,
) {
    @Serializable(with = MusicNavigationSolidSerializer::class)
    data class Solid(val leftStripeColor: Long) {
        /**
         * A primitive Long can't be null, so it passes through unchecked.
         */
        constructor(seen: Int, leftStripeColor: Long) : this(leftStripeColor)
    }

    @Serializable(with = MusicNavigationIconStyleSerializer::class)
    data class IconStyle(val icon: Icon) {
        /**
         * Once iconStyle is present, its icon is required.
         */
        constructor(seen: Int, icon: Icon?) : this(icon!!)
    }
}

/**
 * Everything is optional. Each contents entry may hold a list row or a continuationItemRenderer,
 * so a next-page token can come from there or from continuations.
 */
@Serializable
data class MusicShelfRenderer(
    val title: Runs? = null,
    val contents: List<Content>? = null,
    val bottomEndpoint: NavigationEndpoint? = null,
    val continuations: List<Continuation>? = null,
) {
    @Serializable
    data class Content(
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null,
        val continuationItemRenderer: ContinuationItemRenderer? = null,
    )
}

/**
 * Reuses MusicShelfRenderer.Content, so playlist rows decode exactly like shelf rows.
 */
@Serializable
data class MusicPlaylistShelfRenderer(
    val playlistId: String? = null,
    val contents: List<MusicShelfRenderer.Content>? = null,
    val continuations: List<Continuation>? = null,
)

/**
 * contents has no default and must be present, though it may be empty; the header may be missing.
 */
@Serializable
data class MusicCarouselShelfRenderer(
    val header: Header? = null,
    val contents: List<Content>,
) {
    @Serializable
    data class Header(val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRenderer? = null) {
        @Serializable(with = MusicCarouselShelfBasicHeaderRendererSerializer::class)
        data class MusicCarouselShelfBasicHeaderRenderer(
            val strapline: Runs?,
            val title: Runs,
            val thumbnail: ThumbnailRenderer?,
            val moreContentButton: Button?,
        ) {
            /**
             * Only the title is required in a carousel header.
             */
            constructor(seen: Int, strapline: Runs?, title: Runs?, thumbnail: ThumbnailRenderer?, moreContentButton: Button?) :
                this(strapline, title!!, thumbnail, moreContentButton)
        }
    }

    /**
     * One carousel entry: a two-row card, a list row or a navigation button, each optional.
     */
    @Serializable
    data class Content(
        val musicTwoRowItemRenderer: MusicTwoRowItemRenderer? = null,
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null,
        val musicNavigationButtonRenderer: MusicNavigationButtonRenderer? = null,
    )
}

/**
 * title and onTap have no defaults, so a card without them fails decoding.
 */
@Serializable
data class MusicCardShelfRenderer(
    val title: Runs,
    val subtitle: Runs? = null,
    val thumbnail: ThumbnailRenderer? = null,
    val header: Header? = null,
    val contents: List<Content>? = null,
    val onTap: NavigationEndpoint,
) {
    /**
     * The header has a custom serializer, while its inner renderer uses the generated one named
     * below.
     */
    @Serializable(with = MusicCardShelfHeaderSerializer::class)
    data class Header(val musicCardShelfHeaderBasicRenderer: MusicCardShelfHeaderBasicRenderer) {
        @Serializable
        data class MusicCardShelfHeaderBasicRenderer(val title: Runs)
    }

    @Serializable(with = MusicCardShelfContentSerializer::class)
    data class Content(val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?)
}

object MusicCardShelfHeaderBasicRendererSerializer :
    KSerializer<MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer> by
    MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer.serializer()

@Serializable(with = MusicDescriptionShelfRendererSerializer::class)
data class MusicDescriptionShelfRenderer(val header: Runs?, val subheader: Runs?, val description: Runs, val footer: Runs?) {
    /**
     * Only description is required; header, subheader and footer may be absent.
     */
    constructor(seen: Int, header: Runs?, subheader: Runs?, description: Runs?, footer: Runs?) : this(header, subheader, description!!, footer)
}

@Serializable(with = MusicResponsiveHeaderRendererSerializer::class)
data class MusicResponsiveHeaderRenderer(
    val thumbnail: ThumbnailRenderer?,
    val buttons: List<Button>,
    val title: Runs,
    val subtitle: Runs,
    val secondSubtitle: Runs?,
    val straplineTextOne: Runs?,
) {
    /**
     * title and subtitle are asserted. buttons is cast to a non-null list, so a header without
     * buttons throws at once.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, thumbnail: ThumbnailRenderer?, buttons: List<*>?, title: Runs?, subtitle: Runs?, secondSubtitle: Runs?, straplineTextOne: Runs?) :
        this(thumbnail, buttons as List<Button>, title!!, subtitle!!, secondSubtitle, straplineTextOne)

    /**
     * Holds a play button, a menu, both or neither.
     */
    @Serializable(with = MusicResponsiveHeaderRendererButtonSerializer::class)
    data class Button(val musicPlayButtonRenderer: MusicPlayButtonRenderer?, val menuRenderer: Menu.MenuRenderer?) {
        @Serializable(with = MusicPlayButtonRendererSerializer::class)
        data class MusicPlayButtonRenderer(val playNavigationEndpoint: NavigationEndpoint?)
    }

    companion object {
        // Only slot 1 (buttons) is read.
        val lazySerializers: Array<Lazy<KSerializer<List<Button>>>> = Array(2) { lazy { ListSerializer(MusicResponsiveHeaderRendererButtonSerializer) } }
    }
}

@Serializable(with = MusicDetailHeaderRendererSerializer::class)
data class MusicDetailHeaderRenderer(
    val title: Runs,
    val subtitle: Runs,
    val secondSubtitle: Runs,
    val description: Runs?,
    val thumbnail: ThumbnailRenderer,
    val menu: Menu,
) {
    /**
     * Every part but description is required, including secondSubtitle and menu.
     */
    constructor(seen: Int, title: Runs?, subtitle: Runs?, secondSubtitle: Runs?, description: Runs?, thumbnail: ThumbnailRenderer?, menu: Menu?) :
        this(title!!, subtitle!!, secondSubtitle!!, description, thumbnail!!, menu!!)
}

@Serializable(with = MusicEditablePlaylistDetailHeaderRendererSerializer::class)
data class MusicEditablePlaylistDetailHeaderRenderer(val header: Header, val editHeader: EditHeader) {
    /**
     * Both header and editHeader are required, though each holds only optional renderers.
     */
    constructor(seen: Int, header: Header?, editHeader: EditHeader?) : this(header!!, editHeader!!)

    /**
     * Either header shape may be set; both default to null.
     */
    @Serializable
    data class Header(
        val musicDetailHeaderRenderer: MusicDetailHeaderRenderer? = null,
        val musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer? = null,
    )

    @Serializable
    data class EditHeader(val musicPlaylistEditHeaderRenderer: MusicPlaylistEditHeaderRenderer? = null)
}

/**
 * Named delegates for the generated serializers of the two nested header classes.
 */
object MusicEditablePlaylistDetailHeaderSerializer :
    KSerializer<MusicEditablePlaylistDetailHeaderRenderer.Header> by MusicEditablePlaylistDetailHeaderRenderer.Header.serializer()

object EditHeaderSerializer :
    KSerializer<MusicEditablePlaylistDetailHeaderRenderer.EditHeader> by MusicEditablePlaylistDetailHeaderRenderer.EditHeader.serializer()

@Serializable(with = MusicPlaylistEditHeaderRendererSerializer::class)
data class MusicPlaylistEditHeaderRenderer(val editTitle: Runs?) {
    constructor(seen: Int, editTitle: Runs?) : this(editTitle)
}

/**
 * items has no default and must be present; header and continuations are optional.
 */
@Serializable
data class GridRenderer(val header: Header? = null, val items: List<GridItem>, val continuations: List<Continuation>? = null) {
    @Serializable
    data class Header(val gridHeaderRenderer: GridHeaderRenderer) {
        @Serializable
        data class GridHeaderRenderer(val title: Runs)
    }
}

@Serializable
data class MusicHeaderRenderer(val title: Runs)

@Serializable(with = SectionListRendererSerializer::class)
data class SectionListRenderer(val header: Header?, val contents: List<Content>?, val continuations: List<Continuation>?) {
    /**
     * All three parts are optional; contents is cast unchecked, so wrong element types surface
     * only when read.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, header: Header?, contents: List<*>?, continuations: List<Continuation>?) :
        this(header, contents as List<Content>?, continuations)

    @Serializable
    data class Header(val chipCloudRenderer: ChipCloudRenderer? = null) {
        @Serializable
        data class ChipCloudRenderer(val chips: List<Chip>) {
            /**
             * The chip's renderer is required, and within it the navigation endpoint; isSelected
             * defaults to false when the answer omits it.
             */
            @Serializable(with = SectionListChipSerializer::class)
            data class Chip(val chipCloudChipRenderer: ChipCloudChipRenderer) {
                @Serializable
                data class ChipCloudChipRenderer(
                    val isSelected: Boolean = false,
                    val navigationEndpoint: NavigationEndpoint,
                    val text: Runs? = null,
                )
            }
        }
    }

    /**
     * One section of a page, where each field is a different shelf kind and all default to null.
     */
    @Serializable
    data class Content(
        val musicCarouselShelfRenderer: MusicCarouselShelfRenderer? = null,
        val musicShelfRenderer: MusicShelfRenderer? = null,
        val musicCardShelfRenderer: MusicCardShelfRenderer? = null,
        val musicPlaylistShelfRenderer: MusicPlaylistShelfRenderer? = null,
        val musicDescriptionShelfRenderer: MusicDescriptionShelfRenderer? = null,
        val musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer? = null,
        val gridRenderer: GridRenderer? = null,
    )

    companion object {
        /**
         * The slots follow the fields: header needs no list serializer, so slot 0 yields null,
         * then come contents and continuations; the element type therefore allows null.
         */
        val childSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy { null },
            lazy { ListSerializer(Content.serializer()) },
            lazy { ListSerializer(Continuation.serializer()) },
        )
    }
}

/**
 * Named delegates for generated serializers of nested section-list classes.
 */
object SectionListHeaderSerializer : KSerializer<SectionListRenderer.Header> by SectionListRenderer.Header.serializer()

object ChipCloudChipRendererSerializer :
    KSerializer<SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer> by
    SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer.serializer()

@Serializable
data class Tabs(val tabs: List<Tab>) {
    @Serializable(with = TabSerializer::class)
    data class Tab(val tabRenderer: TabRenderer) {
        /**
         * A tab without tabRenderer throws, while every field of TabRenderer may be null.
         */
        constructor(seen: Int, tabRenderer: TabRenderer?) : this(tabRenderer!!)

        @Serializable(with = TabRendererSerializer::class)
        data class TabRenderer(val title: String?, val content: Content?, val endpoint: NavigationEndpoint?) {
            constructor(seen: Int, title: String?, content: Content?, endpoint: NavigationEndpoint?) : this(title, content, endpoint)

            @Serializable(with = TabRendererContentSerializer::class)
            data class Content(val sectionListRenderer: SectionListRenderer?, val musicQueueRenderer: MusicQueueRenderer?) {
                constructor(seen: Int, sectionListRenderer: SectionListRenderer?, musicQueueRenderer: MusicQueueRenderer?) :
                    this(sectionListRenderer, musicQueueRenderer)
            }
        }
    }
}

/**
 * content may be absent, but a present one must hold a playlistPanelRenderer.
 */
@Serializable
data class MusicQueueRenderer(val content: Content? = null) {
    @Serializable
    data class Content(val playlistPanelRenderer: PlaylistPanelRenderer)
}

object MusicQueueRendererSerializer : KSerializer<MusicQueueRenderer> by MusicQueueRenderer.serializer()

/**
 * contents is required; title, playlistId and continuations are optional.
 */
@Serializable
data class PlaylistPanelRenderer(
    val title: String? = null,
    val contents: List<Content>,
    val playlistId: String? = null,
    val continuations: List<Continuation>? = null,
) {
    /**
     * A queue entry, holding a video row or an automix preview.
     */
    @Serializable
    data class Content(
        val playlistPanelVideoRenderer: PlaylistPanelVideoRenderer? = null,
        val automixPreviewVideoRenderer: AutomixPreviewVideoRenderer? = null,
    )
}

/**
 * thumbnail and navigationEndpoint are required; everything else, even videoId, may be absent.
 */
@Serializable
data class PlaylistPanelVideoRenderer(
    val title: Runs? = null,
    val lengthText: Runs? = null,
    val longBylineText: Runs? = null,
    val badges: List<Badges>? = null,
    val videoId: String? = null,
    val playlistSetVideoId: String? = null,
    val thumbnail: Thumbnails,
    val navigationEndpoint: NavigationEndpoint,
)

@Serializable(with = AutomixPreviewVideoRendererSerializer::class)
data class AutomixPreviewVideoRenderer(val content: Content) {
    @Serializable(with = AutomixPreviewVideoRendererContentSerializer::class)
    data class Content(val automixPlaylistVideoRenderer: AutomixPlaylistVideoRenderer) {
        @Serializable(with = AutomixPlaylistVideoRendererSerializer::class)
        data class AutomixPlaylistVideoRenderer(val navigationEndpoint: NavigationEndpoint) {
            /**
             * The innermost wrapper asserts its navigation endpoint, so a preview without one
             * throws.
             */
            constructor(seen: Int, navigationEndpoint: NavigationEndpoint?) : this(navigationEndpoint!!)
        }
    }
}

/**
 * contents is required; each entry may hold a text suggestion or a suggested item row.
 */
@Serializable
data class SearchSuggestionsSectionRenderer(val contents: List<Content>) {
    @Serializable(with = SearchSuggestionsContentSerializer::class)
    data class Content(
        val searchSuggestionRenderer: SearchSuggestionRenderer?,
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?,
    ) {
        constructor(seen: Int, suggestion: SearchSuggestionRenderer?, item: MusicResponsiveListItemRenderer?) : this(suggestion, item)

        @Serializable(with = SearchSuggestionRendererSerializer::class)
        data class SearchSuggestionRenderer(val suggestion: Runs, val navigationEndpoint: NavigationEndpoint) {
            // A text suggestion needs both its runs and its navigation endpoint.
            constructor(seen: Int, suggestion: Runs?, navigationEndpoint: NavigationEndpoint?) : this(suggestion!!, navigationEndpoint!!)
        }
    }
}
