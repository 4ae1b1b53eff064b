package echo.music

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stub.MusicServiceStub

/**
 * The start command (README): launches App and MainActivity under Robolectric, lets the UI settle,
 * prints what the screen shows and saves a picture of it under target/ where the machine can draw
 * one. The online service's stand-in (stubs/) runs on this machine for it.
 */
@RunWith(AndroidJUnit4::class)
open class Launch {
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
        savePicture()
        File("target/android/count.txt").takeIf { it.exists() }?.let { print(it.readText()) }
    }

    /**
     * Draws the screen in a JVM of its own ([LaunchPicture], native graphics): on some machines
     * (seen on Arm) that mode aborts the JVM or hangs it, and then only that JVM is lost.
     */
    open fun savePicture() {
        val properties = System.getProperties().stringPropertyNames().filter { it.startsWith("robolectric.") }
            .map { "-D$it=${System.getProperty(it)}" }
        val command = listOf(File(System.getProperty("java.home"), "bin/java").path, "-Xmx3g") + properties +
            listOf("-cp", System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", LaunchPicture::class.java.name)
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        val output = StringBuffer()
        thread { process.inputStream.bufferedReader().forEachLine { output.appendLine(it) } }
        val ended = process.waitFor(90, TimeUnit.SECONDS)
        if (!ended) process.destroyForcibly().waitFor()
        println(output.lines().firstOrNull { it.startsWith("screen saved") }
            ?: "no screen picture on this machine: native graphics ${if (ended) "ended the JVM (exit ${process.exitValue()})" else "did not finish in 90 s"}")
    }
}

/** The screen drawn in Robolectric's native graphics, run by [Launch.savePicture] in a JVM of its own. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchPicture : Launch() {
    override fun savePicture() {
        val out = File("target/screen.png")
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${out.path}")
    }
}
