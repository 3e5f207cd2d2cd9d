// Stands in for androidx.databinding.BaseObservable from databinding-runtime (not served by Maven Central).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** Tells its registered callbacks when a property changes. */
public class BaseObservable implements Observable {

    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback c : new ArrayList<>(callbacks)) {
            c.onPropertyChanged(this, fieldId);
        }
    }
}
