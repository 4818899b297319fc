package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import stubs.smsgateway.SmsGatewayStandIn;

/** J22, J23, J26, J27: supplier payment and customer collection vouchers and their reports. */
public class VoucherJobsTest extends AppTestSupport {

    static final String SUPPLIER_MOBILE = "01812000002";
    static final String CUSTOMER_MOBILE = "01912000003";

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
        type(pay, R.id.txtPaymentAmount, "400");
        assertEquals("(-600)", text(pay, R.id.txtNewBalance));
        ((android.widget.Switch) pay.findViewById(R.id.switchToggleSendMessage)).setChecked(true);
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
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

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
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM BuyerPaymentTbl WHERE INo = ?", invoiceNo));
        assertEquals(-1000.0, balance(supplier), 0.001);
    }
}
