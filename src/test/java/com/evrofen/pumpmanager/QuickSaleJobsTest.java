/*
 * Drives the quick sale screen as a cashier would, under Robolectric, and checks each result
 * against the user database, the bonded printer's stream, the intents started and the toasts
 * shown. openQuickSale prepares every test the same way: a fresh account, a stock of 100 on F001
 * and F003, an optional branch printer name, then the screen opened from Home. addLine, clickRow
 * and lineCount are the small steps the tests build on: lines go in through the code, quantity and
 * Save fields, and are read back through the list adapter. As the totals show, Octane (F001) sells
 * at 126 and Diesel (F003) at 106 a unit.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;

import java.io.PipedInputStream;

/** Quick sale, and the item, collection and billed-row joins of the quick sale screen. */
public class QuickSaleJobsTest extends AppTestSupport {

    /**
     * Used both as the branch printer name and as the bonded device name in the printing test; the
     * no-printer test bonds a device under another name, so the two no longer match.
     */
    static final String PRINTER = "Counter Printer";

    /**
     * Signs up and logs in, puts stock on two of the branch's default items, names the branch's printer (when given),
     * and opens the quick sale as Home's Sales button does.
     */
    QuickSalesEntryActivity openQuickSale(String branchPrinter) {
        newAccount();
        // The tests measure against this stock of 100: a line of 101 is refused, a saved sale of
        // 10 leaves 90, and deleting that sale brings it back to 100.
        exec(userDb(), "UPDATE ItemsBranchtbl SET OpeningStock = 100 WHERE iCode IN ('F001', 'F003')");
        // Null leaves the branch printer unnamed, for the tests that never print.
        if (branchPrinter != null) {
            nameBranchPrinter(branchPrinter);
        }
        return openFromHome(R.id.btnSales, QuickSalesEntryActivity.class);
    }

    /** A line as the cashier enters it on the same screen: item code, quantity, Save. */
    static void addLine(QuickSalesEntryActivity sale, String code, String qty) {
        // The fields are filled in the cashier's order before Save adds the line to the open
        // invoice; the first test sees this as a toast and a list row.
        type(sale, R.id.txtSearchItemCode, code);
        type(sale, R.id.txtQuantity, qty);
        click(sale, R.id.btnSaveDetails);
    }

    static void clickRow(QuickSalesEntryActivity sale, int position) {
        ListView lines = sale.findViewById(R.id.list_view);
        // The row view comes from the adapter, so the click listener gets a real view and
        // position; idle() then lets the screen finish the click before the fields are read.
        lines.performItemClick(lines.getAdapter().getView(position, null, lines), position, 0);
        idle();
    }

    static int lineCount(QuickSalesEntryActivity sale) {
        // Counts through the adapter rather than the visible children, so lines scrolled off
        // screen still count.
        return ((ListView) sale.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void quickSaleIsSavedPrintedToTheBranchPrinterReloadedSharedAndDeleted() throws Exception {
        PipedInputStream printer = bondedPrinter(PRINTER);
        QuickSalesEntryActivity sale = openQuickSale(PRINTER);

        addLine(sale, "F001", "10");
        assertToast("Operation Success");
        addLine(sale, "F003", "5");
        assertEquals(2, lineCount(sale));
        // 10 × 126 for Octane plus 5 × 106 for Diesel: 1260 + 530 = 1790.
        assertEquals("1790", text(sale, R.id.txtTotalAmount));
        // The head row, the receipt and the PDF are all matched later on the number shown before
        // saving.
        String invoiceNo = text(sale, R.id.lblInvoiceNo);

        ((CheckBox) sale.findViewById(R.id.chkPaid)).setChecked(true);
        ((CheckBox) sale.findViewById(R.id.chkPOS)).setChecked(true);
        // With Paid and POS checked, saving also sends the receipt to the branch printer.
        click(sale, R.id.btnSave);
        assertToast("Printed successfully");
        assertEquals("1790", value(userDb(), "SELECT CAST(NetTotalAmount AS int) FROM SalesHeadtbl WHERE INo = ?", invoiceNo));
        // The saved sale posts its outflow to the stock ledger at once: 100 in, 10 out, 90 left.
        assertEquals("90", value(userDb(), "SELECT CAST(SUM(inQ) - SUM(outQ) AS int) FROM vStockLedgerTbl WHERE iCode = 'F001'"));

        // The bytes the app wrote to the bonded device are read from the pipe that bondedPrinter
        // returned.
        String receipt = received(printer);
        assertTrue(receipt, receipt.contains("Invoice : " + invoiceNo));
        assertTrue(receipt, receipt.contains("Octane, Qty: 10"));
        assertTrue(receipt, receipt.contains("Diesel, Qty: 5"));
        assertTrue(receipt, receipt.contains("Paid"));
        assertTrue(receipt, receipt.contains("Net Payable: "));

        // Loading the saved invoice must bring back its number, its net total and both lines.
        selectInvoice(sale, invoiceNo);
        assertEquals(invoiceNo, text(sale, R.id.lblInvoiceNo));
        assertEquals("1790", text(sale, R.id.txtNetTotalAmount));
        assertEquals(2, lineCount(sale));

        click(sale, R.id.btnShare);
        Intent chooser = nextStarted(sale);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("application/pdf", share.getType());
        String document = read(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue(document.startsWith("%PDF"));
        // A PDF content stream holds text as literal strings in parentheses, so each value is
        // matched with its brackets.
        assertTrue(document, document.contains("(" + invoiceNo + ")") && document.contains("(Octane)") && document.contains("(Diesel)"));
        // Matched exactly as the document writes it.
        assertTrue(document, document.contains("(: Staus Paid)"));

        confirmDelete(sale);
        assertToast("Delete Record");
        // Delete keeps the head row and only marks it Canceled; the stock ledger then leaves out
        // its outflow, and F001 is back at 100.
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM SalesHeadtbl WHERE INo = ?", invoiceNo));
        assertEquals("100", value(userDb(), "SELECT CAST(SUM(inQ) - SUM(outQ) AS int) FROM vStockLedgerTbl WHERE iCode = 'F001'"));
    }

    @Test
    public void saleRulesRefuseWhatCannotBeSoldSavedOrPrinted() throws Exception {
        QuickSalesEntryActivity sale = openQuickSale(null);

        // With no invoice saved, printing is refused, and saving is refused while the item list is
        // empty.
        click(sale, R.id.lblPrintPos);
        assertToast("Invoice is not select");
        click(sale, R.id.btnSave);
        assertToast("Item List is Empty");

        addLine(sale, "F001", "101");
        assertToast("Not enough items in stock");
        // 101 is more than the stock of 100, so no line is added.
        assertEquals(0, lineCount(sale));

        addLine(sale, "F001", "2");
        // 2 × 126 = 252 due, with no payment entered yet.
        assertEquals("252", text(sale, R.id.txtDue));
        click(sale, R.id.btnSave);
        assertToast("Enter Payment Amount");
        // After a lone dot as the discount and a blank payment, Save gives a different refusal
        // than the first time.
        type(sale, R.id.txtDiscountParcentage, ".");
        type(sale, R.id.txtPaymentAmount, "");
        click(sale, R.id.btnSave);
        assertToast("Payment is Empty");
        // None of these refusals writes a head row.
        assertNull(value(userDb(), "SELECT INo FROM SalesHeadtbl"));
    }

    @Test
    public void receiptGoesNowhereWhenNoBondedDeviceHasTheBranchPrinterName() throws Exception {
        bondedPrinter("Another Printer");
        QuickSalesEntryActivity sale = openQuickSale(PRINTER);
        addLine(sale, "F001", "1");
        ((CheckBox) sale.findViewById(R.id.chkPaid)).setChecked(true);
        ((CheckBox) sale.findViewById(R.id.chkPOS)).setChecked(true);
        click(sale, R.id.btnSave);
        assertToast("Printer not found");
        // A printer name with no matching bonded device stops only the print; the sale is still
        // saved as one head row.
        assertEquals("1", value(userDb(), "SELECT COUNT(*) FROM SalesHeadtbl"));
    }

    @Test
    public void addItemsAndScanOpenTheItemScreenWhoseLinesReloadOnReturn() {
        QuickSalesEntryActivity sale = openQuickSale(null);
        String invoiceNo = text(sale, R.id.lblInvoiceNo);

        // Scan and Add Items open the same item screen; their intents differ only in the scanbtn
        // extra.
        click(sale, R.id.btnScanItems);
        Intent scan = nextStarted(sale);
        assertStarted(salesAddItemToDetailsActivity.class, scan);
        assertEquals("y", scan.getStringExtra("scanbtn"));

        click(sale, R.id.layoutAddItems);
        Intent add = nextStarted(sale);
        assertStarted(salesAddItemToDetailsActivity.class, add);
        assertEquals("n", add.getStringExtra("scanbtn"));
        for (Intent intent : new Intent[]{scan, add}) {
            assertEquals("Sales", intent.getStringExtra("type"));
            assertEquals(invoiceNo, intent.getStringExtra("invoiceNo"));
            assertEquals("0", intent.getStringExtra("isInvoiceSaved"));
            // Empty code and name mean no item is chosen in advance.
            assertEquals("", intent.getStringExtra("iCode"));
            assertEquals("", intent.getStringExtra("iName"));
            // The session's user, branch and database extras are passed on to the item screen.
            assertUserExtras(intent, "userID", "branchID", "DataSource", "DBName", "DBUser", "DBPassword");
        }

        // The item screen starts from the very intent the sale sent, so it works on the same
        // unsaved invoice number and writes its line straight into SalesDetailstbl.
        salesAddItemToDetailsActivity items = start(salesAddItemToDetailsActivity.class, add);
        assertEquals(invoiceNo, text(items, R.id.lblInvoiceNo));
        type(items, R.id.txtSearchItemCode, "F003");
        type(items, R.id.txtQuantity, "3");
        click(items, R.id.btnSave);
        assertEquals("3", value(userDb(), "SELECT CAST(Qty AS int) FROM SalesDetailstbl WHERE INo = ?", invoiceNo));

        // The sale screen does not show that line until it receives a result.
        assertEquals(0, lineCount(sale));
        // Delivering RESULT_OK for the add intent makes the screen reload its lines: one line of 3
        // × 106 = 318.
        shadowOf(sale).receiveResult(add, QuickSalesEntryActivity.RESULT_OK, null);
        idle();
        assertEquals(1, lineCount(sale));
        assertEquals("318", text(sale, R.id.txtTotalAmount));
    }

    @Test
    public void collectionButtonOpensTheCollectionScreenWithTheDatabaseAndPaidState() {
        QuickSalesEntryActivity sale = openQuickSale(null);
        click(sale, R.id.layoutClientReceive);
        Intent intent = nextStarted(sale);
        assertStarted(ClientReceiveActivity.class, intent);
        assertUserExtras(intent, "DataSource", "DBName", "DBUser", "DBPassword");
        assertTrue(intent.hasExtra("isPaid"));
        // A default of true proves the extra is stored as false and not simply missing.
        assertFalse(intent.getBooleanExtra("isPaid", true));
        // The collection screen must also be able to start from this intent.
        start(ClientReceiveActivity.class, intent);
    }

    @Test
    public void tapOnABilledRowLoadsThatItemByItsCode() {
        QuickSalesEntryActivity sale = openQuickSale(null);
        addLine(sale, "F001", "4");
        addLine(sale, "F003", "2");
        // The item label stays empty until a row is tapped.
        assertEquals("", text(sale, R.id.lblItemCode));

        clickRow(sale, 1); // lines are listed newest first: row 1 is the first line, F001
        assertEquals("F001", text(sale, R.id.lblItemCode));
        assertEquals("Octane", text(sale, R.id.lblItemName));
        assertEquals("Octane", text(sale, R.id.cmbItemName));
        assertEquals("Litre", text(sale, R.id.txtUnit));
        // A decimal tail such as .0 or .00 is cut off, so the check does not depend on how the
        // number is formatted.
        assertEquals("126", text(sale, R.id.txtSalesPrice).replaceAll("\\.0+$", ""));
        assertEquals("4", text(sale, R.id.txtQuantity).replaceAll("\\.0+$", ""));
    }
}
