/*
 * Adds nothing of its own: it passes the context and list straight to SimpleArrayListAdapter and
 * keeps all of that class's behavior, including the extra row 0.
 */
package com.velvavia.tmbillmpos.customspinner;

import android.content.Context;

import java.util.ArrayList;

/**
 * The same customer list as SimpleArrayListAdapter, for a plain list view.
 */
public class SimpleListAdapter extends SimpleArrayListAdapter {

    public SimpleListAdapter(Context context, ArrayList<String> strings) {
        super(context, strings);
    }
}
