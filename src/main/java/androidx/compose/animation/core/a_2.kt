/*
 * Packs four captures and a kind tag into one single-argument function that passes the argument
 * and the captures to one of two fixed bodies.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.e0
import scopes.ScopeHolder

class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 casts the argument to an animation scope; any other kind falls to the else
            // branch and casts the argument to a nullable Long.
            0 -> `Animatable$runAnimation$2`.e(
                first as Animatable<*, *>,
                second as AnimationState<*, *>,
                third as (Any?) -> Any?,
                fourth as c0_2,
                value as AnimationScope<*, *>,
            )

            else -> `InfiniteTransition$run$1$1`.f(
                first as MutableState<*>,
                second as InfiniteTransition,
                third as e0,
                fourth as ScopeHolder,
                value as Long?,
            )
        }
}
