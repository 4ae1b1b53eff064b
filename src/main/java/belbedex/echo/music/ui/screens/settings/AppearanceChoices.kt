package belbedex.echo.music.ui.screens.settings

// Appearance choices the app stores in its preferences by constant name.

enum class DarkMode { ON, OFF, AUTO }

enum class NavigationTab { HOME, EXPLORE, LIBRARY }

enum class LyricsPosition { LEFT, CENTER, RIGHT }
