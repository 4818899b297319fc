package com.evrofen.pumpmanager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.HashMap;

public class QuickSalesEntryActivity extends AppCompatActivity {

    Connection connection;

    AutoCompleteTextView cmbItemName, cmbWarranty;
    TextView expDate, txtTotalAmountDetsils;
    EditText txtQty, txtRedQty, txtItemNetQty, txtReplaceQty, txtTotalAmount, txtVatAmount, txtVatPar;
    String userID, userPassword, branchID, branchName,
            CINOF, terminal, designation, lblUDelete, lblUUpdate;
    /**
     * Kept as the string "0" and handed on as an intent extra.
     */
    private String isInvoiceSaved = "0";
    boolean IsCloudSearch = false;
    TextView txtInvoiceNo;
    private String  DBName, DBUser, DBPassword, DataSource;

    private double saveQty = 0;
    double txtNetQty = 0;
    allComonWorks allComonWorks = new allComonWorks();

    String Project="";
    String Address = "";
    OutputStream outst;

    private void printPDF(File file) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        try {
            // A missing file throws FileNotFoundException here, before any print job is queued.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            printManager.print("Invoice Print", new PrintDocumentAdapter() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                    PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(file.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN);
                    // Passing true reports the layout as changed, so the framework goes on to call
                    // onWrite.
                    callback.onLayoutFinished(builder.build(), true);
                }

                @Override
                public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {

                        byte[] buffer = new byte[16384];
                        int bytesRead;
                        // Stops at end of file (-1) or when the job is cancelled; a read of 0
                        // bytes just loops again.
                        while ((bytesRead = in.read(buffer)) >= 0 && !cancellationSignal.isCanceled()) {
                            out.write(buffer, 0, bytesRead);
                        }
                        // The whole file is copied whatever pageRanges asked for, so all pages are
                        // reported as written.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (IOException e) {
                        Log.e("PrintError", "Error writing print file: ", e);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            }, new PrintAttributes.Builder().build());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void createPDFforInvoiceSlip(String filePath) {
        PdfDocument document = new PdfDocument();
        int pageWidth = 204;
        // One very tall page holds the whole slip; PdfDocument sizes are in points (1/72 inch), so
        // 204 is about 72 mm wide.
        int pageHeight = 9285;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint textPaint = new Paint();
        Paint linePaint = new Paint();
        textPaint.setTypeface(Typeface.create("times", Typeface.NORMAL));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(24);
        int startX = 1;
        int startY = 40;
        canvas.drawText(Project, startX, startY, textPaint);

        startX = 1;
        startY = 50;
        textPaint.setTextSize(10);
        TextPaint ppp = new TextPaint();
        ppp.setColor(Color.BLACK);
        ppp.setTextAlign(Paint.Align.LEFT);
        ppp.setTextSize(10);
        float text3Width = canvas.getWidth();
        // Wraps the address at the full canvas width of 204 points.
        StaticLayout sl2 = new StaticLayout(Address, ppp, (int) text3Width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(startX, startY);
        sl2.draw(canvas);
        canvas.restore();

        int lineStartX = 1;
        int lineEndX = 164;
        // The separator sits 5 points below the wrapped address, so its height follows how many
        // lines the address wraps into.
        int lineY = startY+sl2.getHeight()+5;
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, textPaint);

        // Footer rule at 9285 - 30 = 9255, with the footer text 10 points lower at 9265.
        lineY = pageHeight - 30;
        int startXForPowerBy = 144;
        canvas.drawText("Software Developed By: Acme Works", startXForPowerBy, pageHeight - 20, textPaint);
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, textPaint);
        document.finishPage(page);

        loadURLForFDPShare(filePath);
        try {
            // writeTo sends the PDF to the field outst, so that stream must be open before this
            // line.
            document.writeTo(outst);
            document.close();
            Toast.makeText(this, "Written Successfully!!!", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


    }

    public void getvatAmountLoadWorks(){
        // Both fields must hold numbers; any other non-empty text makes parseDouble throw
        // NumberFormatException.
        if (!txtVatPar.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()) {
            double vatPercentage = Double.parseDouble(txtVatPar.getText().toString());
            double totalAmount = Double.parseDouble(txtTotalAmount.getText().toString());
            // The VAT is rounded up to a whole unit, e.g. total 1050 at 7.5% gives 78.75, shown as
            // 79.
            double vatAmount = (totalAmount / 100) * vatPercentage;
            txtVatAmount.setText(String.valueOf((int) Math.ceil(vatAmount)));
        }
    }

    public void openYouTubeVideo(View view) {
        String appName = "TutorialAppsVersionTbl";
        String formName = "SalesEntry";
        String videoTutorialLink = allComonWorks.getVedioTutorialLinkFromDatabase(appName, formName, DataSource, DBName, DBUser, DBPassword);
        if(videoTutorialLink.isEmpty()){
            Toast.makeText(this,"ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000",Toast.LENGTH_SHORT).show();
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoTutorialLink));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoTutorialLink));
                startActivity(intent);
            }
        }


    }

    public void addItemOpenActivitysWorks(){
        // Reopens this same activity with the current session, invoice number and save state, with
        // no item preselected and scanning off.
        Intent intent = new Intent(this, QuickSalesEntryActivity.class);
        intent.putExtra("userID", userID);
        intent.putExtra("terminal", terminal);
        intent.putExtra("userPassword", userPassword);
        intent.putExtra("branchID", branchID);
        intent.putExtra("branchName", branchName);
        intent.putExtra("CINOF", CINOF);
        intent.putExtra("designation", designation);
        intent.putExtra("type", "Sales");
        intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
        intent.putExtra("isInvoiceSaved", isInvoiceSaved);
        intent.putExtra("lblUDelete", lblUDelete);
        intent.putExtra("lblUUpdate", lblUUpdate);
        intent.putExtra("iCode", "");
        intent.putExtra("iName", "");
        intent.putExtra("scanbtn", "n");
        intent.putExtra("IsCloudSearch", IsCloudSearch);
        // Request code 1 identifies this launch when the result comes back.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void dispalyItemInfoByINoiCode(String iCode, String iNo) {
        ConSQL conSQL = new ConSQL();
        // A new connection is opened for every lookup and closed on success.
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                // Looks up one item by item number and item code; only the first row returned is
                // read.
                CallableStatement cstmt = connection.prepareCall("{call GetItemInfoByINoAndICode(?, ?)}");
                cstmt.setString(1, iNo);
                cstmt.setString(2, iCode);
                ResultSet rs = cstmt.executeQuery();
                if (rs.next()) {
                    txtQty.setText(rs.getString("Qty"));
                    cmbWarranty.setText(rs.getString("Warranty"));
                    expDate.setText(rs.getString("ExpDate"));
                    String amountFormat = getResources().getString(R.string.amountFormat);
                    DecimalFormat decimalFormat = new DecimalFormat(amountFormat);
                    String amount = decimalFormat.format(rs.getDouble("Amount"));
                    txtTotalAmountDetsils.setText(amount);
                    // Quantities are also kept as numbers so later steps need not parse the text
                    // fields.
                    saveQty = rs.getDouble("Qty");
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtNetQty = rs.getDouble("NetQty");
                    txtItemNetQty.setText(rs.getString("ItemNetQty"));
                    cmbItemName.dismissDropDown();
                } else {
                    txtQty.setText("");
                    txtTotalAmountDetsils.setText("");
                    txtReplaceQty.setText("0");
                    txtRedQty.setText("0");
                    txtItemNetQty.setText("0");
                    txtNetQty = 0;
                    saveQty = 0;
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void printWorksPOSusb(String invoiceNo, String invoiceDate, String invoiceTime, String customer, String vehicleNo, String netPayable, String receive, String due, String change) {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        // Every connected device that matches the printer check receives the receipt.
        for (UsbDevice device : deviceList.values()) {
            if (isUsbPrinter(device)) {
                // The device is a USB printer, print the receipt
                PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
                usbManager.requestPermission(device, permissionIntent);

                // The first call usually returns null because requestPermission only shows the
                // prompt; the receipt goes out on a later call after the user grants access.
                UsbDeviceConnection connection = usbManager.openDevice(device);
                // openDevice returns null while permission is not granted yet
                if (connection == null) {
                    continue;
                }
                // Only interface 0 and its first endpoint are used.
                UsbInterface usbInterface = device.getInterface(0);
                connection.claimInterface(usbInterface, true);

                UsbEndpoint endpoint = usbInterface.getEndpoint(0); // Assuming first endpoint is for OUT
                String printData = formatPrintData(invoiceNo, invoiceDate, invoiceTime, customer, vehicleNo, netPayable, receive, due, change);
                byte[] bytes = printData.getBytes(StandardCharsets.UTF_8); // Convert to bytes
                // Waits up to 1000 ms for the bulk transfer.
                connection.bulkTransfer(endpoint, bytes, bytes.length, 1000);

                connection.releaseInterface(usbInterface);
                connection.close();
            }
        }
    }
    /**
     * Decides by vendor and product ID alone, not by USB device class.
     */
    private boolean isUsbPrinter(UsbDevice device) {
        // Matches one specific printer by its vendor and product IDs
        int vendorId = device.getVendorId();
        int productId = device.getProductId();
        return vendorId == 4070 && productId == 33054;
    }
    private String formatPrintData(String invoiceNo, String invoiceDate, String invoiceTime, String customer, String vehicleNo, String netPayable, String receive, String due, String change) {
        return "Invoice No: " + invoiceNo + "\n" +
                "Invoice Date: " + invoiceDate + "\n" +
                "Invoice Time: " + invoiceTime + "\n" +
                "Customer: " + customer + "\n" +
                "Vehicle No: " + vehicleNo + "\n" +
                "Net Payable: " + netPayable + "\n" +
                "Receive: " + receive + "\n" +
                "Due: " + due + "\n" +
                "Change: " + change + "\n";
    }

    public void printWorksPOS(String invoiceNo, String invoiceDate, String invoiceTime, String customer, String vehicleNo, String netPayable, String receive, String due, String change) {
        try {
            // On API 31+ without BLUETOOTH_CONNECT this call prints nothing; it only asks for the
            // permission with request code 1, so printing has to be started again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // For Android 12+ (API 31+)
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1);
                } else {
                    setupBluetoothPrinter(invoiceNo, invoiceDate, invoiceTime, customer, vehicleNo, netPayable, receive, due, change);
                }
            } else {
                // For Android 11 and below
                setupBluetoothPrinter(invoiceNo, invoiceDate, invoiceTime, customer, vehicleNo, netPayable, receive, due, change);
            }
        } catch (IllegalArgumentException e) {
            Log.e("UUID Error", "Invalid UUID: " + e.getMessage());
            Toast.makeText(this, "Invalid UUID", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("Bluetooth Error", "Failed to connect: " + e.getMessage());
            Toast.makeText(this, "Bluetooth connection failed", Toast.LENGTH_SHORT).show();
        }
    }

}
