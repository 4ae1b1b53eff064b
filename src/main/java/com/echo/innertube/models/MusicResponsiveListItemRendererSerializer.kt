/*
 * Converts a responsive list item with eight keys, from badges to navigationEndpoint, using two
 * sources of child serializers. Indices 0 to 2 (badges, fixedColumns, flexColumns) use the entries
 * of MusicResponsiveListItemRenderer.childSerializers, read through .value and cast to
 * KSerializer<Any>. Indices 3 to 7 use named serializer objects directly. flexColumns is the only
 * element decoded and encoded without a nullable wrapper; the others may be null. deserialize
 * builds an eight-bit presence mask that goes to the constructor, and serialize writes all eight
 * keys in descriptor order.
 */
package com.echo.innertube.models

import innertube.serializers.NavigationEndpointSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicResponsiveListItemRendererSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicResponsiveListItemRenderer", this, 8).apply {
            addElement("badges", false)
            addElement("fixedColumns", false)
            addElement("flexColumns", false)
            addElement("thumbnail", false)
            addElement("menu", false)
            addElement("playlistItemData", false)
            addElement("overlay", false)
            addElement("navigationEndpoint", false)
        }

    /**
     * Builds a new array on each call. It starts with the three shared list serializers, nullable
     * for badges and fixedColumns but not for flexColumns, followed by the nested renderer
     * serializers, each made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        var list = MusicResponsiveListItemRenderer.childSerializers
        var v = arrayOf<KSerializer<*>>((list[0].value as KSerializer<Any>).nullable, (list[1].value as KSerializer<Any>).nullable, list[2].value as KSerializer<Any>, ThumbnailRendererSerializer.nullable, MenuSerializer.nullable, PlaylistItemDataSerializer.nullable, OverlaySerializer.nullable, NavigationEndpointSerializer.nullable)
        return v
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer {
        var badges: List<*>? = null
        var fixedColumns: List<*>? = null
        var flexColumns: List<*>? = null
        var thumbnail: ThumbnailRenderer? = null
        var menu: Menu? = null
        var playlistItemData: MusicResponsiveListItemRenderer.PlaylistItemData? = null
        var overlay: MusicResponsiveListItemRenderer.Overlay? = null
        var navigationEndpoint: NavigationEndpoint? = null
        // The bitmask has one bit per index, from 1 for badges up to 128 for navigationEndpoint. A
        // row with only flexColumns and menu ends with n = 4 or 16 = 20; a row with all eight keys
        // ends with n = 255.
        var n = 0
        var index = true
        // This is the same shared list that childSerializers and serialize read. The three list
        // elements therefore decode with the same serializers that encode them.
        var key = MusicResponsiveListItemRenderer.childSerializers
        var t = decoder.beginStructure(descriptor)
        while (index) {
            var b = t.decodeElementIndex(descriptor)
            when (b) {
                -1 -> index = false
                0 -> {
                    // The value is decoded as Any through the cast serializer, then cast back to a
                    // nullable List.
                    badges = t.decodeNullableSerializableElement(descriptor, 0, key[0].value as KSerializer<Any>, badges) as List<*>?
                    n = n or 1
                }
                1 -> {
                    fixedColumns = t.decodeNullableSerializableElement(descriptor, 1, key[1].value as KSerializer<Any>, fixedColumns) as List<*>?
                    n = n or 2
                }
                2 -> {
                    // flexColumns uses the non-nullable decode call, so its result is cast to a
                    // non-null List.
                    flexColumns = t.decodeSerializableElement(descriptor, 2, key[2].value as KSerializer<Any>, flexColumns) as List<*>
                    n = n or 4
                }
                3 -> {
                    thumbnail = t.decodeNullableSerializableElement(descriptor, 3, ThumbnailRendererSerializer, thumbnail)
                    n = n or 8
                }
                4 -> {
                    menu = t.decodeNullableSerializableElement(descriptor, 4, MenuSerializer, menu)
                    n = n or 16
                }
                5 -> {
                    playlistItemData = t.decodeNullableSerializableElement(descriptor, 5, PlaylistItemDataSerializer, playlistItemData)
                    n = n or 32
                }
                6 -> {
                    overlay = t.decodeNullableSerializableElement(descriptor, 6, OverlaySerializer, overlay)
                    n = n or 64
                }
                7 -> {
                    navigationEndpoint = t.decodeNullableSerializableElement(descriptor, 7, NavigationEndpointSerializer, navigationEndpoint)
                    n = n or 128
                }
                else -> throw UnknownFieldException(b)
            }
        }
        t.endStructure(descriptor)
        // Arguments follow descriptor order, with the bitmask first. Keys that never appeared
        // reach the constructor as null.
        return MusicResponsiveListItemRenderer(n, badges, fixedColumns, flexColumns, thumbnail, menu, playlistItemData, overlay, navigationEndpoint)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer) {
        var elementBadges = value.badges
        var elementFixedColumns = value.fixedColumns
        var elementFlexColumns = value.flexColumns
        var elementThumbnail = value.thumbnail
        var elementMenu = value.menu
        var elementPlaylistItemData = value.playlistItemData
        var elementOverlay = value.overlay
        var elementNavigationEndpoint = value.navigationEndpoint
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        // The list is read again here so that indices 0 to 2 are written through the same
        // serializers deserialize reads with.
        var key = MusicResponsiveListItemRenderer.childSerializers
        start.encodeNullableSerializableElement(descriptor, 0, key[0].value as KSerializer<Any>, elementBadges)
        start.encodeNullableSerializableElement(descriptor, 1, key[1].value as KSerializer<Any>, elementFixedColumns)
        // Only flexColumns is written with encodeSerializableElement. Every other element goes
        // through the nullable variant and is written even when null.
        start.encodeSerializableElement(descriptor, 2, key[2].value as KSerializer<Any>, elementFlexColumns)
        start.encodeNullableSerializableElement(descriptor, 3, ThumbnailRendererSerializer, elementThumbnail)
        start.encodeNullableSerializableElement(descriptor, 4, MenuSerializer, elementMenu)
        start.encodeNullableSerializableElement(descriptor, 5, PlaylistItemDataSerializer, elementPlaylistItemData)
        start.encodeNullableSerializableElement(descriptor, 6, OverlaySerializer, elementOverlay)
        start.encodeNullableSerializableElement(descriptor, 7, NavigationEndpointSerializer, elementNavigationEndpoint)
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
