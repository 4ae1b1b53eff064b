package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.p0_2
import androidx.room.q0_2
import p5.f0_2

/**
 * Each kind is an independent function; the argument type is fixed per kind, and a wrong type
 * throws ClassCastException.
 */
class ConfigurationLambda(val kind: Int) : (Any?) -> Any? {
    // Each kind is a separate lambda body
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val destination = ((p1 as AnimatedContentTransitionScope<*>).targetState as l1.j).d as ComposeDestination
                // Walks the destination hierarchy without using it
                val iterator = y2.g_2.i0(destination).iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
                return null
            }
            // Formats one byte as two lowercase hex digits; 10 gives "0a" and -1 gives "ff".
            1 -> return "%02x".format(p1 as Byte)
            2 -> return p1 == null
            3 -> {
                val config = p1 as a5.j
                config.g = true
                config.a(i5.h_2.d, ConfigurationLambda(4))
                config.a(h5.g_2.b, ConfigurationLambda(5))
                return Unit
            }
            4 -> {
                val negotiation = p1 as i5.b_2
                // A single json instance is built per call and registered three times.
                val json = q0_2.a(ConfigurationLambda(6))
                c6.c_2.b(negotiation, json)
                c6.c_2.a(negotiation, json, p5.d_2.b)
                c6.c_2.a(negotiation, json, p5.d_2.a)
                return Unit
            }
            5 -> {
                val encoding = p1 as h5.c_2
                encoding.a(d6.w.d, null)
                encoding.a(d6.j.d, null)
                return Unit
            }
            6 -> {
                val builder = p1 as k8.g_2
                builder.c = true
                builder.b = false
                builder.a = true
                return Unit
            }
            7 -> {
                val extras = p1 as h1.c_2
                return o1.b_2(p0_2.b(extras))
            }
            8 -> {
                val destination = p1 as l1.w
                val parent = destination.e
                // Returns the parent only when its h.c equals the child's d.b, otherwise null.
                return if (parent != null && parent.h.c == destination.d.b) parent else null
            }
            9 -> {
                val destination = p1 as l1.w
                val parent = destination.e
                return if (parent != null && parent.h.c == destination.d.b) parent else null
            }
            10 -> return (p1 as l1.w).d.b
            11 -> return (p1 as Char) == '-'
            12 -> return (p1 as Char) == '-'
            13 -> {
                val charValue = p1 as Char
                // Matches T in either case.
                return charValue == 'T' || charValue == 't'
            }
            14 -> return (p1 as Char) == ':'
            15 -> return (p1 as Char) == ':'
            16 -> {
                val charValue = p1 as Char
                // ':' follows '9' in ASCII, so this accepts exactly the digits 0 to 9.
                return '0' <= charValue && charValue < ':'
            }
            17 -> return p1 as p2.h_2
            18 -> {
                val config = p1 as a5.j
                config.a(i5.h_2.d, ConfigurationLambda(19))
                val defaultRequest = ConfigurationLambda(20)
                config.a(f5.g_2.b, androidx.compose.runtime.snapshots.b_2(defaultRequest, 1))
                config.g = true
                return Unit
            }
            19 -> {
                val negotiation = p1 as i5.b_2
                c6.c_2.b(negotiation, q0_2.a(ConfigurationLambda(21)))
                return Unit
            }
            20 -> {
                val request = p1 as f5.e_2
                f0_2.b(request.b, "https://lrclib.net")
                return Unit
            }
            21 -> {
                val builder = p1 as k8.g_2
                builder.d = true
                builder.c = true
                return Unit
            }
            22 -> {
                val pair = p1 as p6.k_2
                val key = pair.c as String
                val second = pair.d
                // A null value renders the bare key; ("a", "1") gives "a=1", ("a", null) gives
                // "a".
                return if (second != null) key + "=" + second else key
            }
            23 -> {
                p1 as Placeable.PlacementScope
                return Unit
            }
            24 -> return ((p1 as p6.k_2).c as String).length
            25 -> {
                val element = p1 as t6.f_2?
                return if (element is q7.x) element else null
            }
            26 -> return (p1 as CharSequence).length
            27 -> return (p1 as p5.u).a.length
            28 -> return o6.k_2.b((p1 as r8.k_2).a)
            else -> {
                p1 as r8.k_2
                // Any other kind accepts every r8.k_2 value.
                return true
            }
        }
    }
}
