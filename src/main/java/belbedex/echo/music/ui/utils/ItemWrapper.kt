package belbedex.echo.music.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** A list's item with whether it is picked in the list's selection mode. */
class ItemWrapper<T>(val item: T) {
    var isSelected by mutableStateOf(false)
}

/** The [wrapped] list, each item picked whose [id] was picked in the list it replaces: a list rebuilt on a change keeps its picks. */
@Composable
fun <T, L : List<ItemWrapper<T>>> keepPicks(wrapped: L, id: (T) -> Any?): L {
    val before = remember { arrayOf<List<ItemWrapper<T>>>(emptyList()) }
    if (before[0] !== wrapped) {
        val pickedIds = before[0].filter { it.isSelected }.map { id(it.item) }.toSet()
        wrapped.forEach { if (id(it.item) in pickedIds) it.isSelected = true }
        before[0] = wrapped
    }
    return wrapped
}
