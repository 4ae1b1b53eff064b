/*
 * Holds the collaborators used to schedule transport events: an executor, a backend registry, a
 * work planner, the event store and a guard for critical sections. The fields are public and
 * final, and TaskRunnable and SQLiteEventStoreCallback read them directly.
 */
package app.transport;

import backends.BackendProvider;

import events.TransportCore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

import store.EventPersistence;

import sync.SyncGuard;

import work.WorkPlanner;

public class TransportScheduler implements EventScheduler {
    /**
     * The logger is named after TransportCore, not this class; TaskRunnable writes its scheduling
     * warnings through it.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportCore.class.getName());
    public final Executor executor;
    public final BackendProvider backendRegistry;
    public final WorkPlanner clock;
    public final EventPersistence eventStore;
    public final SyncGuard uploader;


    @Inject
    public TransportScheduler(Executor executor, BackendProvider backendRegistry, WorkPlanner clock, EventPersistence eventStore, SyncGuard uploader) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.clock = clock;
        this.eventStore = eventStore;
        this.uploader = uploader;
    }
}
