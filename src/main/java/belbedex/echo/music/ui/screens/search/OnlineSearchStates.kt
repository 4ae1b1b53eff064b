package belbedex.echo.music.ui.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/** The online search's first query: nothing typed (LazyValueProvider makes it). */
fun createOnlineSearchQueryState(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
