package com.velvavia.tmbillmpos.view.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.NewDineInActivity;
import com.velvavia.tmbillmpos.view.activities.TableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Dine-in: a table's KOT, its running bill, and the bill settled. */
@RunWith(RobolectricTestRunner.class)
public class DineInOrderTest {
    private Shop.Printer kotPrinter;
    private int table;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        Shop.menu();
        table = Shop.table("T1");
        kotPrinter = new Shop.Printer();
        Shop.printer(1, kotPrinter);
    }

    @After
    public void tearDown() throws Exception {
        kotPrinter.close();
        AppState.reset();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The grid row showing an item's name. */
    static View item(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.textView)).getText().toString().contains(name)) return row;
        }
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) seen.append(((TextView) row(list, i).findViewById(R.id.textView)).getText()).append("/");
        throw new AssertionError("no item " + name + " in " + seen);
    }

    /** Picks the first choice in the item's option dialog and confirms it. */
    static void chooseFirstOption() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup options = dialog.findViewById(R.id.LinearLayoutContainer);
        firstRadio(options).performClick();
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
        return null;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void threeItemsPickedOnATableAreSavedAndPrintedAsAKot() throws Exception {
        TableActivity tables = Robolectric.buildActivity(TableActivity.class).setup().get();
        AppState.idleUntil(() -> ((RecyclerView) tables.findViewById(R.id.table_recycler_id)).getAdapter() != null);
        row(tables.findViewById(R.id.table_recycler_id), 0).findViewById(R.id.table_cardview_id).performClick();
        NewDineInActivity dine = next(tables, NewDineInActivity.class);

        RecyclerView items = dine.findViewById(R.id.quick_item_recycler_view_id1);
        item(items, "Masala Dosa").findViewById(R.id.imageView5).performClick();
        item(items, "Filter Coffee").findViewById(R.id.imageView5).performClick();
        item(items, "Filter Coffee").findViewById(R.id.imageView5).performClick();
        item(items, "Pizza").findViewById(R.id.imageView5).performClick();
        chooseFirstOption();
        dine.findViewById(R.id.nextscreen_id1).performClick();
        DineInNextActivity kot = next(dine, DineInNextActivity.class);

        kot.findViewById(R.id.save_print_id).performClick();
        AppState.idleUntil(() -> kotPrinter.jobs() == 1);
        List<Map<String, String>> kots = Shop.rows("SELECT * FROM tmpos_kot");
        assertEquals(1, kots.size());
        assertEquals(String.valueOf(table), kots.get(0).get("table_id"));
        List<Map<String, String>> lines = Shop.rows("SELECT item_name, quantity, amount FROM tmpos_kot_items WHERE kot_id=? ORDER BY id", kots.get(0).get("kot_id"));
        assertEquals(3, lines.size());
        assertEquals("Masala Dosa", lines.get(0).get("item_name"));
        assertEquals(2, Double.parseDouble(lines.get(1).get("quantity")), 0);
        assertTrue(lines.get(2).get("item_name").contains("Large"));
    }
}
