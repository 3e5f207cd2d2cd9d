/*
 * Turns billing, KOT and report data into printed receipts. Each public method asks
 * BitmapGeneratorDemoJava to build a page from its arguments, hands that page to
 * Printer.generateBitmapAsync, and, when the bitmap is ready, passes it to print, which sends it
 * to the printer. The class holds no state, so calls do not depend on each other and can come in
 * any order. Each method returns once the bitmap request is queued, so printing may finish later.
 * Failures at the bitmap stage or the print stage are only passed to addLogText as text.
 */
package com.velvavia.tmbillmpos.billFormat.paytm

import android.content.Context
import android.graphics.Bitmap

import com.paytm.printgenerator.BitmapReceiverCallback
import com.paytm.printgenerator.printer.PrintStatusCallBack
import com.paytm.printgenerator.printer.PrintStatusEnum
import com.paytm.printgenerator.printer.Printer
import com.velvavia.tmbillmpos.common.CalculationObject
import com.velvavia.tmbillmpos.model.CategoryWiseSummary
import com.velvavia.tmbillmpos.model.TempOrderClass
import com.velvavia.tmbillmpos.room.db.mydb
import com.velvavia.tmbillmpos.room.repository.MposRepository
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items
import com.velvavia.tmbillmpos.room.room_model.tmpos_order
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment
import com.velvavia.tmbillmpos.viewModel.ItemVModel
import com.velvavia.tmchannel.order_pojo.OnlineOrder
import com.velvavia.tmdigital.digital_order_pojo.data

/**
 * Has no fields and an empty constructor, so any instance behaves the same and callers can create
 * a new one for each print.
 */
class DemoPrint() {

    // Log hook for print results; currently does nothing
    private fun addLogText(text: String) {

    }


    /**
     * PrintStatusCallBack : This is Callback for Verifying if Print is successful or unsuccessful
     */
    fun PrintStatusCallBackTest(): PrintStatusCallBack {
        // Builds a new status callback on each call, with the same success and failure messages as
        // the callback that print creates for itself; print does not use this method.
        return object : PrintStatusCallBack {
            override fun onSuccess(id: String) {

                // The id reported here is the one given to Printer.print, which in this class is
                // always "temp".
                addLogText("File : $id, Printed Successfully")
            }

            /**
             * The status enum is put into the message through its string form, so the log names
             * the enum constant rather than a description.
             */
            override fun onFailure(id: String, status: PrintStatusEnum) {

                addLogText("Printing Failed : $id")
                addLogText("Message : $status")
            }
        }
    }

    /**
     * Passes all fourteen arguments unchanged to the page builder, including no_of_prints. This
     * method does not loop on that count; print is called once for each onSuccess the generator
     * delivers.
     */
    fun writeAdvanceBillingPrintDraftBeforeSave(context: Context, mposRepository1: MposRepository, kot_items_list: java.util.ArrayList<tmpos_kot_items>, discount_type: String, discount_rate: Float, flag: Int, action_string: String, Order_subtotal: Float, Order_total: Float, Order_Tax: Float, Order_Discount: String, tax_discount_method: Int, all_charge_string: String, no_of_prints: Int) {

        // The !! on page throws NullPointerException if the builder returns null. Nothing here
        // catches it, so it reaches the caller before any bitmap or printer call is made.
        val page = BitmapGeneratorDemoJava.writeAdvanceBillingPrintDraftBeforeSave(context, mposRepository1, kot_items_list, discount_type, discount_rate, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            // Runs when the library has produced the bitmap; the context it uses is the one passed
            // to the outer method, captured by this anonymous object.
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            // The page is not retried and print is not called, so a failed bitmap produces no
            // paper output, only the message text.
            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }
    /**
     * Takes the same inputs as the draft variant but calls the builder's writeAdvanceBillingPrint.
     * The count parameter here is named no_of_print and is forwarded in the same position.
     */
    fun writeAdvanceBillingPrint(context: Context, mposRepository1: MposRepository, kot_items_list: java.util.ArrayList<tmpos_kot_items>, discount_type: String, discount_rate: Float, flag: Int, action_string: String, Order_subtotal: Float, Order_total: Float, Order_Tax: Float, Order_Discount: String, tax_discount_method: Int, all_charge_string: String, no_of_print: Int) {

        val page = BitmapGeneratorDemoJava.writeAdvanceBillingPrint(context,mposRepository1, kot_items_list, discount_type,discount_rate ,flag ,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,no_of_print)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : com.paytm.printgenerator.BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Builds a quick KOT from view-model items and also passes the Room database handle (mydb) to
     * the builder. It takes no discount or print-count arguments.
     */
    fun writeKotQuickPrint(context:Context,mposRepository1: MposRepository, roomDatabase: mydb, itemVModels: java.util.ArrayList<ItemVModel>, KotNotes: String, kot_id: Int) {

        val page = BitmapGeneratorDemoJava.writeKotQuickPrint(context,mposRepository1, roomDatabase, itemVModels,KotNotes,kot_id)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : com.paytm.printgenerator.BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Prints a bill from a map of item view models keyed by Int, plus the filtered charges and the
     * precomputed CalculationObject totals. It takes no copy count, so any repetition is up to the
     * builder or the caller.
     */
    fun writePrint(context: Context, mposRepository: MposRepository, itemVModelHashMap1: HashMap<Int, ItemVModel>, discount_type: String, discount_rate: Float, chargesFilterArrayList: List<tmpos_charges>, tempOrderClass: TempOrderClass, calculationObject: CalculationObject) {

        val page = BitmapGeneratorDemoJava.writePrint(context,mposRepository, itemVModelHashMap1, discount_type,discount_rate ,chargesFilterArrayList,tempOrderClass ,calculationObject)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : com.paytm.printgenerator.BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Sends the KOT inputs and the bill inputs to one builder call, so both come back as a single
     * page and are printed as one bitmap. kot_print and no_of_prints are forwarded unchanged.
     */
    fun writeQuickBillKOTandBillPrint(context: Context, mposRepository: MposRepository, roomDatabase: mydb, kotlist2: ArrayList<ItemVModel>, kot_notes: String, kot_id: Int, itemVModelHashMap1: HashMap<Int, ItemVModel>, discount_type: String, discount_rate: Float, chargesFilterArrayList: MutableList<tmpos_charges>, tempOrderClass: TempOrderClass, calculationObject: CalculationObject, kot_print: Int, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.writeQuickBillKOTandBillPrint(context,mposRepository, roomDatabase,kotlist2,kot_notes,kot_id,itemVModelHashMap1 ,discount_type,discount_rate,chargesFilterArrayList ,tempOrderClass ,calculationObject,kot_print,no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    fun writeKotPrint(context: Context, mposRepository: MposRepository, itemVModels: ArrayList<ItemVModel>, discount_type: String, discount_rate: Float, kotNotes: String, kot_id: Int, type: Int, customerobj: tmpos_customer, no_of_prints: Int) {
        // The only method with a try block. It catches exceptions raised while the page is built,
        // the NullPointerException from page!!, and any exception thrown synchronously by
        // generateBitmapAsync. An exception thrown inside the callbacks after this method has
        // returned is outside this try.
        try {

            val page = BitmapGeneratorDemoJava.writeKotPrint(context,mposRepository, itemVModels, discount_type, discount_rate,kotNotes,kot_id ,type,customerobj ,no_of_prints)


            // Generate the bitmap from the page and send it to the printer
            Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
                override fun onSuccess(image: Bitmap) {

                    print(image, context)
                }

                override fun onFailure(message: String) {


                    addLogText("Bitmap Generation Failed : $message")
                }
            })

        } catch (e: Exception) {
            // Writes to standard output rather than addLogText. A null exception message is
            // printed as "null", directly after the text with no space between.
            println("error printing" + e.message)

        }
    }

    /**
     * Prints a KOT again from a stored tmpos_kot record and its item rows, unlike writeKotPrint,
     * which works from view models and a customer.
     */
    fun printKotPrint(context: Context, mposRepository: MposRepository, kot_items_list:  ArrayList<tmpos_kot_items>, discount_type: String, discount_rate: Float, kotNotes: String, type: Int, tmpos_kot: tmpos_kot, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printKotPrint(context,mposRepository, kot_items_list,discount_type,discount_rate,kotNotes,
            type,tmpos_kot,no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Takes a single tmpos_kot_items row rather than a list, and the new quantity as a String,
     * which is forwarded without parsing.
     */
    fun updateKotPrint(context: Context, mposRepository: MposRepository, kot_items_list: tmpos_kot_items, discount_type: String, discount_rate: Float, kotNotes: String, updatedQty: String, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.updateKotPrint(context,mposRepository, kot_items_list,discount_type,discount_rate,kotNotes,updatedQty,no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {

                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * The resone and type arguments are passed to the builder as they are; this method does not
     * check them.
     */
    fun cancelKotPrint(context: Context, mposRepository: MposRepository, kot_items_list: ArrayList<tmpos_kot_items>, discount_type: String, discount_rate: Float, kotNotes: String, resone: String, type: Int, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.cancelKotPrint(context, mposRepository, kot_items_list, discount_type, discount_rate, kotNotes, resone, type, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * The builder call here receives no context or repository. The context is used only later,
     * when print sends the bitmap.
     */
    fun writeAllPrintReciept(context: Context, tmpos_order_children: List<tmpos_order_child?>, tmpos_order: tmpos_order, taxstring: String, additionalChargeString: String, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.writeAllPrintReciept(tmpos_order_children,tmpos_order ,taxstring,additionalChargeString,no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * One of two printAllReports overloads. Kotlin picks this one when four arguments are passed
     * with a CategoryWiseSummary list. Because the two overloads differ in parameter count, they
     * do not clash after JVM type erasure.
     */
    fun printAllReports(context: Context, mposRepository: MposRepository, order_list: List<CategoryWiseSummary>, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printAllReports(context, mposRepository, order_list, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Six-argument overload that passes orders, item-wise rows and payment rows to the builder's
     * matching printAllReports, so one page can cover all three lists.
     */
    fun printAllReports(context: Context, mposRepository: MposRepository, order_list: List<tmpos_order>,  finalItemwiseReportList: List<tmpos_order_child>,  paymentList: List<tmpos_order_payment>,  no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printAllReports(context, mposRepository, order_list, finalItemwiseReportList, paymentList, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * fullfilled_total is passed in by the caller rather than summed from finalItemwiseReportList
     * here, so it must already match that list.
     */
    fun printItemwiseReports(context: Context, mposRepository: MposRepository, finalItemwiseReportList: List<tmpos_order_child>, fullfilled_total: Float, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printItemwiseReports(context, mposRepository,finalItemwiseReportList,fullfilled_total,no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * The from and upto dates and times arrive as display strings and go to the builder unparsed.
     * The order list may contain null entries; this method does not filter them.
     */
    fun printStartDayCloseShiftReports(context: Context, mposRepository: MposRepository, order_list: List<tmpos_order?>, fromdate: String, uptodate: String, tv_from_time: String, tv_upto_time: String, check_flag: Int, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printStartDayCloseShiftReports(context, mposRepository, order_list, fromdate, uptodate, tv_from_time, tv_upto_time, check_flag, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * The due-payment list may contain nulls and is forwarded unfiltered, along with the copy
     * count.
     */
    fun printDueReports(context: Context, mposRepository: MposRepository, finalduepaymentList: List<tmpos_due_payments?>, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printDueReports(context, mposRepository, finalduepaymentList, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Prints a KOT from the digital-order model type imported as data, which is distinct from the
     * OnlineOrder type used by printOnlineKOT.
     */
    fun printDigitalKOT(context: Context, mposRepository: MposRepository, onlineOrderModel: data, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printDigitalKOT(context, mposRepository, onlineOrderModel, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Bill counterpart of printDigitalKOT. It takes the same data model and count and differs only
     * in the builder method it calls.
     */
    fun printDigitalBill(context: Context, mposRepository: MposRepository, onlineOrderModel: data, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printDigitalBill(context, mposRepository, onlineOrderModel, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Prints a KOT from an OnlineOrder model. The flow after the builder call is the same as in
     * every other method here.
     */
    fun printOnlineKOT(context: Context, mposRepository: MposRepository, onlineOrderModel: OnlineOrder, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printOnlineKOT(context, mposRepository, onlineOrderModel, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Bill counterpart of printOnlineKOT. Its arguments and its callback handling are identical to
     * that method.
     */
    fun printOnlineBill(context: Context, mposRepository: MposRepository, onlineOrderModel: OnlineOrder, no_of_prints: Int) {

        val page = BitmapGeneratorDemoJava.printOnlineBill(context, mposRepository, onlineOrderModel, no_of_prints)

        // Generate the bitmap from the page and send it to the printer
        Printer.generateBitmapAsync(page!!, object : BitmapReceiverCallback {
            override fun onSuccess(image: Bitmap) {

                print(image, context)
            }

            override fun onFailure(message: String) {


                addLogText("Bitmap Generation Failed : $message")
            }
        })
    }

    /**
     * Sends the given bitmap to the printer with the print id "temp".
     */

    fun print(imageBitmap: Bitmap, context: Context) {


        // A new callback is created for every bitmap. Every job is submitted with the same id,
        // "temp", so the id passed back to onSuccess or onFailure cannot tell one print from
        // another.
        val callback1 = object : PrintStatusCallBack {
            override fun onSuccess(id: String) {

                addLogText("File : $id, Printed Successfully")
            }

            override fun onFailure(id: String, status: PrintStatusEnum) {

                addLogText("Printing Failed : $id")
                addLogText("Message : $status")
            }
        }

        /**
         * Sending To Printer
         */
        Printer.print(imageBitmap, "temp", context, callback1)
    }


    /**
     * This Method Generates a Random string of letters and digits
     * @param length : Length of String Required
     * @return String: Random String of letters and digits with given length
     */
    fun getRandomString(length: Int): String {

        // Joins three character ranges into one list of 62 allowed characters: 26 upper-case
        // letters, 26 lower-case letters and 10 digits.
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        // Each position draws independently from the 62 characters, so characters can repeat. If
        // length is 3, the range 1..3 yields three draws joined into a 3-character string. A
        // length of zero or less gives an empty range, so the result is an empty string.
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")

    }

}
