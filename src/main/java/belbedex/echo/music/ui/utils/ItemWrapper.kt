package belbedex.echo.music.ui.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A list's item with whether it is picked in the list's selection mode. */
class ItemWrapper<T>(val item: T) {
    var isSelected by mutableStateOf(false)
}
