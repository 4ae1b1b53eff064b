/*
 * Declares the DataStore keys for the library's settings. Each value is read and written under its
 * key's name, so two keys with the same name would share one stored value. Most choices are string
 * keys, and each sort order has a boolean descending key.
 */
package belbedex.echo.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Keys of the library's settings: what its lists show, in which order and layout.
val LibraryFilterKey = stringPreferencesKey("filter")
/**
 * Its LIST or GRID choice is kept apart from the per-list view types below.
 */
val LibraryViewTypeKey = stringPreferencesKey("libraryViewType")
/**
 * Size of grid items.
 */
val GridItemsSizeKey = stringPreferencesKey("gridItemSize")

val SongSortTypeKey = stringPreferencesKey("songSortType")
/**
 * Pairs with SongSortTypeKey: the sort type gives the field and this key gives its direction.
 */
val SongSortDescendingKey = booleanPreferencesKey("songSortDescending")
/**
 * Holds the song list's filter choice.
 */
val SongFilterKey = stringPreferencesKey("songFilter")

val AlbumSortTypeKey = stringPreferencesKey("albumSortType")
val AlbumSortDescendingKey = booleanPreferencesKey("albumSortDescending")
val AlbumFilterKey = stringPreferencesKey("albumFilter")
/**
 * Albums, artists, playlists and mixes each keep their own view type, and songs have none.
 */
val AlbumViewTypeKey = stringPreferencesKey("albumViewType")

val ArtistSortTypeKey = stringPreferencesKey("artistSortType")
val ArtistSortDescendingKey = booleanPreferencesKey("artistSortDescending")
val ArtistFilterKey = stringPreferencesKey("artistFilter")
val ArtistViewTypeKey = stringPreferencesKey("artistViewType")

val PlaylistSortTypeKey = stringPreferencesKey("playlistSortType")
val PlaylistSortDescendingKey = booleanPreferencesKey("playlistSortDescending")
val PlaylistViewTypeKey = stringPreferencesKey("playlistViewType")

val MixSortTypeKey = stringPreferencesKey("mixSortType")
val MixSortDescendingKey = booleanPreferencesKey("mixSortDescending")
val MixViewTypeKey = stringPreferencesKey("mixViewType")

// Which automatic playlists the library shows, and how many songs "My top" holds.
val ShowLikedPlaylistKey = booleanPreferencesKey("show_liked_playlist")
/**
 * Each Show key controls one automatic playlist.
 */
val ShowDownloadedPlaylistKey = booleanPreferencesKey("show_downloaded_playlist")
val ShowTopPlaylistKey = booleanPreferencesKey("show_top_playlist")
val ShowCachedPlaylistKey = booleanPreferencesKey("show_cached_playlist")
val ShowUploadedPlaylistKey = booleanPreferencesKey("show_uploaded_playlist")
/**
 * A string key, so the song count of "My top" is stored as text and must be parsed when read.
 */
val TopSize = stringPreferencesKey("topSize")
