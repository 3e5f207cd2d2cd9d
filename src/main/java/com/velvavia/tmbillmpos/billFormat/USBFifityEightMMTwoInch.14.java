package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/*
 * Builds a two-inch USB bill image for an online order: store details, items,
 * totals and an optional UPI payment QR code are drawn onto a canvas.
 */
public class USBFifityEightMMTwoInch {

    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    DecimalFormat df2 = new DecimalFormat("#.##");
    String currency="";
    public USBBillQRcode printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputstream) {
        this.mposRepository = mposRepository;
        this.os = outputstream;
        this.os1 =  outputstream;
        currency = SharedPref.read("currency", null);
        SharedPref.read("logo_image", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String store_name = SharedPref.read("store_name", null);
        String stores_address = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        // line_spacing is both the first row's y and the step added before every row. Raising it
        // lengthens the bill, and the fixed allowances at lines 62 and 64 do not scale with it.
        int font_size = SharedPref.read("line_spacing", 30);
        // round_off is a String.format pattern used for every price. With the default "%.1f",
        // 12.345 prints as "12.3".
        String price_round_off = SharedPref.read("round_off", "%.1f");
        Rect rect = new Rect();

        // The bitmap height is estimated before drawing: 50 px per item plus a fixed allowance for
        // the header, totals and footer. Line 528 later trims it to the height actually used.
        int items_size = (onlineOrderModel.getJsonData().getOrder().getItems().size());
        // For example, 3 items give 3 * 50 = 150. With the UPI QR block that becomes 150 + 2100 =
        // 2250 px; without it, 150 + 1600 = 1750 px.
        int final_size = items_size *50;
        // Only the exact value "1" turns on the QR block. That block needs 500 px more than a bill
        // without it, and the same check is repeated at line 505.
        if (show_upi.equals("1")) {
            final_size = final_size + 2100;
        } else {
            final_size = final_size + 1600;
        }

        Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Horizontal centre of the 400 px canvas, which is 200, used by the centred text calls.
        int x = canvas.getWidth() / 2;
        int y = font_size;
        // An order with no items draws nothing at all. y then stays at font_size, and the returned
        // bitmap is only that tall.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() == 0) {


        } else {

            MyUtility myUtility = new MyUtility();
            new FontStyleSelection();

            // Each header field has its own try block, so a failure only drops that one row. The y
            // increment sits inside the block, so a failure before it leaves no gap.
            try {
                // A stored literal "null" string is treated the same as an absent value, here and
                // in the other store fields.
                if ((!store_name.isEmpty() && !store_name.equals("null"))) {
                    // Store names longer than 19 characters are split over two rows. A
                    // 25-character name prints characters 0-18 on the first row and the remaining
                    // 6 on the second.
                    if (store_name.trim().length() <= 19) {
                        y = y + font_size;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                    } else {
                        String name=store_name;
                        y = y + font_size;
                        store_name=store_name.substring(0,19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                        y = y + font_size;
                        String final_name=name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, final_name.toUpperCase());

                    }
                }
            } catch (Exception ex) {
            }
            // A missing order type is logged and skipped. The rows after it keep their positions
            // because y has already moved on.
            try{
                y = y + font_size;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType());
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                if ((stores_address != null)) {
                    if (!stores_address.equals("null")) {

                        // The address wraps at 36 characters over at most three rows. An
                        // 80-character address prints characters 0-35 and 36-71, and characters
                        // 72-79 are not printed.
                        if (stores_address.length() < 36) {
                            y = y + font_size;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_address);
                        } else {
                            y = y + font_size;
                            String line1 = stores_address.substring(0, 36);

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line1);

                            String line2 = stores_address.substring(36, stores_address.length());

                            if (line2.length() > 36) {
                                String line3 = line2.substring(0, line2.length());
                                if (line3.length() > 36) {
                                    String line4 = line3.substring(0, 36);
                                    y = y + font_size;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line4);
                                } else {
                                    y = y + font_size;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line3);
                                }

                            } else {
                                y = y + font_size;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line2);
                            }

                        }

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (store_phone != null) {
                    if (!store_phone.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + store_phone);

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (stores_email != null) {
                    if (!stores_email.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + stores_email);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (stores_website != null) {
                    if (!stores_website.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website : " + stores_website);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (!field1.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field3 != null) {
                    if (!field3.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4);
                    }
                }
            } catch (Exception ex) {
            }


            try {
                if ((stores_note != null)) {
                    if (!stores_note.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_note);
                    }
                }
            } catch (Exception ex) {
            }


            // Date and time come from the device clock when the bill is drawn, not from the order.
            y = y + font_size;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + font_size;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill No  : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            y = y + font_size;
            // The dash rules are drawn left-aligned and act as section separators. The rows
            // between them rely on the fixed column x values.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            y = y + font_size;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Item                               Qty      Rate    Total ");

            y = y + font_size;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            // Items are numbered from 1, and the number is prefixed to the title as in "3.Paneer".
            // That prefix counts toward the 19-character limit.
            int item_count=1;
            double total_tax_value=0;

            df2.format(total_tax_value);

            Iterator<Item> itemIterator = onlineOrderModel.getJsonData().getOrder().getItems().iterator();
            while (itemIterator.hasNext()) {
                String count_pos=String.valueOf(item_count);
                Item item1 = itemIterator.next();
                String itemTitle=count_pos+"."+item1.getTitle();

                boolean is_options=false;
                Log.d("dylen", String.valueOf(itemTitle.length()));
                // Titles of up to 19 characters, prefix included, fit on one row next to the Qty,
                // Rate and Total columns.
                if (itemTitle.length() <= 19) {
                    List<OptionsToAdd> options = item1.getOptionsToAdd();
                    if ( options.size() > 0) {
                        is_options = true;
                    } else {
                        is_options = false;
                    }

                    itemTitle = itemTitle.trim();
                    int remaining = (19) - itemTitle.length();
                    for (int i = 0; i < remaining; i++) {
                        itemTitle = itemTitle + " ";
                    }

                    y = y + font_size;

                    if (is_options) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.trim());
                        // Column x positions are fixed: quantity at 220, rate at 260 and line
                        // total at 320. These match the header drawn at line 244.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                        List<OptionsToAdd> options1 = item1.getOptionsToAdd();
                        if (options1.size()>0) {
                            for (OptionsToAdd opt1 : options1) {
                                // With options, the rate is the item price plus the option price.
                                // Every option draws at the same spot, so the last option's
                                // figures end up on top. Price 100 with a last option of 30 and
                                // quantity 2 shows 130 and 260.
                                double price=item1.getPrice()+opt1.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, price));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getQuantity() * price));

                            }
                        }

                        if (options1.size() > 0) {
                            y = y + font_size;
                            // All option titles are drawn on one row at the same y, so they
                            // overlap rather than stacking.
                            for (OptionsToAdd option1 : options1) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());

                            }
                        }


                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, item1.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getPrice() * item1.getQuantity()));

                        List<OptionsToAdd> options3 = item1.getOptionsToAdd();
                        if (options3.size() > 0) {
                            y = y + font_size;
                            for (OptionsToAdd option1 : options3) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());

                                // In this branch the Qty column shows how many options the item
                                // has, and the total is the option price times that count. Two
                                // options at 15 each show 2 and 30 on every option row.
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(options3.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, option1.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, option1.getPrice().doubleValue() * options3.size()));


                            }
                        }
                    }

                } else {
                    // Titles over 19 characters print their first 19 characters beside the figures
                    // and wrap the rest onto the rows below.
                    List<OptionsToAdd> options = item1.getOptionsToAdd();
                    if (options.size() > 0) {
                        is_options = true;
                    } else {
                        is_options = false;
                    }
                    String title_old=itemTitle;
                    String title=itemTitle;
                    String title1 = itemTitle.substring(0, 19)+"-";
                    y = y + font_size;
                    if (is_options) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.substring(0, 19).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                        List<OptionsToAdd> options1 = item1.getOptionsToAdd();
                        if (options1.size()>0) {
                            for (OptionsToAdd opt1 : options1) {
                                double price=item1.getPrice()+opt1.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, price));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getQuantity() * price));

                            }
                        }

                        // Wrapping for long titles works in fixed ranges. Characters 19-57 go on
                        // the second row. For titles of 58 to 78 characters, character 58 onward
                        // goes on the third row. From 90 characters, characters 58-89 and 90
                        // onward take the third and fourth rows. Titles of 79 to 89 characters
                        // print nothing past character 57.
                        if (title_old .length()>=58) {

                            String title2 = itemTitle.substring(19, 58);
                            y = y + font_size;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                            if (title_old.length()<=78) {
                                String title3 = title_old.substring(58);
                                y = y + font_size;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());
                            }else {
                                if (title_old.length()>=90) {
                                    String title3 = title_old.substring(58, 90);
                                    y = y + font_size;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());

                                    String title4 = title.substring(90);
                                    y = y + font_size;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title4.trim());

                                }


                            }


                        } else {
                            // A title of 20 to 57 characters needs only one extra row, holding
                            // character 19 onward.
                            String title2 = itemTitle.substring(19);
                            y = y + font_size;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                        }


                        if (options1.size() > 0) {
                            y = y + font_size;
                            for (OptionsToAdd option1 : options1) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());
                            }
                        }


                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.substring(0, 19).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, item1.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getPrice() * item1.getQuantity()));


                        // This is the same wrapping rule as line 345, for items without options.
                        if (title_old .length()>=58) {

                            String title2 = itemTitle.substring(19, 58);
                            y = y + font_size;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                            if (title_old.length()<=78) {
                                String title3 = title_old.substring(58);
                                y = y + font_size;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());
                            }else {
                                if (title_old.length()>=90) {
                                    String title3 = title_old.substring(58, 90);
                                    y = y + font_size;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());

                                    title_old = title.substring(90);
                                    y = y + font_size;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title_old.trim());

                                }


                            }


                        } else {
                            String title2 = itemTitle.substring(19);
                            y = y + font_size;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                        }


                        // The option rows here follow the same Qty-equals-option-count rule as
                        // line 312.
                        List<OptionsToAdd> options3 = item1.getOptionsToAdd();
                        if (options3.size() > 0) {
                            y = y + font_size;
                            for (OptionsToAdd option1 : options3) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(options3.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, option1.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, option1.getPrice().doubleValue() * options3.size()));


                            }
                        }


                    }


                }
                item_count++;

            }


            y = y + font_size;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            y = y + font_size;
            // Subtotal and grand total come from the order details as given. They are not
            // recomputed from the item rows drawn above.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, rect, y, "Total Value:" + currency + " " + String.format(price_round_off, (onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal())));
            y = y + font_size;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, rect, y, "Grand Total:" + currency + " " + String.format(price_round_off, (onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal())));



            y = y + font_size;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            try {
                // The customer block appears only when a name is present. Any exception, such as a
                // missing customer, skips the whole block silently, and y is not advanced.
                if (!onlineOrderModel.getJsonData().getCustomer().getName().equals("")) {
                    y = y + font_size;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());
                    y = y + font_size;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                    y = y + font_size;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
                }
            } catch (Exception exception) {
            }


            //Add Footer
            try {
                // The footer note is drawn in the smaller fifteen-size centred style, like the
                // credit and UPI lines.
                if (stores_footer_note != null) {
                    if (!stores_footer_note.equals("null")) {
                        y = y + font_size;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, stores_footer_note);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            y = y + font_size;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
            y = y + font_size;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Powered By Billware (V.10.6.96)");

            y = y + font_size;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");


            try {
                // Any exception while building the QR code leaves out the rest of this block. The
                // bill is still returned without the QR code.
                if (show_upi.equals("1")) {
                    y = y + font_size;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Scan & pay through any UPI App");

                    String note = "You are paying to " + store_name.toLowerCase();
                    QRCode qrCode = new QRCode();

                    // The UPI payload carries the order total as its amount, and the note names
                    // the store in lower case.
                    String upi_payment_str = qrCode.getUPIString(upi_id, store_name, "123", note, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);

                    QRCodeModel testQrCode = qrCode.genrateQRCode(upi_payment_str);

                    y = y + font_size;
                    // The QR bitmap is drawn with its left edge at x = 100 and its top at the
                    // current row.
                    canvas.drawBitmap(testQrCode.getQrcodebitmap(), 100, y, null);
                    // Moves past the QR image so that the trim at line 528 keeps it. If the QR
                    // bitmap were taller than 300 px, its bottom would be cut off.
                    y = y + 300;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }


        // Shrinks the bitmap to the last drawn row y while keeping its 400 px width. Android's
        // reconfigure cannot grow past the bytes first allocated, so y must stay within the
        // estimate from line 60.
        bitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);


        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(bitmap);


        return usbBillQRcode;
    }


}
