// Stands in for androidx.databinding.BaseObservable from databinding-runtime (not served by Maven Central).
package androidx.databinding;

/**
 * A bindable object. The library tells registered property callbacks of each change; nothing in
 * the app registers one, so there is no one to tell.
 */
public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
