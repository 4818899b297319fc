package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.smsgateway.SmsGatewayStandIn;

/**
 * J22, J23, J26, J27: supplier payment and customer collection vouchers and their reports. The PDF writer and
 * MediaStore stand-ins are the ones SalesJobsTest declares.
 */
@Config(shadows = SalesJobsTest.DevicePdfDocument.class)
public class VoucherJobsTest extends AppTestSupport {

    static final String SUPPLIER_MOBILE = "01812000002";
    static final String CUSTOMER_MOBILE = "01912000003";

    @Before
    public void deviceMediaStore() {
        Robolectric.setupContentProvider(SalesJobsTest.DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Opens Home as the login does, clicks one of its tiles and starts the screen it asks for. */
    <T extends Activity> T fromHome(Class<T> type, int tile) {
        HomeNewActivity home = start(HomeNewActivity.class, withUserExtras(new Intent()));
        click(home, tile);
        Intent started = nextStarted(home);
        assertStarted(type, started);
        return start(type, started);
    }

    /** Adds a client on the client screen as its user does; returns the client id it was given. */
    String addClient(String name, String type, String mobile, String openingBalance) {
        ClientEntryActivity entry = fromHome(ClientEntryActivity.class, R.id.layoutClient);
        String id = text(entry, R.id.txtClientID);
        type(entry, R.id.txtClientName, name);
        type(entry, R.id.txtType, type);
        type(entry, R.id.txtAddress, "Bazar Road 7");
        type(entry, R.id.txtMobile, mobile);
        type(entry, R.id.txtOpeningBalance, openingBalance);
        click(entry, R.id.btnSave);
        assertToast("Insert Success");
        return id;
    }

    double balance(String clientId) {
        return Double.parseDouble(value(userDb(), "SELECT ISNULL(SUM(Credit), 0) FROM vBuyerLedgerTbl WHERE C_ID = ?", clientId));
    }

    /** Opens "Select Invoice", and picks the row of the given voucher number. */
    static void selectInvoice(Activity screen, String invoiceNo) {
        click(screen, R.id.txtSelect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains("INo=" + invoiceNo)) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(invoiceNo + " not listed");
    }

    static void confirmDelete(Activity screen) {
        click(screen, R.id.btnDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String lastSmsTo(String mobile) {
        List<SmsGatewayStandIn.Message> messages = SmsGatewayStandIn.messages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).receiver.equals(mobile)) {
                return messages.get(i).text;
            }
        }
        return null;
    }

    String pdfText(Uri uri) {
        try {
            return new String(context().getContentResolver().openInputStream(uri).readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A bonded Bluetooth printer of this name (Robolectric's Bluetooth shadows); returns what the app sends it. */
    PipedInputStream bondedPrinter(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = context().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        PipedInputStream received = new PipedInputStream(1 << 16);
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(received));
        return received;
    }

    static String received(PipedInputStream printer) throws Exception {
        byte[] bytes = new byte[printer.available()];
        printer.read(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    void exec(String sql, Object... args) {
        try (Connection c = userDb(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            s.executeUpdate();
        } catch (Exception e) {
            throw new AssertionError(sql, e);
        }
    }

    /** Saves a voucher on a payment or collection screen for this client and amount; returns its number. */
    static String saveVoucher(Activity screen, String client, String amount) {
        String invoiceNo = text(screen, R.id.txtInvoiceNo);
        type(screen, R.id.txtSearchValueClientName, client);
        type(screen, R.id.txtPayMode, "Cash");
        type(screen, R.id.txtPaymentAmount, amount);
        click(screen, R.id.btnSave);
        assertToast("Insert Success");
        return invoiceNo;
    }

    /** The report's rows as "name amount" texts in name order, then its totals strip as "count / total". */
    static String report(Activity screen) {
        ListAdapter rows = ((ListView) screen.findViewById(R.id.list_view)).getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) rows.getItem(i);
            shown.add(row.get("BName") + " " + row.get("PayAmount") + "; ");
        }
        Collections.sort(shown);
        return String.join("", shown) + text(screen, R.id.lblTotalInvoice) + " / " + text(screen, R.id.lblBalanceTotal);
    }

    static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    static String thisMonth() {
        Calendar c = Calendar.getInstance();
        return "" + c.get(Calendar.YEAR) % 100 + (c.get(Calendar.MONTH) + 1);
    }

    @Test
    public void supplierPaymentVoucher() {
        newAccount();
        String supplier = addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "1000");
        ClientPaymentActivity pay = fromHome(ClientPaymentActivity.class, R.id.layoutPayment);
        String cinof = userInfo().getString("CINOF", "");
        String terminal = userInfo().getString("terminal", "");
        String invoiceNo = text(pay, R.id.txtInvoiceNo);
        assertEquals(cinof + "BP" + thisMonth() + ".1" + terminal, invoiceNo);

        type(pay, R.id.txtSearchValueClientName, "Karim Traders");
        assertEquals(supplier, text(pay, R.id.txtProjectCode));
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
        assertEquals(cinof + "BP" + thisMonth() + ".2" + terminal, text(pay, R.id.txtInvoiceNo));

        // PDF of the voucher just saved, shared through the chooser
        click(pay, R.id.btnShare);
        assertToast("Pdf is successfully created");
        Intent chooser = nextStarted(pay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        String pdf = pdfText(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf, pdf.contains("(Payment Voucher)") && pdf.contains("(Invoice No : " + invoiceNo + ")")
                && pdf.contains("(Payment to: \\(" + supplier + "\\) Karim Traders)") && pdf.contains("(Four Hundred Only)"));
        // the print button opens the same voucher in a PDF viewer
        click(pay, R.id.btnPrint);
        Intent view = nextStarted(pay);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(pdfText(view.getData()).contains("(Invoice No : " + invoiceNo + ")"));

        // reload, update
        selectInvoice(pay, invoiceNo);
        assertEquals(invoiceNo, text(pay, R.id.txtInvoiceNo));
        assertEquals("Karim Traders", text(pay, R.id.txtProjectName));
        assertEquals("400", text(pay, R.id.txtPaymentAmount));
        type(pay, R.id.txtPaymentAmount, "450");
        click(pay, R.id.btnSave);
        assertToast("Update Success");
        assertEquals("450.00", value(userDb(), "SELECT PayAmount FROM BuyerPaymentTbl WHERE INo = ?", invoiceNo));
        assertEquals(-550.0, balance(supplier), 0.001);

        // reload, delete: the voucher is cancelled and leaves the ledger
        selectInvoice(pay, invoiceNo);
        confirmDelete(pay);
        assertToast("Delete Record");
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM BuyerPaymentTbl WHERE INo = ?", invoiceNo));
        assertEquals(-1000.0, balance(supplier), 0.001);
    }

    @Test
    public void customerCollectionVoucher() throws Exception {
        newAccount();
        String customer = addClient("Rahim Store", "Customer", CUSTOMER_MOBILE, "2000");
        exec("UPDATE sysBranchRegistrationiFillingTbl SET PrinterName = ? WHERE BranchID = ?", "Counter Printer", userInfo().getString("branchID", ""));
        PipedInputStream printer = bondedPrinter("Counter Printer");
        ClientReceiveActivity receive = fromHome(ClientReceiveActivity.class, R.id.layoutCollection);
        click(receive, R.id.lblPrintPos);
        assertToast("Invoice is not select");
        String invoiceNo = text(receive, R.id.txtInvoiceNo);
        assertEquals(userInfo().getString("CINOF", "") + "CR" + thisMonth() + ".1" + userInfo().getString("terminal", ""), invoiceNo);

        type(receive, R.id.txtSearchValueClientName, "Rahim Store");
        assertEquals(customer, text(receive, R.id.lblClientID));
        assertEquals("2000", text(receive, R.id.txtDue));
        type(receive, R.id.txtPayMode, "Cash");
        type(receive, R.id.txtPaymentAmount, "500");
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
        String pdf = pdfText(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("(Receive Voucher)") && pdf.contains("(Invoice No : " + invoiceNo + ")")
                && pdf.contains("(Receive From: \\(" + customer + "\\) Rahim Store)") && pdf.contains("(Six Hundred Only)")
                && pdf.contains("(1400)"));

        // reloaded, printed on the branch's POS printer, deleted
        selectInvoice(receive, invoiceNo);
        click(receive, R.id.lblPrintPos);
        assertToast("Printed successfully");
        String receipt = received(printer);
        assertTrue(receipt, receipt.contains("Client Receive") && receipt.contains("Invoice : " + invoiceNo)
                && receipt.contains("Client : Rahim Store") && receipt.contains("Receive Amount: ") && receipt.contains("600"));
        confirmDelete(receive);
        assertToast("Delete Record");
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM CustomerDueCollectionTbl WHERE INo = ?", invoiceNo));
        assertEquals(2000.0, balance(customer), 0.001);
    }

    @Test
    public void voucherScreensRefuseIncompleteVouchers() {
        newAccount();
        addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "0");
        ClientPaymentActivity pay = fromHome(ClientPaymentActivity.class, R.id.layoutPayment);
        type(pay, R.id.txtPayMode, "Cash");
        type(pay, R.id.txtPaymentAmount, "100");
        click(pay, R.id.btnSave);
        assertToast("Client ID is Empty");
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
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM BuyerPaymentTbl"));

        // the collection screen offers customers only, and refuses the same gaps
        ClientReceiveActivity receive = fromHome(ClientReceiveActivity.class, R.id.layoutCollection);
        type(receive, R.id.txtSearchValueClientName, "Karim Traders");
        assertEquals("", text(receive, R.id.lblClientID));
        type(receive, R.id.txtPayMode, "Cash");
        type(receive, R.id.txtPaymentAmount, "100");
        click(receive, R.id.btnSave);
        assertToast("Client ID is Empty");
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM CustomerDueCollectionTbl"));
    }

    @Test
    public void supplierPaymentReport() {
        newAccount();
        addClient("Karim Traders", "Buyer", SUPPLIER_MOBILE, "0");
        addClient("Salam Oil Depot", "Buyer", "01812000009", "0");
        ClientPaymentActivity pay = fromHome(ClientPaymentActivity.class, R.id.layoutPayment);
        String first = saveVoucher(pay, "Karim Traders", "300");
        saveVoucher(pay, "Salam Oil Depot", "700");
        String cancelled = saveVoucher(pay, "Karim Traders", "50");
        selectInvoice(pay, cancelled);
        confirmDelete(pay);

        ClientPaymentReportsActivity report = fromHome(ClientPaymentReportsActivity.class, R.id.layoutPaymentReports);
        assertEquals("Karim Traders 300; Salam Oil Depot 700; 2 / 1000", report(report));

        // by text: supplier name, mobile or voucher number, over all dates
        type(report, R.id.txtInvoiceSerach, "Karim");
        click(report, R.id.btnSearchAdvance);
        assertEquals("Karim Traders 300; 1 / 300", report(report));
        type(report, R.id.txtInvoiceSerach, "01812000009");
        click(report, R.id.btnSearchAdvance);
        assertEquals("Salam Oil Depot 700; 1 / 700", report(report));
        type(report, R.id.txtInvoiceSerach, first);
        click(report, R.id.btnSearchAdvance);
        assertEquals("Karim Traders 300; 1 / 300", report(report));

        // by dates: a range without payments is empty; the date search ignores the search text
        type(report, R.id.from_Date, "2020/1/1");
        type(report, R.id.to_Date, "2020/12/31");
        click(report, R.id.btnSearch);
        assertEquals("0 / 0", report(report));
        type(report, R.id.to_Date, today());
        click(report, R.id.btnSearch);
        assertEquals("Karim Traders 300; Salam Oil Depot 700; 2 / 1000", report(report));
    }

    @Test
    public void collectionReport() {
        newAccount();
        addClient("Rahim Store", "Customer", CUSTOMER_MOBILE, "0");
        addClient("Nadia Filling", "Buyer & Customer", "01912000008", "0");
        ClientReceiveActivity receive = fromHome(ClientReceiveActivity.class, R.id.layoutCollection);
        String first = saveVoucher(receive, "Rahim Store", "250");
        saveVoucher(receive, "Nadia Filling", "750");
        String cancelled = saveVoucher(receive, "Rahim Store", "40");
        selectInvoice(receive, cancelled);
        confirmDelete(receive);

        ClientReceiveReportsActivity report = fromHome(ClientReceiveReportsActivity.class, R.id.layoutCollectionReports);
        assertEquals("Nadia Filling 750; Rahim Store 250; 2 / 1000", report(report));

        // by text: the client's name (issue 8 item 2), mobile or voucher number
        type(report, R.id.txtInvoiceSerach, "Rahim");
        click(report, R.id.btnSearchAdvance);
        assertEquals("Rahim Store 250; 1 / 250", report(report));
        type(report, R.id.txtInvoiceSerach, "01912000008");
        click(report, R.id.btnSearchAdvance);
        assertEquals("Nadia Filling 750; 1 / 750", report(report));
        type(report, R.id.txtInvoiceSerach, first);
        click(report, R.id.btnSearchAdvance);
        assertEquals("Rahim Store 250; 1 / 250", report(report));
        type(report, R.id.txtInvoiceSerach, "");
        click(report, R.id.btnSearchAdvance);
        assertEquals("Nadia Filling 750; Rahim Store 250; 2 / 1000", report(report));

        // by dates
        type(report, R.id.from_Date, "2020/1/1");
        type(report, R.id.to_Date, "2020/12/31");
        click(report, R.id.btnSearch);
        assertEquals("0 / 0", report(report));
    }
}
