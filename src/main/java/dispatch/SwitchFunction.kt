package dispatch

import android.content.Context
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import buffers.HandshakeBuffer
import functions.UnaryFunction
import belbedex.echo.music.ui.component.shimmer.drawShimmerHost
import records.RecordCodec

/** Runs one of several small functions, chosen by [kind]. */
internal class SwitchFunction(val kind: Int) : UnaryFunction {
    override fun invoke(context: Any?): Any? {
        return when (kind) {
            0 -> ProcessTextApi23Impl.a(context as Context)
            1 -> context
            2 -> {
                val buffer = context as HandshakeBuffer
                val body = HandshakeBuffer()
                // The length is measured before any bytes are written, so the 3-byte prefix goes
                // out ahead of the body. Sizes above 0xFFFFFF lose their high bits.
                val size = RecordCodec.byteCount(body).toInt()
                // 24-bit length prefix: the high byte, then the low 16 bits
                buffer.writeByte((size ushr 16 and 0xff).toByte())
                // For example, a size of 70000 (0x011170) is written as the byte 0x01 followed by
                // the short 0x1170.
                buffer.writeShort((size and 0xffff).toShort())
                RecordCodec.writeBuffer(buffer, body)
                Unit
            }
            3 -> Unit
            else -> drawShimmerHost(context as ContentDrawScope)
        }
    }
}
