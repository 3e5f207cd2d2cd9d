// Stands in for SearchableSpinner's gr.escsoft.michaelprimez.searchablespinner.interfaces.ISpinnerSelectedView (not served by Maven Central).
package gr.escsoft.michaelprimez.searchablespinner.interfaces;

import android.view.View;

/** An adapter that draws the spinner's closed face itself: the chosen row, or the empty state. */
public interface ISpinnerSelectedView {

    View getNoSelectionView();

    View getSelectedView(int position);
}
