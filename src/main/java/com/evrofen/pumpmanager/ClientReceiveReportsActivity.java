/*
 * Shows one branch's non-canceled customer due collection records from a SQL Server database as a
 * list, together with their total payment amount and record count. onCreate reads the user, branch
 * and database settings from the intent extras, sets both date fields to today and runs the
 * default date-range report. Every search calls showDetailsListOutdoorNetDue, which fills the list
 * through getlistSalesReportsAll, and then getDisplayNetDueTotalSum, which fills the total labels.
 * Each query method opens its own connection from the stored DataSource, DBName, DBUser and
 * DBPassword values and stores it in the shared connection field. The search button always filters
 * by date, while the advance button filters by the search box text when it is not empty.
 */
package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientReceiveReportsActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    ImageView btnBackImg, btnSearch, btnSearchAdvance, btnScanItems;
    TextView dtpFromDate, dtpToDate,lblDate,txtInvoiceNo,cmbSelect, lblBalanceTotal, lblInvoiceCount;

    LinearLayout layoutDate, layoutButton, layoutDateSearch, layoutAddItems, layoutBank, layoutBilledItmes, layoutForList;
    Button btnSave, btnDelete, btnNew;
    CheckBox chkPaid;
    AutoCompleteTextView cmbType, txtBank;
    EditText txtCheckNo, txtDiscount, txtDiscountParcentage, txtDue, txtPayMode, txtPaymentAmount, txtRemarks,
            txtTotalAmount, txtVatAmount, txtVatPar;
    ArrayList<String> arrayList;

    /**
     * Set to "Success" after getlistSalesReportsAll reads all rows, or "Failed" when no connection
     * is returned; an exception leaves it unchanged.
     */
    String ConnectionResult = "";
    String buttonNameSelect = "";
    Boolean isSuccess = false;
    private String isInvoiceSaved = "0";
    String vsl = "";

    allComonWorks allComonWorks = new allComonWorks();
    DatePickerDialog.OnDateSetListener setListener ;

    SimpleAdapter simpleAdapter;
    ListView listView;
    String userID, userPassword, terminal, branchID, designation, CINOF, lblUDelete, lblUUpdate;
    String branchName;
    EditText txtInvoiceSerach;
    Dialog dialog;
    // SQL Server connection
    Connection connection;
    private String DataSource, DBName, DBUser, DBPassword;

    String currentDateTime,  date;


    /**
     * The list shown in the list view; showDetailsListOutdoorNetDue makes this field and
     * finalDataforClick refer to the same list object, not copies.
     */
    List<Map<String, String>> myListForShow = new ArrayList<Map<String, String>>();
    List<Map<String, String>> searchfiltered = new ArrayList<Map<String, String>>();
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String>>();
    double numberofItem=0, qtyofItem=0;

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_receive_reports);

        btnBackImg = (ImageView) findViewById(R.id.backButtonImgID);
        layoutDateSearch = (LinearLayout) findViewById(R.id.layoutDateSearch);
        dtpFromDate = (TextView) findViewById(R.id.from_Date);
        dtpToDate =(TextView) findViewById(R.id.to_Date);
        btnSearch =(ImageView)findViewById(R.id.btnSearch);
        lblBalanceTotal=(TextView) findViewById(R.id.lblBalanceTotal);
        lblInvoiceCount=(TextView) findViewById(R.id.lblTotalInvoice);
        txtInvoiceSerach =(EditText)findViewById(R.id.txtInvoiceSerach);
        btnSearchAdvance =(ImageView) findViewById(R.id.btnSearchAdvance);

        // Without extras every setting below stays null, including branchID and the database
        // settings used to connect.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {

            userID =bundle.getString("userID");
            userPassword =bundle.getString("userPassword");
            terminal =bundle.getString("terminal");
            branchID =bundle.getString("branchID");
            branchName =bundle.getString("branchName");
            designation =bundle.getString("designation");
            CINOF =bundle.getString("CINOF");
            lblUDelete =bundle.getString("lblUDelete");
            lblUUpdate =bundle.getString("lblUUpdate");
            DataSource =bundle.getString("DataSource");
            DBName =bundle.getString("DBName");
            DBUser =bundle.getString("DBUser");
            DBPassword =bundle.getString("DBPassword");
        }

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The year, month and day are read once here, so both pickers always open on today's date
        // rather than on the date picked last.
        final Calendar calendar =Calendar.getInstance();
        final int year= calendar.get(Calendar.YEAR);
        final int month= calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added; a MONTH of 0 (January) gives "year/1/day",
        // and neither month nor day is zero-padded.
        date = year + "/" + (month + 1) + "/" + day;

        //Date and settings
        dtpFromDate.setText(date);
        dtpFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog dialog =new DatePickerDialog(ClientReceiveReportsActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The same zero-based conversion as the initial date; the picked text is
                        // later passed unchanged as a SQL date parameter.
                        month= month+1;
                        String selectedDate =year+"/"+month+"/"+day;
                        dtpFromDate.setText(selectedDate);
                    }
                },year,month,day );
                dialog.show();

            }
        });
        dtpToDate.setText(date);
        dtpToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog dialog =new DatePickerDialog(ClientReceiveReportsActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        month= month+1;
                        String selectedDate =year+"/"+month+"/"+day;
                        dtpToDate.setText(selectedDate);
                    }
                },year,month,day );
                dialog.show();

            }
        });

        //load data
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Yes" flag forces date filtering even when the search box has text, so this
                // button ignores the typed search.
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),"Yes");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),"Yes");
            }
        });

        btnSearchAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty flag lets a non-empty search box take priority over the dates; with an
                // empty box both methods fall back to the date query.
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),"");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),"");
            }
        });
        //default Data
        showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),"Yes");
        // The totals are queried after the list with the same arguments, so both views use the
        // same filter, though over separate connections.
        getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),"Yes");
    }
    //show the collection list in the list view
    public void showDetailsListOutdoorNetDue(String dateFrom,String dateTo, String checkDate)
    {
        // getlistSalesReportsAll returns an empty list rather than null when connecting or
        // querying fails, so the adapter always gets a list.
        List<Map<String, String>> data = null;
        data =getlistSalesReportsAll(dateFrom, dateTo, checkDate);
        myListForShow =data;
        finalDataforClick = data;
        ListView lv = (ListView)findViewById(R.id.list_view);
        // The keys in the from array must match the map keys put in getlistSalesReportsAll; the
        // BID value stored in each row is not shown.
        simpleAdapter=new SimpleAdapter(this, data, R.layout.receive_payment_report_invocie_layout,

                new String[] {"INo", "Date", "BName","Address","Mobile","PayAmount","Discount","PayMode","BankAC","CheckNo" },
                new int[] {R.id.txtInvoiceNo, R.id.txtDate, R.id.txtName, R.id.txtAddress, R.id.txtMobile, R.id.txtPayment, R.id.txtDiscount,R.id.txtMode,R.id.txtBank,R.id.txtCheque});

        lv.setAdapter(simpleAdapter);
    }

    //total payment amount and invoice count
    public void getDisplayNetDueTotalSum(String dateFrom,String dateTo, String checkDate)
    {
        connection=new ConSQL().getConnectionUserDB(DataSource, DBName,DBUser, DBPassword);
        String query ="";
        // With no connection the method returns without touching the labels, so they keep the
        // values from the previous search.
        if (connection != null) {
            try {
                boolean searchByText = false;
                String search = "";

                // The date and empty-box branches use the same query; DATEADD over DATEDIFF in
                // days drops the time part, so a row stamped 15:30 on the to-date equals that
                // day's midnight and is included.
                if(checkDate.equals("Yes"))
                    query ="SELECT SUM(PayAmount) AS PayAmount, COUNT(INo) AS invoiceCount FROM CustomerDueCollectionTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) AND (Canceled = 0)";

                else if(txtInvoiceSerach.getText().toString().isEmpty())
                    query ="SELECT SUM(PayAmount) AS PayAmount, COUNT(INo) AS invoiceCount FROM CustomerDueCollectionTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) AND (Canceled = 0)";

                else {
                    searchByText = true;
                    search = txtInvoiceSerach.getText().toString();
                    // AND binds tighter than OR, so each of the three alternatives repeats the
                    // branch and canceled checks; the '%' on both sides matches the text anywhere
                    // in INo, CName or Mobile.
                    query ="SELECT SUM(PayAmount) AS PayAmount, COUNT(INo) AS invoiceCount FROM CustomerDueCollectionTbl WHERE (BranchID = ?) and Canceled=0 and INo like ('%' + ? + '%') or (BranchID = ?) and Canceled=0 and CName like ('%' + ? + '%') or (BranchID = ?) and Canceled=0 and Mobile like ('%' + ? + '%')";
                }

                PreparedStatement stmt = connection.prepareStatement(query);
                // Parameter positions must follow the ? order of the chosen query: six alternating
                // branch and search values for the text query, three for the date queries.
                if (searchByText) {
                    stmt.setString(1, branchID);
                    stmt.setString(2, search);
                    stmt.setString(3, branchID);
                    stmt.setString(4, search);
                    stmt.setString(5, branchID);
                    stmt.setString(6, search);
                } else {
                    stmt.setString(1, dateFrom);
                    stmt.setString(2, dateTo);
                    stmt.setString(3, branchID);
                }
                ResultSet rs = stmt.executeQuery();

                // SUM over no matching rows is SQL NULL and getDouble returns 0 for NULL, so an
                // empty result shows 0 in the amount format.
                if (rs.next()) {
                    lblBalanceTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat))
                            .format(rs.getDouble("PayAmount")));
                    // COUNT(INo) counts only rows whose INo is not null.
                    lblInvoiceCount.setText(rs.getString("invoiceCount"));
                }
                else{
                    lblBalanceTotal.setText("0");
                    lblInvoiceCount.setText("0");
                }
                connection.close();
            } catch (Exception ex) {
                // A failed query is only logged; the labels keep their earlier values.
                Log.e("Error", ex.getMessage());
            } finally {
                // Runs on both the success and the exception paths, after the explicit close above
                // on success.
                ConSQL.close(connection);
            }
        }
    }
    //fetch the due collection rows for the list
    public List<Map<String, String>> getlistSalesReportsAll(String dateFrom,String dateTo,String checkDate)
    {
        // Rows are added as they are read, so a failure part way through returns the rows read so
        // far.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        try
        {
            connection=new ConSQL().getConnectionUserDB(DataSource, DBName,DBUser, DBPassword);
            String query ="";
            if (connection != null)
            {
                boolean searchByText = false;
                String search = "";

                if(checkDate.equals("Yes"))
                    query ="SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, isnull(PayAmount,0) as  PayAmount, isnull(Discount,0) as Discount, PayMode, BankAC, CheckNo, Canceled, BranchID, BranchName FROM CustomerDueCollectionTbl  WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and  Canceled=0 ORDER BY Date DESC";

                else if(txtInvoiceSerach.getText().toString().isEmpty())
                    query ="SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, isnull(PayAmount,0) as  PayAmount, isnull(Discount,0) as Discount, PayMode, BankAC, CheckNo, Canceled, BranchID, BranchName FROM CustomerDueCollectionTbl  WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and  Canceled=0 ORDER BY Date DESC";

                else {
                    searchByText = true;
                    search = txtInvoiceSerach.getText().toString();
                    query ="SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, isnull(PayAmount,0) as  PayAmount, isnull(Discount,0) as Discount, PayMode, BankAC, CheckNo, Canceled, BranchID, BranchName FROM CustomerDueCollectionTbl  WHERE (BranchID = ?) and Canceled=0 and INo like ('%' + ? + '%') or (BranchID = ?) and Canceled=0 and CName like ('%' + ? + '%') or (BranchID = ?) and Canceled=0 and Mobile like ('%' + ? + '%') ORDER BY Date DESC";
                }

                // Parameters are bound in the same order as in getDisplayNetDueTotalSum, so the
                // list and the totals use the same filter.
                PreparedStatement stmt = connection.prepareStatement(query);
                if (searchByText) {
                    stmt.setString(1, branchID);
                    stmt.setString(2, search);
                    stmt.setString(3, branchID);
                    stmt.setString(4, search);
                    stmt.setString(5, branchID);
                    stmt.setString(6, search);
                } else {
                    stmt.setString(1, dateFrom);
                    stmt.setString(2, dateTo);
                    stmt.setString(3, branchID);
                }
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("INo", rs.getString("INo"));
                    datanum.put("Date", rs.getString("Date"));
                    datanum.put("BID", rs.getString("BID"));
                    datanum.put("BName", rs.getString("BName"));
                    datanum.put("Address", rs.getString("Address"));
                    datanum.put("Mobile", rs.getString("Mobile"));
                    // Both amounts use the amountFormat string resource pattern, the same one the
                    // total label uses, so row values and the total look alike.
                    datanum.put("PayAmount", new DecimalFormat(getResources().getString(R.string.amountFormat))
                            .format(rs.getDouble("PayAmount")));
                    datanum.put("Discount", new DecimalFormat(getResources().getString(R.string.amountFormat))
                            .format(rs.getDouble("Discount")));
                    datanum.put("PayMode", rs.getString("PayMode"));
                    datanum.put("BankAC", rs.getString("BankAC"));
                    datanum.put("CheckNo", rs.getString("CheckNo"));
                    data.add(datanum);
                }
                ConnectionResult = "Success";
                // Set to true here and not set back to false anywhere in this class.
                isSuccess = true;
                connection.close();
            }
            else {
                // Reached only when no connection is returned; the empty list is still returned to
                // the caller.
                ConnectionResult = "Failed";
            }
        }
        catch (Exception ex)
        {
            Log.e("Error", ex.getMessage());
        }
        finally
        {
            ConSQL.close(connection);
        }
        return data;
    }
    @Override
    public  void onBackPressed(){
        //Remember to call super the onBackPressed
        setResult(RESULT_OK);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        super.onBackPressed();
        // Called right after finishing so the slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


}
