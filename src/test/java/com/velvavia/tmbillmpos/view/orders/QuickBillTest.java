package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static com.velvavia.tmbillmpos.view.orders.Screens.chooseFirstOption;
import static com.velvavia.tmbillmpos.view.orders.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.MainHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Quick bill from the home screen: cart, pay, print. */
@RunWith(RobolectricTestRunner.class)
public class QuickBillTest {
    private Shop.Printer billPrinter;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        Shop.menu();
        billPrinter = new Shop.Printer();
        Shop.printer(2, billPrinter);
    }

    @After
    public void tearDown() throws Exception {
        billPrinter.close();
        Shop.close();
    }

    @Test
    public void aQuickBillIsPaidByCardSavedAndPrinted() throws Exception {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.quick_item_recycler_view_id);
        add(items, "Masala Dosa");
        add(items, "Filter Coffee");
        add(items, "Filter Coffee");
        assertEquals("2 Item", ((TextView) home.findViewById(R.id.qty)).getText().toString());

        home.findViewById(R.id.discount_arrow_id).performClick();
        Dialog preview = Screens.dialogWith(R.id.btn_print_settle);
        assertEquals("₹ 210.00", ((TextView) preview.findViewById(R.id.txtOrderTotal)).getText().toString());
        row(preview.findViewById(R.id.paymemt_mode_recycler_id1), R.id.payment_name, "Card")
                .findViewById(R.id.payment_card_id).performClick();
        preview.findViewById(R.id.btn_print_settle).performClick();
        AppState.idleUntil(() -> billPrinter.jobs() == 1);

        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals("Quick Bill", order.get("table_name"));
        assertEquals("0", order.get("billing_type"));
        assertEquals("fulfilled", order.get("order_state"));
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
        assertEquals("[{payment_option=Card, amount=210}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=?", order.get("order_id")).toString());
        assertEquals(2, Shop.rows("SELECT * FROM tmpos_order_child WHERE orderMasterId=?", order.get("order_id")).size());
        assertEquals(home.getString(R.string.bill_number) + " 1", Screens.lastToast());
        // the cart starts again
        assertEquals(android.view.View.GONE, home.findViewById(R.id.layout_cart).getVisibility());
    }

    @Test
    public void withRoundOffOnThePreviewShowsTheTotalThatIsStored() throws Exception {
        SharedPref.write("round_off_check", "1");
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        add(home.findViewById(R.id.quick_item_recycler_view_id), "Pizza");
        chooseFirstOption();
        home.findViewById(R.id.discount_arrow_id).performClick();
        Dialog preview = Screens.dialogWith(R.id.btn_print_settle);
        // Large 250 + 5% tax is 262.50, charged as 263
        assertEquals("₹ 263.00", ((TextView) preview.findViewById(R.id.txtOrderTotal)).getText().toString());
        preview.findViewById(R.id.btn_print_settle).performClick();
        AppState.idleUntil(() -> billPrinter.jobs() == 1);
        assertEquals(263, Double.parseDouble(Shop.rows("SELECT order_total FROM tmpos_order").get(0).get("order_total")), 0.001);
    }

    @Test
    public void linesClosedInThePreviewLeaveTheCartAndAnEmptyCartIsNotBilled() throws Exception {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.quick_item_recycler_view_id);
        add(items, "Masala Dosa");
        add(items, "Filter Coffee");
        home.findViewById(R.id.discount_arrow_id).performClick();
        Dialog preview = Screens.dialogWith(R.id.preview_recycler_id);
        row(preview.findViewById(R.id.preview_recycler_id), R.id.item_name1, "Masala Dosa").findViewById(R.id.image_close).performClick();
        assertEquals("1 Item", ((TextView) home.findViewById(R.id.qty)).getText().toString());
        assertEquals("₹ 42.00", ((TextView) preview.findViewById(R.id.txtOrderTotal)).getText().toString());
        row(preview.findViewById(R.id.preview_recycler_id), R.id.item_name1, "Filter Coffee").findViewById(R.id.image_close).performClick();
        assertEquals(android.view.View.GONE, home.findViewById(R.id.layout_cart).getVisibility());

        home.findViewById(R.id.discount_arrow_id).performClick();
        assertEquals(home.getString(R.string.no_item), Screens.lastToast());
        assertEquals(0, Shop.rows("SELECT * FROM tmpos_order").size());
    }
}
