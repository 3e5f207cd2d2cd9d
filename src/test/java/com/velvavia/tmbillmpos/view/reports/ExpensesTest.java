/*
 * Drives the expense-tracking screen under Robolectric from the floating add button through to a
 * server sync. A category and a sub-category are added through their own dialogs and posted to the
 * StandInServer. An expense is then saved from the add dialog, read back in the overview and list
 * fragments, and uploaded from the receipts screen's sync. Every test gets a fresh server,
 * sign-in, repository and a Cash payment mode row from setUp. The shown helper idles the main
 * looper before searching the fragment manager, so it also lets pending fragment transactions
 * finish. The later tests seed rows straight through the DAOs to check totals with fractions,
 * refused input, and an expense under a category that has no sub-categories.
 */
package com.velvavia.tmbillmpos.view.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.view.activities.ExpenseTrackingActivity;
import com.velvavia.tmbillmpos.view.activities.RecieptActivity;
import com.velvavia.tmbillmpos.view.fragments.expense.AddExpenseFragment;
import com.velvavia.tmbillmpos.view.fragments.expense.AllExpenseFragment;
import com.velvavia.tmbillmpos.view.fragments.expense.OverviewExpenseFragment;
import com.velvavia.tmbillmpos.view.fragments.expense.ViewCategoryFragment;
import com.velvavia.tmbillmpos.view.fragments.expense.ViewSubCategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import stubs.server.StandInServer;

/** An expense category, sub-category and expense added, shown in the overview and the list, then synced. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    /**
     * Started per test and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Used to read back what the screens saved and to add the bill for the sync.
     */
    private MposRepository repo;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        server = StandInServer.start();
        Sales.signIn(server);
        repo = new MposRepository(RuntimeEnvironment.getApplication());
        // the payment modes loading the menu leaves behind
        tmpos_payment_mode cash = new tmpos_payment_mode();
        cash.setPayment_name("Cash");
        // Written through the DAO before any screen is built, so it is already stored when the
        // expense screen opens.
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessPaymentMode().insertPaymentMode(cash);
    }

    @After
    public void tearDown() {
        server.stop();
        AppState.reset();
    }

    /**
     * The unchecked cast is backed by the isInstance check just before it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        // Idle first so a fragment just shown or dismissed has settled before the list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Only fragments still added count, and the first match is returned.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.isAdded()) return (T) f;
        // Failing with the type's name makes it clear which dialog never opened.
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /**
     * Looks inside the dialog's window; a DialogFragment whose dialog is not created yet would
     * throw here.
     */
    private static View view(DialogFragment f, int id) {
        return f.getDialog().findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void expenseWithNewCategoryIsShownAndSynced() {
        ExpenseTrackingActivity screen = Robolectric.buildActivity(ExpenseTrackingActivity.class).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();
        // The floating button opens AddExpenseFragment.
        screen.findViewById(R.id.fab).performClick();
        AddExpenseFragment add = shown(fm, AddExpenseFragment.class);

        view(add, R.id.add_category_id).performClick();
        ViewCategoryFragment categories = shown(fm, ViewCategoryFragment.class);
        ((EditText) view(categories, R.id.etadd_category_id)).setText("Utilities");
        view(categories, R.id.add_button_id1).performClick();
        // The category is saved asynchronously, so the test waits for the first stored row before
        // reading it.
        AppState.idleUntil(() -> repo.fetchAllExpenseCategory().size() == 1);
        JsonObject sent = server.requests("expenses/category").get(0).body.getAsJsonObject();
        assertEquals("Utilities", sent.get("category_name").getAsString());
        // A top-level category goes to the server with parent_id "0", sent as a string.
        assertEquals("0", sent.get("parent_id").getAsString());
        // The stored id, not a guessed one, is used to find the sub-category below.
        int categoryId = repo.fetchAllExpenseCategory().get(0).getCategory_id();
        view(categories, R.id.close_preview_id).performClick();

        view(add, R.id.add_sub_category_id).performClick();
        ViewSubCategoryFragment subCategories = shown(fm, ViewSubCategoryFragment.class);
        ((EditText) view(subCategories, R.id.etadd_sub_category_id)).setText("Electricity");
        view(subCategories, R.id.add_button_id1).performClick();
        // The new sub-category must be stored under the category just created.
        AppState.idleUntil(() -> repo.fetchExpenseSubCategoryByCategory(categoryId).size() == 1);
        tmpos_expense_sub_category electricity = repo.fetchExpenseSubCategoryByCategory(categoryId).get(0);
        assertEquals("Electricity", electricity.getSub_category_name());
        view(subCategories, R.id.close_preview_id).performClick();
        // The add dialog is closed too, so the next tap on the button builds a fresh one that
        // reloads its lists.
        view(add, R.id.close_preview_id).performClick();

        // the add dialog lists the new category when it opens again
        screen.findViewById(R.id.fab).performClick();
        AddExpenseFragment again = shown(fm, AddExpenseFragment.class);
        // The spinner's selected item compares equal to the plain name, so the spinner holds
        // category names.
        assertEquals("Utilities", ((android.widget.Spinner) view(again, R.id.expense_category_id)).getSelectedItem());
        ((EditText) view(again, R.id.expense_amount_id)).setText("250");
        ((EditText) view(again, R.id.expense_description_id)).setText("December bill");
        view(again, R.id.action_add_expense).performClick();
        // Checked straight after the click with no wait, so the expense is in the database by the
        // time the click returns.
        assertEquals(1, repo.fetchAllExpense().size());
        // Electricity was filled in as the sub-category without the test choosing it, because it
        // is the only one under Utilities.
        assertEquals("Electricity", repo.fetchAllExpense().get(0).getSub_category_name());

        // the screen is opened again to show it
        Intent reopened = shadowOf(screen).getNextStartedActivity();
        // Saving starts the screen again; the intent it started is built here so the new screen
        // shows the saved expense.
        ExpenseTrackingActivity shown = Robolectric.buildActivity(ExpenseTrackingActivity.class, reopened).setup().get();
        View overview = shown(shown.getSupportFragmentManager(), OverviewExpenseFragment.class).getView();
        // The one 250 expense is dated today, so today's, this month's and the all-time totals are
        // all 250.0.
        assertEquals("250.0", text(overview, R.id.tv_today_expense));
        assertEquals("250.0", text(overview, R.id.tv_month_expense));
        assertEquals("250.0", text(overview, R.id.tv_total_expense));
        View list = shown(shown.getSupportFragmentManager(), AllExpenseFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.view_all_expense_recyclerview);
        rows.measure(0, 0);
        // The list needs measure and layout before it has any child rows.
        rows.layout(0, 0, 1080, 3000);
        assertEquals(1, rows.getChildCount());
        assertEquals("Utilities", text(rows.getChildAt(0), R.id.itemcategory_id1));
        assertEquals("250.0", text(rows.getChildAt(0), R.id.itemprice_id1));
        // endsWith is used because the total text starts with a label.
        assertTrue(text(list, R.id.expense_amount_id).endsWith("250.0"));

        // synced with the day's bills from the receipts screen
        Sales.bill(repo, "E1", 1, 0, "fulfilled", "Lassi", "Drinks", 1, 40f, "Cash", "10:00:00");
        RecieptActivity receipts = Robolectric.buildActivity(RecieptActivity.class).setup().get();
        shadowOf(receipts).clickMenuItem(R.id.action_Sync);
        ShadowDialog.getLatestDialog().findViewById(R.id.sync_button_id).performClick();
        // The expense reaches the server as part of the same sync that uploads the bill.
        AppState.idleUntil(() -> server.held("expenses").size() == 1);
        JsonObject expense = server.held("expenses").get(0).getAsJsonObject();
        assertEquals("Utilities", expense.get("category_name").getAsString());
        assertEquals(250.0, expense.get("amount").getAsDouble(), 0.001);
        // Once uploaded, the expense's sync_flag turns to 1.
        AppState.idleUntil(() -> repo.fetchAllExpense().get(0).getSync_flag() == 1);
    }

    @Test
    public void expenseTotalsKeepTheFractionsOfTheAmounts() {
        mydb db = mydb.getDatabase(RuntimeEnvironment.getApplication());
        // Today's date in the app's own format, so both rows count toward today's, this month's
        // and the total figures.
        String today = new MyUtility().getMyDate();
        // 12.5 and 0.25 are both exact in binary floating point, so their sum 12.75 is exact and
        // the text can be compared as a string.
        for (float amount : new float[]{12.5f, 0.25f}) {
            tmpos_expense expense = new tmpos_expense();
            expense.setAmount(amount);
            expense.setExpense_date(today);
            expense.setIs_chargable(amount > 1 ? 0 : 1); // 12.50 chargeable, 0.25 not
            db.daoAccessExpense().insertexpense(expense);
        }

        ExpenseTrackingActivity screen = Robolectric.buildActivity(ExpenseTrackingActivity.class).setup().get();
        View overview = shown(screen.getSupportFragmentManager(), OverviewExpenseFragment.class).getView();
        // 12.75 shows the sum kept its fractions; rounding or truncating would give 12.8, 13 or
        // 12.
        assertEquals("12.75", text(overview, R.id.tv_today_expense));
        assertEquals("12.75", text(overview, R.id.tv_month_expense));
        assertEquals("12.75", text(overview, R.id.tv_total_expense));
        View list = shown(screen.getSupportFragmentManager(), AllExpenseFragment.class).getView();
        // The total line is the R.string.total label followed directly by the amount.
        assertEquals(screen.getString(R.string.total) + "12.75", text(list, R.id.expense_amount_id));
        // The row with flag 0 is counted under cr1 and the row with flag 1 under ncr1; 12.5 prints
        // without a trailing zero.
        assertEquals(screen.getString(R.string.cr1) + "12.5", text(list, R.id.charge_expense_amount_id));
        assertEquals(screen.getString(R.string.ncr1) + "0.25", text(list, R.id.non_charge_expense_amount_id));
    }

    @Test
    public void missingAmountOrCategoryNameIsRefused() {
        ExpenseTrackingActivity screen = Robolectric.buildActivity(ExpenseTrackingActivity.class).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();
        screen.findViewById(R.id.fab).performClick();
        AddExpenseFragment add = shown(fm, AddExpenseFragment.class);
        // Tapping add with the amount empty must be refused.
        view(add, R.id.action_add_expense).performClick();
        // The refusal shows as an error on the amount field, and no row is saved.
        assertEquals(screen.getString(R.string.please_enter_amount), ((EditText) view(add, R.id.expense_amount_id)).getError().toString());
        assertEquals(0, repo.fetchAllExpense().size());

        view(add, R.id.add_category_id).performClick();
        ViewCategoryFragment categories = shown(fm, ViewCategoryFragment.class);
        // Adding with the category name left empty.
        view(categories, R.id.add_button_id1).performClick();
        assertEquals(screen.getString(R.string.enter_cat_name), ((EditText) view(categories, R.id.etadd_category_id)).getError().toString());
        // Idling first means any request the tap had queued would have been sent before the count
        // of zero is taken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.requests("expenses/category").size());
    }

    @Test
    public void expenseUnderACategoryWithoutSubCategoriesIsSavedWithoutOneAndInItsMonth() {
        mydb db = mydb.getDatabase(RuntimeEnvironment.getApplication());
        tmpos_expense_category utilities = new tmpos_expense_category();
        // Utilities gets id 1 and Rent id 2; only Utilities has a sub-category, Electricity with
        // id 7.
        utilities.setCategory_id(1);
        utilities.setCategory_name("Utilities");
        db.daoAccessExpenseCategory().insertexpenseCategory(utilities);
        tmpos_expense_category rent = new tmpos_expense_category();
        rent.setCategory_id(2);
        rent.setCategory_name("Rent");
        db.daoAccessExpenseCategory().insertexpenseCategory(rent);
        tmpos_expense_sub_category electricity = new tmpos_expense_sub_category();
        electricity.setSub_category_id(7);
        electricity.setCategory_id(1);
        electricity.setSub_category_name("Electricity");
        db.daoAccessExpenseSubCategory().insertexpenseSubCategory(electricity);

        ExpenseTrackingActivity screen = Robolectric.buildActivity(ExpenseTrackingActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        AddExpenseFragment add = shown(screen.getSupportFragmentManager(), AddExpenseFragment.class);
        // Utilities comes up first with its sub-category; the expense is for the rent
        ((android.widget.Spinner) view(add, R.id.expense_category_id)).setSelection(1);
        // Idling lets the spinner's selection callback run so the sub-category choice follows
        // Rent.
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = (EditText) view(add, R.id.expense_amount_id);
        // A lone decimal point is refused with the same message as an empty amount.
        amount.setText(".");
        view(add, R.id.action_add_expense).performClick();
        assertEquals(screen.getString(R.string.please_enter_amount), amount.getError().toString());
        assertEquals(0, repo.fetchAllExpense().size());

        amount.setText("1200");
        view(add, R.id.action_add_expense).performClick();
        tmpos_expense saved = repo.fetchAllExpense().get(0);
        assertEquals("Rent", saved.getCategory_name());
        // With no sub-category under Rent, the expense is saved with sub-category id 0 and an
        // empty name.
        assertEquals(0, saved.getSub_category_id());
        assertEquals("", saved.getSub_category_name());
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 turns month index 4 into 5; the month is not
        // zero-padded and is joined to the year with a dash.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), saved.getExpense_month());
    }
}
