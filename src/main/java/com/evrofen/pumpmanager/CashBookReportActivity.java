/*
 * Shows a one-day cash book for one branch. It lists income and expense rows and computes the
 * opening balance, the totals, the day's difference and the closing cash. The text of lblDate is
 * the selected day, and every query reads it, either directly or through the date argument. The
 * fields DataSource, DBName, DBUser, DBPassword and branchID come from the launching intent and
 * are used by every query. Each query method opens its own connection into the shared connection
 * field. The label-filling methods must run before closingCashCalculate, because that method reads
 * its inputs back from the labels.
 */
package com.evrofen.pumpmanager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashBookReportActivity extends AppCompatActivity {
    ImageView backButtonImgID;

    /**
     * Two separate lists: income rows are bound to listViewIn and expense rows to listViewOut.
     */
    ListView listViewIn,listViewOut;
    SimpleAdapter simpleAdapter;
    ImageView btnSearch;
    TextView dtpFromDate,dtpToDate,lblDate, lblOpeningBalance,lblInAmountTotal,lblOutAmountTotal,lblCashDifference,lblClosingCash;
    TextView btnDeposit,btnRefund,btnDischarge, btnCanceled,lblRefresh,lblTotalCollection;
    RadioButton rdbHold,rdbDischarge ,rdbNotDischarge,rdbCancled;

    /**
     * Database connection settings read from the intent extras. They stay null if the activity is
     * started without extras.
     */
    private String DBName,DBUser,DBPassword,DataSource;
    /**
     * Shared by all query methods. Each call replaces it with a new connection, so it only refers
     * to the connection of the latest query.
     */
    Connection connection;
    String ConnectionResult = "";
    String buttonNameSelect = "";
    Boolean isSuccess = false;
    String vsl="";
    ArrayList<String> arrayList;
    LinearLayout layoutDate,layoutButton;

    String userID, userPassword, terminal, branchID, branchName, designation, date;
    String currentDateTime,CINOF;
    String lblUUpdate,lblUDelete;
    allComonWorks allComonWorks=new allComonWorks();
    /**
     * myListForShow and finalDataforClick are overwritten by whichever list was bound last. After
     * a refresh that is the expense list, because it is loaded second.
     */
    List<Map<String,String>> myListForShow=new ArrayList<>();
    List<Map<String,String>> searchfiltered=new ArrayList<>();
    List<Map<String,String>> finalDataforClick=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_book_report);
        backButtonImgID =  findViewById(R.id.backButtonImgID);
        listViewIn = (ListView)findViewById(R.id.lst_viewIn);
        listViewOut = (ListView)findViewById(R.id.lst_viewOut);
        lblDate = (TextView)findViewById(R.id.lblDate);
        lblOpeningBalance = (TextView) findViewById(R.id.lblOpeningBalance);
        lblInAmountTotal = (TextView)findViewById(R.id.lblInAmountTotal);
        lblOutAmountTotal = (TextView)findViewById(R.id.lblOutAmountTotal);
        lblCashDifference = (TextView)findViewById(R.id.lblCashDifferance);
        lblClosingCash = (TextView)findViewById(R.id.lblClosingCash);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        currentDateTime= simpleDateFormat.format(Calendar.getInstance().getTime());

        // The extras are read before any query runs, so branchID and the connection settings are
        // set in time for the initial load below.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            userID = b.getString("userID");
            userPassword = b.getString("userPassword");
            terminal = b.getString("terminal");
            branchID = b.getString("branchID");
            branchName = b.getString("branchName");
            designation = b.getString("designation");
            DataSource = b.getString("DataSource");
            DBName = b.getString("DBName");
            DBUser = b.getString("DBUser");
            DBPassword = b.getString("DBPassword");
        }
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. Month index 2 with day 5 gives year/3/5 with
        // no zero padding, and this text is what the queries compare VDate against.
        String sdate = (mYear + "/" + (mMonth + 1) + "/" + mDay);
        lblDate.setText(sdate);

        lblDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on the day the activity was created, because mYear,
                // mMonth and mDay are captured once in onCreate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(CashBookReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The label is set first, because getOpeningBalance, getInBalance and
                        // getOutBalance read the date from lblDate instead of taking a parameter.
                        String dateSell = (year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        lblDate.setText(dateSell);
                        lblOpeningBalance.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(getOpeningBalance()));
                        lblInAmountTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(getInBalance()));
                        showDetailsListInAmountDetails(lblDate.getText().toString());
                        lblOutAmountTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(getOutBalance()));
                        showDetailsListOutAmountDetails(lblDate.getText().toString());
                        // Runs last, after the three balance labels have been refreshed for the
                        // new day.
                        closingCashCalculate();
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Initial load for today. It follows the same sequence as the date-picker callback:
        // opening balance, income total and list, expense total and list, then the closing
        // figures.
        lblOpeningBalance.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(getOpeningBalance()));
        lblInAmountTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(getInBalance()));
        showDetailsListInAmountDetails(lblDate.getText().toString());
        lblOutAmountTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(getOutBalance()));
        showDetailsListOutAmountDetails(lblDate.getText().toString());
        closingCashCalculate();

        backButtonImgID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Returns one map per expense row, with "Description" and "Amount" keys as formatted strings.
     * If there is no connection, the list is empty. If an exception occurs midway, only the rows
     * read before it are returned.
     */
    public List<Map<String,String>> getlistOutTranscationAll(String date) {
        List<Map<String,String>> showList=new ArrayList<>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection != null) {
                // DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) strips the time of day from VDate. Using
                // >= and <= against the same date therefore selects the whole of that single day.
                // Pay is negated so that expense amounts are listed with the opposite sign of
                // their stored value.
                String SQL = "SELECT VDate as Date, Description, Pay*-1 as Amount FROM vDailyStatementTbl " +
                        "where (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) >= '"+date+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) <= '"+date+"') " +
                        " and Type ='Expense' and BranchID='"+branchID+"'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(SQL);

                // The same amountFormat resource is used for every amount shown, so list entries
                // and totals look alike.
                DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                while (rs.next()) {
                    Map<String,String> datanum=new HashMap<>();
                    datanum.put("Description", rs.getString("Description"));
                    datanum.put("Amount", formatter.format(rs.getDouble("Amount")));
                    showList.add(datanum);
                }
                // ConnectionResult and isSuccess record only the most recent query outcome. Once
                // isSuccess becomes true, nothing here sets it back to false.
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }

        return showList;
    }

    /**
     * Fetches the expense rows for the given date and binds them to lst_viewOut. Each map's
     * Description and Amount values go to txtDescription and txtAmount in
     * indoor_cashbook_item_layout.
     */
    public void showDetailsListOutAmountDetails(String date){
        List<Map<String,String>> myListOutTanscationAll = getlistOutTranscationAll(date);
        myListForShow=myListOutTanscationAll;
        finalDataforClick=myListOutTanscationAll;
        ListView listView= findViewById(R.id.lst_viewOut);
        String[] fromKey ={"Description","Amount"};
        int[] toId={R.id.txtDescription, R.id.txtAmount};
        // A new adapter is built on each call, so the list shows only the rows of the latest date.
        simpleAdapter=new SimpleAdapter(this,myListOutTanscationAll,R.layout.indoor_cashbook_item_layout,fromKey,toId);
        listView.setAdapter(simpleAdapter);
    }

    /**
     * Income counterpart of getlistOutTranscationAll. It filters on Type 'Income' and keeps Pay
     * with its stored sign.
     */
    public List<Map<String,String>> getlistInTranscationAll(String date) {
        List<Map<String,String>> showList=new ArrayList<>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection != null) {
                String SQL = "SELECT VDate as Date, Description, Pay as Amount FROM vDailyStatementTbl " +
                        "where (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) >= '"+date+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) <= '"+date+"') " +
                        " and Type ='Income' and BranchID='"+branchID+"'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(SQL);

                DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                while (rs.next()) {
                    Map<String,String> datanum=new HashMap<>();
                    datanum.put("Description", rs.getString("Description"));
                    datanum.put("Amount", formatter.format(rs.getDouble("Amount")));
                    showList.add(datanum);
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }

        return showList;
    }

    /**
     * Fetches the income rows for the given date and binds them to lst_viewIn, using the same
     * key-to-view mapping as the expense list.
     */
    public void showDetailsListInAmountDetails(String date){
        List<Map<String,String>> myListInTanscationAll = getlistInTranscationAll(date);
        myListForShow=myListInTanscationAll;
        finalDataforClick=myListInTanscationAll;
        ListView listView= findViewById(R.id.lst_viewIn);
        String[] fromKey ={"Description","Amount"};
        int[] toId={R.id.txtDescription, R.id.txtAmount};
        simpleAdapter=new SimpleAdapter(this,myListInTanscationAll,R.layout.indoor_cashbook_item_layout,fromKey,toId);
        listView.setAdapter(simpleAdapter);
    }

    /**
     * Parses the three labels back into numbers. For example, an opening of 1000, income of 300
     * and expense of 200 give a difference of 100 and closing cash of 1100.
     */
    public void closingCashCalculate(){
        double OpeningBalanse = Double.parseDouble(lblOpeningBalance.getText().toString());
        double totalInAmount = Double.parseDouble(lblInAmountTotal.getText().toString());
        double totalOutAmount = Double.parseDouble(lblOutAmountTotal.getText().toString());

        lblCashDifference.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format((totalInAmount-totalOutAmount)));
        lblClosingCash.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format((OpeningBalanse+totalInAmount-totalOutAmount)));
    }

    /**
     * Sums Pay over every row before the selected day, for both types, for this branch. It returns
     * 0 when there is no connection or no result row. On an exception it logs, shows a toast and
     * still returns 0.
     */
    public double getOpeningBalance(){
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        double openingBalance=0;
        if (connection != null) {
            try {
                // ISNULL turns an empty sum into 0. CEILING rounds up to a whole number, so a sum
                // of 10.2 becomes 11. The strict < excludes the selected day itself.
                String SQL = "SELECT CEILING(ISNULL(SUM(Pay), 0)) AS Pay " +
                        "FROM vDailyStatementTbl where (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) >= '2000-01-01') " +
                        "AND (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) < '" + lblDate.getText().toString() + "') " +
                        "AND BranchID ='"+branchID+"'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(SQL);

                if (rs.next()) {
                    openingBalance = rs.getDouble("Pay");
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error",ex.getMessage());
                Toast.makeText(this, "Opening balance could not be loaded", Toast.LENGTH_LONG).show();
            }
        }
        return openingBalance;
    }
    /**
     * Total income for the selected day only, rounded up with CEILING. It returns 0 on no
     * connection, no row or an exception, with only a log entry on failure.
     */
    public double getInBalance(){
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        double inBalance=0;
        if (connection != null) {
            try {
                String SQL = "SELECT CEILING(isnull(SUM(Pay),0)) AS Balance " +
                        "FROM vDailyStatementTbl where (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) >= '" + lblDate.getText().toString() + "') " +
                        "AND (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) <= '" + lblDate.getText().toString() + "') " +
                        "and Type='Income' and BranchID ='"+branchID+"'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(SQL);

                if (rs.next()) {
                    inBalance = rs.getDouble("Balance");
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return inBalance;
    }
    /**
     * Total expense for the selected day. The rounded sum is multiplied by -1, so a summed Pay of
     * -500 yields 500. It returns 0 on no connection, no row or an exception.
     */
    public double getOutBalance(){
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        double outBalance=0;
        if (connection != null) {
            try {
                String SQL = "SELECT CEILING(isnull(SUM(pay),0))*-1 AS Balance " +
                        "FROM vDailyStatementTbl where (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) >= '" + lblDate.getText().toString() + "') " +
                        "AND (DATEADD(dd, 0, DATEDIFF(dd, 0, VDate)) <= '" + lblDate.getText().toString() + "') " +
                        "and Type='Expense' and BranchID ='"+branchID+"'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(SQL);

                if (rs.next()) {
                    outBalance = rs.getDouble("Balance");
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return outBalance;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    /**
     * Looks up a video id for the "DailyCashBook" chapter in TutorialAppsVersionTbl and opens the
     * matching watch URL. An empty id shows a message instead.
     */
    public void openYouTubeVideo(View view) {
        String chapterName ="DailyCashBook";
        String tutorialTable="TutorialAppsVersionTbl";
        String url=allComonWorks.getVedioTutorialLinkFromDatabase(tutorialTable,chapterName,DataSource,DBName,DBUser,DBPassword);
        if (url.isEmpty()){
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        }else {
            // Launches directly when some installed app resolves the URL.
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + url));
            // Verify it resolves
            if (appIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(appIntent);
            } else {
                // When nothing resolved, the launch is retried inside a try, so an
                // ActivityNotFoundException becomes a short message instead of a crash.
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + url));
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app found to open the video", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


}
