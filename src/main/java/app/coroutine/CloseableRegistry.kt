package app.coroutine

import androidx.media3.exoplayer.audio.i_2

/**
 * A registry that holds AutoCloseable objects. Once the registry is marked as closed,
 * newly registered objects are closed right away instead of being kept.
 *
 *
 *  Threads: registration is synchronized on [lock].
 */
class CloseableRegistry {
    val tagMap = LinkedHashMap<Any, Any>()
    val closeables = LinkedHashSet<AutoCloseable>()
    val lock = LockObject()

    @Volatile
    var closed = false

    /**
     * Registers an AutoCloseable object with the registry. If the registry is already closed,
     * the object is closed immediately instead.
     *
     * @param closeable the object to add.
     */
    fun register(closeable: AutoCloseable) {
        // closed is read without taking the lock. Once it is set, the object is closed here and
        // never stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        /**
         * Closes the given closeable, if any; a close error is rethrown as a [RuntimeException].
         * @param closeable the closeable.
         */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null closeable is ignored. Any Exception from closing is wrapped, so callers only
            // see unchecked exceptions.
            if (closeable == null) {
                return
            }
            try {
                i_2.v(closeable)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
