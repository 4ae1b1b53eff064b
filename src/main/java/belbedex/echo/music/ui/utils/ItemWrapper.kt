package belbedex.echo.music.ui.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// An item of a list that can be selected, with whether it is.
class ItemWrapper<T>(val item: T) {
    var isSelected: Boolean by mutableStateOf(false)
}
