package belbedex.echo.music.ui.screens

import belbedex.echo.music.db.entities.EventWithSong
import belbedex.echo.music.ui.utils.ItemWrapper

// The history's items: plays that can be selected.
typealias WrappedHistoryItem = ItemWrapper<EventWithSong>
