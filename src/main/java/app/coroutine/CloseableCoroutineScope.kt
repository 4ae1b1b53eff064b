package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that cancels its context when it is closed.
 */
class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    /**
     * Cancels with a null cause, so every job in this context is cancelled.
     */
    override fun close() = coroutineContext.cancel(null)
}
