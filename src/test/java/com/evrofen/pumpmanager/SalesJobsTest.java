package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;

import java.util.Map;

import stubs.smsgateway.SmsGatewayStandIn;

/** Sales invoice, sales reports, SMS notices. */
public class SalesJobsTest extends AppTestSupport {

    @Test
    public void salesInvoiceIsSavedReloadedUpdatedAndDeleted() {
        newAccount();
        String cid = addClient("Karim Traders", "Customer", "01712345678", "0");
        // The item is priced 100 with 50 in stock, so each line amount below is 100 times its
        // quantity.
        String iCode = newItem("Diesel", "50");

        SalesEntryActivity sales = openSales();
        // A new invoice starts on the Cash client. The invoice number is read now, before saving
        // moves the screen on.
        assertEquals("Cash", text(sales, R.id.cmbClientName));
        String ino = text(sales, R.id.lblInvoiceNo);
        addLine(sales, iCode, "3");
        // 3 units at price 100 give 300.
        assertEquals("300", text(sales, R.id.txtTotalAmount));
        pickClient(sales, "Karim Traders");
        assertEquals(cid, text(sales, R.id.lblClientID));
        type(sales, R.id.txtVatPar, "5");
        // VAT of 5% on 300 is 15, so the net is 315.
        assertEquals("315", text(sales, R.id.txtNetTotalAmount));
        type(sales, R.id.txtPaymentAmount, "200");
        // A net of 315 minus 200 paid leaves 115 due.
        assertEquals("115", text(sales, R.id.txtDue));
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        // The header row is stored under the picked client's ID, not under Cash.
        assertEquals(cid, value(userDb(), "SELECT CID FROM SalesHeadtbl WHERE INo = ?", ino));
        // Opening stock of 50 minus the 3 sold.
        assertEquals("47.00", stock(iCode));
        // After an insert the screen is cleared for the next invoice: the client goes back to Cash
        // and the item count to zero.
        assertEquals("Cash", text(sales, R.id.cmbClientName));
        assertEquals("0.0", text(sales, R.id.lblNumberofItem));

        // Reloading the saved invoice brings back its client and its 115 due.
        selectInvoice(sales, ino);
        assertEquals(ino, text(sales, R.id.lblInvoiceNo));
        assertEquals("Karim Traders", text(sales, R.id.cmbClientName));
        assertEquals("115", text(sales, R.id.txtDue));
        type(sales, R.id.txtPaymentAmount, "315");
        click(sales, R.id.btnSave);
        assertToast("Update Success");
        // Paying the full 315 clears the due, and the tax stays at 15 from the 5% VAT. CONCAT
        // joins the three stored numbers into one string in the form the database prints them.
        assertEquals("0.0 315.0 15.0", value(userDb(), "SELECT CONCAT(DueAmount, ' ', NetTotalAmount, ' ', taxAmount) FROM SalesHeadtbl WHERE INo = ?", ino));

        selectInvoice(sales, ino);
        confirmDelete(sales);
        assertToast("Delete Record");
        // Delete keeps the row but marks it cancelled, and the 3 sold units come back into stock.
        assertEquals("1", value(userDb(), "SELECT Canceled FROM SalesHeadtbl WHERE INo = ?", ino));
        assertEquals("50.00", stock(iCode));
    }

    @Test
    public void salesInvoiceRulesRefuseAndComputeTheTotals() {
        newAccount();
        String iCode = newItem("Petrol", "5");
        SalesEntryActivity sales = openSales();

        // Saving with no lines is refused before any other check.
        click(sales, R.id.btnSave);
        assertToast("Item List is Empty");

        // Asking for 6 of an item with 5 in stock is refused on the line screen itself. Its result
        // is never handed back, so the invoice stays empty.
        click(sales, R.id.layoutAddItems);
        salesAddItemToDetailsActivity line = start(salesAddItemToDetailsActivity.class, nextStarted(sales));
        type(line, R.id.txtSearchItemCode, iCode);
        type(line, R.id.txtQuantity, "6");
        click(line, R.id.btnSave);
        assertToast("Not Enough Items");

        // 4 units at 100 give 400, with nothing paid yet.
        addLine(sales, iCode, "4");
        assertEquals("400", text(sales, R.id.txtNetTotalAmount));
        // An invoice on the Cash client may not be saved with a due.
        click(sales, R.id.btnSave);
        assertToast("You can't sell it to the due.");

        // A card payment with no bank chosen is refused.
        click(sales, R.id.rdbCard);
        type(sales, R.id.txtCardAmount, "400");
        click(sales, R.id.btnSave);
        assertToast("Bank is Empty");

        click(sales, R.id.rdbCash);
        // Back to cash: 400 minus a 50 discount is 350 net. Handing over 500 gives 150 change, 350
        // received and no due.
        type(sales, R.id.txtDiscount, "50");
        type(sales, R.id.txtPaymentAmount, "500");
        assertEquals("350", text(sales, R.id.txtNetTotalAmount));
        assertEquals("150", text(sales, R.id.txtChanage));
        assertEquals("350", text(sales, R.id.txtNetReceive));
        assertEquals("0", text(sales, R.id.txtDue));
        String ino = text(sales, R.id.lblInvoiceNo);
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        // The amount is compared as a number, so its stored text form does not matter.
        assertEquals(350, Double.parseDouble(value(userDb(), "SELECT NetTotalAmount FROM SalesHeadtbl WHERE INo = ?", ino)), 0);
        // 5 minus the 4 sold leaves 1. The refused line of 6 took nothing.
        assertEquals("1.00", stock(iCode));
    }

    @Test
    public void savedInvoiceIsSharedAndPrintedAsPdf() throws Exception {
        newAccount();
        addClient("Karim Traders", "Customer", "01712345678", "0");
        String iCode = newItem("Diesel", "50");
        SalesEntryActivity sales = openSales();
        String ino = text(sales, R.id.lblInvoiceNo);
        // 2 units at 100 give 200 for the client.
        addLine(sales, iCode, "2");
        pickClient(sales, "Karim Traders");
        click(sales, R.id.btnSave);
        assertToast("Insert Success");

        // Share wraps an ACTION_SEND intent carrying the PDF stream inside a chooser.
        Intent chooser = startedBy(sales, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // PDF text is written as literal strings in parentheses, so each value is searched for
        // between them in the raw file.
        String pdf = read((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(" + ino + ")"));
        assertTrue(pdf.contains("(Karim Traders)"));
        assertTrue(pdf.contains("(Diesel)"));

        // Print opens the file in a viewer through the app's content provider. The path holds the
        // invoice number followed by an underscore, and the read-permission flag lets the viewer
        // open it.
        Intent view = startedBy(sales, R.id.btnPrint);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.evrofen.pumpmanager.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().startsWith("/documents/Acme/" + ino + "_"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(read(view.getData()).contains("(" + ino + ")"));
    }

    @Test
    public void saleWithTheSmsSwitchOnSendsAndLogsANoticeToAValidNumberOnly() {
        newAccount();
        // The branch ID is read so the message log can be checked for this branch.
        String branchID = userInfo().getString("branchID", "");
        addClient("Karim Traders", "Customer", "01712345678", "0");
        addClient("Rupa Store", "Customer", "01212345678", "0");
        String iCode = newItem("Diesel", "50");
        SalesEntryActivity sales = openSales();

        String ino = text(sales, R.id.lblInvoiceNo);
        addLine(sales, iCode, "2");
        pickClient(sales, "Karim Traders");
        ((Switch) sales.findViewById(R.id.switchToggleSendMessage)).setChecked(true);
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        SmsGatewayStandIn.Message sms = SmsGatewayStandIn.messages().get(SmsGatewayStandIn.messages().size() - 1);
        assertEquals("01712345678", sms.receiver);
        assertTrue(sms.text, sms.text.startsWith("Dear, Karim Traders, ") && sms.text.contains("Sales Invoice: " + ino + ", Total: 200"));
        // The billing database logs one row per notice, holding the number, the branch and a
        // message count of one.
        assertEquals("1", value(billingDb(), "SELECT COUNT(*) FROM sysMessageSendingiFillingTbl WHERE MessageNumber = ? AND BranchID = ? AND MessageQty = 1", "01712345678", branchID));
        assertEquals(sms.text, value(billingDb(), "SELECT MessageBody FROM sysMessageSendingiFillingTbl WHERE MessageNumber = ?", "01712345678"));

        // Two more sales follow. One has the switch on but goes to a client whose number is
        // refused. The other goes to the first client without the switch being turned on. Neither
        // adds a message or a log row.
        int sent = SmsGatewayStandIn.messages().size();
        addLine(sales, iCode, "1");
        pickClient(sales, "Rupa Store");
        ((Switch) sales.findViewById(R.id.switchToggleSendMessage)).setChecked(true);
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        addLine(sales, iCode, "1");
        pickClient(sales, "Karim Traders");
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals(sent, SmsGatewayStandIn.messages().size());
        assertEquals("1", value(billingDb(), "SELECT COUNT(*) FROM sysMessageSendingiFillingTbl WHERE BranchID = ?", branchID));
    }

    @Test
    public void salesReportsShowTheDaysInvoicesByClientUserItemAndText() {
        newAccount();
        String user = userInfo().getString("userID", "");
        addClient("Karim Traders", "Customer", "01712345678", "0");
        String iCode = newItem("Diesel", "50");
        SalesEntryActivity sales = openSales();
        String karimInvoice = text(sales, R.id.lblInvoiceNo);
        addLine(sales, iCode, "3");
        pickClient(sales, "Karim Traders");
        type(sales, R.id.txtPaymentAmount, "100");
        // First invoice: 300 for the client, 100 paid, 200 due. Its toast is not checked here.
        click(sales, R.id.btnSave);
        // Second invoice: 200 on the Cash client, paid in full.
        addLine(sales, iCode, "2");
        type(sales, R.id.txtPaymentAmount, "200");
        click(sales, R.id.btnSave);
        assertToast("Insert Success");

        // The report opens on the day's invoices: 300 + 200 = 500 in all, 100 + 200 = 300 paid,
        // and 200 due.
        SalesReportsActivity reports = start(SalesReportsActivity.class, withUserExtras(new Intent()).putExtra("IsCloudSearch", false));
        assertEquals(2, rows(reports).getCount());
        assertEquals("500", text(reports, R.id.txtGrandTotal));
        assertEquals("300", text(reports, R.id.txtPaymentTotal));
        assertEquals("200", text(reports, R.id.txtDueTotal));
        assertEquals("2", text(reports, R.id.lblTotalInvoice));
        // Moving the from-date and searching again keeps both invoices, with the first one in row
        // 0.
        pickDay(reports, R.id.from_Date, 1);
        click(reports, R.id.btnSearch);
        assertEquals(2, rows(reports).getCount());
        assertEquals(karimInvoice, row(reports, 0).get("INo"));

        // Filtering on the client leaves only its invoice and its 200 due.
        pickClient(reports, "Karim Traders");
        assertEquals(1, rows(reports).getCount());
        assertEquals(karimInvoice, row(reports, 0).get("INo"));
        assertEquals("200", text(reports, R.id.txtDueTotal));

        // The user summary folds both invoices into one row for the signed-in user. The item view
        // then sums 3 + 2 = 5 units of the one item.
        click(reports, R.id.rdbUserSummary);
        assertEquals(1, rows(reports).getCount());
        assertEquals(user, row(reports, 0).get("User"));
        assertEquals("500", row(reports, 0).get("NetTotalAmount"));
        click(reports, R.id.rdbItem);
        assertEquals("Diesel", row(reports, 0).get("iName"));
        assertEquals("5", row(reports, 0).get("Qty"));

        // The text search must find the first invoice by client name, by part of the mobile number
        // and by invoice number. The search term labels each failure.
        click(reports, R.id.rdbSearch);
        for (String search : new String[]{"Karim", "0171234", karimInvoice}) {
            type(reports, R.id.txtInvoiceSerach, search);
            click(reports, R.id.btnSearchAdvance);
            assertEquals(search, 1, rows(reports).getCount());
            assertEquals("Karim Traders", row(reports, 0).get("BName"));
            assertEquals("300", text(reports, R.id.txtGrandTotal));
        }
    }

    /** Adds an item (price 100) with an opening stock through the item screen; returns its item code. */
    String newItem(String name, String openingStock) {
        ItemEntryActivity item = start(ItemEntryActivity.class, withUserExtras(new Intent()));
        // The screen shows the code the item will be saved under, so it is read before Save.
        String code = text(item, R.id.txtItemCode);
        fillItem(item, name, "90", "100", openingStock);
        click(item, R.id.btnSave);
        assertToast("Insert Success");
        return code;
    }

    String stock(String iCode) {
        // Stock is the ledger's total in minus its total out for the item, returned as the
        // database's text. For example, 50 in and 3 out gives 47.00.
        return value(userDb(), "SELECT SUM(inQ) - SUM(outQ) FROM vStockLedgerTbl WHERE iCode = ?", iCode);
    }

    /** Opens the sales screen with the extras Home's Sales tile puts. */
    SalesEntryActivity openSales() {
        Intent intent = withUserExtras(new Intent()).putExtra("paperSize", "A4").putExtra("iNoFromList", "")
                .putExtra("IsCloudSearch", false).putExtra("isPaid", false);
        return start(SalesEntryActivity.class, intent);
    }

    /** Adds a line through the item screen the sales screen opens, and hands its result back. */
    void addLine(SalesEntryActivity sales, String iCode, String qty) {
        // startedBy clicks the add-items area and returns the intent that was started. The same
        // intent both launches the line screen and later identifies the request its result
        // answers.
        Intent toItem = startedBy(sales, R.id.layoutAddItems);
        assertStarted(salesAddItemToDetailsActivity.class, toItem);
        salesAddItemToDetailsActivity line = start(salesAddItemToDetailsActivity.class, toItem);
        type(line, R.id.txtSearchItemCode, iCode);
        type(line, R.id.txtQuantity, qty);
        click(line, R.id.btnSave);
        // A saved line closes its screen. If it does not, the toast that was shown goes into the
        // failure message.
        assertTrue("line not saved: " + toast(), line.isFinishing());
        // Robolectric does not pass a finished screen's result back by itself, so RESULT_OK is
        // delivered to the sales screen by hand, with no data attached.
        shadowOf(sales).receiveResult(toItem, Activity.RESULT_OK, null);
        // Runs the main-looper work the result posts, before the caller reads the totals.
        idle();
    }

    /** Picks a client as its drop-down does: the name typed, then the suggestion clicked. */
    static void pickClient(Activity screen, String name) {
        // The search field is typed first. Then the drop-down's text is set and its click listener
        // is called for position 0 with no view, so the listener must not rely on its view
        // arguments.
        type(screen, R.id.txtSearchValueClientName, name);
        AutoCompleteTextView box = screen.findViewById(R.id.cmbClientName);
        box.setText(name);
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    static ListAdapter rows(Activity activity) {
        // The adapter behind list_view. Its items are maps from column name to value.
        return ((ListView) activity.findViewById(R.id.list_view)).getAdapter();
    }

    static Map<?, ?> row(Activity activity, int i) {
        return (Map<?, ?>) rows(activity).getItem(i);
    }
}
