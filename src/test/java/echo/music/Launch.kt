package echo.music

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stub.MusicServiceStub

/**
 * The start command (README): launches App and MainActivity under Robolectric, lets the UI settle,
 * prints what the screen shows and saves a picture of it under target/. The online service's
 * stand-in (stubs/) runs on this machine for it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStub() {
            MusicServiceStub.startForApp()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        // What the screen shows, a line per node; it settles once the online answers are in and
        // it stays the same for a second (at most 20 s).
        fun screen(): List<String> {
            val lines = mutableListOf<String>()
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode, depth: Int) {
                val config = node.config
                val texts = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
                    config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.map { "[$it]" }
                if (texts.isNotEmpty()) lines += "  ".repeat(depth) + texts.joinToString(" ")
                node.children.forEach { walk(it, depth + 1) }
            }
            walk(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode(), 0)
            return lines
        }
        var shown = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        val end = stableSince + 20_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1_000) {
            rule.waitForIdle()
            Thread.sleep(100)
            screen().let { if (it != shown) { shown = it; stableSince = System.currentTimeMillis() } }
        }
        println("== What the screen shows ==")
        shown.forEach(::println)
        runCatching {
            val out = File("target/screen.png")
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen saved to ${out.path}")
        }.onFailure { println("no screen picture on this machine: ${it.message}") }
        File("target/android/count.txt").takeIf { it.exists() }?.let { print(it.readText()) }
    }
}
