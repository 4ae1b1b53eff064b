/*
 * Holds the state of a suspended DatabaseOps.insertSuspend call: database, data source, two flags,
 * latest result and label. On resume, invokeSuspend stores the result and calls insertSuspend
 * again with this continuation, passing null and false for the other arguments.
 */
package app.data.room;

import androidx.room.n0_2;

import database.DatabaseOps;

import kotlin.jvm.functions.Function1;

import suspension.Resumable;

import task.SuspendTask;

public final class InsertSuspendContinuation extends SuspendTask {
    public n0_2 database;
    public Object result;
    /**
     * Only the sign bit is set on resume; the lower bits are kept.
     */
    public int label;
    public Function1<Object, Object> dataSource;
    public boolean forceFlag;
    public boolean retainFlag;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return DatabaseOps.insertSuspend(null, false, false, null, this);
    }

    public InsertSuspendContinuation(Resumable completion) {
        super(completion);
    }
}
