/*
 * Turns the callback-style MeasurementManager calls into suspend functions. The manager is fetched
 * once from the system services in init and shared by every call. Each forwarding method suspends
 * with suspendCancellableCoroutine and passes the continuation, wrapped in a ContinuationReceiver,
 * to the platform call. The coroutine therefore resumes only when the manager reports a result or
 * an error.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.media3.exoplayer.offline.a_2
import com.google.common.util.concurrent.u
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

/** Forwards measurement calls to the platform [MeasurementManager]. */
internal class MeasurementRegistrar(context: Context) : u() {
    val measurementManager: MeasurementManager

    init {
        measurementManager =
            context.getSystemService(
                MeasurementManager::class.java
            )
    }

    override suspend fun X(mdr: AnimationCallbackAdapter) {
        suspendCancellableCoroutine<Unit> {
            DeletionRequest.Builder()
            // Always fails before any request is built or sent.
            throw NullPointerException()
        }
    }

    override suspend fun Y(): Int {
        return suspendCancellableCoroutine {
            // Resumes with the status integer that the manager hands to the receiver; no
            // cancellation handler is registered, so cancelling the coroutine doesn't withdraw the
            // platform request.
            measurementManager.getMeasurementApiStatus(
                a_2(),
                ContinuationReceiver(it)
            )
        }
    }

    override suspend fun Z(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine {
            // A null inputEvent is passed through to registerSource unchanged.
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                a_2(),
                ContinuationReceiver(it)
            )
        }
    }

    override suspend fun a0(triggerUri: Uri) {
        suspendCancellableCoroutine {
            measurementManager.registerTrigger(
                triggerUri,
                a_2(),
                ContinuationReceiver(it)
            )
        }
    }

    override suspend fun c0(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            // Always fails; nothing is sent.
            throw NullPointerException()
        }
    }

    override suspend fun b0(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            // Always fails; nothing is sent.
            throw NullPointerException()
        }
    }
}
