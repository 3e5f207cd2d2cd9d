// Stands in for SearchableSpinner's gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener (not served by Maven Central).
package gr.escsoft.michaelprimez.searchablespinner.interfaces;

import android.view.View;

public interface OnItemSelectedListener {

    void onItemSelected(View view, int position, long id);

    void onNothingSelected();
}
