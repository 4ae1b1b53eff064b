/*
 * Packs a NavController and an integer index into one callable object, so many no-argument click
 * handlers can share a single class. Calling it runs the library screen action chosen by the
 * index, passes it that same controller, and returns whatever that action returns.
 */
package app.echo.music.ui.screens.library

import androidx.navigation.NavController

// Shared no-argument callback; index selects which action runs against the given state.
class LibraryActionLambda(
    val state: NavController,
    val index: Int,
) : () -> Any? {

    /**
     * The index is fixed when the object is built, so each instance always runs the same action.
     */
    override fun invoke(): Any? {
        // Indices 0 to 11 run mix screen actions and 12 to 19 run playlists screen actions.
        return when (index) {
            0 -> mixScreenFirstAction(state)
            1 -> mixScreenSecondAction(state)
            2 -> mixScreenThirdAction(state)
            3 -> mixScreenFourthAction(state)
            4 -> mixScreenFifthAction(state)
            5 -> mixScreenSixthAction(state)
            6 -> mixScreenSeventhAction(state)
            7 -> mixScreenEighthAction(state)
            8 -> mixScreenNinthAction(state)
            9 -> mixScreenTenthAction(state)
            10 -> mixScreenEleventhAction(state)
            11 -> mixScreenTwelfthAction(state)
            12 -> playlistsScreenFirstAction(state)
            13 -> playlistsScreenSecondAction(state)
            14 -> playlistsScreenThirdAction(state)
            15 -> playlistsScreenFourthAction(state)
            16 -> playlistsScreenFifthAction(state)
            17 -> playlistsScreenSixthAction(state)
            // Any index not matched here, including negatives and values above 19, falls through
            // to the eighth playlists action.
            18 -> playlistsScreenSeventhAction(state)
            else -> playlistsScreenEighthAction(state)
        }
    }
}
