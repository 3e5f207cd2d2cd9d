// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates (no compiler runs here).
package androidx.databinding;

/** The app declares no binding adapters, so the component has no members. */
public interface DataBindingComponent {
}
