/*
 * Backs the searchable spinner. The filter from getFilter replaces the visible list mStrings with
 * the matches it finds in the full list mAllStrings. Every position is shifted by one so that row
 * 0 is the no-selection view. getView and getSelectedView inflate a new row on each call and do
 * not reuse convertView.
 */
package com.velvavia.tmbillmpos.customspinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velvavia.R;

import java.util.ArrayList;
import java.util.Locale;

import gr.escsoft.michaelprimez.searchablespinner.interfaces.ISpinnerSelectedView;

/**
 * Customer list of the searchable spinner ("name-phone" strings). Row 0 is the "no selection"
 * row; row n shows string n-1, and getItem gives that string. Typing filters the rows by text.
 */
public class SimpleArrayListAdapter extends BaseAdapter implements Filterable, ISpinnerSelectedView {

    private final Context mContext;
    /**
     * The unfiltered list that every filter pass searches. It is the caller's own list object, so
     * changes the caller makes to it show up in the next filter pass.
     */
    private final ArrayList<String> mAllStrings;
    /**
     * The rows shown now. It starts as the same list as mAllStrings and is replaced by each filter
     * result.
     */
    private ArrayList<String> mStrings;

    public SimpleArrayListAdapter(Context context, ArrayList<String> strings) {
        mContext = context;
        mAllStrings = strings;
        mStrings = strings;
    }

    @Override
    public int getCount() {
        // The count includes one extra for the no-selection row, so an empty list still reports 1.
        return mStrings.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 gives null; position n gives mStrings entry n-1.
        return position == 0 ? null : mStrings.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh view.
        return position == 0 ? getNoSelectionView() : getSelectedView(position);
    }

    @Override
    public View getSelectedView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item, null);
        // The position must be at least 1. The letter view shows the first character upper-cased,
        // or nothing for an empty string.
        String text = mStrings.get(position - 1);
        ((TextView) view.findViewById(R.id.ImgVw_Letters)).setText(text.isEmpty() ? "" : text.substring(0, 1).toUpperCase(Locale.ROOT));
        ((TextView) view.findViewById(R.id.TxtVw_DisplayName)).setText(text);
        return view;
    }

    @Override
    public View getNoSelectionView() {
        return LayoutInflater.from(mContext).inflate(R.layout.view_list_no_selection_item, null);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<String> found = new ArrayList<>();
                // The match is a case-insensitive substring search. A null or empty constraint
                // matches every entry, which brings back the full list.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                for (String s : mAllStrings) {
                    // Both sides are lower-cased, so typing "AB" matches "xab-123".
                    if (s.toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(s);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                // performFiltering only builds a new list. mStrings is swapped in later, in
                // publishResults.
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mStrings = (ArrayList<String>) results.values;
                // Tells the list that the count and rows have changed now that mStrings points at
                // the new list.
                notifyDataSetChanged();
            }
        };
    }
}
