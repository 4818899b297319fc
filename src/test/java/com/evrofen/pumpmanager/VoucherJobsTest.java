/*
 * Drives the supplier payment and customer collection screens and their two report screens. It
 * checks stored rows, the client ledger balance, SMS notices, PDFs, a POS printout and the report
 * lists. Vouchers are saved by saveVoucher, which reads the number the screen offers before Save.
 * After a text search or a date search, report() turns the report into one comparable string.
 * Balances come from the buyer ledger view, where a supplier's opening amount counts as negative
 * and a customer's as positive. Deleting a voucher cancels it and takes it out of that sum.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.smsgateway.SmsGatewayStandIn;

/** Supplier payment and customer collection vouchers and their reports. */
public class VoucherJobsTest extends AppTestSupport {

    /**
     * These are the mobiles of the supplier and the customer added in most tests. lastSmsTo finds
     * notices by them.
     */
    static final String SUPPLIER_MOBILE = "01812000002";
    static final String CUSTOMER_MOBILE = "01912000003";

    double balance(String clientId) {
        // The sum of the client's Credit column, or 0 when there are no rows. A supplier with 1000
        // opening reads -1000, and a customer with 2000 reads 2000.
        return Double.parseDouble(value(userDb(), "SELECT ISNULL(SUM(Credit), 0) FROM vBuyerLedgerTbl WHERE C_ID = ?", clientId));
    }

    static String lastSmsTo(String mobile) {
        List<SmsGatewayStandIn.Message> messages = SmsGatewayStandIn.messages();
        // Scans from the newest message back and returns the first one sent to this number, so an
        // older notice never hides a newer one. Returns null when the number got none.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).receiver.equals(mobile)) {
                return messages.get(i).text;
            }
        }
        return null;
    }

    /** Saves a voucher on a payment or collection screen for this client and amount; returns its number. */
    static String saveVoucher(Activity screen, String client, String amount) {
        // Read before saving, since after an insert the screen offers the next number, going from
        // .1 to .2.
        String invoiceNo = text(screen, R.id.txtInvoiceNo);
        type(screen, R.id.txtSearchValueClientName, client);
        type(screen, R.id.txtPayMode, "Cash");
        type(screen, R.id.txtPaymentAmount, amount);
        click(screen, R.id.btnSave);
        assertToast("Insert Success");
        return invoiceNo;
    }

    /** Saves a voucher and deletes it again. */
    static void saveAndDeleteVoucher(Activity screen, String client, String amount) {
        selectInvoice(screen, saveVoucher(screen, client, amount));
        confirmDelete(screen);
    }

    /** Searches the report by text (client name, mobile or voucher number); returns what it then shows. */
    static String searchText(Activity report, String text) {
        type(report, R.id.txtInvoiceSerach, text);
        click(report, R.id.btnSearchAdvance);
        return report(report);
    }

    /** Searches the report by dates; returns what it then shows. */
    static String searchDates(Activity report, String from, String to) {
        type(report, R.id.from_Date, from);
        type(report, R.id.to_Date, to);
        click(report, R.id.btnSearch);
        return report(report);
    }

    /** The report's rows as "name amount" texts in name order, then its totals strip as "count / total". */
    static String report(Activity screen) {
        // Rows are sorted as text, so the result does not depend on list order. For example,
        // vouchers of 300 and 700 give "A 300; B 700; 2 / 1000".
        ListAdapter rows = ((ListView) screen.findViewById(R.id.list_view)).getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) rows.getItem(i);
            shown.add(row.get("BName") + " " + row.get("PayAmount") + "; ");
        }
        Collections.sort(shown);
        return String.join("", shown) + text(screen, R.id.lblTotalInvoice) + " / " + text(screen, R.id.lblBalanceTotal);
    }

    static String thisMonth() {
        Calendar c = Calendar.getInstance();
        // The two-digit year followed by the month number without padding, so the length varies:
        // month 3 adds one digit and month 11 adds two. Voucher numbers carry the same form.
        return "" + c.get(Calendar.YEAR) % 100 + (c.get(Calendar.MONTH) + 1);
    }

    @Test
    public void supplierPaymentVoucher() {
        newAccount();
        // An opening amount of 1000 owed to the supplier.
        String supplier = addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "1000");
        ClientPaymentActivity pay = openFromHome(R.id.layoutPayment, ClientPaymentActivity.class);
        String cinof = userInfo().getString("CINOF", "");
        String terminal = userInfo().getString("terminal", "");
        String invoiceNo = text(pay, R.id.txtInvoiceNo);
        // The first voucher number is the account's CINOF prefix, then BP, the month code, .1 and
        // the terminal.
        assertEquals(cinof + "BP" + thisMonth() + ".1" + terminal, invoiceNo);

        type(pay, R.id.txtSearchValueClientName, "Karim Traders");
        assertEquals(supplier, text(pay, R.id.txtProjectCode));
        // The supplier's opening shows as -1000. Paying 400 brings it to -600, which is shown in
        // parentheses.
        assertEquals("-1000", text(pay, R.id.txtDue));
        type(pay, R.id.txtPayMode, "Cash");
        type(pay, R.id.txtPaymentAmount, "400");
        assertEquals("(-600)", text(pay, R.id.txtNewBalance));
        ((Switch) pay.findViewById(R.id.switchToggleSendMessage)).setChecked(true);
        click(pay, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals("400.00", value(userDb(), "SELECT PayAmount FROM BuyerPaymentTbl WHERE INo = ? AND BID = ?", invoiceNo, supplier));
        assertEquals(-600.0, balance(supplier), 0.001);
        String sms = lastSmsTo(SUPPLIER_MOBILE);
        assertNotNull("no SMS to the supplier", sms);
        assertTrue(sms, sms.contains("Payment Invoice: " + invoiceNo) && sms.contains("Payment: 400") && sms.contains("Balance: -600.0"));
        // After the insert the screen moves on to voucher .2.
        assertEquals(cinof + "BP" + thisMonth() + ".2" + terminal, text(pay, R.id.txtInvoiceNo));

        // PDF of the voucher just saved, shared through the chooser
        click(pay, R.id.btnShare);
        assertToast("Pdf is successfully created");
        Intent chooser = nextStarted(pay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        String pdf = read(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf.startsWith("%PDF-"));
        // Parentheses inside PDF literal strings are escaped with a backslash, hence the \\(
        // around the client ID. The amount is also written out in words.
        assertTrue(pdf, pdf.contains("(Payment Voucher)") && pdf.contains("(Invoice No : " + invoiceNo + ")")
                && pdf.contains("(Payment to: \\(" + supplier + "\\) Karim Traders)") && pdf.contains("(Four Hundred Only)"));
        // the print button opens the same voucher in a PDF viewer
        click(pay, R.id.btnPrint);
        Intent view = nextStarted(pay);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(read(view.getData()).contains("(Invoice No : " + invoiceNo + ")"));

        // reload, update
        selectInvoice(pay, invoiceNo);
        assertEquals(invoiceNo, text(pay, R.id.txtInvoiceNo));
        assertEquals("Karim Traders", text(pay, R.id.txtProjectName));
        assertEquals("400", text(pay, R.id.txtPaymentAmount));
        // 450 is paid now: -1000 + 450 = -550.
        type(pay, R.id.txtPaymentAmount, "450");
        click(pay, R.id.btnSave);
        assertToast("Update Success");
        assertEquals("450.00", value(userDb(), "SELECT PayAmount FROM BuyerPaymentTbl WHERE INo = ?", invoiceNo));
        assertEquals(-550.0, balance(supplier), 0.001);

        // a voucher of an earlier day, reloaded, then New: the date box is today's again
        exec(userDb(), "UPDATE BuyerPaymentTbl SET Date = '2020-01-05' WHERE INo = ?", invoiceNo);
        selectInvoice(pay, invoiceNo);
        assertEquals("2020-01-05", text(pay, R.id.ed_Date));
        click(pay, R.id.btnNew);
        assertEquals(day(0), text(pay, R.id.ed_Date));

        // reload, delete: the voucher is cancelled and leaves the ledger
        selectInvoice(pay, invoiceNo);
        confirmDelete(pay);
        assertToast("Delete Record");
        // Cancelled rows drop out of the ledger, so the balance is back to the opening -1000.
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM BuyerPaymentTbl WHERE INo = ?", invoiceNo));
        assertEquals(-1000.0, balance(supplier), 0.001);
    }

    @Test
    public void customerCollectionVoucher() throws Exception {
        newAccount();
        String customer = addClient("Rahim Store", "Customer", CUSTOMER_MOBILE, "2000");
        // The branch's printer is named, and a bonded device of that name gives a pipe from which
        // the printed bytes can be read.
        nameBranchPrinter("Counter Printer");
        PipedInputStream printer = bondedPrinter("Counter Printer");
        ClientReceiveActivity receive = openFromHome(R.id.layoutCollection, ClientReceiveActivity.class);
        // POS print is refused while no voucher is loaded.
        click(receive, R.id.lblPrintPos);
        assertToast("Invoice is not select");
        String invoiceNo = text(receive, R.id.txtInvoiceNo);
        assertEquals(userInfo().getString("CINOF", "") + "CR" + thisMonth() + ".1" + userInfo().getString("terminal", ""), invoiceNo);

        type(receive, R.id.txtSearchValueClientName, "Rahim Store");
        assertEquals(customer, text(receive, R.id.lblClientID));
        assertEquals("2000", text(receive, R.id.txtDue));
        type(receive, R.id.txtPayMode, "Cash");
        type(receive, R.id.txtPaymentAmount, "500");
        // 2000 due minus 500 received leaves 1500.
        assertEquals("1500", text(receive, R.id.txtNewBalance));
        click(receive, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals("500.00", value(userDb(), "SELECT PayAmount FROM CustomerDueCollectionTbl WHERE INo = ? AND CID = ? AND CName = 'Rahim Store'", invoiceNo, customer));
        assertEquals(1500.0, balance(customer), 0.001);

        // listed under "Select Invoice", reloaded, updated with an SMS to the customer
        selectInvoice(receive, invoiceNo);
        assertEquals(invoiceNo, text(receive, R.id.txtInvoiceNo));
        assertEquals(customer, text(receive, R.id.lblClientID));
        assertEquals("Rahim Store", text(receive, R.id.cmbClientName));
        assertEquals("500", text(receive, R.id.txtPaymentAmount));
        // Raising the amount to 600 leaves 2000 − 600 = 1400, and the notice reports that balance.
        type(receive, R.id.txtPaymentAmount, "600");
        ((Switch) receive.findViewById(R.id.switchToggleSendMessage)).setChecked(true);
        click(receive, R.id.btnSave);
        assertToast("Update Success");
        assertEquals("600.00", value(userDb(), "SELECT PayAmount FROM CustomerDueCollectionTbl WHERE INo = ?", invoiceNo));
        assertEquals(1400.0, balance(customer), 0.001);
        String sms = lastSmsTo(CUSTOMER_MOBILE);
        assertTrue(sms, sms != null && sms.contains("Receive Invoice: " + invoiceNo) && sms.contains("Receive: 600") && sms.contains("Balance: 1400.0"));

        // the voucher as PDF, shared
        click(receive, R.id.btnShare);
        assertToast("Pdf is successfully created");
        Intent share = nextStarted(receive).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        String pdf = read(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The receive PDF also prints the new balance of 1400.
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("(Receive Voucher)") && pdf.contains("(Invoice No : " + invoiceNo + ")")
                && pdf.contains("(Receive From: \\(" + customer + "\\) Rahim Store)") && pdf.contains("(Six Hundred Only)")
                && pdf.contains("(1400)"));

        // a voucher of an earlier day, reloaded, then New: the date box is today's again
        exec(userDb(), "UPDATE CustomerDueCollectionTbl SET Date = '2020-01-05' WHERE INo = ?", invoiceNo);
        selectInvoice(receive, invoiceNo);
        click(receive, R.id.btnNew);
        assertEquals(day(0), text(receive, R.id.ed_Date));

        // reloaded, printed on the branch's POS printer, deleted
        selectInvoice(receive, invoiceNo);
        click(receive, R.id.lblPrintPos);
        assertToast("Printed successfully");
        // The receipt is read back from the printer pipe.
        String receipt = received(printer);
        assertTrue(receipt, receipt.contains("Client Receive") && receipt.contains("Invoice : " + invoiceNo)
                && receipt.contains("Client : Rahim Store") && receipt.contains("Receive Amount: ") && receipt.contains("600"));
        confirmDelete(receive);
        assertToast("Delete Record");
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM CustomerDueCollectionTbl WHERE INo = ?", invoiceNo));
        // After the delete the customer owes the full 2000 again.
        assertEquals(2000.0, balance(customer), 0.001);
    }

    @Test
    public void voucherScreensRefuseIncompleteVouchers() {
        newAccount();
        addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "0");
        ClientPaymentActivity pay = openFromHome(R.id.layoutPayment, ClientPaymentActivity.class);
        type(pay, R.id.txtPayMode, "Cash");
        type(pay, R.id.txtPaymentAmount, "100");
        // The checks run in order: client first, then pay mode, then amount. Each toast here comes
        // from the first unmet check.
        click(pay, R.id.btnSave);
        assertToast("Client ID is Empty");
        // A name that matches no client leaves the code box empty.
        type(pay, R.id.txtSearchValueClientName, "Nobody Known");
        assertEquals("", text(pay, R.id.txtProjectCode));
        type(pay, R.id.txtSearchValueClientName, "Karim Traders");
        type(pay, R.id.txtPayMode, "");
        click(pay, R.id.btnSave);
        assertToast("Type is Empty");
        type(pay, R.id.txtPayMode, "Cash");
        type(pay, R.id.txtPaymentAmount, "0");
        click(pay, R.id.btnSave);
        assertToast("Payment Amount is Zero");
        // a lone point in the amount, or an emptied due box, while typing keeps the screen up
        type(pay, R.id.txtPaymentAmount, ".");
        type(pay, R.id.txtDue, "");
        type(pay, R.id.txtPaymentAmount, "5");
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM BuyerPaymentTbl"));

        // the collection screen offers customers only, and refuses the same gaps
        ClientReceiveActivity receive = openFromHome(R.id.layoutCollection, ClientReceiveActivity.class);
        // A buyer-only client is not found on the collection screen.
        type(receive, R.id.txtSearchValueClientName, "Karim Traders");
        assertEquals("", text(receive, R.id.lblClientID));
        type(receive, R.id.txtPayMode, "Cash");
        type(receive, R.id.txtPaymentAmount, "100");
        click(receive, R.id.btnSave);
        assertToast("Client ID is Empty");
        type(receive, R.id.txtPaymentAmount, ".");
        type(receive, R.id.txtDue, "");
        type(receive, R.id.txtPaymentAmount, "5");
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM CustomerDueCollectionTbl"));
    }

    @Test
    public void voucherPdfsOnAndroid9() {
        newAccount();
        addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "0");
        addClient("Rahim Store", "Customer", CUSTOMER_MOBILE, "0");
        ClientPaymentActivity pay = openFromHome(R.id.layoutPayment, ClientPaymentActivity.class);
        String paid = saveVoucher(pay, "Karim Traders", "300");
        ClientReceiveActivity receive = openFromHome(R.id.layoutCollection, ClientReceiveActivity.class);
        String received = saveVoucher(receive, "Rahim Store", "250");
        // Android 8 and 9 write the PDF as a plain file in the screen's folder of Documents, which on a
        // device lies in shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // SDK_INT is switched to Android 9 through reflection and restored in finally, so later
        // tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(pay, R.id.btnShare);
            assertToast("Pdf is successfully created");
            Intent share = nextStarted(pay).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(read(share.getParcelableExtra(Intent.EXTRA_STREAM)).contains("(Invoice No : " + paid + ")"));
            click(pay, R.id.btnPrint);
            assertTrue(read(nextStarted(pay).getData()).contains("(Invoice No : " + paid + ")"));

            click(receive, R.id.btnShare);
            assertToast("Pdf is successfully created");
            Uri pdf = nextStarted(receive).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
            assertTrue(read(pdf).contains("(Invoice No : " + received + ")"));
            // the print button reads the file from Documents/iSoft
            assertTrue(pdf.toString(), pdf.getPath().contains("/iSoft/"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void supplierPaymentReport() {
        newAccount();
        addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "0");
        addClient("Salam Oil Depot", "Buyer", "01812000009", "0");
        ClientPaymentActivity pay = openFromHome(R.id.layoutPayment, ClientPaymentActivity.class);
        String first = saveVoucher(pay, "Karim Traders", "300");
        saveVoucher(pay, "Salam Oil Depot", "700");
        // A third voucher is saved and then deleted, so the cancelled one must not appear: 300 +
        // 700 = 1000 over 2 vouchers.
        saveAndDeleteVoucher(pay, "Karim Traders", "50");

        ClientPaymentReportsActivity report = openFromHome(R.id.layoutPaymentReports, ClientPaymentReportsActivity.class);
        assertEquals("Karim Traders 300; Salam Oil Depot 700; 2 / 1000", report(report));

        // by text: supplier name, mobile or voucher number, over all dates
        assertEquals("Karim Traders 300; 1 / 300", searchText(report, "Karim"));
        assertEquals("Salam Oil Depot 700; 1 / 700", searchText(report, "01812000009"));
        assertEquals("Karim Traders 300; 1 / 300", searchText(report, first));

        // by dates: a range without payments is empty; the date search ignores the search text
        assertEquals("0 / 0", searchDates(report, "2020/1/1", "2020/12/31"));
        assertEquals("Karim Traders 300; Salam Oil Depot 700; 2 / 1000", searchDates(report, "2020/1/1", day(0)));
    }

    @Test
    public void collectionReport() {
        newAccount();
        addClient("Rahim Store", "Customer", CUSTOMER_MOBILE, "0");
        // A client of both kinds is offered on the collection screen too.
        addClient("Nadia Filling", "Buyer & Customer", "01912000008", "0");
        ClientReceiveActivity receive = openFromHome(R.id.layoutCollection, ClientReceiveActivity.class);
        String first = saveVoucher(receive, "Rahim Store", "250");
        saveVoucher(receive, "Nadia Filling", "750");
        // The deleted voucher stays out, leaving 250 + 750 = 1000 over 2 vouchers.
        saveAndDeleteVoucher(receive, "Rahim Store", "40");

        ClientReceiveReportsActivity report = openFromHome(R.id.layoutCollectionReports, ClientReceiveReportsActivity.class);
        assertEquals("Nadia Filling 750; Rahim Store 250; 2 / 1000", report(report));

        // by text: the client's name, mobile or voucher number
        assertEquals("Rahim Store 250; 1 / 250", searchText(report, "Rahim"));
        assertEquals("Nadia Filling 750; 1 / 750", searchText(report, "01912000008"));
        assertEquals("Rahim Store 250; 1 / 250", searchText(report, first));
        // An empty search text lists every voucher that is not cancelled.
        assertEquals("Nadia Filling 750; Rahim Store 250; 2 / 1000", searchText(report, ""));

        // by dates
        assertEquals("0 / 0", searchDates(report, "2020/1/1", "2020/12/31"));
    }
}
