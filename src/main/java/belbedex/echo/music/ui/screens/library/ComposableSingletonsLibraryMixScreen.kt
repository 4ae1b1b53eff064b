/*
 * Holds three lambdas that each draw the same more_vert icon and three wrappers that run them. The
 * lambdas are identical apart from their names, so each wrapper draws the same icon.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import echo.music.R

object `ComposableSingletons$LibraryMixScreenKt` {
    /**
     * Passing null as the content description leaves the icon with no label for accessibility
     * services.
     */
    internal val `lambda$1155039933`: @Composable (() -> Unit) = {
        Icon(painterResource(R.drawable.more_vert), null);
    }

    internal val `lambda$-691657152`: @Composable (() -> Unit) = {
        Icon(painterResource(R.drawable.more_vert), null);
    }

    internal val `lambda$1475832526`: @Composable (() -> Unit) = {
        Icon(painterResource(R.drawable.more_vert), null);
    }

    // The bodies above, as the screens' compiled callers call them.
    @JvmStatic
    @Composable
    fun mixMoreIconOne(): Any = `lambda$1155039933`()

    @JvmStatic
    @Composable
    fun mixMoreIconTwo(): Any = `lambda$-691657152`()

    @JvmStatic
    @Composable
    fun mixMoreIconThree(): Any = `lambda$1475832526`()
}
