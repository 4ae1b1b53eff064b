package text.span;

import async.Resumable;
import coroutine.SuspendFrame;

/**
 * Suspension frame owned by a DeferredDispatchAction: invokeSuspend saves the resumed value in
 * result, sets label's sign bit, and passes itself back to the owner's execute.
 */
public final class OwnerContinuation extends SuspendFrame {
    public final DeferredDispatchAction owner;
    public int label;
    public Object result;

    public OwnerContinuation(DeferredDispatchAction deferredDispatchAction, Resumable completion) {
        super(completion);
        this.owner = deferredDispatchAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
