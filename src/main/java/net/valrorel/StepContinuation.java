/*
 * Suspension frame for RequestPipeline.process whose public fields stay with the frame while it is
 * suspended. invokeSuspend stores the resumed value in result, sets label's sign bit, and
 * re-enters process with this frame and null for every other argument.
 */
package net.valrorel;

import java.util.Iterator;
import java.util.List;

import async.Resumable;
import client.ClientContext;
import coroutine.SuspendFrame;
import pipeline.PipelineStep;

public final class StepContinuation extends SuspendFrame {
    public ClientContext scope;
    public Object state;
    public PipelineStep step;
    public List items;
    public Iterator cursor;
    public AnimationCallbackAdapter handler;
    public Object result;
    public int label;

    public StepContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestPipeline.process(null, null, null, null, null, this);
    }
}
