package belbedex.echo.music.constants

import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Keys of the app's settings in its DataStore (belbedex.echo.music.utils.dataStore).
val SeekExtraSeconds = booleanPreferencesKey("seek_extra_seconds")
val swipeToRemoveSongKey = booleanPreferencesKey("swipe_song_to_remove")
val DefaultOpenTabKey = stringPreferencesKey("default_open_tab")
val DarkModeKey = stringPreferencesKey("dark_mode")
val PureBlackKey = booleanPreferencesKey("pure_black")
val SearchSourceKey = stringPreferencesKey("search_source")
val SlimNavBarKey = booleanPreferencesKey("slim_navbar")

// Sizes the list rows and the player share.
val listThumbnailSize = 48.dp
val ThumbnailCornerRadius = 6.dp
val PlayerHorizontalPadding = 32.dp

// The player's settings.
val PlayerBackgroundStyleKey = stringPreferencesKey("player_background_style")
val PlayerButtonsStyleKey = stringPreferencesKey("player_buttons_style")
val SliderStyleKey = stringPreferencesKey("slider_style")
val ShowLyricsKey = booleanPreferencesKey("show_lyrics")
val TapAlbumArtForLyricsKey = booleanPreferencesKey("tap_album_art_for_lyrics")
val LyricsTextPositionKey = stringPreferencesKey("lyrics_text_position")
val UseNewMiniPlayerDesignKey = booleanPreferencesKey("use_new_mini_player_design")
val SwipeSensitivityKey = floatPreferencesKey("swipe_sensitivity")

// The content the online service answers with, and the proxy its client goes through.
val ContentLanguageKey = stringPreferencesKey("content_language")
val ContentCountryKey = stringPreferencesKey("content_country")
val ProxyEnabledKey = booleanPreferencesKey("proxy_enabled")
val ProxyTypeKey = stringPreferencesKey("proxy_type")
val ProxyUrlKey = stringPreferencesKey("proxy_url")

// The AI service that translates lyrics: which one, the key it takes and the model it runs.
val AiProviderKey = stringPreferencesKey("ai_provider")
val AiApiKeyKey = stringPreferencesKey("ai_api_key")
val AiModelKey = stringPreferencesKey("ai_model")

// Romanized lyrics: on or off, and the languages (codes) whose lines are romanized.
val RomanizeLyricsKey = booleanPreferencesKey("romanize_lyrics")
val RomanizeLanguagesKey = androidx.datastore.preferences.core.stringSetPreferencesKey("romanize_languages")

// The audio stream's quality (AudioQuality), and whether plays and searches are kept.
val AudioQualityKey = stringPreferencesKey("audio_quality")
val PauseListenHistoryKey = booleanPreferencesKey("pause_listen_history")
val PauseSearchHistoryKey = booleanPreferencesKey("pause_search_history")
