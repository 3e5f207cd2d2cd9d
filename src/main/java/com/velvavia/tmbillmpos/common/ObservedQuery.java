/*
 * Tracks the LiveData a screen is observing now, so that switching to another query detaches the
 * old one before attaching the new one.
 */
package com.velvavia.tmbillmpos.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The one query a screen shows at a time. Observing another query first removes the owner's
 * observers of the last one, so an earlier filter or range can no longer overwrite the list.
 */
public class ObservedQuery<T> {

    private LiveData<T> current;

    public void observe(LifecycleOwner owner, LiveData<T> query, Observer<T> observer) {
        if (current != null) {
            // removeObservers drops every observer this owner has on the old LiveData, including
            // any added outside this class, not just the one registered here.
            current.removeObservers(owner);
        }
        current = query;
        // If the new LiveData already holds a value, it is delivered to the observer as soon as
        // the owner is at least started.
        query.observe(owner, observer);
    }
}
