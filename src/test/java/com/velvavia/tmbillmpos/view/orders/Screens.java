/*
 * Provides the steps the order-screen tests take as a user: finding list rows by position or by
 * text, tapping menu items, choosing options and spinner entries, following to the next activity,
 * and waiting for dialogs or lists that fill in after a background read. Rows are found by forcing
 * each RecyclerView through a layout tall enough to hold every row and running the main looper, so
 * a view holder exists for any position. The waits all go through AppState.idleUntil, and dialogs
 * and toasts are read from Robolectric's shadows, so each helper sees only the most recent dialog
 * or toast.
 */
package com.velvavia.tmbillmpos.view.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.NewDineInActivity;
import com.velvavia.tmbillmpos.view.activities.TableActivity;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the order screens: find rows, tap items, follow to the next screen. */
final class Screens {

    /** Lays the list out tall enough for every row and returns the row at a position. */
    static View row(RecyclerView list, int position) {
        // RecyclerView only keeps holders for rows it has laid out. A 1080×20000 layout brings
        // every row of these lists into view, so the position lookup below does not return null.
        for (int pass = 0; pass < 2; pass++) {
            // the second pass lays out again what the looper (bindings, a dialog attaching) changed
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        // Runs any work the last layout posted before the holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row whose text view (id textId) shows the text. */
    static View row(RecyclerView list, int textId, String text) {
        StringBuilder seen = new StringBuilder();
        // Each check re-lays out the list through row(list, i), so bindings that changed after a
        // tap are seen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String shown = ((TextView) row(list, i).findViewById(textId)).getText().toString();
            // A partial match counts, and the first matching row wins, so "Coffee" would match
            // "Filter Coffee".
            if (shown.contains(text)) return row(list, i);
            seen.append(shown).append('/');
        }
        // The failure lists every row text seen, separated by '/', to show what the list held.
        throw new AssertionError("no row " + text + " in " + seen);
    }

    /** Taps + on an item of the menu grid. */
    static void add(RecyclerView items, String name) {
        // imageView5 is the + control. Other tests tap imageView2 for the item's own dialogs.
        row(items, R.id.textView, name).findViewById(R.id.imageView5).performClick();
    }

    /** Picks the first choice in the item's option dialog and confirms it. */
    static void chooseFirstOption() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search is depth-first, so the first radio button in layout order is chosen even if
        // it sits inside nested groups.
        firstRadio(dialog.findViewById(R.id.LinearLayoutContainer)).performClick();
        dialog.findViewById(R.id.done_qty_button_id).performClick();
    }

    private static RadioButton firstRadio(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RadioButton) return (RadioButton) v;
            if (v instanceof ViewGroup) {
                RadioButton r = firstRadio((ViewGroup) v);
                if (r != null) return r;
            }
        }
        // Null when no RadioButton exists anywhere below the group.
        return null;
    }

    /** The screen the activity started last, opened with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent from the shadow's queue, so each call consumes one started
        // activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Fails if the last started screen is not the expected type, before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built with the captured intent, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the table grid to the order screen of the table at a position. */
    static NewDineInActivity openTable(int position) {
        TableActivity tables = Robolectric.buildActivity(TableActivity.class).setup().get();
        // The table grid gets its adapter later, so clicking before that would find no rows.
        AppState.idleUntil(() -> ((RecyclerView) tables.findViewById(R.id.table_recycler_id)).getAdapter() != null);
        row(tables.findViewById(R.id.table_recycler_id), position).findViewById(R.id.table_cardview_id).performClick();
        return next(tables, NewDineInActivity.class);
    }

    /** Picks the named items (a name twice adds it twice) and goes on to the KOT screen. */
    static DineInNextActivity kotFor(NewDineInActivity dine, String... names) {
        RecyclerView items = dine.findViewById(R.id.quick_item_recycler_view_id1);
        for (String name : names) add(items, name);
        dine.findViewById(R.id.nextscreen_id1).performClick();
        return next(dine, DineInNextActivity.class);
    }

    /** Picks the entry showing the text in a searchable spinner (face, search box, list), once it is listed. */
    static void pick(SearchableSpinner spinner, String text) {
        // Child 2 is the list and child 0 the face, the spinner layout named in the method
        // comment.
        ListView list = (ListView) spinner.getChildAt(2);
        AppState.idleUntil(() -> entry(list, text) >= 0);
        spinner.getChildAt(0).performClick();
        // The index is looked up again after the face is clicked, and the same view index is
        // passed as both position and id.
        int i = entry(list, text);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private static int entry(ListView list, String text) {
        // A missing adapter ends the loop at once, giving -1 until the list is filled.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && item.toString().contains(text)) return i;
        }
        return -1;
    }

    /** Waits for the dialog that holds a view with this id (some open after a database read). */
    static Dialog dialogWith(int id) {
        // Both the dialog and the view inside it must exist, so an earlier dialog without the id
        // does not satisfy the wait.
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the bill list shows the table's items. */
    static void billLoaded(Activity next, int billList) {
        AppState.idleUntil(() -> {
            RecyclerView list = next.findViewById(billList);
            // Ready only once the adapter is set and holds at least one row.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    static String lastToast() {
        // Only the newest toast's text, so a check must follow the action that shows the toast.
        return ShadowToast.getTextOfLatestToast();
    }
}
