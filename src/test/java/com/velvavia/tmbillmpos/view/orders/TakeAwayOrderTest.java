package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static org.junit.Assert.assertEquals;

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

import java.util.Map;

/** Take-away: an order taken, billed, paid and printed. */
@RunWith(RobolectricTestRunner.class)
public class TakeAwayOrderTest {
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
        NewTakeAwayActivity ta = Robolectric.buildActivity(NewTakeAwayActivity.class).setup().get();
        RecyclerView items = ta.findViewById(R.id.quick_item_recycler_view_id2);
        for (String name : names) add(items, name);
        ta.findViewById(R.id.nextscreen_id2).performClick();
        return Screens.next(ta, TakeAwayNextActivity.class);
    }

    @Test
    public void anOrderOfSeveralItemsIsSavedBilledPaidAndPrintedWithItsBillNumber() throws Exception {
        TakeAwayNextActivity next = takeAway("Masala Dosa", "Filter Coffee", "Filter Coffee");
        next.findViewById(R.id.ta_save_button_id).performClick();
        Screens.billLoaded(next, R.id.takeaway_billing_recycler_id);
        next.findViewById(R.id.billing_save_print_id).performClick();
        AppState.idleUntil(() -> billPrinter.jobs() == 1);
        next.findViewById(R.id.billing_paid_id).performClick();

        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals("1", order.get("bill_number"));
        assertEquals("2", order.get("billing_type"));
        assertEquals("fulfilled", order.get("order_state"));
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
        assertEquals(2, Shop.rows("SELECT * FROM tmpos_order_child WHERE orderMasterId=?", order.get("order_id")).size());
        assertEquals("[{payment_option=Cash, amount=210}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=?", order.get("order_id")).toString());
        // the take-away's own table is closed with the bill
        assertEquals("[{table_name=P-1, is_active=0}]", Shop.rows("SELECT table_name, is_active FROM tmpos_table").toString());
    }
}
