package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static com.velvavia.tmbillmpos.view.orders.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.view.activities.MainHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bill and KOT numbers after sign-in, which carries the store's reset schedule. */
@RunWith(RobolectricTestRunner.class)
public class NumberingTest {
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
    public void twoQuickBillsAreNumberedOneAndTwo() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        for (int bill = 1; bill <= 2; bill++) {
            add(home.findViewById(R.id.quick_item_recycler_view_id), "Masala Dosa");
            home.findViewById(R.id.discount_arrow_id).performClick();
            Dialog preview = Screens.dialogWith(R.id.btn_print_settle);
            row(preview.findViewById(R.id.paymemt_mode_recycler_id1), R.id.payment_name, "Card")
                    .findViewById(R.id.payment_card_id).performClick();
            preview.findViewById(R.id.btn_print_settle).performClick();
            int jobs = bill;
            AppState.idleUntil(() -> billPrinter.jobs() == jobs);
            assertEquals(home.getString(R.string.bill_number) + " " + bill, Screens.lastToast());
        }
        assertEquals("[{bill_number=1}, {bill_number=2}]", Shop.rows("SELECT bill_number FROM tmpos_order ORDER BY bill_number").toString());
    }

    @Test
    public void twoKotsGetConsecutiveNumbers() {
        TakeAwayOrderTest.takeAway("Masala Dosa").findViewById(R.id.ta_save_button_id).performClick();
        TakeAwayOrderTest.takeAway("Filter Coffee").findViewById(R.id.ta_save_button_id).performClick();
        assertEquals("[{kot_number=1}, {kot_number=2}]", Shop.rows("SELECT kot_number FROM tmpos_kot ORDER BY kot_id").toString());
    }
}
