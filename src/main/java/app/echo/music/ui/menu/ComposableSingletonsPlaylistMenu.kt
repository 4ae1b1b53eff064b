/*
 * Holds fixed Compose content for a playlist menu and its dialogs as shared lambdas that capture
 * nothing. The content is plain icons and labels from app resources, larger tinted icons, a small
 * spinner, and cancel/OK labels from the platform's strings. Each lambda is created once, when the
 * object is first used, and the same instance is handed out every time. The @JvmStatic functions
 * at the bottom give Java-visible entry points. Each one invokes a single stored lambda in the
 * caller's composition and returns Unit typed as Any.
 */
package app.echo.music.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

/**
 * Because this is a Kotlin object, every field below is initialised once, on first access, and
 * shared by all callers; nothing in it is mutable.
 */
internal object `ComposableSingletons$PlaylistMenuKt` {
    /**
     * contentDescription is null on every icon in this object, so accessibility services announce
     * only whatever text is placed beside the icon.
     */
    internal val `lambda$1197778054`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit), contentDescription = null)
    }
    internal val `lambda$1899712647`: @Composable () -> Unit = {
        Text(stringResource(R.string.edit_playlist))
    }
    /**
     * The RowScope receiver matches the content slot type of Material3 buttons; the receiver goes
     * unused, and the label is plain Text.
     */
    internal val `lambda$-629804535`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
    internal val `lambda$-621006798`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }
    /**
     * Same content as the cancel and OK labels above, but held as separate instances; all four
     * read android.R strings, so their wording follows the device locale.
     */
    internal val `lambda$1855259176`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
    internal val `lambda$1864056913`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }
    /**
     * Larger style: 28 dp instead of the Material3 Icon default of 24 dp, tinted with the theme's
     * onSurfaceVariant instead of the ambient content color.
     */
    internal val `lambda$-409748734`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.play),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    internal val `lambda$-881746143`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.shuffle),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    /**
     * Share icon in the 28 dp tinted style; a default-styled share icon is also defined at the end
     * of the object.
     */
    internal val `lambda$-1353743552`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    internal val `lambda$-776472621`: @Composable () -> Unit = {
        Text(stringResource(R.string.start_radio))
    }
    internal val `lambda$-2063864105`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.radio), contentDescription = null)
    }
    internal val `lambda$-8889568`: @Composable () -> Unit = {
        Text(stringResource(R.string.play_next))
    }
    internal val `lambda$2018429596`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.playlist_play), contentDescription = null)
    }
    internal val `lambda$-1046006145`: @Composable () -> Unit = {
        Text(stringResource(R.string.add_to_queue))
    }
    internal val `lambda$981313019`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.queue_music), contentDescription = null)
    }
    internal val `lambda$461588604`: @Composable () -> Unit = {
        Text(stringResource(R.string.edit))
    }
    internal val `lambda$-610239496`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit), contentDescription = null)
    }
    /**
     * The only label in this object drawn in the theme's error color; the delete label further
     * down keeps the default color.
     */
    internal val `lambda$-458511955`: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_download), color = MaterialTheme.colorScheme.error)
    }
    internal val `lambda$-361032663`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.offline), contentDescription = null)
    }
    internal val `lambda$-268173340`: @Composable () -> Unit = {
        Text(stringResource(R.string.downloading))
    }
    /**
     * Indeterminate spinner, since no progress value is passed; its 24 dp size equals the
     * Material3 Icon default.
     */
    internal val `lambda$-1079854240`: @Composable () -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
    internal val `lambda$2038251972`: @Composable () -> Unit = {
        Text(stringResource(R.string.action_download))
    }
    internal val `lambda$-1747117248`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.download), contentDescription = null)
    }
    internal val `lambda$-2090820476`: @Composable () -> Unit = {
        Text(stringResource(R.string.delete))
    }
    internal val `lambda$-1325473536`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.delete), contentDescription = null)
    }
    internal val `lambda$-1124600132`: @Composable () -> Unit = {
        Text(stringResource(R.string.share))
    }
    internal val `lambda$-1357235008`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.share), contentDescription = null)
    }

    // The menu's icons and labels above as members the given lambda classes call (MenuComposableLambda
    // 8 to 29, SelectionSongsMenuComposable 0, in the order above), and the dialogs' buttons' labels.
    @JvmStatic @Composable fun `m455lambda30$lambda22`(): Any = `lambda$1197778054`().let { Unit }
    @JvmStatic @Composable fun `m458lambda33$lambda27`(): Any = `lambda$1899712647`().let { Unit }
    /**
     * Wrappers for the 28 dp tinted icons; callers cannot change size or tint, because the
     * Modifier and color are fixed inside the lambda.
     */
    @JvmStatic @Composable fun `m439lambda13$lambda1`(): Any = `lambda$-409748734`().let { Unit }
    @JvmStatic @Composable fun `lambda$1651397058$lambda$7`(): Any = `lambda$-881746143`().let { Unit }
    @JvmStatic @Composable fun `m447lambda21$lambda13`(): Any = `lambda$-1353743552`().let { Unit }
    @JvmStatic @Composable fun `m450lambda25$lambda18`(): Any = `lambda$-776472621`().let { Unit }
    @JvmStatic @Composable fun `m451lambda26$lambda19`(): Any = `lambda$-2063864105`().let { Unit }
    @JvmStatic @Composable fun `m438lambda12$lambda0`(): Any = `lambda$-8889568`().let { Unit }
    @JvmStatic @Composable fun `m435lambda10$lambda11$lambda10`(): Any = `lambda$2018429596`().let { Unit }
    @JvmStatic @Composable fun `lambda$973785551$lambda$13`(): Any = `lambda$-1046006145`().let { Unit }
    @JvmStatic @Composable fun `lambda$1217589092$lambda$9`(): Any = `lambda$981313019`().let { Unit }
    @JvmStatic @Composable fun `m459lambda35$lambda29`(): Any = `lambda$461588604`().let { Unit }
    @JvmStatic @Composable fun `m461lambda37$lambda31`(): Any = `lambda$-610239496`().let { Unit }
    @JvmStatic @Composable fun `m429lambda1$lambda2$lambda0`(): Any = `lambda$-458511955`().let { Unit }
    @JvmStatic @Composable fun `m440lambda14$lambda12`(): Any = `lambda$-361032663`().let { Unit }
    @JvmStatic @Composable fun `m457lambda32$lambda23`(): Any = `lambda$-268173340`().let { Unit }
    @JvmStatic @Composable fun `m437lambda11$lambda15`(): Any = `lambda$-1079854240`().let { Unit }
    @JvmStatic @Composable fun `m446lambda20$lambda7`(): Any = `lambda$2038251972`().let { Unit }
    @JvmStatic @Composable fun `m448lambda22$lambda16`(): Any = `lambda$-1747117248`().let { Unit }
    @JvmStatic @Composable fun `m452lambda27$lambda20`(): Any = `lambda$-2090820476`().let { Unit }
    @JvmStatic @Composable fun `m462lambda38$lambda34`(): Any = `lambda$-1325473536`().let { Unit }
    @JvmStatic @Composable fun `m444lambda18$lambda6`(): Any = `lambda$-1124600132`().let { Unit }
    @JvmStatic @Composable fun `m460lambda36$lambda30`(): Any = `lambda$-1357235008`().let { Unit }
    /**
     * The RowScope wrappers take the scope as a parameter and pass it as the lambda's receiver;
     * the lambdas ignore it, but a RowScope is still needed to make the call.
     */
    @JvmStatic @Composable fun cancelButtonLabel(scope: RowScope): Any = `lambda$-629804535`(scope).let { Unit }
    @JvmStatic @Composable fun okButtonLabel(scope: RowScope): Any = `lambda$-621006798`(scope).let { Unit }
    /**
     * Forwards to the second cancel instance; it renders the same text as cancelButtonLabel, so
     * moving a caller between the two changes nothing on screen.
     */
    @JvmStatic @Composable fun cancelDialogButtonLabel(scope: RowScope): Any = `lambda$1855259176`(scope).let { Unit }
    /**
     * Same relation for OK: the text is identical to okButtonLabel, but it comes from a distinct
     * lambda instance.
     */
    @JvmStatic @Composable fun okDialogButtonLabel(scope: RowScope): Any = `lambda$1864056913`(scope).let { Unit }
}
