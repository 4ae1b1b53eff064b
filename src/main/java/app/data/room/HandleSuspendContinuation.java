/*
 * Holds the state of a suspended DatabaseOps.handleSuspend call: database, dao, latest result and
 * label. On resume, invokeSuspend stores the result and calls handleSuspend again, passing only
 * this object.
 */
package app.data.room;

import androidx.room.n0_2;

import database.DatabaseOps;

import suspension.Resumable;

import task.SuspendTask;

public final class HandleSuspendContinuation extends SuspendTask {
    public n0_2 database;
    public Object dao;
    public Object result;
    /**
     * The OR changes only the sign bit, so the lower bits of the label stay as they were.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return DatabaseOps.handleSuspend(null, null, this);
    }

    public HandleSuspendContinuation(Resumable completion) {
        super(completion);
    }
}
