/*
 * Holds a key set built from RequestKeys.defaults and RequestPipeline.extraKeys via q0_2.Q and
 * CollectionOps.toSet, plus an initially empty entries list.
 */
package net.valrorel;

import androidx.room.q0_2;

import java.util.ArrayList;
import java.util.Set;

import collect.CollectionOps;

public final class RequestState {
    public final Set uniqueKeys;

    public RequestState() {
        Set merged = q0_2.Q(RequestKeys.defaults, (Iterable) RequestPipeline.extraKeys);
        this.uniqueKeys = CollectionOps.toSet(merged);
        this.entries = new ArrayList();
    }

    public final ArrayList entries;
}
