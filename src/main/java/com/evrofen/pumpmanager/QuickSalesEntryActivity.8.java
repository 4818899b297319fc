package com.evrofen.pumpmanager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Screen that prints a sales receipt to a paired Bluetooth ESC/POS printer and can list attached
 * USB devices.
 */
public class QuickSalesEntryActivity extends AppCompatActivity {

    List<Map<String, String>> myDataListForPDF = null;

    /**
     * Standard Serial Port Profile UUID, used to open an RFCOMM serial channel to the printer.
     */
    private static final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket bluetoothSocket;
    private BluetoothDevice printerDevice;
    private OutputStream outputStream;
    /**
     * Matched exactly, case included, against the names of bonded devices only. Unpaired printers
     * are never found.
     */
    private String PRINTER_NAME = "Mobile Printer-04C0"; // Replace with the exact name of your printer

    String projectName;
    String projectAddress;
    String userID;

    /**
     * Connects to the printer and writes one receipt. It returns early with a toast if there is no
     * adapter, Bluetooth is off, or no bonded device has PRINTER_NAME. connect() blocks the
     * calling thread until it succeeds or fails.
     */
    private void setupBluetoothPrinter(String finalInvoice, String currentDate, String currentTime,
                                       String clientSelection, String vechile , String grandNetTotalText,
                                       String receiveAmountET, String dueText, String changeText) {

        // Initialize Bluetooth
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_LONG).show();
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "Enable Bluetooth and retry", Toast.LENGTH_LONG).show();
            return;
        }

        // Find the paired printer
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // The first bonded device whose name matches wins.
        for (BluetoothDevice device : pairedDevices) {
            Log.i("BluetoothPrinter", "Paired device: " + device.getName());
            if (device.getName().equals(PRINTER_NAME)) {
                printerDevice = device;
                break;
            }
        }

        if (printerDevice == null) {
            Toast.makeText(this, "Printer not found", Toast.LENGTH_LONG).show();
            return;
        }

        // Connect and print
        try {
            bluetoothSocket = printerDevice.createRfcommSocketToServiceRecord(PRINTER_UUID);
            bluetoothSocket.connect();
            outputStream = bluetoothSocket.getOutputStream();

            // ESC/POS Commands
            byte[] alignCenter = new byte[]{0x1B, 0x61, 0x01}; // Center align
            byte[] alignLeft = new byte[]{0x1B, 0x61, 0x00}; // Left align
            byte[] textBold = new byte[]{0x1B, 0x45, 0x01};   // Bold on
            byte[] textNormal = new byte[]{0x1B, 0x45, 0x00}; // Bold off
            // GS ! n sets the size. The high nibble is the width multiplier minus one and the low
            // nibble is the height multiplier minus one, so 0x11 is 2x by 2x and 0x00 is 1x by 1x.
            byte[] textLarge = new byte[]{0x1D, 0x21, 0x11};  // Large font size (2x width and 2x height)
            byte[] textNormalSize = new byte[]{0x1D, 0x21, 0x00}; // Normal font size

            // Write failures are only logged; the success message is shown afterwards regardless
            try {
                // Print data
                byte[] pumpName = projectName.getBytes("UTF-8");
                byte[] pumpAddress = projectAddress.getBytes("UTF-8");


                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write(textBold);   // Bold on
                // Large size and bold stay on until reset. Size is reset before the address so
                // that only the pump name prints enlarged.
                outputStream.write(textLarge);
                outputStream.write(pumpName);       // Center-aligned text
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write(textNormalSize);
                outputStream.write(textNormal);
                outputStream.write(pumpAddress);       // Center-aligned text
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("-------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write(textBold);
                outputStream.write("SALES  INVOICE\n".getBytes("UTF-8"));
                // "Paid" is printed only when dueText is exactly "0". Any other text, including
                // "0.00", prints "Due".
                if(dueText.equals("0")) {
                    outputStream.write(textLarge);
                    outputStream.write(alignCenter); // Set alignment to center
                    outputStream.write("Paid".getBytes("UTF-8"));
                } else {
                    outputStream.write(textLarge);
                    outputStream.write(alignCenter); // Set alignment to center
                    outputStream.write("Due".getBytes("UTF-8"));
                }
                outputStream.write(textNormalSize);
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write(textNormal);
                outputStream.write("-------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignLeft); // Set alignment back to left
                outputStream.write(textBold); // Bold on
                String invoiveStr = "Invoice : ";
                outputStream.write(invoiveStr.getBytes("UTF-8"));
                byte[] invoiveNo = finalInvoice.getBytes("UTF-8");
                outputStream.write(invoiveNo);
                outputStream.write(textNormal); // Bold off
                String dateStr = "\nDate : ";
                outputStream.write(dateStr.getBytes("UTF-8"));
                byte[] dateValue = currentDate.getBytes("UTF-8");
                outputStream.write(dateValue);
                outputStream.write("\n\n".getBytes("UTF-8"));
                outputStream.write(alignLeft); // Set alignment to left
                String cashierStr = "Cashier : ";
                outputStream.write(cashierStr.getBytes("UTF-8"));
                byte[] cashierName = userID.getBytes("UTF-8");
                outputStream.write(cashierName);
                outputStream.write("\n".getBytes("UTF-8"));
                String clientStr = "Client : ";
                outputStream.write(clientStr.getBytes("UTF-8"));
                byte[] clientName = clientSelection.getBytes("UTF-8");
                outputStream.write(clientName);
                outputStream.write("\n".getBytes("UTF-8"));
                String invoiveV = "Vechile No : ";
                outputStream.write(invoiveV.getBytes("UTF-8"));
                byte[] invoiveVNo = vechile.getBytes("UTF-8");
                outputStream.write(invoiveVNo);
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter);
                outputStream.write(textBold);
                outputStream.write("Details\n".getBytes("UTF-8"));
                outputStream.write("===============================\n".getBytes("UTF-8"));

                // Rows for this invoice are read by the column keys used below. Each key is looked
                // up per row.
                myDataListForPDF = getlistExpenseDetailsdgvForPDF(finalInvoice);
                for (int i = 0; i < myDataListForPDF.toArray().length; i++) {
                    String iCode = myDataListForPDF.get(i).get("iCode");
                    String itemName = myDataListForPDF.get(i).get("iName");
                    String unit = myDataListForPDF.get(i).get("Unit");
                    String qty = myDataListForPDF.get(i).get("Qty");
                    String unitPrice = myDataListForPDF.get(i).get("ActUnitBuyPrice");
                    String amount = myDataListForPDF.get(i).get("Amount");
                    String noteItem = myDataListForPDF.get(i).get("NoteItem");
                    String warranty = myDataListForPDF.get(i).get("Warranty");

                    // Bold and center are still active from the "Details" header, so they are
                    // reset for every item line.
                    outputStream.write(textNormal); // Bold off
                    outputStream.write(alignLeft); // Set alignment back to left

                    // Print the item data
                    outputStream.write(itemName.getBytes("UTF-8"));
                    outputStream.write(", Qty: ".getBytes("UTF-8"));
                    outputStream.write(qty.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("Price: ".getBytes("UTF-8"));
                    outputStream.write(unitPrice.getBytes("UTF-8"));
                    outputStream.write(", Amount: ".getBytes("UTF-8"));
                    outputStream.write(amount.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                }
                // Bold is toggled around each label so that only the labels print bold and the
                // values print normal.
                outputStream.write(textBold); // Bold on
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("Net Payable: ".getBytes("UTF-8"));
                outputStream.write(textNormal); // Bold off
                outputStream.write(grandNetTotalText.getBytes("UTF-8"));
                outputStream.write(textBold); // Bold on
                outputStream.write(",  Receive: ".getBytes("UTF-8"));
                outputStream.write(textNormal); // Bold off
                outputStream.write(receiveAmountET.getBytes("UTF-8"));
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("Due: ".getBytes("UTF-8"));
                outputStream.write(dueText.getBytes("UTF-8"));
                outputStream.write(",  Change: ".getBytes("UTF-8"));
                outputStream.write(changeText.getBytes("UTF-8"));
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write(textNormal); // Bold off
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));

                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("Thank for visiting at ".getBytes("UTF-8"));
                byte[] thankPumpName = projectName.getBytes("UTF-8");
                outputStream.write(thankPumpName);
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("Software Developed By : Example Works\n".getBytes("UTF-8"));
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("This receipt has been generated electronically\n".getBytes("UTF-8"));

                outputStream.write("===============================\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment
                outputStream.write(textBold);
                // Blank lines feed the paper past the last printed line.
                outputStream.write("\n\n\n".getBytes("UTF-8"));

                // Flush before closing so that buffered bytes reach the printer before the socket
                // is torn down.
                outputStream.flush();
                outputStream.close();
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "Printed successfully", Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            // Only socket creation, connect() and getOutputStream() failures reach here. Write
            // errors are caught by the inner block.
            Log.e("BluetoothPrinter", "Error during connection or printing", e);
            Toast.makeText(this, "Failed to print", Toast.LENGTH_LONG).show();
        } finally {
            // Cleanup resources
            try {
                // Runs on every path after the connection attempt. On the success path both
                // resources were already closed above.
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bluetoothSocket != null) {
                    bluetoothSocket.close();
                }
            } catch (IOException e) {
                Log.e("BluetoothPrinter", "Error closing resources", e);
            }
        }
    }


    /**
     * Logs the vendor and product ID of every USB device currently attached. Nothing is opened or
     * stored.
     */
    public void findUsbDevices() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            Log.d("USBDevice", "Vendor ID: " + device.getVendorId() + ", Product ID: " + device.getProductId());
        }
    }

}
