/*
 * Checks that a saved dine-in bill comes out on each printer path: the 80 mm USB bitmap split into
 * byte packages, the page drawn for the Paytm device, a Sunmi text line, and the 80 mm USB reprint
 * of a long bill. setUp resets app state, stores the fixture settings and saved order ORD7, and
 * loads its items and order row, which every bill test reads. Printed output is checked by reading
 * text back from the image through PrintedImage.
 */
package com.velvavia.tmbillmpos.billFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.printer.PrintStatusCallBack;
import com.paytm.printgenerator.printer.PrintStatusEnum;
import com.paytm.printgenerator.printer.Printer;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.billFormat.paytm.BitmapGeneratorDemoJava;
import com.velvavia.tmbillmpos.billFormat.sunmi.SunmiPrintText;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The saved bill on a USB printer (the bytes USBPrinting sends), on the Paytm device's page and a line on the Sunmi printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceBillTest {

    private Activity activity;
    private MposRepository repo;
    private ArrayList<tmpos_kot_items> items;
    private tmpos_order order;

    @Before
    public void setUp() {
        AppState.reset();
        // The bill writers take this activity as their context for resources and drawing.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        repo = new MposRepository(activity);
        BillFixture.storeSettings();
        items = BillFixture.savedOrder(mydb.getDatabase(activity));
        order = repo.getSpecificOrder("ORD7");
    }

    @Test
    public void usbBillBytesCarryTheBillInPackagesOfAtMost16000Bytes() throws Exception {
        // the 80 mm USB bill as DineInBillingFragment.usbPrintCopy makes it, then print1's bytes
        USBBillQRcode bill = new USBEightyMMThreeInch().writeAdvanceBillingPrint(activity, repo, items, null, "null",
                5.0f, 1, "Dine-In", order.getOrder_subtotal(), order.getOrder_total(),
                order.getOrder_level_total_taxes(), order.getDiscount(), 0, "Service Charge:Rs 25.0,");
        // The bitmap becomes the ordered list of byte arrays that is sent one by one to the USB
        // printer.
        ArrayList<byte[]> packages = new USBPrinting(3, bill.getBill_bitmap()).getFinalBytesForPrinting();

        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Every package must stay within 16000 bytes, and joining them in order must rebuild one
        // complete ESC/POS image.
        for (byte[] p : packages) {
            assertTrue(p.length <= 16000);
            sent.write(p);
        }
        // More than one package shows the bill was large enough to be split.
        assertTrue(packages.size() > 1);
        PrintedImage paper = PrintedImage.fromEscPos(sent.toByteArray());
        // The image rebuilt from the bytes must be 568 dots wide, the width expected of the 80 mm
        // bill.
        assertEquals(568, paper.width());
        assertTrue(paper.shows("Bill No : 7"));
        assertTrue(paper.shows("Paneer Tikka"));
        assertTrue(paper.shows("Masala Chai"));
        assertTrue(paper.shows("Service Charge:Rs 25.0"));
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
    }

    @Test
    public void paytmPageRendersTheBillAtThePageWidth() {
        Page page = BitmapGeneratorDemoJava.writeAdvanceBillingPrint(activity, repo, items, "null", 5.0f, 1,
                "Dine-In", order.getOrder_subtotal(), order.getOrder_total(), order.getOrder_level_total_taxes(),
                order.getDiscount(), 0, "Service Charge:Rs 25.0,", 1);

        // generateBitmapSync draws the page on the calling thread, so its size can be checked at
        // once.
        Bitmap image = Printer.Companion.generateBitmapSync(page);

        assertEquals(page.getPageWidth(), image.getWidth());
        assertEquals(page.getPageHeight(), image.getHeight());
        PrintedImage paper = PrintedImage.of(image);
        assertTrue(paper.shows("Bill No : 7"));
        assertTrue(paper.shows("Paneer Tikka"));
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
        assertFalse(paper.shows("Grand Total:Rs 501.0"));
    }

    @Test
    public void paytmStoreCopyOfABillNotYetPaidIsStillDrawn() {
        // Removing ORD7's payment rows leaves the bill unpaid. The store copy, 2 in place of 1,
        // must still draw the bill number and total.
        mydb.getDatabase(activity).daoAccessOrderPayment().deletePaymentModeOrderIdWise("ORD7");
        Page page = BitmapGeneratorDemoJava.writeAdvanceBillingPrint(activity, repo, items, "null", 5.0f, 2,
                "Dine-In", order.getOrder_subtotal(), order.getOrder_total(), order.getOrder_level_total_taxes(),
                order.getDiscount(), 0, "Service Charge:Rs 25.0,", 1);

        PrintedImage paper = PrintedImage.of(Printer.Companion.generateBitmapSync(page));
        assertTrue(paper.shows("Bill No : 7"));
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
    }

    @Test
    public void paytmPageThatCannotBeDrawnIsReportedAsFailed() {
        // an item-wise report with no items is an empty page
        Page page = BitmapGeneratorDemoJava.printItemwiseReports(activity, repo, new ArrayList<>(), 0f, 1);
        // A one-element array holds the status because the anonymous callback can only write
        // through an effectively final variable.
        PrintStatusEnum[] status = new PrintStatusEnum[1];
        Printer.Companion.print(page, "report", activity, new PrintStatusCallBack() {
            @Override
            public void onSuccess(String requestId) {
            }

            @Override
            public void onFailure(String requestId, PrintStatusEnum printStatus) {
                status[0] = printStatus;
            }
        });

        // print reports through the callback, so the looper is run until a status has arrived.
        AppState.idleUntil(() -> status[0] != null);
        assertEquals(PrintStatusEnum.PRINT_GENERATION_FAILED, status[0]);
    }

    @Test
    public void sunmiLineIsPrintedOnceWithNothingBeforeIt() {
        // The service is built here and put into SunmiPrintText's private field, so printed()
        // records exactly what the class sends.
        SunmiPrinterService service = new SunmiPrinterService();
        SunmiPrintText text = new SunmiPrintText();
        ReflectionHelpers.setField(text, "sunmiPrinterService", service);

        text.textBoldTwentyCenter(null, "Bill No : 7\n");

        // A single entry means the line was sent once, with nothing sent before it.
        assertEquals(Collections.singletonList("Bill No : 7\n"), service.printed());
    }

    @Test
    public void usbReceiptOfManyLongDiscountedItemsStillShowsItsTotal() {
        // the 80 mm USB reprint (RecieptActivity): 30 items, each a wrapped name and a discount line
        ArrayList<tmpos_order_child> rows = new ArrayList<>();
        // Thirty identical rows, each sold at 18 after a 10 percent discount on 20, make a bill
        // far longer than the fixture's.
        for (int n = 1; n <= 30; n++) {
            tmpos_order_child row = new tmpos_order_child();
            row.setTitle("Paneer Tikka Masala with Butter Naan");
            row.setQuantity(1);
            row.setPrice(18);
            row.setPricebeforeDiscount(20);
            row.setDiscount(2);
            row.setDiscount_type(1);
            row.setDiscount_rate(10);
            row.setTax_per(5);
            row.setIs_devidable(1);
            rows.add(row);
        }
        order.setMy_order_date("2024-05-01");
        order.setMy_order_time("14:05:00");

        Bitmap bill = new USBEightymmThreeinchReciept().writeAllPrintReciept(null, rows, order, "exc", "", null)
                .getBill_bitmap();

        PrintedImage paper = PrintedImage.of(bill);
        // The last row's label is "30." plus the first 27 characters of the title, 30 characters
        // in all.
        assertTrue(paper.shows("30.Paneer Tikka Masala with Bu"));
        // The grand total is the order's 507.0 rather than the sum of the rows, which would be 30
        // × 18 = 540.
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
    }
}
