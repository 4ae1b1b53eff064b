package belbedex.echo.music.ui.screens.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

// The first states of the search inside a playlist (LazyValueProvider makes them): whether it is
// searching, and what is typed.

fun createLocalPlaylistSearchState(): MutableState<Boolean> = mutableStateOf(false)

fun createLocalPlaylistQueryState(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

fun createOnlinePlaylistSearchState(): MutableState<Boolean> = createLocalPlaylistSearchState()

fun createOnlinePlaylistQueryState(): MutableState<TextFieldValue> = createLocalPlaylistQueryState()
