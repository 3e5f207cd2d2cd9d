/*
 * Works the class's three-item table bill through CalculationFunction and checks each result
 * against figures traced by hand in the comments. setUp clears app state, sets two-decimal
 * rounding and the Rs currency, opens the database and calls calculationFunction before any test
 * computes. New bills go through calculateTotalOrder and order-level charges through
 * addOrderLevelCharges. Saved bill B42 goes through applyNormalDiscount or applyCouponDiscount,
 * which also write the new figures back to the stored order these tests read.
 */
package com.velvavia.tmbillmpos.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The bill of a dine-in table with three items: 2 x 100 with 5% exclusive tax split in halves,
 * 1 x 118 with 18% tax inside the price, and 3 x 50 with 12% exclusive tax and a taxable item
 * charge of 5 a unit; the store has a default 10% service charge with 18% tax on top.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculationFunctionTest {

    private Context context;
    private MposRepository repo;
    private mydb db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppState.reset();
        // Two-decimal rounding, the same format the discount tests pass in.
        SharedPref.write("round_off", "%.2f");
        SharedPref.write("currency", "Rs");
        db = mydb.getDatabase(context);
        repo = new MposRepository(context);
        // Called after the settings are written and before any calculation runs.
        CalculationFunction.calculationFunction(context);
    }

    /**
     * taxMethod 0 adds the tax on top of the price and 1 keeps it inside. divided 1 splits the tax
     * into halves, as the 5% line does.
     */
    private static tmpos_kot_items item(int id, double price, float qty, int taxMethod, float taxPer, int divided) {
        tmpos_kot_items it = new tmpos_kot_items();
        it.setItem_id(id);
        it.setItem_price(price);
        it.setQuantity(qty);
        it.setItem_tax_method(taxMethod);
        it.setItem_tax_per(taxPer);
        it.setItem_is_devidable(divided);
        return it;
    }

    private ArrayList<tmpos_kot_items> table() {
        // A fixed charge of 5 a unit with tax on it; on 3 thalis it makes the 15 of item-level
        // charges.
        ItemlevelCharge packing = new ItemlevelCharge();
        packing.setTitle("Packing");
        packing.setPerOrFixed(0);
        packing.setAmount(5);
        packing.setCalculated_charge(5);
        packing.setCalculate_tax_for_item_charges(1);
        tmpos_kot_items thali = item(3, 50, 3, 0, 12, 0);
        thali.setItemlevelChargesList(new ArrayList<>(Collections.singletonList(packing)));
        ArrayList<tmpos_kot_items> items = new ArrayList<>();
        // 2 x 100 + 118 + 3 x 50 gives the 468 subtotal.
        items.add(item(1, 100, 2, 0, 5, 1));
        items.add(item(2, 118, 1, 1, 18, 0));
        items.add(thali);
        return items;
    }

    private void serviceCharge() {
        // A default 10% charge with 18% tax added on top, stored as a store charge so
        // calculateTotalOrder can pick it up.
        tmpos_charges service = new tmpos_charges();
        service.setTitle("Service");
        service.setAmount(10);
        service.setPer_or_fixed(1);
        service.setIs_default(1);
        service.setBilling_flag("2");
        service.setCharge_applicable_on(0);
        service.setIs_tax_applicable(1);
        service.setIs_tax_included(0);
        service.setTax_amount(18);
        db.daoAccessCharge().insertCharges(service);
    }

    @Test
    public void newBillTotalsTaxesAndCharges() {
        serviceCharge();

        // The service charge is read from the database, so serviceCharge must run before this
        // call.
        CalculationObject bill = CalculationFunction.calculateTotalOrder(repo, table(), "0", "4", 2);

        assertEquals(468.0, bill.getOrder_subtotal(), 0.001);
        // 200 at 2.5% + 2.5% = 10, 18 inside 118, (150 + 15 charge) at 12% = 19.8
        assertEquals(47.8, bill.getOrder_level_total_taxes(), 0.001);
        assertEquals(15.0, bill.getItemleveltotalCharges(), 0.001);
        // 10% of (468 + 15) = 48.3 plus 18% tax
        assertEquals(56.994, bill.getVirtual_charges(), 0.001);
    }

    @Test
    public void flatDiscountOnSavedBillRecomputesTaxChargesAndTotal() {
        tmpos_order order = new tmpos_order();
        order.setOrder_id("B42");
        order.setOrder_subtotal(468f);
        order.setCharges("0");
        // The stored order and its stored charge are what applyNormalDiscount reads and updates
        // under id B42.
        db.daoAccessOrder().insertOrder(order);
        tmpos_order_charges service = new tmpos_order_charges();
        service.setOrder_id("B42");
        service.setTitle("Service");
        service.setAmount(10);
        service.setPer_or_fixed(1);
        service.setTax_amount(18);
        // 8.694 is 18% of 48.3, the service charge on the undiscounted bill.
        service.setCalculated_tax(8.694f);
        repo.insertOrderCharges(Collections.singletonList(service));
        CalculationObject bill = new CalculationObject();
        bill.setOrder_subtotal(468);
        bill.setItemleveltotalCharges(15);
        bill.setTaxMethod(0);

        // 46.8 is 10% of 468, so every line loses a tenth.
        double total = CalculationFunction.applyNormalDiscount(repo, "B42", 2, bill, "%.2f", 46.8, table(), "Festive");

        // 10% off every line: taxes 9 + 16.2 + 18; 483 - 46.8 + 43.2 = 479.4; service 10% of
        // 421.2 = 42.12 plus 18% tax = 49.70
        tmpos_order saved = repo.getSpecificOrder("B42");
        assertEquals(529.10, total, 0.01);
        assertEquals(529.10, saved.getOrder_total(), 0.01);
        assertEquals(43.2, saved.getOrder_level_total_taxes(), 0.001);
        // The discount is stored as text in the %.2f format passed in.
        assertEquals("46.80", saved.getDiscount());
        assertEquals("Festive", saved.getDiscount_title());
    }

    @Test
    public void aDeviceThatWritesDecimalsWithACommaStillTotalsTheBill() {
        serviceCharge();
        Locale before = Locale.getDefault();
        // Under the German locale decimals are written with a comma; the bill must still come out
        // as under the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            CalculationObject bill = CalculationFunction.calculateTotalOrder(repo, table(), "0", "4", 2);

            assertEquals(47.8, bill.getOrder_level_total_taxes(), 0.001);
            assertEquals(15.0, bill.getItemleveltotalCharges(), 0.001);
        } finally {
            // Restores the locale even if an assertion fails, so later tests run under the usual
            // one.
            Locale.setDefault(before);
        }
    }

    @Test
    public void taxInsideAPercentageChargeIsTakenFromTheCharge() {
        tmpos_charges service = new tmpos_charges();
        service.setTitle("Service");
        service.setAmount(10);
        service.setPer_or_fixed(1);
        service.setIs_default(1);
        service.setBilling_flag("2");
        service.setIs_tax_applicable(1);
        // Unlike serviceCharge, the 18% here is inside the charge amount rather than added to it.
        service.setIs_tax_included(1);
        service.setTax_amount(18);
        db.daoAccessCharge().insertCharges(service);
        CalculationObject bill = CalculationFunction.calculateTotalOrder(repo, table(), "0", "4", 2);

        // 10% of (468 + 15) = 48.3, of which 18/118 is tax
        CalculatedPreviousOrder charges = CalculationFunction.addOrderLevelCharges(repo, "4", "0", 2, bill, new DecimalFormat("#.##"));
        // 48.3 x 18 / 118 = 7.368, which the #.## format shows as 7.37.
        assertEquals(7.368, charges.getOrderChargesList().get(0).getCalculated_tax(), 0.001);
        assertEquals("Service:Rs 48.30,Tax(18.0%) - Rs7.37,", charges.getAll_charge_string());

        // a charge kept on the table: 10% of 468 = 46.8, of which 18/118 is tax
        db.daoAccessVirtualDeliveryCharges().insertVirtualCharges(
                new tmpos_virtual_delivery_charges("Packing", 10, 4, 1, 1, 1, 18f, 1, "GST", 0, 0));
        // Once the table's charge is stored, it is the first and only charge in the string, and it
        // is taken on 468 without the 15 of item charges.
        charges = CalculationFunction.addOrderLevelCharges(repo, "4", "0", 2, bill, new DecimalFormat("#.##"));
        // 46.8 x 18 / 118 = 7.139.
        assertEquals(7.139, charges.getOrderChargesList().get(0).getCalculated_tax(), 0.001);
        assertEquals("Packing:Rs 46.80,Tax(18.0%) - Rs7.14,", charges.getAll_charge_string());
    }

    /** Bill B42 of the table, saved with the 10% service charge and 18% tax on it. */
    private CalculationObject savedBill() {
        tmpos_order order = new tmpos_order();
        order.setOrder_id("B42");
        order.setOrder_subtotal(468f);
        order.setCharges("0");
        db.daoAccessOrder().insertOrder(order);
        tmpos_order_charges service = new tmpos_order_charges();
        service.setOrder_id("B42");
        service.setTitle("Service");
        service.setAmount(10);
        service.setPer_or_fixed(1);
        service.setTax_amount(18);
        service.setCalculated_tax(8.694f);
        repo.insertOrderCharges(Collections.singletonList(service));
        CalculationObject bill = new CalculationObject();
        bill.setOrder_subtotal(468);
        bill.setItemleveltotalCharges(15);
        // The 47.8 of taxes the new bill came to.
        bill.setOrder_level_total_taxes(47.8);
        bill.setTaxMethod(0);
        return bill;
    }

    @Test
    public void aDiscountThatIsNoRoundShareOfTheBillTaxesWhatIsLeftOfEachLine() {
        // 50 is about 10.68% of 468, so the lines keep uneven fractions before tax.
        double total = CalculationFunction.applyNormalDiscount(repo, "B42", 2, savedBill(), "%.2f", 50, table(), "Festive");

        // 50 of 468 off every line: taxes 8.93 + 16.08 + 17.88; 483 - 50 + 42.89 = 475.89; service
        // 10% of 418 = 41.8 plus 18% tax = 49.32
        tmpos_order saved = repo.getSpecificOrder("B42");
        assertEquals(42.89, saved.getOrder_level_total_taxes(), 0.001);
        assertEquals(525.21, total, 0.01);
        assertEquals(525.21, saved.getOrder_total(), 0.01);
    }

    @Test
    public void aDiscountOfNothingLeavesTheWholeBillInItsTotal() {
        double total = CalculationFunction.applyNormalDiscount(repo, "B42", 2, savedBill(), "%.2f", 0, table(), "Festive");

        // 468 + 15 + 47.8 tax; service 10% of 468 = 46.8 plus 18% tax = 55.22
        tmpos_order saved = repo.getSpecificOrder("B42");
        // 468 + 15 + 47.8 = 530.8, plus the 55.22 of service.
        assertEquals(586.02, total, 0.01);
        assertEquals(586.02, saved.getOrder_total(), 0.01);
        assertEquals(47.8, saved.getOrder_level_total_taxes(), 0.001);
    }

    @Test
    public void aCouponOnASavedBillTakesItsChargesOnWhatIsLeftOfTheItems() {
        // A coupon worth 46.8 on a base of 468 is the same share as the 10% discount, so the
        // figures match that test.
        double total = CalculationFunction.applyCouponDiscount(repo, "B42", 2, savedBill(), "%.2f", 46.8, table(), 468f,
                null, "1", 10f, "SAVE10");

        // as a 10% discount: 483 - 46.8 + 43.2 = 479.4; service 10% of 421.2 = 42.12 plus 18% tax
        tmpos_order saved = repo.getSpecificOrder("B42");
        assertEquals(529.10, total, 0.01);
        assertEquals(529.10, saved.getOrder_total(), 0.01);
        assertEquals(43.2, saved.getOrder_level_total_taxes(), 0.001);
    }

    @Test
    public void aPercentageChargeOnAnItemWithAPercentageDiscountIsTakenOnItsDiscountedPrice() {
        // 2 x 200 at 50% off (100 each) with 10% exclusive tax and a taxable 10% charge on the
        // discounted price: 10 a unit
        ItemlevelCharge service = new ItemlevelCharge();
        service.setTitle("Service");
        service.setPerOrFixed(1);
        service.setAmount(10);
        service.setCalculated_charge(10);
        service.setCalculate_tax_for_item_charges(1);
        service.setApplicable_on_amount(0);
        // Price 100 is 200 with 50% off, and the 10% tax is added on top.
        tmpos_kot_items half = item(1, 100, 2, 0, 10, 0);
        half.setSale_price(200);
        half.setDisc_available(1);
        half.setDiscount_type(1);
        half.setDiscount_rate(50);
        half.setItemlevelChargesList(new ArrayList<>(Collections.singletonList(service)));

        // The single line is 2 at 100, so the charge is 10% of 100, which is 10 a unit and 20 in
        // all.
        CalculationObject bill = CalculationFunction.calculateTotalOrder(repo, new ArrayList<>(Collections.singletonList(half)), "0", "4", 2);

        // 10% of (200 + 20 charge) = 22
        assertEquals(20.0, bill.getItemleveltotalCharges(), 0.001);
        assertEquals(22.0, bill.getOrder_level_total_taxes(), 0.001);
    }
}
