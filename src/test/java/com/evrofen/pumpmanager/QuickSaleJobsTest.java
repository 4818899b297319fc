package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** J21 Quick sale, and the item, collection and billed-row joins of the quick sale screen. */
@Config(shadows = QuickSaleJobsTest.ShadowPdfDocument.class)
public class QuickSaleJobsTest extends AppTestSupport {

    static final String PRINTER = "Counter Printer";

    /**
     * Signs up and logs in, puts stock on two of the branch's default items, names the branch's printer (when given),
     * and opens the quick sale as Home's Sales button does.
     */
    QuickSalesEntryActivity openQuickSale(String branchPrinter) {
        newAccount();
        exec("UPDATE ItemsBranchtbl SET OpeningStock = 100 WHERE iCode IN ('F001', 'F003')");
        if (branchPrinter != null) {
            exec("UPDATE sysBranchRegistrationiFillingTbl SET PrinterName = ? WHERE BranchID = ?", branchPrinter, userInfo().getString("branchID", ""));
        }
        HomeNewActivity home = start(HomeNewActivity.class, null);
        while (nextStarted(home) != null) {
            // what Home opened by itself
        }
        click(home, R.id.btnSales);
        Intent intent = nextStarted(home);
        assertStarted(QuickSalesEntryActivity.class, intent);
        return start(QuickSalesEntryActivity.class, intent);
    }

    /** A line as the cashier enters it on the same screen: item code, quantity, Save. */
    static void addLine(QuickSalesEntryActivity sale, String code, String qty) {
        type(sale, R.id.txtSearchItemCode, code);
        type(sale, R.id.txtQuantity, qty);
        click(sale, R.id.btnSaveDetails);
    }

    /** Opens "Select Invoice" and picks the first invoice of the list. */
    static void pickFirstInvoice(QuickSalesEntryActivity sale) {
        click(sale, R.id.txtSelect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    static void clickRow(QuickSalesEntryActivity sale, int position) {
        ListView lines = sale.findViewById(R.id.list_view);
        lines.performItemClick(lines.getAdapter().getView(position, null, lines), position, 0);
        idle();
    }

    static int lineCount(QuickSalesEntryActivity sale) {
        return ((ListView) sale.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /** A bonded Bluetooth device with this name; returns the stream that receives what the app sends to it. */
    PipedInputStream bondedPrinter(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = context().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        PipedInputStream received = new PipedInputStream(1 << 16);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        return received;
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

    @Test
    public void quickSaleIsSavedPrintedToTheBranchPrinterReloadedSharedAndDeleted() throws Exception {
        PipedInputStream printer = bondedPrinter(PRINTER);
        QuickSalesEntryActivity sale = openQuickSale(PRINTER);

        addLine(sale, "F001", "10");
        assertToast("Operation Success");
        addLine(sale, "F003", "5");
        assertEquals(2, lineCount(sale));
        assertEquals("1790", text(sale, R.id.txtTotalAmount));
        String invoiceNo = text(sale, R.id.lblInvoiceNo);

        ((CheckBox) sale.findViewById(R.id.chkPaid)).setChecked(true);
        ((CheckBox) sale.findViewById(R.id.chkPOS)).setChecked(true);
        click(sale, R.id.btnSave);
        assertToast("Printed successfully");
        assertEquals("1790", value(userDb(), "SELECT CAST(NetTotalAmount AS int) FROM SalesHeadtbl WHERE INo = ?", invoiceNo));
        assertEquals("90", value(userDb(), "SELECT CAST(SUM(inQ) - SUM(outQ) AS int) FROM vStockLedgerTbl WHERE iCode = 'F001'"));

        String receipt = new String(readAll(printer), StandardCharsets.UTF_8);
        assertTrue(receipt, receipt.contains("Invoice : " + invoiceNo));
        assertTrue(receipt, receipt.contains("Octane, Qty: 10"));
        assertTrue(receipt, receipt.contains("Diesel, Qty: 5"));
        assertTrue(receipt, receipt.contains("Paid"));
        assertTrue(receipt, receipt.contains("Net Payable: "));

        pickFirstInvoice(sale);
        assertEquals(invoiceNo, text(sale, R.id.lblInvoiceNo));
        assertEquals("1790", text(sale, R.id.txtNetTotalAmount));
        assertEquals(2, lineCount(sale));

        ShadowContentResolver resolver = shadowOf(sale.getContentResolver());
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Uri documents = MediaStore.Files.getContentUri("external");
        resolver.registerOutputStream(Uri.parse(documents + "/1"), new ByteArrayOutputStream());
        resolver.registerOutputStream(Uri.parse(documents + "/2"), pdf);
        click(sale, R.id.btnShare);
        Intent chooser = nextStarted(sale);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("application/pdf", share.getType());
        assertEquals(Uri.parse(documents + "/2"), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        String document = new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(document.startsWith("%PDF"));
        assertTrue(document, document.contains("(" + invoiceNo + ")") && document.contains("(Octane)") && document.contains("(Diesel)"));

        click(sale, R.id.btnDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertToast("Delete Record");
        assertEquals("1", value(userDb(), "SELECT CAST(Canceled AS int) FROM SalesHeadtbl WHERE INo = ?", invoiceNo));
        assertEquals("100", value(userDb(), "SELECT CAST(SUM(inQ) - SUM(outQ) AS int) FROM vStockLedgerTbl WHERE iCode = 'F001'"));
    }

    static byte[] readAll(PipedInputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (in.available() > 0) {
            out.write(in.read());
        }
        return out.toByteArray();
    }

    @Test
    public void saleRulesRefuseWhatCannotBeSoldSavedOrPrinted() throws Exception {
        QuickSalesEntryActivity sale = openQuickSale(null);

        click(sale, R.id.lblPrintPos);
        assertToast("Invoice is not select");
        click(sale, R.id.btnSave);
        assertToast("Item List is Empty");

        addLine(sale, "F001", "101");
        assertToast("Not enough items in stock");
        assertEquals(0, lineCount(sale));

        addLine(sale, "F001", "2");
        assertEquals("252", text(sale, R.id.txtDue));
        click(sale, R.id.btnSave);
        assertToast("Enter Payment Amount");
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
        assertEquals("1", value(userDb(), "SELECT COUNT(*) FROM SalesHeadtbl"));
    }

    @Test
    public void addItemsAndScanOpenTheItemScreenWhoseLinesReloadOnReturn() {
        QuickSalesEntryActivity sale = openQuickSale(null);
        String invoiceNo = text(sale, R.id.lblInvoiceNo);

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
            assertEquals("", intent.getStringExtra("iCode"));
            assertEquals("", intent.getStringExtra("iName"));
            for (String key : new String[]{"userID", "branchID", "DataSource", "DBName", "DBUser", "DBPassword"}) {
                assertEquals(key, userInfo().getString(key, ""), intent.getStringExtra(key));
            }
        }

        salesAddItemToDetailsActivity items = start(salesAddItemToDetailsActivity.class, add);
        assertEquals(invoiceNo, text(items, R.id.lblInvoiceNo));
        type(items, R.id.txtSearchItemCode, "F003");
        type(items, R.id.txtQuantity, "3");
        click(items, R.id.btnSave);
        assertEquals("3", value(userDb(), "SELECT CAST(Qty AS int) FROM SalesDetailstbl WHERE INo = ?", invoiceNo));

        assertEquals(0, lineCount(sale));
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
        for (String key : new String[]{"DataSource", "DBName", "DBUser", "DBPassword"}) {
            assertEquals(key, userInfo().getString(key, ""), intent.getStringExtra(key));
        }
        assertTrue(intent.hasExtra("isPaid"));
        assertFalse(intent.getBooleanExtra("isPaid", true));
        start(ClientReceiveActivity.class, intent);
    }

    @Test
    public void tapOnABilledRowLoadsThatItemByItsCode() {
        QuickSalesEntryActivity sale = openQuickSale(null);
        addLine(sale, "F001", "4");
        addLine(sale, "F003", "2");
        assertEquals("", text(sale, R.id.lblItemCode));

        clickRow(sale, 1); // lines are listed newest first: row 1 is the first line, F001
        assertEquals("F001", text(sale, R.id.lblItemCode));
        assertEquals("Octane", text(sale, R.id.lblItemName));
        assertEquals("Octane", text(sale, R.id.cmbItemName));
        assertEquals("Litre", text(sale, R.id.txtUnit));
        assertEquals("126", text(sale, R.id.txtSalesPrice).replaceAll("\\.0+$", ""));
        assertEquals("4", text(sale, R.id.txtQuantity).replaceAll("\\.0+$", ""));
    }

    /**
     * A plain stand-in for the native half of android.graphics.pdf.PdfDocument, because Robolectric has none
     * (every page fails with "document is closed!"). Each page's canvas is a Robolectric canvas that records
     * what is drawn; writeTo writes those texts, lines and rectangles as a one-font PDF file.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        @RealObject PdfDocument real;
        final List<PdfDocument.PageInfo> pages = new ArrayList<>();
        final List<Canvas> canvases = new ArrayList<>();

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)).getNativeCanvasWrapper();
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            PdfDocument.Page page = reflector(PdfDocumentReflector.class, real).startPage(info);
            pages.add(info);
            canvases.add(page.getCanvas());
            return page;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeClose(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                kids.append(4 + 2 * i).append(" 0 R ");
            }
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int i = 0; i < pages.size(); i++) {
                int height = pages.get(i).getPageHeight();
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(i).getPageWidth() + " " + height
                        + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size() + 2) + " 0 R >>");
                String content = pageContent(Shadow.extract(canvases.get(i)), height);
                objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
            }
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) {
                pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            }
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }

        static String pageContent(ShadowLegacyCanvas canvas, int height) {
            StringBuilder c = new StringBuilder();
            for (int i = 0; i < canvas.getLinePaintHistoryCount(); i++) {
                ShadowCanvas.LinePaintHistoryEvent l = canvas.getDrawnLine(i);
                c.append(String.format(Locale.ROOT, "%.1f %.1f m %.1f %.1f l S\n", l.startX, height - l.startY, l.stopX, height - l.stopY));
            }
            for (int i = 0; i < canvas.getRectPaintHistoryCount(); i++) {
                ShadowCanvas.RectPaintHistoryEvent r = canvas.getDrawnRect(i);
                c.append(String.format(Locale.ROOT, "%.1f %.1f %.1f %.1f re S\n", r.left, height - r.bottom, r.right - r.left, r.bottom - r.top));
            }
            for (int i = 0; i < canvas.getRoundRectPaintHistoryCount(); i++) {
                ShadowCanvas.RoundRectPaintHistoryEvent r = canvas.getDrawnRoundRect(i);
                c.append(String.format(Locale.ROOT, "%.1f %.1f %.1f %.1f re S\n", r.left, height - r.bottom, r.right - r.left, r.bottom - r.top));
            }
            for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                ShadowCanvas.TextHistoryEvent t = canvas.getDrawnTextEvent(i);
                float size = t.paint.getTextSize();
                float width = 0.5f * size * t.text.length();
                float x = t.paint.getTextAlign() == Paint.Align.RIGHT ? t.x - width : t.paint.getTextAlign() == Paint.Align.CENTER ? t.x - width / 2 : t.x;
                String text = t.text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
                c.append(String.format(Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n", size, x, height - t.y, text));
            }
            return c.toString();
        }

        @ForType(PdfDocument.class)
        interface PdfDocumentReflector {
            @Direct
            PdfDocument.Page startPage(PdfDocument.PageInfo info);
        }
    }
}
