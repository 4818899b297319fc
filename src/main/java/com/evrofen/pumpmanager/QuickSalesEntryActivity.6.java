package com.evrofen.pumpmanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QuickSalesEntryActivity extends AppCompatActivity {
    TextView cmbSelect;
    private String DBName,DBUser,DBPassword,DataSource;
    String Project = "";
    String Address = "";
    String date,formattedTime;

    /**
     * Picks the save target for an invoice PDF, named "<InvoiceNo>_yyyy_MM_dd_HH_mm_ss.pdf". Two
     * saves within the same second get the same name. From Android Q onward it writes through
     * MediaStore into Documents/Contoso and leaves outst set. On O to P it uses a plain File in
     * the public Documents folder and leaves pdfFile set. Below O nothing is prepared, so nothing
     * is written later.
     */
    public void loadURLForFDPShare(String InvoiceNo)
    {
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String TicketNoDateTime = "_" + dtf.format(now);
                Log.d("BluetoothPrinter", dtf.format(now));
                fileName = InvoiceNo + TicketNoDateTime + ".pdf";
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, InvoiceNo + TicketNoDateTime + ".pdf");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Contoso");
                pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                // If insert returns null or the stream can't be opened, requireNonNull throws. The
                // catch below logs it, and outst is not assigned in this call.
                outst = Objects.requireNonNull(resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String TicketNoDateTime = "_" + dtf.format(now);
                Log.d("BluetoothPrinter", dtf.format(now));
                fileName = InvoiceNo + TicketNoDateTime + ".pdf";
                pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),fileName);
                // The directory is created here, but the file itself is only created when the PDF
                // is written.
                pdfFile.getParentFile().mkdirs();
            }
            else {
                Toast.makeText(this, "Minimum Oreo version required to print", Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception ex){ex.printStackTrace();}
    }
    String invoiceNote="";
    String inWards="";
    String lastInvoice="";
    /**
     * Builds the PDF first, because createPDFforInvoice sets fileName. The path is then rebuilt
     * from that name and passed to printPDF. A RuntimeException from a failed write is caught
     * here, so printPDF is skipped.
     */
    public void openPDFandShare(String InvoiceNo)
    {
        try
        {
            createPDFforInvoice(InvoiceNo);
            // Same folder as the MediaStore RELATIVE_PATH used from Q onward.
            filePathforInstantPrint = Environment.getExternalStorageDirectory()+"/Documents/Contoso/"+fileName;
            pdfFilePrintInstant =  new File(filePathforInstantPrint);
            printPDF(pdfFilePrintInstant);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    List<Map<String, String>> myDataListForPDF =null;
    List<Map<String, String>> myDataListHeadForPDF =null;
    /**
     * Draws a one-page invoice and saves it as a PDF. When the selector still reads "Select
     * Invoice", lastInvoice is used and InvNo is ignored. The page does not paginate: the summary
     * block ends at SL+155 and must stay above the footer rule at 905, so about 37 detail rows fit
     * (195 + 37*15 = 750).
     */
    private void createPDFforInvoice(String InvNo)
    {
        String InvoiceNo="";
        if(cmbSelect.getText().toString().equals("Select Invoice"))
        {
            InvoiceNo= lastInvoice;
        }
        else {
            InvoiceNo=InvNo;
        }
        // object of PdfDocument
        PdfDocument myPdfDocument = new PdfDocument();

        // page width, page height and page number
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(661, 935, 1).create();

        // starting the page and saving it
        // in our myPdfDocument.
        PdfDocument.Page myPage = myPdfDocument.startPage(myPageInfo);

        // Get the Canvas object
        Canvas canvas = myPage.getCanvas();

        // Create a Paint object for text
        Paint textPaint = new Paint();
        Paint textPaint2 = new Paint();

        textPaint.setTypeface(Typeface.create("times", Typeface.NORMAL));
        textPaint.setColor(Color.BLACK); // Set text color
        textPaint.setTextSize(24);       // Set text size
        canvas.drawText(Project, 40, 40, textPaint);

        textPaint.setTextSize(10);       // Set text size
        TextPaint textPaint4 = new TextPaint();
        textPaint4.setColor(Color.BLACK);
        textPaint4.setTextAlign(Paint.Align.LEFT);
        textPaint4.setTextSize(10);
        // The address wraps at half the canvas width (661/2 = 330 in integer division). Its height
        // moves the rule and the client labels below it.
        StaticLayout staticLayout4 = new StaticLayout(Address,textPaint4, canvas.getWidth()/2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // Save the canvas state before drawing
        canvas.save();
        // Translate the canvas to the desired position
        canvas.translate(40, 50);
        // Draw the StaticLayout on the canvas
        staticLayout4.draw(canvas);
        // Restore the canvas state
        canvas.restore();


        int textHeight1 = staticLayout4.getHeight();




        // The rule sits 5 points under the wrapped address. For a 2-line address of about 24
        // points it is drawn at y 79.
        canvas.drawLine(40,55+textHeight1, 661 - 40, 55+textHeight1, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText("Date : "+date,621,55, textPaint);
        canvas.drawText("Time : "+formattedTime,621,70, textPaint);
        String ClientID="",ClientName="",ClientMobile="",ClientAddress="",SaleDueAmount="",InvoiceNum="",InvoiceDate="",EntyBy="",TotalAmount="";
        String NetTotalAmount="",taxAmount="",CashPayment="",QtyofItem="",Remarks="",Transport="",Packing="",TotalDiscount="";

        myDataListHeadForPDF=getlistHeadInfoForPDF(InvoiceNo);
        // Only the last row's values survive the loop. With no rows every field stays "", and
        // parsing NetTotalAmount further down then throws NumberFormatException.
        for (int i=0;i<myDataListHeadForPDF.toArray().length;i++){
            ClientID=myDataListHeadForPDF.get(i).get("CID");
            ClientName=myDataListHeadForPDF.get(i).get("CName");
            ClientAddress=myDataListHeadForPDF.get(i).get("Address");
            ClientMobile=myDataListHeadForPDF.get(i).get("Mobile");
            InvoiceNum=myDataListHeadForPDF.get(i).get("INo");
            InvoiceDate=myDataListHeadForPDF.get(i).get("Date");
            EntyBy=myDataListHeadForPDF.get(i).get("EntryBy");
            TotalAmount=myDataListHeadForPDF.get(i).get("TotalAmount");
            NetTotalAmount=myDataListHeadForPDF.get(i).get("NetTotalAmount");
            taxAmount=myDataListHeadForPDF.get(i).get("taxAmount");
            CashPayment=myDataListHeadForPDF.get(i).get("CashPayemt");
            SaleDueAmount=myDataListHeadForPDF.get(i).get("DueAmount");
            QtyofItem=myDataListHeadForPDF.get(i).get("QtyofItem");
            Remarks=myDataListHeadForPDF.get(i).get("Remarks");
            Transport=myDataListHeadForPDF.get(i).get("Transport");
            Packing=myDataListHeadForPDF.get(i).get("Packing");
            TotalDiscount=myDataListHeadForPDF.get(i).get("TotalDiscount");
        }

        // Draw the rounded rectangle on the canvas
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1);
        // The box top follows the address height, but its bottom is fixed at 180, where the item
        // table starts. A tall address pushes the labels past the box.
        canvas.drawRoundRect(40, 50+textHeight1+10, 327, 180, 5, 5, textPaint);
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);



        textPaint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Bill To", 50, 50+textHeight1+25, textPaint);
        canvas.drawText(":", 125, 50+textHeight1+25, textPaint);
        canvas.drawText("Client ID", 50, 50+textHeight1+40, textPaint);
        canvas.drawText(":", 125, 50+textHeight1+40, textPaint);
        canvas.drawText(ClientID, 130, 50+textHeight1+40, textPaint);
        canvas.drawText("Client Name", 50,50+textHeight1+55, textPaint);
        canvas.drawText(":", 125,50+textHeight1+55, textPaint);
        canvas.drawText(ClientName, 130,50+textHeight1+55, textPaint);
        canvas.drawText("Address", 50,50+textHeight1+70, textPaint);
        canvas.drawText(":", 125,50+textHeight1+70, textPaint);
        // Longer addresses are cut to their first 40 characters so they stay inside the left box.
        if(ClientAddress.length()>40)
        {
            canvas.drawText(ClientAddress,0, 40, 130,  50+textHeight1+70, textPaint);
        }
        else {
            canvas.drawText(ClientAddress, 130, 50 + textHeight1 + 70, textPaint);
        }
        canvas.drawText("Mobile", 50,50+textHeight1+85, textPaint);
        canvas.drawText(":", 125,50+textHeight1+85, textPaint);
        canvas.drawText(ClientMobile, 130, 50+textHeight1+85, textPaint);


        // Draw the rounded rectangle on the canvas
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1);
        canvas.drawRoundRect(333, 50+textHeight1+10, 621, 180, 5, 5, textPaint);
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(12);
        canvas.drawText("Sales Invoice", 343, 50+textHeight1+25, textPaint);
        // Only the exact text "0.0" counts as paid. "0" or "0.00" prints as Due.
        if (SaleDueAmount.equals("0.0")){
            canvas.drawText(": Staus Paid", 473, 50+textHeight1+25, textPaint);
        }else {
            canvas.drawText(": Staus Due", 473, 50+textHeight1+25, textPaint);
        }
        textPaint.setTextSize(10);
        canvas.drawText("Invoice No", 343, 50+textHeight1+40, textPaint);
        canvas.drawText(":", 373, 50+textHeight1+40, textPaint);
        canvas.drawText(InvoiceNum, 423, 50+textHeight1+40, textPaint);
        canvas.drawText("Date", 343,50+textHeight1+55, textPaint);
        canvas.drawText(":", 373,50+textHeight1+55, textPaint);
        canvas.drawText(InvoiceDate, 423,50+textHeight1+55, textPaint);
        canvas.drawText("Entry By", 343,50+textHeight1+70, textPaint);
        canvas.drawText(":", 373,50+textHeight1+70, textPaint);
        canvas.drawText(EntyBy, 423,50+textHeight1+70, textPaint);
        canvas.drawText("", 343,50+textHeight1+85, textPaint);
        canvas.drawText("", 373,50+textHeight1+85, textPaint);
        canvas.drawText("", 423,50+textHeight1+85, textPaint);



        // Draw the column header box
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(0.4f);
        canvas.drawRect(40, 180, 621, 200, textPaint);
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("S.L", 43, 190+5, textPaint);
        canvas.drawText("Details", 165, 190+5, textPaint);
        canvas.drawText("Warranty", 320, 190+5, textPaint);
        canvas.drawText("Qty", 370, 190+5, textPaint);
        canvas.drawText("Unit", 420, 190+5, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Price", 510, 190+5, textPaint);
        canvas.drawText("Amount", 610, 190+5, textPaint);
        // Each map needs iCode, iName, Unit, Qty, ActUnitBuyPrice, Amount, NoteItem and Warranty.
        myDataListForPDF= getlistExpenseDetailsdgvForPDF(InvoiceNo);

        // SL is the baseline of the current row, and yAxisForDes1 stays 10 below it. The first row
        // lands at 210, and each row adds 15.
        int SL=195,yAxisForDes1=185;
        for (int i=0;i<myDataListForPDF.toArray().length;i++){

            String iCODE = myDataListForPDF.get(i).get("iCode");
            String iName = myDataListForPDF.get(i).get("iName");
            String iUnit = myDataListForPDF.get(i).get("Unit");
            String iQty = myDataListForPDF.get(i).get("Qty");

            String Price = myDataListForPDF.get(i).get("ActUnitBuyPrice");
            String iTOTAL = myDataListForPDF.get(i).get("Amount");
            String Note = myDataListForPDF.get(i).get("NoteItem");
            String Dwarranty = myDataListForPDF.get(i).get("Warranty");


            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(0.4f);

            // the additional text is always empty, so every row uses the single-line layout
            String Additional = "";
            if(Additional.equals("")) {
                SL=SL+15;
                yAxisForDes1=yAxisForDes1+15;
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(10);
                canvas.drawText(String.valueOf(i+1), 45, SL, textPaint);
                // Item names are cut to 42 characters so they don't run into the Warranty column
                // at 320.
                if (iName.length() > 42) {
                    canvas.drawText(iName, 0, 42, 63, SL, textPaint);
                } else {
                    canvas.drawText(iName, 63, SL, textPaint);
                }
                canvas.drawText(Dwarranty, 320, SL, textPaint);

                canvas.drawText(iQty, 370, SL, textPaint);
                canvas.drawText(iUnit, 420, SL, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(Price, 510, SL, textPaint);
                canvas.drawText(iTOTAL, 610, SL, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);

                textPaint.setTextSize(8);

                // The row separator sits 5 under the baseline and closes the cell. The column
                // lines below end at this same offset.
                canvas.drawLine(40, SL+5, 621, SL+5, textPaint);


            }
            else {
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(10);
                canvas.drawText(String.valueOf(i+1), 45, SL+15, textPaint);
                if (iName.length() > 42) {
                    canvas.drawText(iName, 0, 42, 63, SL + 15, textPaint);
                } else {
                    canvas.drawText(iName, 63, SL + 15, textPaint);
                }
                canvas.drawText(Dwarranty, 320, SL+15, textPaint);

                canvas.drawText(iQty, 370, SL+15, textPaint);
                canvas.drawText(iUnit, 420, SL+15, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(Price, 510, SL+15, textPaint);
                canvas.drawText(iTOTAL, 610, SL+15, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);

                textPaint.setTextSize(8);

                SL=SL+25;

                TextPaint textPaintA = new TextPaint();
                textPaintA.setColor(Color.BLACK);
                textPaintA.setTextAlign(Paint.Align.LEFT);
                textPaintA.setTextSize(8);
                StaticLayout staticLayoutA = new StaticLayout(Additional, textPaintA, 260, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // Save the canvas state before drawing
                canvas.save();
                // Translate the canvas to the desired position
                canvas.translate(63, SL - 7);
                // Draw the StaticLayout on the canvas
                staticLayoutA.draw(canvas);
                // Restore the canvas state
                canvas.restore();
                int Aheight = staticLayoutA.getHeight();

                SL = SL + staticLayoutA.getHeight()-5;

                yAxisForDes1 = yAxisForDes1 + 25 + (staticLayoutA.getHeight()-5);

                canvas.drawLine(40, SL, 621, SL, textPaint);


            }

        }
        // Column rules are drawn after the loop so they span from the header top (180) down to the
        // last separator (SL+5). With no items they only cover the header, 180 to 200.
        canvas.drawLine(40,  SL+5, 40, 180, textPaint);

        canvas.drawLine(60,  SL+5, 60, 180, textPaint);
        canvas.drawLine(315,  SL+5, 315, 180, textPaint);
        canvas.drawLine(365,  SL+5, 365, 180, textPaint);
        canvas.drawLine(415,  SL+5, 415, 180, textPaint);
        canvas.drawLine(455,  SL+5, 455, 180, textPaint);
        canvas.drawLine(530,  SL+5, 530, 180, textPaint);

        canvas.drawLine(621,  SL+5, 621, 180, textPaint);

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(0.4f);
        // yAxisForDes1+15 equals SL+5, so the summary box starts at the last row separator. With 2
        // items, SL = 225 and the box runs 230 to 380.
        canvas.drawRect(40, yAxisForDes1+15,
                621, yAxisForDes1+165, textPaint);

        // Splits the summary into a left part (remarks, amount in words, note) and a right part
        // (totals), down to the box bottom.
        canvas.drawLine(455,  SL+155, 455,
                SL+6, textPaint);

        canvas.drawLine(40,  SL+80, 621,
                SL+80, textPaint);
        canvas.drawLine(40,  SL+95, 455,
                SL+95, textPaint);
        canvas.drawLine(455,  SL+110, 621,
                SL+110, textPaint);
        canvas.drawLine(455,  SL+140, 621,
                SL+140, textPaint);


        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(10);
        // Rounds the net total up before converting it to words. For example, 1250.40 becomes
        // 1251. A value that isn't numeric throws here.
        int qty=Integer.parseInt(String.valueOf((int) Math.ceil(Double.parseDouble(NetTotalAmount))));
        String moneyInWord = AmountToWordsConverter.convertToWords(qty);
        inWards=moneyInWord;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Remarks", 45, (SL+15), textPaint);
        canvas.drawText("Qty", 320, (SL+15), textPaint);
        canvas.drawText(QtyofItem, 370, (SL+15), textPaint);


        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Total", 460, (SL+15), textPaint);
        canvas.drawText(":", 515, (SL+15), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TotalAmount, 611, (SL+15), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(Remarks, 45, (SL+30), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Discount", 460, (SL+30), textPaint);
        canvas.drawText(":", 515, (SL+30), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TotalDiscount, 611, (SL+30), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Vat", 460, (SL+45), textPaint);
        canvas.drawText(":", 515, (SL+45), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(taxAmount, 611, (SL+45), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Packing", 460, (SL+60), textPaint);
        canvas.drawText(":", 515, (SL+60), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Packing, 611, (SL+60), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Transport", 460, (SL+75), textPaint);
        canvas.drawText(":", 515, (SL+75), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Transport, 611, (SL+75), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(inWards, 45, (SL+90), textPaint);
        canvas.drawText("Net Total", 460, (SL+90), textPaint);
        canvas.drawText(":", 515, (SL+90), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(NetTotalAmount, 611, (SL+90), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Cash", 460, (SL+105), textPaint);
        canvas.drawText(":", 515, (SL+105), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(CashPayment, 611, (SL+105), textPaint);


        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(invoiceNote, 45, (SL+120), textPaint);
        canvas.drawText("Due", 460, (SL+120), textPaint);
        canvas.drawText(":", 515, (SL+120), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(SaleDueAmount, 611, (SL+120), textPaint);

        String Net_Due_Balance="";
        double Last_balance=0.00;
        // Double.parseDouble reads text produced by amountFormat. That format must therefore
        // produce plain digits with a '.' decimal point, with no grouping characters.
        DecimalFormat df = new DecimalFormat(getResources().getString(R.string.amountFormat));
        Net_Due_Balance=df.format(allComonWorks.getClientLastBalance(ClientID,DataSource,DBName,DBUser,DBPassword));
        // Previous balance = the client's current balance minus this invoice's due amount. For
        // example, 5000.00 - 1200.0 gives 3800.0.
        Last_balance= Double.parseDouble(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(ClientID,DataSource,DBName,DBUser,DBPassword)))-Double.parseDouble(SaleDueAmount);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Previous", 460, (SL+135), textPaint);
        canvas.drawText(":", 515, (SL+135), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Shown through Double.toString, not amountFormat, so it prints like 3800.0.
        canvas.drawText(""+Last_balance, 611, (SL+135), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Balance", 460, (SL+150), textPaint);
        canvas.drawText(":", 515, (SL+150), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Net_Due_Balance, 611, (SL+150), textPaint);


        textPaint.setTextAlign(Paint.Align.LEFT);
        // Footer positions are fixed from the page bottom (935) and do not depend on the number of
        // rows.
        canvas.drawText("Manager Signature", 60, (930 - 30), textPaint);
        canvas.drawText("Customer Signature", 310, (930 - 30), textPaint);
        canvas.drawText("Authorized Signature", 510, (930 - 30), textPaint);
        canvas.drawLine(45, 920 - 30, 45 + 115, 920 - 30, textPaint);
        canvas.drawLine(45 + 250, 920 - 30, 45 + 250 + 125, 920 - 30, textPaint);
        canvas.drawLine(45 + 450, 920 - 30, 45 + 450 + 120, 920 - 30, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Print Date: ", 60, (930 - 15), textPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(date, 110, (930 - 15), textPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Time: ", 170, (930 - 15), textPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(formattedTime, 200, (930 - 15), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Software Developed By: Contoso", 601, (930 - 15), textPaint);
        canvas.drawLine(40, 920 - 15, 621,  920 - 15, textPaint);




        // after adding all attributes to our
        // PDF file we will be finishing our page.
        myPdfDocument.finishPage(myPage);
        // Must run after the page is finished and before writeTo. It sets fileName, plus pdfFile
        // or outst, which the branches below rely on.
        loadURLForFDPShare(InvoiceNo);


        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                // A write failure is rethrown unchecked, so no success toast is shown.
                pdfFile.createNewFile();
                myPdfDocument.writeTo(new FileOutputStream(pdfFile));
                myPdfDocument.close();
                Toast.makeText(this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();


            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                myPdfDocument.writeTo(outst);
                myPdfDocument.close();
                Toast.makeText(this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();
            }
        } catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    Uri pdfUri;
    String fileName="";
    OutputStream outst;

    String filePathforInstantPrint="";
    File pdfFile,pdfFilePrintInstant;
    allComonWorks allComonWorks = new allComonWorks();

}
