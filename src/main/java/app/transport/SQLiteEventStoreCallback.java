/*
 * Acts as a multi-purpose callback: Kind and three untyped fields decide what each interface
 * method does. apply holds the event store's SQLite work: kind 3 turns an events cursor into
 * PersistedEvent objects and rebuilds chunked payloads, and kind 4 writes one event with its
 * transport context, payload chunks and metadata, or records a drop when the database is at its
 * size limit. Any other kind groups dropped-event rows by log source and builds a MetricsReport.
 * execute stores an event through kind 4 inside the store's transaction and then schedules work,
 * while the remaining methods pass their fields on to media, preferences and task library calls.
 */
package app.transport;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import android.util.Log;

import androidx.datastore.preferences.core.Preferences;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.v_2;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import api.EventPriority;
import api.PayloadEncoding;

import clientmetrics.DropReason;
import clientmetrics.DroppedEvent;
import clientmetrics.GlobalMetrics;
import clientmetrics.LogSourceMetrics;
import clientmetrics.MetricsReport;
import clientmetrics.StorageMetrics;
import clientmetrics.TimeWindow;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;

import delegates.PropertyReader;

import events.EncodedData;
import events.EventRecord;
import events.EventRecordBuilder;
import events.TransportTarget;

import belbedex.echo.music.utils.DataStoreKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobWorkScheduler;

import logging.LogUtil;

import metrics.MetricsBuilder;

import reflection.PropertyRef;

import store.EventDatabase;
import store.EventStoreConfig;
import store.PersistedEvent;
import store.StoreDefaults;
import store.StoreFunction;

import sync.GuardedSection;

import util.PriorityCodes;

/**
 * Every method casts Sink, Player and Source to the types it needs. The constructor arguments must
 * therefore suit the method that is later called, or a ClassCastException follows.
 */
public final class SQLiteEventStoreCallback implements GuardedSection, Consumer, DefaultTrackSelector.TrackInfo.Factory, StoreFunction, Continuation, PropertyReader {
    /**
     * Only apply reads Kind: 3 reads events, 4 inserts one, and any other value builds the metrics
     * report. The other methods ignore it.
     */
    public final int Kind;
    public final Object Sink;
    public final Object Player;
    public final Object Source;

    /**
     * In this typed constructor the event goes to Player and the transport context to Source. Java
     * picks it only when the first argument's static type is EventDatabase, as in execute.
     */
    public SQLiteEventStoreCallback(EventDatabase store, Object event, TransportTarget transportContext, int kind) {
        Kind = kind;
        Sink = store;
        Player = event;
        Source = transportContext;
    }

    @Override
    public void accept(Object listener) {
        // Sink must be an EventDispatcher. Source is passed as the period id and Player as the
        // load data.
        MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) Sink,
                (MediaSource.MediaPeriodId) Source, (MediaLoadData) Player, (MediaSourceEventListener) listener);
    }

    @Override
    public Object apply(Object obj) {
        final int kind = Kind;
        // CACHE_FULL serves as the drop reason when kind 4 finds the store over its size limit. It
        // is also the meaning of stored reason code 2 in the metrics branch.
        DropReason storageError = DropReason.CACHE_FULL;
        Object player = Player;
        Object source = Source;
        EventDatabase store = (EventDatabase) Sink;

        switch (kind) {
            case 3: {
                ArrayList list = (ArrayList) player;
                TransportTarget transportContext = (TransportTarget) source;
                Cursor cursor = (Cursor) obj;
                PayloadEncoding absentKey = EventDatabase.DEFAULT_ENCODING;

                // Each row yields one PersistedEvent. Columns are read by position: 0 id, 1
                // transport name, 2 event ms, 3 uptime ms, 4 encoding, 5 inline payload, 6 code, 7
                // inline flag, 8 product id, 9 pseudonymous id, 10 clear experiment ids, 11
                // encrypted experiment ids.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Any non-zero inline flag means the payload bytes sit in column 5 of this
                    // row.
                    int idx = cursor.getInt(7) != 0 ? 1 : 0;
                    EventRecordBuilder eventDraft = new EventRecordBuilder();
                    eventDraft.metadata = new HashMap<>();
                    String eventTransport = cursor.getString(1);

                    if (eventTransport == null) {
                        // A row without a transport name ends the whole read with this exception;
                        // events already added to list stay there.
                        throw new NullPointerException("Null transportName");
                    }

                    eventDraft.transportName = eventTransport;
                    eventDraft.eventMillis = cursor.getLong(2);
                    eventDraft.uptimeMillis = cursor.getLong(3);

                    if (idx != 0) {
                        String storedEncoding = cursor.getString(4);
                        // A NULL encoding column falls back to EventDatabase.DEFAULT_ENCODING.
                        PayloadEncoding payloadEncoding = storedEncoding == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(storedEncoding);
                        byte[] inlineBytes = cursor.getBlob(5);
                        eventDraft.payload = new EncodedData(payloadEncoding, inlineBytes);
                    } else {
                        // payloads that were not stored inline are reassembled from their chunks
                        String storedEncoding = cursor.getString(4);
                        PayloadEncoding payloadEncoding = storedEncoding == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(storedEncoding);
                        SQLiteDatabase reader = store.getDatabase();
                        String[] payloadColumns = new String[] {"bytes"};
                        String payloadWhere = "event_id = ?";
                        String[] payloadArgs = new String[] {String.valueOf(eventId)};
                        // Chunks are ordered by sequence_num, which kind 4 writes from 1 upward,
                        // so joining them in this order gives back the original byte order.
                        Cursor payloadCursor = reader.query(
                                "event_payloads",
                                payloadColumns,
                                payloadWhere,
                                payloadArgs,
                                null,
                                null,
                                "sequence_num");
                        byte[] combinedBytes;
                        try {
                            absentKey = EventDatabase.DEFAULT_ENCODING;
                            ArrayList<byte[]> chunks = new ArrayList<>();

                            int totalBytes = 0;
                            // The chunks are handled in two passes. The first collects them and
                            // sums their lengths so the result can be sized exactly; the second
                            // copies each chunk at a running offset. Example: chunks of 3 and 2
                            // bytes give a 5-byte array, with the second chunk starting at offset
                            // 3.
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalBytes += chunk.length;
                            }

                            // If there are no chunk rows, the payload becomes an empty array.
                            combinedBytes = new byte[totalBytes];
                            int offset = 0;

                            for (int chunkIndex = 0; chunkIndex < chunks.size(); chunkIndex++) {
                                byte[] chunk = chunks.get(chunkIndex);
                                System.arraycopy(chunk, 0, combinedBytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading a blob throws.
                            payloadCursor.close();
                        }

                        eventDraft.payload = new EncodedData(
                                payloadEncoding,
                                combinedBytes);
                    }

                    // Optional columns are copied only when they are not NULL, so the builder
                    // keeps its own values for missing ones.
                    if (!cursor.isNull(6)) {
                        eventDraft.code = cursor.getInt(6);
                    }

                    if (!cursor.isNull(8)) {
                        eventDraft.productId = cursor.getInt(8);
                    }

                    if (!cursor.isNull(9)) {
                        eventDraft.pseudonymousId = cursor.getString(9);
                    }

                    if (!cursor.isNull(10)) {
                        eventDraft.experimentIdsClear = cursor.getBlob(10);
                    }

                    if (!cursor.isNull(11)) {
                        eventDraft.experimentIdsEncrypted = cursor.getBlob(11);
                    }

                    EventRecord storedEvent = eventDraft.build();
                    // Results go into the caller's list; apply itself returns null for this kind.
                    list.add(new PersistedEvent(eventId, transportContext, storedEvent));
                }

                return null;
            }

            case 4: {
                EventRecord nextEvent = (EventRecord) player;
                EncodedData encodedPayload = nextEvent.payload;
                String transportName = nextEvent.transportName;
                TransportTarget transportContext = (TransportTarget) source;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                PayloadEncoding absentKey = EventDatabase.DEFAULT_ENCODING;
                Integer zero = 0;
                // Database size in bytes is page_count times page_size, both read again on every
                // insert. Example: 500 pages of 4096 bytes gives 2,048,000 bytes.
                SQLiteStatement pageCountStmt = store.getDatabase().compileStatement("PRAGMA page_count");
                long pageCount = pageCountStmt.simpleQueryForLong();
                long databaseSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreConfig flushMode = (EventStoreConfig) store.config;
                Long storedId;

                // At or over the configured limit, nothing is written. One drop is counted under
                // CACHE_FULL for the event's transport name, and -1 is returned in place of a row
                // id.
                if (databaseSize >= flushMode.maxStorageBytes) {
                    store.recordDropped(1L, storageError, transportName);
                    storedId = -1L;
                } else {
                    // An existing transport_contexts row is reused when findContextId finds one.
                    // Otherwise a new row is inserted with next_request_ms set to 0, and its row
                    // id becomes the context id.
                    Long persistedContext = EventDatabase.findContextId(db, transportContext);
                    long persistedEventId;

                    if (persistedContext != null) {
                        persistedEventId = persistedContext;
                    } else {
                        ContentValues contextRow = new ContentValues();
                        contextRow.put("backend_name", transportContext.backendName);
                        contextRow.put("priority", Integer.valueOf(PriorityCodes.toCode(transportContext.priority)));
                        contextRow.put("next_request_ms", zero);
                        byte[] extras = transportContext.extras;

                        if (extras != null) {
                            // Extras are stored as Base64 text with flag 0 (Base64.DEFAULT); null
                            // extras leave the column unset.
                            contextRow.put("extras", Base64.encodeToString(extras, 0));
                        }

                        persistedEventId = db.insert("transport_contexts", null, contextRow);
                    }

                    int idx = flushMode.maxBlobBytes;
                    byte[] payloadBytes = encodedPayload.bytes;
                    // A payload no larger than maxBlobBytes goes straight into the events row. A
                    // larger one leaves an empty payload there and is split into chunks below.
                    boolean isStoredInline = payloadBytes.length <= idx;
                    ContentValues eventRow = new ContentValues();
                    eventRow.put("context_id", Long.valueOf(persistedEventId));
                    eventRow.put("transport_name", transportName);
                    eventRow.put("timestamp_ms", Long.valueOf(nextEvent.eventMillis));
                    eventRow.put("uptime_ms", Long.valueOf(nextEvent.uptimeMillis));
                    eventRow.put("payload_encoding", encodedPayload.encoding.name);
                    eventRow.put("code", nextEvent.code);
                    eventRow.put("num_attempts", zero);
                    eventRow.put("inline", Boolean.valueOf(isStoredInline));
                    eventRow.put("payload", isStoredInline ? payloadBytes : new byte[0]);
                    eventRow.put("product_id", nextEvent.productId);
                    eventRow.put("pseudonymous_id", nextEvent.pseudonymousId);
                    eventRow.put("experiment_ids_clear_blob", nextEvent.experimentIdsClear);
                    eventRow.put("experiment_ids_encrypted_blob", nextEvent.experimentIdsEncrypted);
                    long newEventId = db.insert("events", null, eventRow);
                    // payloads over the blob limit are split into numbered chunks
                    if (!isStoredInline) {
                        // Example: 10 bytes with a limit of 4 gives ceil(2.5) = 3 chunks, numbered
                        // 1 to 3 and covering bytes 0-3, 4-7 and 8-9.
                        int chunkCount = (int) Math.ceil((double) payloadBytes.length / (double) idx);
                        for (int chunkIndex = 1;
                                 chunkIndex <= chunkCount;
                                 chunkIndex++) {
                            // Math.min cuts the last chunk at the payload's end.
                            byte[] chunk = Arrays.copyOfRange(payloadBytes, (chunkIndex - 1) * idx, Math.min(
                                    chunkIndex * idx, payloadBytes.length));
                            ContentValues chunkRow = new ContentValues();
                            chunkRow.put("event_id", Long.valueOf(newEventId));
                            chunkRow.put("sequence_num", Integer.valueOf(chunkIndex));
                            chunkRow.put("bytes", chunk);
                            db.insert("event_payloads", null, chunkRow);
                        }
                    }

                    // One event_metadata row is written per metadata entry, each keyed to the new
                    // event id.
                    for (Map.Entry<String, String> entry : Collections.unmodifiableMap(nextEvent.metadata).entrySet()) {
                        ContentValues metadataRow = new ContentValues();
                        metadataRow.put("event_id", Long.valueOf(newEventId));
                        metadataRow.put("name", (String) entry.getKey());
                        metadataRow.put("value", (String) entry.getValue());
                        db.insert("event_metadata", null, metadataRow);
                    }

                    storedId = newEventId;
                }

                // The result is the new events row id, or -1 when the event was dropped for size.
                return storedId;
            }

            default: {
                // Source is the map that groups drop entries by log source name, and Player is the
                // MetricsBuilder whose logSourceMetrics list is filled here. Each cursor row holds
                // a source name, a reason code and a long that is passed to DroppedEvent.
                HashMap resolvedGroups = (HashMap) source;
                MetricsBuilder eventReader = (MetricsBuilder) player;
                ArrayList sortedLogs = (ArrayList) eventReader.logSourceMetrics;
                Cursor containerCursor = (Cursor) obj;
                PayloadEncoding absentKey = EventDatabase.DEFAULT_ENCODING;
                store.getClass();

                while (containerCursor.moveToNext()) {
                    String containerName = containerCursor.getString(0);
                    int reasonCode = containerCursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;

                    // Codes 1 to 6 map to fixed reasons, with 2 meaning CACHE_FULL. Code 0 and any
                    // unknown code become REASON_UNKNOWN, and unknown codes are also logged.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = storageError;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            LogUtil.warning("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                        }
                    }

                    long logEventId = containerCursor.getLong(2);
                    // A list is created the first time a source name appears, so all rows for one
                    // source end up in the same list.
                    if (!resolvedGroups.containsKey(containerName)) {
                        resolvedGroups.put(containerName, new ArrayList<>());
                    }

                    ((List) resolvedGroups.get(containerName)).add(new DroppedEvent(logEventId, reason));
                }

                // Each group becomes one LogSourceMetrics holding a read-only view of its list.
                // The order follows HashMap iteration, not cursor order.
                for (Map.Entry entry : (Set<Map.Entry>) resolvedGroups.entrySet()) {
                    int eventCount = LogSourceMetrics.INITIAL_COUNT;
                    new ArrayList<>();
                    String containerName = (String) entry.getKey();
                    List containerEvents = Collections.unmodifiableList((List) entry.getValue());
                    sortedLogs.add(new LogSourceMetrics(containerName, containerEvents));
                }

                // The current time goes to the v_2 cursor callback, which reads
                // last_metrics_upload_ms. The result becomes the report's TimeWindow, and this
                // read runs in a transaction of its own.
                long logCursor = store.clock.getTime();
                SQLiteDatabase gearDatabase = store.getDatabase();
                gearDatabase.beginTransaction();

                TimeWindow containerRequestHeader;

                try {
                    absentKey = EventDatabase.DEFAULT_ENCODING;
                    containerRequestHeader = (TimeWindow) EventDatabase.useCursor(gearDatabase.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new v_2(logCursor));
                    gearDatabase.setTransactionSuccessful();
                } finally {
                    // The transaction is ended in every case; it is only committed if the read did
                    // not throw.
                    gearDatabase.endTransaction();
                }

                eventReader.window = containerRequestHeader;
                SQLiteStatement pageCountStmt = store.getDatabase().compileStatement("PRAGMA page_count");
                long pageCount = pageCountStmt.simpleQueryForLong();
                // Storage metrics pair the current database size with the maximum from
                // StoreDefaults.CONFIG, not with the store's own config used in kind 4.
                long requestQueueLength = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long requestRates = StoreDefaults.CONFIG.maxStorageBytes;
                StorageMetrics storageClient = new StorageMetrics(requestQueueLength, requestRates);
                eventReader.globalMetrics = new GlobalMetrics(storageClient);
                eventReader.appNamespace = (String) store.namespaceProvider.get();
                // The report holds a read-only view of the log source list filled above.
                return new MetricsReport((TimeWindow) eventReader.window, Collections.unmodifiableList(sortedLogs), (GlobalMetrics) eventReader.globalMetrics, (String) eventReader.appNamespace);
            }
        }
    }

    @Override
    public List create(int index, androidx.media3.common.TrackGroup trackGroup, int[] trackIndices) {
        // Sink holds the selector parameters, Player the language and Source the other string.
        // Note that f receives Source before Player.
        DefaultTrackSelector.Parameters trackParameters = (DefaultTrackSelector.Parameters) Sink;
        String language = (String) Player;
        String eventName = (String) Source;
        return DefaultTrackSelector.f(
                trackParameters,
                eventName,
                language,
                index,
                trackGroup,
                trackIndices);
    }

    @Override
    public Object execute() {
        // TaskRunnable kind 0 builds this object through the untyped constructor, so Source holds
        // the transport target and Player the decorated event.
        TransportScheduler scheduler = (TransportScheduler) Sink;
        TransportTarget transportContext = (TransportTarget) Source;
        EventRecord payload = (EventRecord) Player;
        EventDatabase eventStore = (EventDatabase) scheduler.eventStore;
        eventStore.getClass();
        EventPriority transportPriority = transportContext.priority;
        // Level 3 is Log.DEBUG; the message is only built when debug logging is on for this tag.
        if (Log.isLoggable("TRuntime." + "SQLiteEventStore", 3)) {
            StringBuilder store = new StringBuilder();
            store.append("Storing event with priority=").append(transportPriority);
        }

        ((Long) eventStore.inTransaction(new SQLiteEventStoreCallback(
                eventStore,
                payload,
                transportContext,
                4))).getClass();
        ((JobWorkScheduler) scheduler.clock).schedule(transportContext, 1, false);
        // By this point the insert has run and work has been scheduled for the context, whether
        // the insert stored the event or returned -1.
        return null;
    }

    @Override
    public Object getValue(Object preferences, PropertyRef continuation) {
        // Source is the preference key; Player is passed through unchanged as the third argument.
        Context context = (Context) Sink;
        Preferences.Key key = (Preferences.Key) Source;
        return DataStoreKt.getPreferenceValue(context, key, Player, preferences, continuation);
    }

    @Override
    public Object then(Task task) {
        // The completion source, the flag and the cancellation token are passed to
        // CrashlyticsTasks.a together with the finished task.
        TaskCompletionSource mailbox = (TaskCompletionSource) Sink;
        AtomicBoolean processing = (AtomicBoolean) Source;
        return CrashlyticsTasks.a(mailbox, processing, (CancellationTokenSource) Player, task);
    }

    /**
     * Unlike the typed constructor, here the second argument goes to Source and the third to
     * Player. Example: TaskRunnable passes (scheduler, context, event, 0), giving Source = context
     * and Player = event, as execute expects.
     */
    public SQLiteEventStoreCallback(Object context, Object event, Object transportContext, int kind) {
        Kind = kind;
        Sink = context;
        Source = event;
        Player = transportContext;
    }
}
