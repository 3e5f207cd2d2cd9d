/*
 * Drives the take-away screens end to end on a fresh Shop for each test. setUp signs in, loads the
 * menu, and attaches a KOT printer (role 1) and a take-away bill printer (role 4); tearDown closes
 * them before the server. Each test picks items on NewTakeAwayActivity, moves to
 * TakeAwayNextActivity, saves the KOT and sometimes bills and pays, then checks through Shop.rows
 * the rows the app wrote. Two tests run the menu or the billing flow under a German locale and
 * restore the default locale in a finally block.
 */
package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static com.velvavia.tmbillmpos.view.orders.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.view.activities.NewTakeAwayActivity;
import com.velvavia.tmbillmpos.view.activities.TakeAwayNextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;
import java.util.Map;

/** Take-away: an order taken, billed, paid and printed. */
@RunWith(RobolectricTestRunner.class)
public class TakeAwayOrderTest {
    /**
     * Two separate sockets, so bill prints are counted apart from KOT prints.
     */
    private Shop.Printer kotPrinter, billPrinter;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        Shop.menu();
        kotPrinter = new Shop.Printer();
        Shop.printer(1, kotPrinter);
        billPrinter = new Shop.Printer();
        Shop.printer(4, billPrinter);
    }

    @After
    public void tearDown() throws Exception {
        kotPrinter.close();
        billPrinter.close();
        Shop.close();
    }

    /** The take-away screen as the dashboard opens it, items picked, on to the KOT tab. */
    static TakeAwayNextActivity takeAway(String... names) {
        // Built fresh on each call; after a saved order, the screen opens with that order's table
        // running.
        NewTakeAwayActivity ta = Robolectric.buildActivity(NewTakeAwayActivity.class).setup().get();
        RecyclerView items = ta.findViewById(R.id.quick_item_recycler_view_id2);
        for (String name : names) add(items, name);
        // The next-screen button starts TakeAwayNextActivity, and Screens.next returns the one
        // started from ta.
        ta.findViewById(R.id.nextscreen_id2).performClick();
        return Screens.next(ta, TakeAwayNextActivity.class);
    }

    @Test
    public void anOrderOfSeveralItemsIsSavedBilledPaidAndPrintedWithItsBillNumber() throws Exception {
        // Coffee is picked twice to give it a quantity of 2.
        TakeAwayNextActivity next = takeAway("Masala Dosa", "Filter Coffee", "Filter Coffee");
        next.findViewById(R.id.ta_save_button_id).performClick();
        Screens.billLoaded(next, R.id.takeaway_billing_recycler_id);
        next.findViewById(R.id.billing_save_print_id).performClick();
        // The bill is printed before paying; this waits until the bill printer has one finished
        // job.
        AppState.idleUntil(() -> billPrinter.jobs() == 1);
        next.findViewById(R.id.billing_paid_id).performClick();

        // After a fresh sign-in only one order exists, so row 0 is that order.
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        // The first bill of a fresh store is numbered 1.
        assertEquals("1", order.get("bill_number"));
        assertEquals("2", order.get("billing_type"));
        assertEquals("fulfilled", order.get("order_state"));
        // 120 + 2 × 40 = 200, plus 5% tax (6 + 2 × 2 = 10), gives 210.
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
        // Three picks of two distinct items give two child rows.
        assertEquals(2, Shop.rows("SELECT * FROM tmpos_order_child WHERE orderMasterId=?", order.get("order_id")).size());
        // The whole 210 is recorded against Cash.
        assertEquals("[{payment_option=Cash, amount=210}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=?", order.get("order_id")).toString());
        // the take-away's own table is closed with the bill
        assertEquals("[{table_name=P-1, is_active=0}]", Shop.rows("SELECT table_name, is_active FROM tmpos_table").toString());
    }

    /** "New" picked, on to the KOT tab, back, and on again: the order still opens a new table, not the running one. */
    @Test
    public void newPickedAgainAfterComingBackOpensANewTableNotTheRunningOne() throws Exception {
        // This first order leaves table P-1 running.
        takeAway("Masala Dosa").findViewById(R.id.ta_save_button_id).performClick();
        ActivityController<NewTakeAwayActivity> screen = Robolectric.buildActivity(NewTakeAwayActivity.class).setup();
        NewTakeAwayActivity ta = screen.get();
        RecyclerView tables = ta.findViewById(R.id.takeaway_table_recycler_id2);
        // Tables load after setup, so the test waits for the adapter before looking for the "New"
        // row.
        AppState.idleUntil(() -> tables.getAdapter() != null);
        row(tables, R.id.table_name_id1, "New").findViewById(R.id.table_cardview_id1).performClick();
        add(ta.findViewById(R.id.quick_item_recycler_view_id2), "Filter Coffee");
        ta.findViewById(R.id.nextscreen_id2).performClick();
        // An empty tabelid extra means no running table is handed to the next screen.
        assertEquals("", shadowOf(ta).getNextStartedActivity().getStringExtra("tabelid"));
        // Going back and returning puts the same activity through pause, stop, restart and resume
        // without recreating it; the choice of "New" must survive that.
        screen.pause().stop().restart().resume();
        ta.findViewById(R.id.nextscreen_id2).performClick();
        Screens.next(ta, TakeAwayNextActivity.class).findViewById(R.id.ta_save_button_id).performClick();

        // Dosa is on P-1 and Coffee on a second table, P-2; ordering by item id returns the rows
        // in the order they were saved.
        assertEquals("[{table_name=P-1, item_name=Masala Dosa}, {table_name=P-2, item_name=Filter Coffee}]",
                Shop.rows("SELECT t.table_name, i.item_name FROM tmpos_kot_items i JOIN tmpos_kot k USING (kot_id)"
                        + " JOIN tmpos_table t ON t.id = k.table_id ORDER BY i.id").toString());
    }

    /** The menu search: a name of two words finds its item; a short code with a number sets the quantity. */
    @Test
    public void aTwoWordNameIsFoundAndAShortCodeWithANumberSetsTheQuantity() throws Exception {
        NewTakeAwayActivity ta = Robolectric.buildActivity(NewTakeAwayActivity.class).setup().get();
        RecyclerView items = ta.findViewById(R.id.quick_item_recycler_view_id2);
        SearchView search = ta.findViewById(R.id.searchview_menu_id2);
        // Both words together still narrow the list to the one item.
        search.setQuery("masala dosa", false);
        assertEquals(1, items.getAdapter().getItemCount());
        // "fi" is Filter Coffee's short code from Shop.item, and the trailing 2 is taken as the
        // quantity rather than as search text.
        search.setQuery("fi 2", false);
        assertEquals(1, items.getAdapter().getItemCount());
        row(items, R.id.textView, "Filter Coffee").performClick();
        ta.findViewById(R.id.nextscreen_id2).performClick();
        Screens.next(ta, TakeAwayNextActivity.class).findViewById(R.id.ta_save_button_id).performClick();

        Map<String, String> line = Shop.rows("SELECT item_name, quantity FROM tmpos_kot_items").get(0);
        assertEquals("Filter Coffee", line.get("item_name"));
        // The stored quantity is parsed and compared with no tolerance, since 2 must be exact.
        assertEquals(2, Double.parseDouble(line.get("quantity")), 0);
    }

    /** Where decimals are written with a comma, the menu still opens and the cart bar counts what is picked. */
    @Test
    public void underACommaDecimalLocaleTheMenuOpensAndTheCartBarCountsTheItems() throws Exception {
        // what an earlier test left on the main looper runs under the usual locale
        shadowOf(Looper.getMainLooper()).idle();
        // Kept so the finally block can restore it; the default locale is JVM-wide and would
        // otherwise leak into later tests.
        Locale before = Locale.getDefault();
        // Germany writes decimals with a comma, for example 2,5.
        Locale.setDefault(Locale.GERMANY);
        try {
            NewTakeAwayActivity ta = Robolectric.buildActivity(NewTakeAwayActivity.class).setup().get();
            RecyclerView items = ta.findViewById(R.id.quick_item_recycler_view_id2);
            add(items, "Masala Dosa");
            add(items, "Filter Coffee");
            // Searches the whole window until some text view reads exactly "2 Item" for the two
            // picks.
            AppState.idleUntil(() -> shows(ta.getWindow().getDecorView(), "2 Item"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Depth-first search of the view tree; for a view that is not a ViewGroup, the loop condition
     * fails at once, so only that view is checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aSecondRoundOnTheRunningTakeAwayKeepsItsItemNote() throws Exception {
        // The first round leaves the take-away running, and the next takeAway call goes on with
        // that table.
        takeAway("Masala Dosa").findViewById(R.id.ta_save_button_id).performClick();
        TakeAwayNextActivity next = takeAway("Filter Coffee");
        // A long click on the item's row opens a dialog, found here by its add_kot_note button.
        Screens.row(next.findViewById(R.id.ta_kot_recycler_id), R.id.itemname_id, "Filter Coffee")
                .findViewById(R.id.linearLayout_horizaontal_id).performLongClick();
        Screens.dialogWith(R.id.add_kot_note).findViewById(R.id.add_kot_note).performClick();
        // The note dialog is found by its submit button; the note text goes into the field with id
        // cancel_kot.
        Dialog note = Screens.dialogWith(R.id.submit_kot);
        ((EditText) note.findViewById(R.id.cancel_kot)).setText("Less sugar");
        note.findViewById(R.id.submit_kot).performClick();
        next.findViewById(R.id.ta_save_button_id).performClick();

        // both rounds are KOTs of the one take-away table
        assertEquals(1, Shop.rows("SELECT DISTINCT table_id FROM tmpos_kot").size());
        // Only the second round's Coffee carries the note.
        assertEquals("[{item_name=Filter Coffee, note=Less sugar}]",
                Shop.rows("SELECT item_name, note FROM tmpos_kot_items WHERE item_name='Filter Coffee'").toString());
    }

    /** Where decimals are written with a comma, a take-away bill is still saved, printed and paid, its figures stored with a dot. */
    @Test
    public void underACommaDecimalLocaleATakeAwayBillIsSavedPrintedAndPaid() throws Exception {
        // what an earlier test left on the main looper runs under the usual locale
        shadowOf(Looper.getMainLooper()).idle();
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            TakeAwayNextActivity next = takeAway("Masala Dosa", "Filter Coffee", "Filter Coffee");
            next.findViewById(R.id.ta_save_button_id).performClick();
            Screens.billLoaded(next, R.id.takeaway_billing_recycler_id);
            next.findViewById(R.id.billing_save_print_id).performClick();
            AppState.idleUntil(() -> billPrinter.jobs() == 1);
            next.findViewById(R.id.billing_paid_id).performClick();
            // The last toast shown after paying is the app's msg20 text.
            assertEquals(next.getString(R.string.msg20), Screens.lastToast());
        } finally {
            Locale.setDefault(before);
        }

        // Read after the locale is restored; Double.parseDouble accepts only a dot, so a
        // comma-written total would fail here.
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals("fulfilled", order.get("order_state"));
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
        // The charges are stored as "0.00" with a dot, not as "0,00".
        assertEquals("0.00", order.get("charges"));
        assertEquals("[{payment_option=Cash, amount=210}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=?", order.get("order_id")).toString());
    }
}
