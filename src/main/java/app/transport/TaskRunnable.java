/*
 * Runs one of three deferred jobs chosen by Kind, with the four untyped fields cast differently
 * for each kind. Kind 0 schedules a transport event: it looks up the backend by name, decorates
 * the event, stores it through a SQLiteEventStoreCallback inside the uploader's critical section,
 * and reports the outcome to the callback. Kind 1 passes its fields to an audio sink helper, and
 * any other kind passes them to a user metadata helper.
 */
package app.transport;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import api.ScheduleCallback;

import backendimpl.DefaultBackend;

import backends.Backend;
import backends.BackendLookup;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import events.EventRecord;
import events.TransportTarget;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import store.EventDatabase;

import sync.SyncGuard;

public final class TaskRunnable implements Runnable {
    public final int Kind;
    public final Object Sink;
    public final Object Player;
    public final Object Source;
    public final Object Sp;

    public TaskRunnable(Object sink, Object player, Object source, Object sp, int kind) {
        Kind = kind;
        Sink = sink;
        Player = player;
        Source = source;
        Sp = sp;
    }

    @Override
    public final void run() {
        final int kind = Kind;
        Object sp = Sp;
        Object source = Source;
        Object player = Player;
        Object sink = Sink;
        switch (kind) {
            case 0: {
                final TransportScheduler scheduler = (TransportScheduler) sink;
                final TransportTarget context = (TransportTarget) player;
                String backendName = context.backendName;
                final ScheduleCallback callback = (ScheduleCallback) source;
                final EventRecord event = (EventRecord) sp;
                Logger logger = TransportScheduler.LOGGER;
                scheduler.getClass();
                Logger logger2 = TransportScheduler.LOGGER;

                try {
                    BackendLookup backendRegistry = (BackendLookup) scheduler.backendRegistry;
                    Backend backend = backendRegistry.get(backendName);

                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        String errorMessage = "Transport backend '" + backendName + "' is not registered";
                        logger2.warning(errorMessage);
                        callback.onSchedule(new IllegalArgumentException(errorMessage));
                    } else {
                        final EventRecord eventToSend = ((DefaultBackend) backend).decorate(event);
                        SyncGuard uploader = scheduler.uploader;
                        // The untyped constructor puts the context in Source and the decorated
                        // event in Player, which is how the callback's execute reads them.
                        SQLiteEventStoreCallback transportCallback = new SQLiteEventStoreCallback(scheduler, context, eventToSend, 0);
                        EventDatabase eventJsonWriter = (EventDatabase) uploader;
                        eventJsonWriter.runCriticalSection(transportCallback);
                        // null tells the callback that scheduling succeeded. It is sent only after
                        // the critical section has returned.
                        callback.onSchedule(null);
                    }
                } catch (Exception error) {
                    logger2.warning("Error scheduling event " + error.getMessage());
                    callback.onSchedule(error);
                }

                return;
            }
            case 1: {
                DefaultAudioSink.c((AudioTrack) sink, (AudioSink.Listener) player, (Handler) source, (AudioSink.AudioTrackConfig) sp);
                return;
            }

            default: {
                UserMetadata.c((UserMetadata) sink, (String) player, (Map) source, (List) sp);
                return;
            }
        }
    }
}
