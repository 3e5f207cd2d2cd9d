package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import com.imin.printer.INeoPrinterCallback;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.BytesUtils;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Renders an online order as a 400 px wide receipt bitmap and sends it to the printer chosen by
 * print_support. The bitmap height is fixed before drawing, so anything drawn past it is lost.
 */
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection{
    OutputStream os1;
    String currency="";
    OutputStream os;
    MposRepository mposRepository;

    @Override
    public int printOnlineBill(Context context,MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream printStream, int print_support) {
        this.mposRepository=mposRepository;
        os=printStream;
        this.os1=printStream;
        currency=SharedPref.read("currency",null);
        SharedPref.read("logo_image",null);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        String name=SharedPref.read("store_name",null);
        String alt_name=SharedPref.read("alternative_outlet_name","");
        String address=SharedPref.read("user_line_1",null);
        String phone=SharedPref.read("store_phone",null);
        String email=SharedPref.read("stores_email",null);
        String website=SharedPref.read("stores_website",null);
        String gst_number=SharedPref.read("field1","");
        String pan_number=SharedPref.read("field2","");
        String fssai_number=SharedPref.read("field3","");
        String horecaNumber=SharedPref.read("field4","");
        String notes=SharedPref.read("stores_note",null);
        String footer_note=SharedPref.read("stores_footer_note",null);
        String upi_id=SharedPref.read("upi_id",null);
        String show_upi=SharedPref.read("show_upi",null);

        String currency_code=SharedPref.read("currency_code",null);
        int line_spacing= SharedPref.read("line_spacing",30);
        String round_off_value=SharedPref.read("round_off", "%.1f");
        Rect bounds = new Rect();
        int size=onlineOrderModel.getJsonData().getOrder().getItems().size();
        int final_size=0;
        // Each item is budgeted 50 px of height. With 4 items this gives 200, so the bitmap is
        // 1800 px tall with the UPI QR code shown and 1300 px without it.
        int calcualte_size_product=50*size;


        // The extra 500 px when show_upi is "1" leaves room for the QR code, which advances yPos
        // by 300. A null setting, the text "null" or any other value all get the 1600 base.
        if(show_upi!=null)
        {
            try
            {
                if(!show_upi.equals("null"))
                {
                    if(show_upi.equals("1"))
                    {
                        final_size=2100+calcualte_size_product;
                    }
                    else
                    {
                        final_size=1600+calcualte_size_product;
                    }
                }
                else
                {
                    final_size=1600+calcualte_size_product;
                }
            }
            catch (Exception e)
            {
                // If this catch is ever reached, final_size stays 0, and createBitmap below throws
                // for a zero height.
                e.printStackTrace();
            }

        }
        else
        {
            final_size=1600+calcualte_size_product;
        }

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        // Drawing starts one line_spacing down, and every row adds line_spacing before it is
        // drawn, so the first row lands at twice line_spacing.
        int yPos = line_spacing;

        // An order with no items prints nothing and still returns 1.
        if( onlineOrderModel.getJsonData().getOrder().getItems().size()!=0)
        {
            MyUtility utility=new MyUtility();
            FontStyleSelection fontStyleSelection=new FontStyleSelection();

        
            try
            {
                // A null store_name makes isEmpty throw. The catch below then skips the header
                // row, and the UPI branch later calls name.toLowerCase as well.
                if(!name.isEmpty())
                {
                    if(!name.equals("null"))
                    {
                        int store_length=name.trim().length();
                        // The store name wraps after 19 characters. Its second part is printed in
                        // full with no further wrapping, so a 45-character name gives a
                        // 26-character second row.
                        if(store_length<=19)
                        {
                            yPos=yPos+line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                        }
                        else
                        {
                            String head_office=name;
                            yPos=yPos+line_spacing;
                            // name is cut to its first 19 characters here, so the UPI payee name
                            // and note later use this truncated value.
                            name=name.substring(0,19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                            yPos=yPos+line_spacing;
                            head_office=head_office.substring(19);
                            head_office=head_office.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,head_office);

                        }

                    }
                }

            }
            catch (Exception e)
            {

                e.printStackTrace();
            }



            try
            {
                if(!alt_name.isEmpty())
                {
                    if(!alt_name.equals("null"))
                    {
                        int store_length=alt_name.trim().length();
                        if(store_length<=19)
                        {
                            yPos=yPos+line_spacing;
                            alt_name=alt_name.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name);
                        }
                        else
                        {
                            String head_office=alt_name;
                            yPos=yPos+line_spacing;
                            alt_name=alt_name.substring(0,19);
                            alt_name=alt_name.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name);
                            yPos=yPos+line_spacing;
                            head_office=head_office.substring(19);
                            head_office=head_office.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,head_office);

                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



            try
            {
                yPos=yPos+line_spacing;
                String orderType=onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType();
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,orderType);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(address!=null)
                {
                    if(!address.equals("null"))
                    {
                        int address_length=address.length();
                        // The address is split into rows of 36 characters. adr_Three and adr_four
                        // copy the whole remainder, so at most two address rows are ever drawn:
                        // the first 36 characters, then either all of the rest or only its next
                        // 36.
                        if(address_length<36)
                        {
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address);
                        }
                        else
                        {
                            yPos=yPos+line_spacing;
                            String adr_One=address.substring(0,36);
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_One);
                            String adr_Two=address.substring(36,address.length());

                            if(adr_Two.length()>36)
                            {
                                String adr_Three=adr_Two.substring(0,adr_Two.length());
                                if(adr_Three.length()>36)
                                {
                                    String adr_four=adr_Three.substring(0,adr_Three.length());
                                    if(adr_four.length()>36)
                                    {
                                        yPos=yPos+line_spacing;
                                        String adr_five=adr_Three.substring(0,36);
                                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_five);
                                    }
                                    else
                                    {
                                        yPos=yPos+line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_four);
                                    }
                                }
                                else
                                {
                                    yPos=yPos+line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_Three);
                                }
                            }
                            else
                            {
                                yPos=yPos+line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_Two);
                            }
                        }

                    }

                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(phone!=null)
                {
                    if(!phone.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Contact No : "+ phone);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(email!=null)
                {
                    if(!email.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Email : "+ email);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                if(website!=null)
                {
                    if(!website.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Website : "+ website);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            try
            {
                if(gst_number!=null)
                {
                    if(!gst_number.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,gst_number);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(pan_number!=null)
                {
                    if(!pan_number.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,pan_number);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



            try
            {
                // field3 is read with a default of "", so an unset value is skipped here by
                // isEmpty rather than by a null check.
                if(!fssai_number.isEmpty())
                {
                    if(!fssai_number.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,fssai_number);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(horecaNumber!=null)
                {
                    if(!horecaNumber.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,horecaNumber);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            try
            {
                if(notes!=null)
                {
                    if(!notes.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,notes);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,utility.getDatabaseFormatedDate()+", "+utility.getTime());
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill No  : "+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos=yPos+line_spacing;
            // The column header and rule lines are drawn at the left. The quantity, rate and total
            // columns below are placed at fixed x positions 210, 250 and 320 px.
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Item                               Qty      Rate    Total ");
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            int count=1;
            for(Item itemVModel:onlineOrderModel.getJsonData().getOrder().getItems())
            {
                String KEY1=String.valueOf(count);
                String products=KEY1+"."+itemVModel.getTitle();
                Log.d("dylen",String.valueOf(products.length()));
                boolean have_options=false;
                // The count prefix is part of the 19-character limit. For item 3, "3." leaves 17
                // characters for the title on the first row.
                if(products.length()<=19)
                {
                    List<OptionsToAdd>addOnsModelList1=itemVModel.getOptionsToAdd();
                    if(addOnsModelList1.size()>0)
                    {
                        have_options=true;
                    }
                    products=products.trim();
                    int length=products.length();
                    // The padding brings the name to 19 characters, but every draw below trims it
                    // again, so the padding does not affect the output.
                    int balance = 19 - length;
                    for(int i=0;i<balance;i++)
                    {
                        products=products+" ";
                    }
                    yPos=yPos+line_spacing;
                    if(have_options)
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(itemVModel.getQuantity()));

                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            // Each option redraws rate and total at the same x positions on the
                            // same row, so only the last option's values stay visible. The rate is
                            // the item price plus that option's price. For example, 100 + 20 at
                            // quantity 2 shows a rate of 120 and a total of 240.
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                double price=itemVModel.getPrice();
                                price=price+addOnsModel.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,price));
                                double total=itemVModel.getQuantity()*price;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total));

                            }
                        }

                        if(addOnsModelList.size()>0)
                        {
                            // All option titles are drawn on one row at the same position, so they
                            // overlap each other instead of stacking.
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                            }
                        }

                    }
                    else
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(itemVModel.getQuantity()));

                        double price=itemVModel.getPrice();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                String.format(round_off_value,price));
                        double total=itemVModel.getPrice()*itemVModel.getQuantity();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                String.format(round_off_value,total));




                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                                // The quantity shown for an option is the number of options on the
                                // item, not the item quantity. Two options priced 10 each
                                // therefore each show quantity 2 and total 20.
                                int ingrediant_qty=addOnsModelList.size();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(ingrediant_qty));

                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,addOnsModel.getPrice()));
                                double total1=addOnsModel.getPrice()*ingrediant_qty;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total1));

                            }
                        }
                    }

                }
                else
                {
                    List<OptionsToAdd>addOnsModelList1=itemVModel.getOptionsToAdd();
                    if(addOnsModelList1.size()>0)
                    {
                        have_options=true;
                    }

                    String head_one=products;
                    String head_two=products;
                    String one=products;
                    // For long names, the first 19 characters go on the first row and the rest go
                    // on following rows.
                    products= products.substring(0,19);
                    yPos=yPos+line_spacing;
                    if(have_options)
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(itemVModel.getQuantity()));

                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                double price=itemVModel.getPrice();
                                price=price+addOnsModel.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,price));
                                double total=itemVModel.getQuantity()*price;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total));

                            }
                        }


                        // Names of 20 to 57 characters print all of their remainder on one second
                        // row. Names of 58 or more print characters 19 to 57, then up to 78 the
                        // rest. From 90 on they print 58 to 89 and then the rest. Lengths 79 to 89
                        // drop everything after character 57.
                        if(one.length()>=58)
                        {
                            head_one=head_one.substring(19,58);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_one.trim());

                            if(one.length()<=78)
                            {
                                head_two=head_two.substring(58);
                                yPos=yPos+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_two.trim());
                            }
                            else
                            {
                                if(one.length()>=90)
                                {
                                    head_two=head_two.substring(58,90);
                                    yPos=yPos+line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_two.trim());
                                    one = one.substring(90);
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, one.trim());
                                }
                            }

                        }
                        else
                        {

                            head_one=head_one.substring(19);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_one.trim());
                        }

                        if(addOnsModelList.size()>0)
                        {
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                            }
                        }
                    }
                    else
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());

                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,
                                String.valueOf(itemVModel.getQuantity()));

                        double price=itemVModel.getPrice();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                String.format(round_off_value,price));

                        double total=itemVModel.getPrice()*itemVModel.getQuantity();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                String.format(round_off_value,total));


                        if(one.length()>=58)
                        {
                            String head_ones=head_one.substring(19,58);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_ones.trim());

                            if(one.length()<=78)
                            {
                                String head_twos=head_two.substring(58);
                                yPos=yPos+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_twos.trim());
                            }
                            else
                            {
                                if(one.length()>=90)
                                {
                                    String head_twos=head_two.substring(58,90);
                                    yPos=yPos+line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_twos.trim());
                                    // head_twos is reused to hold the remainder after character
                                    // 90.
                                    head_twos = one.substring(90);
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, head_twos.trim());
                                }
                            }

                        }
                        else
                        {
                            head_one=head_one.substring(19);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_one.trim());
                        }


                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                                int ingrediantsQty1=addOnsModelList.size();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,
                                        String.valueOf(ingrediantsQty1));

                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,addOnsModel.getPrice()));

                                double total2=addOnsModel.getPrice()*ingrediantsQty1;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total2));

                            }
                        }
                    }

                }
                count++;
            }
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            yPos=yPos+line_spacing;
            // The subtotal and total are parsed again with Double.valueOf and formatted with the
            // round_off pattern, which defaults to "%.1f". For example, "249.95" prints with one
            // decimal place.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,"Total Value:"+currency+" "+String.format(round_off_value,Double.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal())));

            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint,canvas,bounds,yPos,"Grand Total:"+currency+" "+String.format(round_off_value,Double.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal())));
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            try
            {
                // A missing customer or name throws, and the catch skips the whole customer block.
                if(! onlineOrderModel.getJsonData().getCustomer().getName().equals(""))
                {

                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Customer :"+onlineOrderModel.getJsonData().getCustomer().getName());
                    yPos=yPos+line_spacing;
                    // The Phone row prints the merchant reference id, the same value as the Bill
                    // No.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Phone    : "+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                    yPos=yPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            if(footer_note!=null)
            {
                try
                {
                    if(!footer_note.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos, footer_note);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            yPos=yPos+line_spacing;
            // This footer text is fixed, with its version string included as written.
            canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos, "Powered By Receiptly (V.10.6.96)");
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            if(show_upi!=null)
            {
                try
                {
                    if(show_upi.equals("1"))
                    {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                        // name can be null or truncated at this point, and a null value throws
                        // into the catch that returns 1.
                        String note = "You are paying to " + name.toLowerCase();
                        QRCode qrCode = new QRCode();
                        // The UPI payload uses the order total converted with String.valueOf, not
                        // the rounded value shown on the receipt.
                        String upi_string = qrCode.getUPIString(upi_id, name, "123", note, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        // The QR code is drawn at x = 100, and yPos then advances by 300 to clear
                        // it. The QR code must fit inside the 500 px added above.
                        canvas.drawBitmap(bitmap, 100, yPos, null);
                        yPos = yPos + 300;
                        // print_support selects the output path: 0 and unknown values use
                        // printImage7 on the stream, 1 sends ESC/POS bitmap bytes, and 2 uses the
                        // iMin PrinterHelper service. yPos is passed so that only the used height
                        // is sent.
                        if (print_support == 0) {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (print_support == 1) {
                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));

                        }
                        else if (print_support == 2) {
                            // The service is initialised on every print before any bitmap is sent.
                            PrinterHelper.getInstance().initPrinterService(context);
                            PrinterHelper mIminPrintUtils = PrinterHelper.getInstance();
                            Bitmap bmp = imageBitmap;
                            mIminPrintUtils.printBitmap(bmp,null);
                            // The black block width follows the reported paper type: 384 dots for
                            // 58 mm paper, otherwise 576.
                            if(PrinterHelper.getInstance().getPrinterPaperType() == 58){
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(384)),null);
                            }else {
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(576)),null);
                            }

                            // The callbacks are empty, so print results and errors from this path
                            // are never reported back, and the method still returns 1.
                            PrinterHelper.getInstance().printBitmapWithAlign(bmp, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {

                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {

                                }
                            });

                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }
                        else
                        {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        // Without a QR code, 50 px are added below the last row as a bottom
                        // margin.
                        yPos = yPos + 50;
                        if (print_support == 0) {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (print_support == 1) {
                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));

                        }
                        else if (print_support == 2) {
                            PrinterHelper.getInstance().initPrinterService(context);
                            Bitmap bmp = imageBitmap;
                            PrinterHelper.getInstance().printBitmap(bmp,null);
                            if(PrinterHelper.getInstance().getPrinterPaperType() == 58){
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(384)),null);
                            }else {
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(576)),null);
                            }

                            PrinterHelper.getInstance().printBitmapWithAlign(bmp, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {

                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {

                                }
                            });

                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }
                        else
                        {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // a failed print skips the paper feed and cut
                    return 1;
                }

            }
            else
            {
                // A null show_upi has no PrinterHelper branch, so print_support 2 falls through to
                // printImage7.
                yPos = yPos + 50;
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }

                }
                else
                {
                    try {
                        fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                }
            }

            // The feed and cut on the stream run after every path, including path 2. A failure
            // here is only logged.
            try {
                fontStyleSelection.feedCutBluetoothNew(os);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // 1 is returned on success, on failure and for an empty order alike, so callers cannot use
        // it to tell these cases apart.
        return 1;
    }

}
