/*
 * Implements the `t7.g_2` collector, and `emit` behaves according to `kind`. Kind 0 sets a boolean
 * state and copies a float from the event when a list state holds more than one item. Kind 1
 * forwards a value only when its key differs from the previous key. Kind 2 drops values while a
 * predicate holds, then forwards everything. Other kinds pass each value to `u7.b_2.b` with a
 * context.
 */
package app.navigation2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.h0_2

class FlowCollectorLambda : t7.g_2<Any?> {
    // Selects which collector body runs
    val kind: Int
    /**
     * Meanings depend on kind, as set by the constructors. Kind 1 uses a flow, a key holder and
     * the downstream collector. Kind 2 uses a flag, the downstream collector and a predicate.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The `c0_2` flag is shared across emits, so once it is set it stays set for this collector.
     */
    constructor(matched: c0_2, collector: t7.g_2<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 2
        first = matched
        second = collector
        third = predicate as v6.i_2
    }

    constructor(collector: t7.g_2<Any?>, context: t6.h_2) {
        kind = 3
        first = context
        // `second` is derived once from the context here rather than on every emit. `third` wraps
        // the downstream collector.
        second = w7.b_2.m(context)
        third = a2.e_2(collector, null, 15)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as c.b_2
                // With only one item in the list, both states are left unchanged.
                if (((first as State<*>).value as List<*>).size > 1) {
                    (second as MutableState<Boolean>).value = true
                    (third as MutableFloatState).floatValue = event.c_3
                }
            }
            1 -> {
                val previousKey = second as h0_2
                val flow = first as t7.e_2
                val key = flow.d.invoke(value)
                val previous = previousKey.c
                // Emit only when the key differs from the previous one
                if (previous === u7.b_2.b || !(flow.e.invoke(previous, key) as Boolean)) {
                    // The new key is stored before emitting downstream, so the next comparison
                    // uses it.
                    previousKey.c = key
                    (third as t7.g_2<Any?>).emit(value)
                }
            }
            2 -> {
                // After the flag is set, the predicate is no longer called.
                if ((first as c0_2).c) {
                    (second as t7.g_2<Any?>).emit(value)
                    return
                }
                // Once the predicate fails, every later value is emitted
                if (!((third as suspend (Any?) -> Any?).invoke(value) as Boolean)) {
                    (first as c0_2).c = true
                    (second as t7.g_2<Any?>).emit(value)
                }
            }
            else -> u7.b_2.b(first as t6.h_2, value, second, third as a2.e_2)
        }
    }
}
