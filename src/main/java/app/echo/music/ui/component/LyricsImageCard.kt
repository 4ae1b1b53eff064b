/*
 * Builds the lyrics share card in two forms: a Compose preview sized to the space it gets, and a
 * 1080-pixel square bitmap drawn on a Canvas for the share sheet. Both use black text on a colour
 * whose luminance is above 0.5 and white text otherwise. Both put the title and artists below the
 * lines. In the preview, the line area takes the height left over and cardBackground scales the
 * font to it. The bitmap instead shrinks its text step by step until the lines fit above the
 * footer.
 */
package app.echo.music.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import belbedex.echo.music.ui.utils.scoped
import echo.music.R

// The lyrics share card: the lines picked on a colour, the song's title and artists under them,
// the app's name at the foot. LyricsImageCard shows it; drawLyricsCard draws it as the image that
// is shared.
@Composable
fun LyricsImageCard(lyricsText: String, title: String, artists: String, color: Color, modifier: Modifier = Modifier) {
    // Same luminance rule as cardBackground and drawLyricsCard, so the title and artists match the
    // lines on any colour.
    val onColor = if (color.luminance() > 0.5f) Color.Black else Color.White
    Column(modifier.clip(RoundedCornerShape(16.dp)).background(color).padding(20.dp).testTag("lyrics_card")) {
        // weight(1f) gives the lines all the height the two one-line Texts below leave. The colour
        // goes through as its raw bits (Color.value), which cardBackground turns back with
        // toULong.
        BoxWithConstraints(
            Modifier.weight(1f).fillMaxWidth(),
            content = TimedBottomSheetContent(color.value.toLong(), lyricsText, LocalDensity.current, 1).scoped(),
        )
        Text(title, color = onColor, fontWeight = FontWeight.Bold, maxLines = 1)
        Text(artists, color = onColor, maxLines = 1)
        `ComposableSingletons$LyricsKt`.lyricsColumnFooter(this)
    }
}

// The card's face: its colour, and its lines as large as the card lets them be.
@Composable
fun cardBackground(color: Long, lyricsText: String, density: Density, scope: BoxWithConstraintsScope): Any {
    val background = Color(color.toULong())
    val lines = lyricsText.lines().size.coerceAtLeast(1)
    // The font is the smaller of a height share (1.5 line heights per line) and a twelfth of the
    // width. For example, 4 lines in 300 by 280 dp give min(50, 23.3) = 23.3 dp, so wide cards are
    // bound by width and long lyrics by height. lines() of an empty string already counts one
    // line, and the floor of 1 keeps the division off zero.
    val size = with(density) { minOf(scope.maxHeight / (lines * 1.5f), scope.maxWidth / 12).toSp() }
    Box(Modifier.fillMaxSize().background(background), contentAlignment = Alignment.CenterStart) {
        Text(lyricsText, color = if (background.luminance() > 0.5f) Color.Black else Color.White, fontSize = size, fontWeight = FontWeight.Bold)
    }
    return Unit
}

// The card as a square image, its lines made smaller until they fit.
fun drawLyricsCard(context: Context, lyricsText: String, title: String, artists: String, color: Int): Bitmap {
    val size = 1080
    val margin = 80f
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(color)
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    paint.color = if (ColorUtils.calculateLuminance(color) > 0.5) android.graphics.Color.BLACK else android.graphics.Color.WHITE
    paint.typeface = Typeface.DEFAULT_BOLD
    paint.textSize = 72f
    var layout: StaticLayout
    do {
        // Lines wrap at 1080 − 2·80 = 920 px and must fit in 1080 − 400 = 680 px, which leaves
        // room for the footer. Each pass measures and then lowers the size by 4, so the last
        // layout was built at 4 above the current size. Starting at 72, the smallest size tried is
        // 28.
        layout = StaticLayout.Builder.obtain(lyricsText, 0, lyricsText.length, paint, size - 2 * margin.toInt()).build()
        paint.textSize -= 4f
    } while (layout.height > size - 400 && paint.textSize > 24f)
    // The layout keeps this paint and draws with whatever size it has at draw time, so the size is
    // put back to the one the last layout was measured at.
    paint.textSize += 4f
    canvas.save()
    canvas.translate(margin, margin)
    layout.draw(canvas)
    canvas.restore()
    paint.textSize = 44f
    // Baselines sit at 860, 920 and 1000 px from the top. drawText does not wrap, so each of these
    // is a single line.
    canvas.drawText(title, margin, size - 220f, paint)
    // The title is bold; the artists and the app name use the regular face.
    paint.typeface = Typeface.DEFAULT
    paint.textSize = 36f
    canvas.drawText(artists, margin, size - 160f, paint)
    paint.textSize = 28f
    canvas.drawText(context.getString(R.string.app_name), margin, size - margin, paint)
    return bitmap
}
