/*
 * Drives the quick bill on MainHomeActivity under Robolectric, from adding items through the
 * payment preview to printing and the stored order. setUp signs in through Shop, loads its menu
 * and attaches a Shop.Printer to slot 2; tearDown closes that printer before Shop, and tests wait
 * on its job count to know a bill has printed. Items are added and rows found with the Screens
 * helpers, and stored results are read with SQL through Shop.rows as maps from column to text. Two
 * tests send the slot to other devices instead: a USB printer, whose bulk OUT bytes are captured
 * by UsbPrinterConnection and rendered back with PrintedImage, and the payment device, whose saved
 * page image is read from the cache.
 */
package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static com.velvavia.tmbillmpos.view.orders.Screens.chooseFirstOption;
import static com.velvavia.tmbillmpos.view.orders.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.billFormat.PrintedImage;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.MainHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Quick bill from the home screen: cart, pay, print. */
@RunWith(RobolectricTestRunner.class)
public class QuickBillTest {
    /**
     * Receives the jobs sent to slot 2. Its job count is the signal each printing test waits on.
     */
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

    /**
     * One dosa and two coffees make two cart lines, shown as 2 Item, and the preview total of
     * 210.00 is paid wholly by Card. The order must be stored as a fulfilled Quick Bill with
     * billing type 0, a single payment row and two child rows, one per line rather than one per
     * unit.
     */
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
        // Printing happens off the main path, so the test waits for the printer to record one job
        // before reading the database.
        AppState.idleUntil(() -> billPrinter.jobs() == 1);

        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals("Quick Bill", order.get("table_name"));
        assertEquals("0", order.get("billing_type"));
        assertEquals("fulfilled", order.get("order_state"));
        // order_total comes back as text. It is parsed and compared within 0.001, so float storage
        // of 210 still matches.
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
        assertEquals("[{payment_option=Card, amount=210}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=?", order.get("order_id")).toString());
        assertEquals(2, Shop.rows("SELECT * FROM tmpos_order_child WHERE orderMasterId=?", order.get("order_id")).size());
        // The toast must read the bill_number string followed by 1, the first bill after sign-in.
        assertEquals(home.getString(R.string.bill_number) + " 1", Screens.lastToast());
        // the cart starts again
        assertEquals(android.view.View.GONE, home.findViewById(R.id.layout_cart).getVisibility());
    }

    /** After sign-in, which carries the store's reset schedule, bills are numbered on. */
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
            // Copied into an effectively final local so that the lambda can read this round's
            // expected job count.
            int jobs = bill;
            AppState.idleUntil(() -> billPrinter.jobs() == jobs);
            assertEquals(home.getString(R.string.bill_number) + " " + bill, Screens.lastToast());
        }
        // Sorted by bill_number, so the stored numbers read as 1 then 2 whatever order the rows
        // were inserted in.
        assertEquals("[{bill_number=1}, {bill_number=2}]", Shop.rows("SELECT bill_number FROM tmpos_order ORDER BY bill_number").toString());
    }

    @Test
    public void withRoundOffOnThePreviewShowsTheTotalThatIsStored() throws Exception {
        // Turns rounding on before the home screen is built. Both the preview and the stored
        // order_total must carry the rounded figure, so a total that is rounded only when
        // printing, or only when saving, would fail.
        SharedPref.write("round_off_check", "1");
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        add(home.findViewById(R.id.quick_item_recycler_view_id), "Pizza");
        // Pizza asks for an option when it is added, and the first option is taken.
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = UsbPrinterConnection.class)
    public void aQuickBillOnAUsbPrinterIsSentToItsBulkOutEndpoint() throws Exception {
        // the quick-bill slot on a 58 mm USB printer, as the printer settings store it
        Shop.db().daoAccessAddPrinter().updatePrinters("Till USB", "", 1, 1, "", 32, 3, 1, 2, 0);
        // Set before the home screen is built, so the value is in place when the screen starts.
        SharedPref.write("usb", 1);
        UsbDevice device = permittedUsbPrinter();
        // The capture buffer is static and shared across tests, so it is emptied before this bill
        // is printed.
        UsbPrinterConnection.sent.reset();

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // the system's answer to the permission request
        home.sendBroadcast(new Intent("com.android.example.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        RecyclerView items = home.findViewById(R.id.quick_item_recycler_view_id);
        add(items, "Masala Dosa");
        add(items, "Filter Coffee");
        home.findViewById(R.id.discount_arrow_id).performClick();
        Screens.dialogWith(R.id.btn_print_settle).findViewById(R.id.btn_print_settle).performClick();
        // the paper is cut (ESC i) after the bill's image
        AppState.idleUntil(() -> UsbPrinterConnection.sent.toString(StandardCharsets.ISO_8859_1).endsWith("\u001Bi"));

        // The captured ESC/POS bytes are rendered back into an image so that the printed text can
        // be checked, including the 168.00 grand total for one dosa and one coffee.
        PrintedImage paper = PrintedImage.fromEscPos(UsbPrinterConnection.sent.toByteArray());
        assertTrue(paper.shows("Masala Dosa"));
        assertTrue(paper.shows("Filter Coffee"));
        assertTrue(paper.shows("Grand Total:₹ 168.00"));
    }

    /** A USB printer, bulk IN 0x81 and bulk OUT 0x02, attached with the app's permission granted. */
    public static UsbDevice permittedUsbPrinter() {
        UsbInterface printer = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "", 0, 0);
        configuration.setInterfaces(new Parcelable[]{printer});
        // Built with a null proxy as its serial reader, so no real serial lookup is made.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0416, 0x5011, 0, 0, 0, "Till", "Printer", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(ReflectionHelpers.createNullProxy(IUsbSerialReader.class));
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // Passing true registers the device with permission already granted to this app.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** A USB printer's connection: keeps the bytes sent to its bulk OUT endpoint (address 0x02). */
    @Implements(UsbDeviceConnection.class)
    public static class UsbPrinterConnection extends ShadowUsbDeviceConnection {
        /**
         * Static so that the shadow instance Robolectric creates and the test read the same
         * buffer. It keeps growing across tests unless it is reset.
         */
        static final ByteArrayOutputStream sent = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Only transfers to the OUT endpoint at 0x02 are kept; transfers to the IN endpoint at
            // 0x81 are not recorded. Every call reports its full length as sent, so the printing
            // code never sees a short write.
            if (endpoint.getAddress() == 0x02) {
                sent.write(buffer, 0, length);
            }
            return length;
        }
    }

    /**
     * Closing both preview lines empties the cart. After the first close the cart shows 1 Item and
     * the preview shows 42.00; after the second the cart is hidden. Checking out again then shows
     * no_item and stores no order.
     */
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuickBillOnThePaytmDeviceShowsThePayModeChosen() throws Exception {
        // the quick-bill slot on the payment device, as the printer settings store it
        Shop.db().daoAccessAddPrinter().updatePrinters("Paytm", "", 1, 2, "", 0, 4, 1, 2, 0);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        add(home.findViewById(R.id.quick_item_recycler_view_id), "Masala Dosa");
        home.findViewById(R.id.discount_arrow_id).performClick();
        Dialog preview = Screens.dialogWith(R.id.btn_print_settle);
        row(preview.findViewById(R.id.paymemt_mode_recycler_id1), R.id.payment_name, "Card")
                .findViewById(R.id.payment_card_id).performClick();
        preview.findViewById(R.id.btn_print_settle).performClick();
        // the page is drawn on a thread, saved, and handed to the device's print app
        AppState.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);

        // The page saved in the cache is decoded and searched for the pay-mode line, so Card
        // chosen in the preview must reach the printed page.
        File saved = new File(home.getCacheDir(), "printImages/temp.png");
        PrintedImage paper = PrintedImage.of(BitmapFactory.decodeFile(saved.getPath()));
        assertTrue(paper.shows("Pay Mode: Card"));
    }

    /**
     * Soup is opened with a tap and asks for a price; a lone . is refused with Invalid price and
     * the dialog stays open until it is cancelled. Cake opens a dialog for a name and price; a bad
     * price keeps that dialog open, and the later price of 80 must give a single line at 80.00.
     */
    @Test
    public void aPriceThatIsNoNumberIsAskedAgainAndAnOpenItemIsAddedOnceAtItsPrice() throws Exception {
        Shop.item(104, "Cake", 1, "", 1);
        Shop.item(105, "Soup", 0, "", 0);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.quick_item_recycler_view_id);

        row(items, R.id.textView, "Soup").findViewById(R.id.imageView2).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.edit_open_id)).setText(".");
        price.findViewById(R.id.submit_open_id).performClick();
        assertEquals("Invalid price", Screens.lastToast());
        assertTrue(price.isShowing());
        price.findViewById(R.id.cancel_open_id1).performClick();

        add(items, "Cake");
        Dialog open = ShadowDialog.getLatestDialog();
        ((EditText) open.findViewById(R.id.edit_open_name)).setText("Plum Cake");
        ((EditText) open.findViewById(R.id.edit_open_id)).setText(".");
        open.findViewById(R.id.submit_open_id).performClick();
        assertTrue(open.isShowing());
        ((EditText) open.findViewById(R.id.edit_open_id)).setText("80");
        open.findViewById(R.id.submit_open_id).performClick();
        // one cake at the price entered, not one at 1 and then one more at 80
        assertEquals("1 Item", ((TextView) home.findViewById(R.id.qty)).getText().toString());
        assertEquals("₹ 80.00", ((TextView) home.findViewById(R.id.price)).getText().toString());
    }

    /**
     * Entering 0.5 and pressing minus must not drive the quantity below zero. After the update the
     * cart still holds one line priced at 60.00.
     */
    @Test
    public void aQuantityOfOneHalfIsNotTakenBelowZero() throws Exception {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        row(home.findViewById(R.id.quick_item_recycler_view_id), R.id.textView, "Masala Dosa").findViewById(R.id.imageView2).performClick();
        Dialog qty = Screens.dialogWith(R.id.update_qty_edittext_id);
        ((EditText) qty.findViewById(R.id.update_qty_edittext_id)).setText("0.5");
        qty.findViewById(R.id.update_minus_id).performClick();
        qty.findViewById(R.id.update_qty_button_id).performClick();
        assertEquals("1 Item", ((TextView) home.findViewById(R.id.qty)).getText().toString());
        assertEquals("₹ 60.00", ((TextView) home.findViewById(R.id.price)).getText().toString());
    }

    /**
     * Cancelling the long-press dialog must leave the item tappable, so a later tap opens the
     * quantity dialog with its edit field.
     */
    @Test
    public void anItemStaysTappableAfterItsLongPressMenuIsClosed() throws Exception {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.quick_item_recycler_view_id);
        row(items, R.id.textView, "Masala Dosa").findViewById(R.id.imageView2).performLongClick();
        Screens.dialogWith(R.id.add_as_complementary).findViewById(R.id.cancel_id7).performClick();
        row(items, R.id.textView, "Masala Dosa").findViewById(R.id.imageView2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.update_qty_edittext_id) != null);
    }
}
