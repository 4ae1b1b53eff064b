package net.valrorel;

import io.ktor.http.Url;

import async.Resumable;
import coroutine.SuspendFrame;

/**
 * Suspension frame for RequestPipeline.fetch holding a Url; invokeSuspend records the resumed
 * value, sets label's sign bit and calls fetch with this frame, other arguments null.
 */
public final class UrlContinuation extends SuspendFrame {
    public Url url;
    public Object result;
    public int label;

    public UrlContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestPipeline.fetch(null, null, null, null, null, null, null, this);
    }
}
