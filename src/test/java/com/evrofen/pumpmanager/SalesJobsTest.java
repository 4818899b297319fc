package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.smsgateway.SmsGatewayStandIn;

/** J20 sales invoice, J24 sales reports, J32 SMS notices. */
@Config(shadows = SalesJobsTest.DevicePdfDocument.class)
public class SalesJobsTest extends AppTestSupport {

    @Before
    public void deviceMediaStore() {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    @Test
    public void salesInvoiceIsSavedReloadedUpdatedAndDeleted() {
        newAccount();
        String cid = newClient("Karim Traders", "01712345678");
        String iCode = newItem("Diesel", "50");

        SalesEntryActivity sales = openSales();
        assertEquals("Cash", text(sales, R.id.cmbClientName));
        String ino = text(sales, R.id.lblInvoiceNo);
        addLine(sales, iCode, "3");
        assertEquals("300", text(sales, R.id.txtTotalAmount));
        pickClient(sales, "Karim Traders");
        assertEquals(cid, text(sales, R.id.lblClientID));
        type(sales, R.id.txtPaymentAmount, "200");
        assertEquals("100", text(sales, R.id.txtDue));
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals(cid, value(userDb(), "SELECT CID FROM SalesHeadtbl WHERE INo = ?", ino));
        assertEquals("47.00", stock(iCode));
        assertEquals("Cash", text(sales, R.id.cmbClientName));
        assertEquals("0.0", text(sales, R.id.lblNumberofItem));

        reload(sales, 0);
        assertEquals(ino, text(sales, R.id.lblInvoiceNo));
        assertEquals("Karim Traders", text(sales, R.id.cmbClientName));
        assertEquals("100", text(sales, R.id.txtDue));
        type(sales, R.id.txtPaymentAmount, "300");
        click(sales, R.id.btnSave);
        assertToast("Update Success");
        assertEquals(0, Double.parseDouble(value(userDb(), "SELECT DueAmount FROM SalesHeadtbl WHERE INo = ?", ino)), 0);

        reload(sales, 0);
        click(sales, R.id.btnDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertToast("Delete Record");
        assertEquals("1", value(userDb(), "SELECT Canceled FROM SalesHeadtbl WHERE INo = ?", ino));
        assertEquals("50.00", stock(iCode));
    }

    @Test
    public void salesInvoiceRulesRefuseAndComputeTheTotals() {
        newAccount();
        String iCode = newItem("Petrol", "5");
        SalesEntryActivity sales = openSales();

        click(sales, R.id.btnSave);
        assertToast("Item List is Empty");

        click(sales, R.id.layoutAddItems);
        salesAddItemToDetailsActivity line = start(salesAddItemToDetailsActivity.class, nextStarted(sales));
        type(line, R.id.txtSearchItemCode, iCode);
        type(line, R.id.txtQuantity, "6");
        click(line, R.id.btnSave);
        assertToast("Not Enough Items");

        addLine(sales, iCode, "4");
        assertEquals("400", text(sales, R.id.txtNetTotalAmount));
        click(sales, R.id.btnSave);
        assertToast("You can't sell it to the due.");

        click(sales, R.id.rdbCard);
        type(sales, R.id.txtCardAmount, "400");
        click(sales, R.id.btnSave);
        assertToast("Bank is Empty");

        click(sales, R.id.rdbCash);
        type(sales, R.id.txtDiscount, "50");
        type(sales, R.id.txtPaymentAmount, "500");
        assertEquals("350", text(sales, R.id.txtNetTotalAmount));
        assertEquals("150", text(sales, R.id.txtChanage));
        assertEquals("350", text(sales, R.id.txtNetReceive));
        assertEquals("0", text(sales, R.id.txtDue));
        String ino = text(sales, R.id.lblInvoiceNo);
        click(sales, R.id.btnSave);
        assertToast("Insert Success");
        assertEquals(350, Double.parseDouble(value(userDb(), "SELECT NetTotalAmount FROM SalesHeadtbl WHERE INo = ?", ino)), 0);
        assertEquals("1.00", stock(iCode));
    }

    @Test
    public void savedInvoiceIsSharedAndPrintedAsPdf() throws Exception {
        newAccount();
        newClient("Karim Traders", "01712345678");
        String iCode = newItem("Diesel", "50");
        SalesEntryActivity sales = openSales();
        String ino = text(sales, R.id.lblInvoiceNo);
        addLine(sales, iCode, "2");
        pickClient(sales, "Karim Traders");
        click(sales, R.id.btnSave);
        assertToast("Insert Success");

        Intent chooser = startedBy(sales, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        String pdf = read((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(" + ino + ")"));
        assertTrue(pdf.contains("(Karim Traders)"));
        assertTrue(pdf.contains("(Diesel)"));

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
        String branchID = userInfo().getString("branchID", "");
        newClient("Karim Traders", "01712345678");
        newClient("Rupa Store", "01212345678");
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
        assertEquals("1", value(billingDb(), "SELECT COUNT(*) FROM sysMessageSendingiFillingTbl WHERE MessageNumber = ? AND BranchID = ? AND MessageQty = 1", "01712345678", branchID));
        assertEquals(sms.text, value(billingDb(), "SELECT MessageBody FROM sysMessageSendingiFillingTbl WHERE MessageNumber = ?", "01712345678"));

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
        newClient("Karim Traders", "01712345678");
        String iCode = newItem("Diesel", "50");
        SalesEntryActivity sales = openSales();
        String karimInvoice = text(sales, R.id.lblInvoiceNo);
        addLine(sales, iCode, "3");
        pickClient(sales, "Karim Traders");
        type(sales, R.id.txtPaymentAmount, "100");
        click(sales, R.id.btnSave);
        addLine(sales, iCode, "2");
        type(sales, R.id.txtPaymentAmount, "200");
        click(sales, R.id.btnSave);
        assertToast("Insert Success");

        SalesReportsActivity reports = start(SalesReportsActivity.class, withUserExtras(new Intent()).putExtra("IsCloudSearch", false));
        assertEquals(2, rows(reports).getCount());
        assertEquals("500", text(reports, R.id.txtGrandTotal));
        assertEquals("300", text(reports, R.id.txtPaymentTotal));
        assertEquals("200", text(reports, R.id.txtDueTotal));
        assertEquals("2", text(reports, R.id.lblTotalInvoice));

        type(reports, R.id.txtSearchValueClientName, "Karim Traders");
        AutoCompleteTextView box = reports.findViewById(R.id.cmbClientName);
        box.setText("Karim Traders");
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
        assertEquals(1, rows(reports).getCount());
        assertEquals(karimInvoice, row(reports, 0).get("INo"));
        assertEquals("200", text(reports, R.id.txtDueTotal));

        click(reports, R.id.rdbUserSummary);
        assertEquals(1, rows(reports).getCount());
        assertEquals(user, row(reports, 0).get("User"));
        assertEquals("500", row(reports, 0).get("NetTotalAmount"));
        click(reports, R.id.rdbItem);
        assertEquals("Diesel", row(reports, 0).get("iName"));
        assertEquals("5", row(reports, 0).get("Qty"));

        click(reports, R.id.rdbSearch);
        for (String search : new String[]{"Karim", "0171234", karimInvoice}) {
            type(reports, R.id.txtInvoiceSerach, search);
            click(reports, R.id.btnSearchAdvance);
            assertEquals(search, 1, rows(reports).getCount());
            assertEquals("Karim Traders", row(reports, 0).get("BName"));
            assertEquals("300", text(reports, R.id.txtGrandTotal));
        }
    }

    /** Adds a customer through the client screen; returns its client ID. */
    String newClient(String name, String mobile) {
        ClientEntryActivity client = start(ClientEntryActivity.class, withUserExtras(new Intent()));
        String id = text(client, R.id.txtClientID);
        type(client, R.id.txtClientName, name);
        type(client, R.id.txtType, "Customer");
        type(client, R.id.txtAddress, "Bazar Road 5");
        type(client, R.id.txtMobile, mobile);
        click(client, R.id.btnSave);
        assertToast("Insert Success");
        return id;
    }

    /** Adds an item (price 100) with an opening stock through the item screen; returns its item code. */
    String newItem(String name, String openingStock) {
        ItemEntryActivity item = start(ItemEntryActivity.class, withUserExtras(new Intent()));
        String code = text(item, R.id.txtItemCode);
        type(item, R.id.txtItemName, name);
        type(item, R.id.txtUnit, "Ltr");
        type(item, R.id.txtBuyPrice, "90");
        type(item, R.id.txtSalesPrice, "100");
        type(item, R.id.txtWholeSalesPrice, "100");
        type(item, R.id.txtOpeningStock, openingStock);
        click(item, R.id.btnSave);
        assertToast("Insert Success");
        return code;
    }

    String stock(String iCode) {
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
        Intent toItem = startedBy(sales, R.id.layoutAddItems);
        assertStarted(salesAddItemToDetailsActivity.class, toItem);
        salesAddItemToDetailsActivity line = start(salesAddItemToDetailsActivity.class, toItem);
        type(line, R.id.txtSearchItemCode, iCode);
        type(line, R.id.txtQuantity, qty);
        click(line, R.id.btnSave);
        assertTrue("line not saved: " + toast(), line.isFinishing());
        shadowOf(sales).receiveResult(toItem, Activity.RESULT_OK, null);
        idle();
    }

    /** Picks a client as its drop-down does: the name typed, then the suggestion clicked. */
    static void pickClient(SalesEntryActivity sales, String name) {
        type(sales, R.id.txtSearchValueClientName, name);
        AutoCompleteTextView box = sales.findViewById(R.id.cmbClientName);
        box.setText(name);
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    /** Opens "Select Invoice" and picks a row. */
    static void reload(SalesEntryActivity sales, int row) {
        click(sales, R.id.txtSelect);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, row, row);
        idle();
    }

    /** The activity the click starts (earlier starts are passed over). */
    static Intent startedBy(Activity activity, int id) {
        while (nextStarted(activity) != null) {
            // pass over
        }
        click(activity, id);
        return nextStarted(activity);
    }

    static ListAdapter rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.list_view)).getAdapter();
    }

    static Map<?, ?> row(Activity activity, int i) {
        return (Map<?, ?>) rows(activity).getItem(i);
    }

    String read(Uri uri) throws IOException {
        return new String(context().getContentResolver().openInputStream(uri).readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Stands in for the device's MediaStore, which Robolectric lacks: an inserted entry is a file on
     * shared storage at RELATIVE_PATH/DISPLAY_NAME, and its uri opens that file.
     */
    public static class DeviceMediaStore extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            files.add(file);
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Stands in for the device's native PDF writer, which Robolectric lacks: each page is drawn on a
     * plain canvas, and writeTo writes a PDF holding the text drawn on each page where it was drawn.
     */
    @Implements(PdfDocument.class)
    public static class DevicePdfDocument {
        private final List<PdfDocument.Page> pages = new ArrayList<>();

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            pages.add(page);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add(null);
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Times-Roman >>");
            for (PdfDocument.Page page : pages) {
                ShadowCanvas canvas = Shadow.extract(page.getCanvas());
                int height = page.getInfo().getPageHeight();
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                    ShadowCanvas.TextHistoryEvent t = canvas.getDrawnTextEvent(i);
                    String text = t.text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
                    content.append(String.format(java.util.Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET%n",
                            t.paint.getTextSize(), t.x, height - t.y, text));
                }
                objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.getInfo().getPageWidth() + " " + height
                        + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size()) + " 0 R >>");
                kids.append(objects.size()).append(" 0 R ");
            }
            objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.size());
                pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            int xref = pdf.size();
            StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                tail.append(String.format("%010d 00000 n \n", offset));
            }
            tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(pdf.toByteArray());
            out.flush();
        }
    }
}
