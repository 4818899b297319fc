package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Buy invoice and buy reports, started from Home as the owner starts them. */
public class BuyJobsTest extends AppTestSupport {

    /** Adds a supplier through ClientEntryActivity, opened by the buy screen's "new client" link. */
    void addSupplier(BuyEntryActivity buy, String name, String mobile) {
        // The click only records the start; nextStarted reads that intent and the client screen is
        // started with it, so it gets the extras the buy screen put there. The supplier is saved
        // with type "Buyer" and an opening balance of "0".
        click(buy, R.id.layoutNewClient);
        Intent toClient = nextStarted(buy);
        assertStarted(ClientEntryActivity.class, toClient);
        saveClient(start(ClientEntryActivity.class, toClient), name, "Buyer", mobile, "0");
    }

    /** Types the supplier's name into the search field, as choosing it from the drop-down does. */
    static void chooseSupplier(BuyEntryActivity buy, String name) {
        // Both the shown name and the search field get the name, and idle() runs what the text
        // change posts. buyInvoiceSavesReloadsUpdatesAndDeletes relies on this to fill lblMobile
        // with the supplier's number.
        type(buy, R.id.cmbClientName, name);
        type(buy, R.id.txtSearchValueClientName, name);
        idle();
    }

    /** The line screen as the buy screen opens it: from "add items" (row -1) or by tapping a listed line. */
    Intent openLine(BuyEntryActivity buy, int row) {
        // A negative row stands for a new line through "add items". Otherwise the listed line is
        // tapped with position and id both equal to row. Either way the started intent is returned
        // so that returnLine can deliver the result against that same request.
        if (row < 0) {
            click(buy, R.id.layoutAddItems);
        } else {
            ListView lines = buy.findViewById(R.id.list_view);
            lines.performItemClick(null, row, row);
            idle();
        }
        Intent toLine = nextStarted(buy);
        assertStarted(AddItemToDetailsActivity.class, toLine);
        return toLine;
    }

    /** The line screen closes with RESULT_OK and the buy screen receives it. */
    static void returnLine(BuyEntryActivity buy, AddItemToDetailsActivity line, Intent toLine) {
        // The line screen must have finished itself with RESULT_OK. receiveResult then delivers an
        // empty result intent to the buy screen, and the totals the tests read are only checked
        // after this delivery.
        assertTrue(line.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(line).getResultCode());
        shadowOf(buy).receiveResult(toLine, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Enters one new line (item by code, qty, buy price) and hands the result back. */
    void addLine(BuyEntryActivity buy, String iCode, String qty, String buyPrice) {
        // The line must report "Insert Success" on its own screen before its result is handed
        // back.
        Intent toLine = openLine(buy, -1);
        AddItemToDetailsActivity line = start(AddItemToDetailsActivity.class, toLine);
        type(line, R.id.txtSearchItemCode, iCode);
        type(line, R.id.txtQuantity, qty);
        type(line, R.id.txtBuyPrice, buyPrice);
        click(line, R.id.btnSave);
        assertToast("Insert Success");
        returnLine(buy, line, toLine);
    }

    /** A saved, fully paid buy invoice of one line for a new supplier; returns its number. */
    String buyFrom(String supplier, String mobile, String iCode, String qty, String buyPrice) {
        // The invoice number is read from the screen before saving, since that is the number the
        // save uses. Ticking chkPaid makes each invoice fully paid, which is why the report test
        // expects a due total of 0.
        BuyEntryActivity buy = openFromHome(R.id.layoutBuy, BuyEntryActivity.class);
        addSupplier(buy, supplier, mobile);
        String iNo = text(buy, R.id.lblInvoiceNo);
        chooseSupplier(buy, supplier);
        addLine(buy, iCode, qty, buyPrice);
        ((CheckBox) buy.findViewById(R.id.chkPaid)).setChecked(true);
        click(buy, R.id.btnSave);
        assertToast("Insert Success");
        return iNo;
    }

    /**
     * Stock is summed over the ledger view for this item and the account's branch, cast to int so
     * it compares as "100". With no ledger rows SUM yields NULL, so value() returns null.
     */
    String stock(String iCode) {
        return value(userDb(), "SELECT CAST(SUM(StockQ) AS int) FROM vStockLedgerTbl WHERE iCode=? AND BranchID=?",
                iCode, userInfo().getString("branchID", ""));
    }

    /**
     * Worked numbers: F003 100×100=10000 plus F001 10×120=1200 gives 11200. The 5% discount is 560
     * and 2% VAT is 224, so the net is 11200−560+224=10864. Paying 10000 leaves 864 due. F002 is
     * not bought, so its buy price stays 117.
     */
    @Test
    public void buyInvoiceSavesReloadsUpdatesAndDeletes() {
        newAccount();
        BuyEntryActivity buy = openFromHome(R.id.layoutBuy, BuyEntryActivity.class);
        addSupplier(buy, "Padma Depot", "01811000002");
        String iNo = text(buy, R.id.lblInvoiceNo);
        assertTrue(iNo, iNo.startsWith(userInfo().getString("CINOF", "") + "B"));

        chooseSupplier(buy, "Padma Depot");
        assertEquals("01811000002", text(buy, R.id.lblMobile));
        addLine(buy, "F003", "100", "100");
        addLine(buy, "F001", "10", "120");
        assertEquals("11200", text(buy, R.id.txtTotalAmount));
        type(buy, R.id.txtDiscountParcentage, "5");
        type(buy, R.id.txtVatPar, "2");
        assertEquals("560", text(buy, R.id.txtDiscount));
        assertEquals("224", text(buy, R.id.txtVatAmount));
        assertEquals("10864", text(buy, R.id.txtNetTotalAmount));
        type(buy, R.id.txtPaymentAmount, "10000");
        assertEquals("864", text(buy, R.id.txtDue));
        click(buy, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals("10864.00", value(userDb(), "SELECT NetTotalAmount FROM BuyHeadtbl WHERE INo=?", iNo));
        assertEquals(value(userDb(), "SELECT BID FROM BuyerTbl WHERE BName='Padma Depot'"),
                value(userDb(), "SELECT BID FROM BuyHeadtbl WHERE INo=?", iNo));
        assertEquals("100", stock("F003"));
        assertEquals("10", stock("F001"));
        assertEquals("117", value(userDb(), "SELECT CAST(BuyPrice AS int) FROM ItemsBranchtbl WHERE iCode='F002'"));
        assertEquals("100", value(userDb(), "SELECT CAST(BuyPrice AS int) FROM ItemsBranchtbl WHERE iCode='F003'"));

        // Picking the saved invoice restores its number, supplier, both lines, net total and
        // percentages. Ticking paid then drops the due to 0, and Save now updates the invoice
        // instead of inserting it.
        selectInvoice(buy, iNo);
        assertEquals(iNo, text(buy, R.id.lblInvoiceNo));
        assertEquals("Padma Depot", text(buy, R.id.cmbClientName));
        assertEquals(2, ((ListView) buy.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("10864", text(buy, R.id.txtNetTotalAmount));
        assertEquals(5, Double.parseDouble(text(buy, R.id.txtDiscountParcentage)), 0);
        assertEquals(2, Double.parseDouble(text(buy, R.id.txtVatPar)), 0);
        ((CheckBox) buy.findViewById(R.id.chkPaid)).setChecked(true);
        assertEquals("0", text(buy, R.id.txtDue));
        click(buy, R.id.btnSave);
        assertToast("Update Success");
        assertEquals("0.00", value(userDb(), "SELECT DueAmount FROM BuyHeadtbl WHERE INo=?", iNo));
        assertEquals("5.00 2.00", value(userDb(), "SELECT CONCAT(DiscountComm, ' ', taxComm) FROM BuyHeadtbl WHERE INo=?", iNo));

        // Deleting keeps the head row but marks it Canceled=1, and F003's ledger sum returns to 0.
        selectInvoice(buy, iNo);
        confirmDelete(buy);
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM BuyHeadtbl WHERE INo=?", iNo));
        assertEquals("0", stock("F003"));
    }

    /**
     * The rules are met in order: first an empty list, then an unknown code X999 that reports
     * "Item Code is Empty". Next, F003 resolving to Diesel, and a buy price of 110 being refused
     * as larger than the sales price. At 100 the line is 100×100=10000, and saving the invoice
     * then fails for want of a client.
     */
    @Test
    public void buyInvoiceRulesAndLineEdits() {
        newAccount();
        BuyEntryActivity buy = openFromHome(R.id.layoutBuy, BuyEntryActivity.class);
        click(buy, R.id.btnSave);
        assertToast("Item List is Empty");

        Intent toLine = openLine(buy, -1);
        AddItemToDetailsActivity line = start(AddItemToDetailsActivity.class, toLine);
        type(line, R.id.txtSearchItemCode, "X999");
        type(line, R.id.txtQuantity, "5");
        click(line, R.id.btnSave);
        assertToast("Item Code is Empty");
        type(line, R.id.txtSearchItemCode, "F003");
        assertEquals("Diesel", text(line, R.id.cmbItemName));
        type(line, R.id.txtQuantity, "100");
        type(line, R.id.txtBuyPrice, "110");
        click(line, R.id.btnSave);
        assertToast("Buy Price is Larger than Sales Price");
        type(line, R.id.txtBuyPrice, "100");
        assertEquals("10000", text(line, R.id.txtTotalAmount));
        click(line, R.id.btnSave);
        returnLine(buy, line, toLine);
        assertEquals("10000", text(buy, R.id.txtTotalAmount));
        click(buy, R.id.btnSave);
        assertToast("Client Name is Empty");

        // Row 0 carries iCode F003 and shows the quantity as "100.00". A lone "." is typed before
        // 40, so the quantity field meets a non-number first; 40×100 then gives 4000.
        click(buy, R.id.txtSelect);
        ShadowDialog.getLatestDialog().dismiss();
        toLine = openLine(buy, 0);
        assertEquals("F003", toLine.getStringExtra("iCode"));
        line = start(AddItemToDetailsActivity.class, toLine);
        assertEquals("100.00", text(line, R.id.txtQuantity));
        assertEquals("10000", text(line, R.id.txtReceiveTotalAmount));
        type(line, R.id.txtQuantity, ".");
        type(line, R.id.txtQuantity, "40");
        click(line, R.id.btnSave);
        assertToast("Update Success");
        returnLine(buy, line, toLine);
        assertEquals("4000", text(buy, R.id.txtTotalAmount));

        // Removing the only line brings the total to 0, and the empty-list rule applies again on
        // Save.
        toLine = openLine(buy, 0);
        line = start(AddItemToDetailsActivity.class, toLine);
        confirmDelete(line);
        assertToast("Delete Record");
        returnLine(buy, line, toLine);
        assertEquals("0", text(buy, R.id.txtTotalAmount));
        click(buy, R.id.btnSave);
        assertToast("Item List is Empty");
    }

    /**
     * Two paid invoices: 10000+1200=11200 grand and payment totals, with 0 due. Filtering by
     * supplier leaves Padma's 10000. The advanced text "019110" matches Meghna's mobile
     * 01911000003, giving 1200. A 2020 date range excludes both, since they were made today.
     */
    @Test
    public void buyReportsByDatesSupplierAndText() {
        newAccount();
        String first = buyFrom("Padma Depot", "01811000002", "F003", "100", "100");
        buyFrom("Meghna Depot", "01911000003", "F001", "10", "120");

        BuyReportsActivity report = openFromHome(R.id.layoutBuyReports, BuyReportsActivity.class);
        ListView list = report.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("11200", text(report, R.id.txtGrandTotal));
        assertEquals("11200", text(report, R.id.txtPaymentTotal));
        assertEquals("0", text(report, R.id.txtDueTotal));
        assertEquals("2", text(report, R.id.lblTotalInvoice));

        type(report, R.id.txtSearchValueClientName, "Padma Depot");
        click(report, R.id.btnSearch);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(first, ((Map<?, ?>) list.getAdapter().getItem(0)).get("INo"));
        assertEquals("10000", text(report, R.id.txtGrandTotal));

        type(report, R.id.txtSearchValueClientName, "");
        type(report, R.id.txtInvoiceSerach, "019110");
        click(report, R.id.btnSearchAdvance);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Meghna Depot", ((Map<?, ?>) list.getAdapter().getItem(0)).get("BName"));
        assertEquals("1200", text(report, R.id.txtGrandTotal));

        type(report, R.id.from_Date, "2020/1/1");
        type(report, R.id.to_Date, "2020/12/31");
        click(report, R.id.btnSearch);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0", text(report, R.id.lblTotalInvoice));
    }
}
