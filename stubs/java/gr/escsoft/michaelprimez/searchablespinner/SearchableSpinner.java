// Stands in for SearchableSpinner's gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner (not served by Maven Central).
package gr.escsoft.michaelprimez.searchablespinner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gr.escsoft.michaelprimez.searchablespinner.interfaces.ISpinnerSelectedView;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

/**
 * Shows the chosen item; a tap opens a search box over the adapter's rows. Typing filters the rows
 * (when the adapter is Filterable) and a tap on a row selects it and reports it.
 */
public class SearchableSpinner extends LinearLayout {

    private final FrameLayout face;
    private final EditText search;
    private final ListView list;
    private ListAdapter adapter;
    private OnItemSelectedListener listener;
    private Object selectedItem;
    private int selectedPosition = -1;

    public SearchableSpinner(Context context) {
        this(context, null);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        face = new FrameLayout(context);
        face.setClickable(true);
        face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(list.getVisibility() != VISIBLE);
            }
        });
        search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter instanceof Filterable) {
                    ((Filterable) adapter).getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list = new ListView(context);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedItem = adapter.getItem(position);
                selectedPosition = position;
                setOpen(false);
                if (listener == null) {
                    return;
                }
                if (selectedItem == null) {
                    listener.onNothingSelected();
                } else {
                    listener.onItemSelected(view, position, id);
                }
            }
        });
        // The search box and list sit inline below the face and push the layout down while open;
        // the library opens them in a popup over other views with a reveal animation.
        addView(face, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(search, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOpen(false);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
        selectedItem = null;
        selectedPosition = -1;
        showFace();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    private void setOpen(boolean open) {
        search.setVisibility(open ? VISIBLE : GONE);
        list.setVisibility(open ? VISIBLE : GONE);
        if (!open) {
            search.setText("");
            showFace();
        }
    }

    private void showFace() {
        face.removeAllViews();
        View v = null;
        if (adapter instanceof ISpinnerSelectedView) {
            ISpinnerSelectedView views = (ISpinnerSelectedView) adapter;
            v = selectedItem == null ? views.getNoSelectionView() : views.getSelectedView(selectedPosition);
        }
        if (v == null) {
            TextView t = new TextView(getContext());
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad, pad, pad);
            t.setText(selectedItem == null ? "" : String.valueOf(selectedItem));
            v = t;
        }
        face.addView(v);
    }
}
