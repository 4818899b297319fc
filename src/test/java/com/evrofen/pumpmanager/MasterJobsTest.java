/*
 * Checks the client and item screens that Home opens. Records are inserted, loaded through the
 * Select list or a barcode scan, updated and cancelled. Cancelling sets Canceled to 1 and keeps
 * the row. Each save reports the first empty field, checked in a set order. Items can also be
 * imported from a master list, and each code only once per branch.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clients and items, on the screens that Home opens. */
public class MasterJobsTest extends AppTestSupport {

    /** Picks a saved name from the "Select" list as the user does. */
    private static void select(Activity activity, String name) {
        // A negative position means the name is not offered in the list.
        int i = position(activity, R.id.txtSelect, name);
        assertTrue(name + " is not in the select list", i >= 0);
        AutoCompleteTextView select = activity.findViewById(R.id.txtSelect);
        select.setText(name);
        // The same index is passed as both position and id, as a row tap would pass them.
        select.getOnItemClickListener().onItemClick(null, null, i, i);
        // Lets the screen finish loading the picked record before the test reads its fields.
        idle();
    }

    @Test
    public void clientsAndSuppliersAreAddedLoadedUpdatedAndCancelled() {
        newAccount();
        ClientEntryActivity screen = openFromHome(R.id.layoutClient, ClientEntryActivity.class);
        String branch = userInfo().getString("branchID", "");

        String customerID = saveClient(screen, "Karim Traders", "Customer", "01811000002", "500");
        String supplierID = saveClient(screen, "Padma Supply", "Buyer", "01911000003", "1200");
        // Each save gets its own ID, which the later queries use to reach each row.
        assertFalse(customerID.equals(supplierID));
        assertEquals("Customer", value(userDb(), "SELECT Type FROM BuyerTbl WHERE BID=? AND BranchID=? AND active=1", customerID, branch));
        assertEquals("Buyer", value(userDb(), "SELECT Type FROM BuyerTbl WHERE BID=? AND BranchID=? AND active=1", supplierID, branch));

        select(screen, "Karim Traders");
        assertEquals(customerID, text(screen, R.id.txtClientID));
        assertEquals("01811000002", text(screen, R.id.txtMobile));
        assertEquals("500", text(screen, R.id.txtOpeningBalance));
        // Changing a field of a loaded record and saving updates that row instead of adding a new
        // one.
        type(screen, R.id.txtMobile, "01811000009");
        click(screen, R.id.btnSave);
        assertToast("Update Success");
        assertEquals("01811000009", value(userDb(), "SELECT Mobile FROM BuyerTbl WHERE BID=?", customerID));

        select(screen, "Padma Supply");
        confirmDelete(screen);
        assertTrue(ShadowToast.showedToast("Delete Record"));
        // Cancelling keeps the row and sets Canceled, which removes it from the Select list and
        // writes a Delete log entry.
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM BuyerTbl WHERE BID=?", supplierID));
        assertFalse(listed(screen, R.id.txtSelect, "Padma Supply"));
        assertTrue(listed(screen, R.id.txtSelect, "Karim Traders"));
        assertEquals("Client Delete", value(userDb(), "SELECT Description FROM UserTranscationLogTbl WHERE InvoiceNo=? AND ActionType='Delete'", supplierID));
    }

    @Test
    public void clientSaveNamesTheFirstEmptyField() {
        newAccount();
        ClientEntryActivity screen = openFromHome(R.id.layoutClient, ClientEntryActivity.class);
        click(screen, R.id.btnSave);
        assertToast("Name is Empty");
        type(screen, R.id.txtClientName, "Karim Traders");
        click(screen, R.id.btnSave);
        assertToast("Type is Empty");
        type(screen, R.id.txtType, "Customer");
        click(screen, R.id.btnSave);
        assertToast("Mobile is Empty");
        type(screen, R.id.txtMobile, "01811000002");
        // The opening balance is cleared so that it becomes the first empty field; every field
        // before it is filled.
        type(screen, R.id.txtOpeningBalance, "");
        click(screen, R.id.btnSave);
        assertToast("Opening Stock is Empty");
        // No validation failure saved a row.
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM BuyerTbl WHERE BName='Karim Traders'"));
    }

    @Test
    public void itemsAreAddedFoundByScanUpdatedAndCancelled() {
        newAccount();
        ItemEntryActivity screen = openFromHome(R.id.layoutItem, ItemEntryActivity.class);
        String branch = userInfo().getString("branchID", "");

        type(screen, R.id.txtItemCode, "8901234567890");
        fillItem(screen, "Brake Fluid", "200", "250", "10");
        // The wholesale price follows the sales price that was typed.
        assertEquals("250", text(screen, R.id.txtWholeSalesPrice));
        click(screen, R.id.btnSave);
        assertToast("Insert Success");
        // A new item is saved with a net quantity of 1 and prices with two decimals.
        assertEquals("250.00", value(userDb(), "SELECT WSalePrice FROM ItemsBranchtbl WHERE iCode='8901234567890' AND BranchID=? AND active=1 AND NetQty=1", branch));

        click(screen, R.id.imgScanQR);
        // The scanner is started for a result, so the reply is fed back through receiveResult.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureAct.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "8901234567890"));
        idle();
        assertEquals("Brake Fluid", text(screen, R.id.txtItemName));
        // The buy price is shown as stored, with two decimals.
        assertEquals("200.00", text(screen, R.id.txtBuyPrice));

        type(screen, R.id.txtSalesPrice, "260");
        click(screen, R.id.btnSave);
        assertToast("Update Success");
        assertEquals("260.00", value(userDb(), "SELECT SalesPrice FROM ItemsBranchtbl WHERE iCode='8901234567890'"));

        select(screen, "Brake Fluid");
        assertEquals("8901234567890", text(screen, R.id.txtItemCode));
        confirmDelete(screen);
        assertTrue(ShadowToast.showedToast("Delete Record"));
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM ItemsBranchtbl WHERE iCode='8901234567890'"));
    }

    /** Opens "Import Item" and clicks the master-list row with this code. */
    private static void importItem(ItemEntryActivity screen, String code) {
        click(screen, R.id.txtImportItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are found by their toString text containing "iCode=" and the code.
            if (list.getAdapter().getItem(i).toString().contains("iCode=" + code)) {
                // Clicking a row fills the item screen from the master list.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Fails when no row in the list has this code.
        throw new AssertionError(code + " is not in the item master list");
    }

    @Test
    public void itemsAreImportedFromTheMasterListOnce() {
        newAccount();
        ItemEntryActivity screen = openFromHome(R.id.layoutItem, ItemEntryActivity.class);
        String branch = userInfo().getString("branchID", "");

        click(screen, R.id.txtImportItem);
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.edit_text)).setText("Gear Oil");
        // The search box filters the master list down to one match.
        assertEquals(1, ((ListView) search.findViewById(R.id.list_view)).getAdapter().getCount());
        // This dialog is closed so the dialog that importItem opens becomes the latest one.
        search.dismiss();
        importItem(screen, "L003");
        assertEquals("Gear Oil 1L", text(screen, R.id.txtItemName));
        assertEquals("L003", text(screen, R.id.txtItemCode));
        click(screen, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals("450.00", value(userDb(), "SELECT SalesPrice FROM ItemsBranchtbl WHERE iCode='L003' AND BranchID=?", branch));

        // F001 is already among the branch's items, so the import is refused and the count stays
        // at one.
        importItem(screen, "F001");
        assertToast("This item already in your database");
        assertEquals("1", value(userDb(), "SELECT COUNT(*) FROM ItemsBranchtbl WHERE iCode='F001' AND BranchID=?", branch));
    }

    @Test
    public void itemSaveNamesTheFirstEmptyFieldAndReduceQtyStaysBelowOne() {
        newAccount();
        ItemEntryActivity screen = openFromHome(R.id.layoutItem, ItemEntryActivity.class);
        click(screen, R.id.btnSave);
        assertToast("Name is Empty");
        type(screen, R.id.txtItemName, "Brake Fluid");
        type(screen, R.id.txtBuyPrice, "");
        click(screen, R.id.btnSave);
        assertToast("Buy Price is Empty");

        type(screen, R.id.txtReduceQty, "0.25");
        // The net quantity is 1 less the reduction: 1 - 0.25 = 0.75.
        assertEquals("0.75", text(screen, R.id.txtNetQty));
        // A value of 1 or more brings up an alert; pressing OK sets the net quantity to 0.
        type(screen, R.id.txtReduceQty, "2");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("Must give a value below 1", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", text(screen, R.id.txtNetQty));
        // Neither failed save wrote a row.
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM ItemsBranchtbl WHERE iName='Brake Fluid'"));
    }
}
