/*
 * Shows a per-user collection report for one branch: each user's ceiled payment total, refund
 * total and their difference over a chosen period, plus the same three totals across the whole
 * selection. onCreate reads the branch and database settings from the intent extras and runs both
 * queries once for the current day. It then wires date-plus-time pickers and two search buttons.
 * Each search calls showDetailsListOutdoorNetDue, which fills the list through
 * getlistCollectionAll, and then getDisplayNetDueTotalSum for the summary labels. Both read the
 * shared searchType, formDateOnly, toDateOnly and the user box to choose a query, and each opens
 * its own connection.
 */
package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCollectionReportActivity extends AppCompatActivity {
    Connection connection;
    /**
     * Set to "Failed" when getlistCollectionAll gets no connection and to "Success" after its rows
     * are read; the totals method never sets it.
     */
    String ConnectionResult="";
    String buttonNameSelect="";
    /**
     * Becomes true after the first successful list load and is never set back to false.
     */
    Boolean isSuccess=false;
    String vsl="";
    String lblUUpdate;
    String lblUDelete;
    allComonWorks allComonWorks=new allComonWorks();
    /**
     * Rows of the latest list query, one map per user with keys UserID, Designation, Pay, Refnd
     * and Balance; each search replaces it with a new list.
     */
    List<Map<String, String>> myListForShow = new ArrayList<Map<String, String> >();
    List<Map<String, String>> searchfiltered = new ArrayList<Map<String, String> >();
    /**
     * After each load this refers to the same list object as myListForShow, not to a copy.
     */
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String> >();
    /**
     * Empty until a search button is pressed. "D" selects the day-truncated VDate queries bound
     * with formDateOnly and toDateOnly; any other value, the empty one included, selects the EDate
     * BETWEEN queries bound with the passed texts.
     */
    String searchType="";
    private String DataSource,DBName,DBUser,DBPassword;
    TextView btnDateSearch,btnDateTimeSearch,txtCollection,txtExpense,txtBalance;
    RadioButton rdbDischarge,rdbNotDischarge,rdbHold,rdbCancled;
    TextView dtpFromDate;
    TextView  dtpToDate;
    TextView btnCanceled,
            btnDischarge,
            btnRefund,
            btnDeposit,
            btnDiscount,
            lblRefresh,
            lblTotalCollection;
    AutoCompleteTextView cmbUserName;


    SimpleAdapter simpleAdapter;
    ListView listView;
    ImageView backButtonImgID, btnSearch;
    LinearLayout layoutButton;
    LinearLayout layoutDate;
    /**
     * Date-only bounds in year/month/day form without zero padding, kept in step with the pickers
     * and bound only in "D" searches.
     */
    String formDateOnly="",toDateOnly="";
    String userID,
            designation,
            userPassword,
            terminal,
            branchID,
            branchName,
            currentDateTime,
            date,
            dateShow,
            CINOF;

    ArrayList<String> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection_report);

        backButtonImgID = (ImageView)findViewById(R.id.backButtonImgID);
        listView=(ListView) findViewById(R.id.list_view);
        dtpFromDate=(TextView)findViewById(R.id.from_Date);
        dtpToDate=(TextView)findViewById(R.id.to_Date);
        txtCollection =(TextView)findViewById(R.id.txtCollection);
        txtExpense =(TextView)findViewById(R.id.txtExpense);
        txtBalance =(TextView)findViewById(R.id.txtBalance);
        btnDateSearch =(TextView)findViewById(R.id.btnDateSearch);
        btnDateTimeSearch =(TextView)findViewById(R.id.btnDateTimeSearch);
        cmbUserName=(AutoCompleteTextView)findViewById(R.id.cmbUserName);

        // Today's date in this pattern is used as both ends of the range for the first load.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MMM-dd");
        Calendar c = Calendar.getInstance();
        java.util.Date date = c.getTime();
        currentDateTime = format.format(date);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            DataSource= extras.getString("DataSource");
            DBName= extras.getString("DBName");
            DBUser=extras.getString("DBUser");
            DBPassword=extras.getString("DBPassword");
        }

        // searchType is still empty here, so the first load uses the EDate BETWEEN queries with
        // today as both bounds; the user box is also empty, so every user of the branch is
        // included.
        showDetailsListOutdoorNetDue(currentDateTime,currentDateTime);
        getDisplayNetDueTotalSum(currentDateTime,currentDateTime);

        // Suggestions come from allComonWorks for the current branch. Whatever text ends up in
        // this box, picked or typed, is bound as u.UserID.
        cmbUserName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, allComonWorks.loadAllActiveUserName(branchID)));
        btnDateSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType="D";
                // In "D" mode the query methods bind formDateOnly and toDateOnly instead of these
                // arguments, so the time shown in the fields has no effect.
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString());
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString());
            }
        });

        btnDateTimeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType="DT";
                // A "DT" search binds the full field text, the date plus the formatted time, as
                // the EDate bounds.
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString());
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString());
            }
        });

        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        // Calendar months start at 0, hence the +1, so month index 0 is written as 1; day and
        // month are not padded.
        formDateOnly=year + "/" + (month +1) + "/" + day;
        toDateOnly=formDateOnly;
        String fromDate = formDateOnly + " " + hour + ":" + minute;
        // Until a time is picked, the field holds only the date, so a "DT" search then compares
        // EDate with a date-only string.
        dtpFromDate.setText(formDateOnly);
        dtpFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(UserCollectionReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, final int pickedYear, int pickedMonth, final int pickedDay) {
                        final int finalMonth = pickedMonth +1;
                        // The time dialog opens only after a date is set and is preset to the hour
                        // and minute captured when the activity was created.
                        new TimePickerDialog(UserCollectionReportActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                String fromPickedDate = pickedYear + "/" + finalMonth + "/" + pickedDay + " " + formatTime(i, i1);
                                // Only the date part is stored for "D" searches; the displayed
                                // text also carries the time.
                                formDateOnly=pickedYear + "/" + finalMonth + "/" + pickedDay;
                                dtpFromDate.setText(fromPickedDate);
                            }
                        }, hour, minute, false).show();
                    }
                }, year, month, day).show();
            }
        });

        dtpToDate.setText(formDateOnly);
        dtpToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the from picker, this date dialog starts on the creation day, not on the
                // last date chosen.
                new DatePickerDialog(UserCollectionReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, final int pickedYear, int pickedMonth, final int pickedDay) {
                        final int finalMonth = pickedMonth +1;
                        // The to-time preset is read when the date is picked, whereas the from
                        // picker reuses the time captured at creation.
                        Calendar c = Calendar.getInstance();
                        final int currentHour = c.get(Calendar.HOUR_OF_DAY);
                        final int currentMinute = c.get(Calendar.MINUTE);
                        new TimePickerDialog(UserCollectionReportActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                String toPickedDate = pickedYear + "/" + finalMonth + "/" + pickedDay + " " + formatTime(i, i1);
                                toDateOnly=pickedYear + "/" + finalMonth + "/" + pickedDay;
                                dtpToDate.setText(toPickedDate);
                            }
                        }, currentHour, currentMinute, false).show();
                    }
                }, year, month, day).show();
            }
        });

        backButtonImgID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Runs the per-user query and returns one map per result row. A null connection gives an empty
     * list; an exception logs its message and returns the rows read so far.
     */
    public List<Map<String, String>> getlistCollectionAll(String fromdate, String todate){
        List<Map<String, String>> myList = new ArrayList<Map<String, String> >();
        try
        {
            // Connect to database
            ConSQL conStr = new ConSQL();
            connection = conStr.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);

            if (connection == null)
            {
                ConnectionResult = "Failed";
            }
            else
            {
                String cmbAdvisorValue=cmbUserName.getText().toString();
                // Picks one of four queries. A non-empty user box adds a u.UserID filter. "D"
                // compares VDate with its time stripped (DATEADD/DATEDIFF from day 0) against
                // inclusive bounds; otherwise EDate BETWEEN is used. All group by designation and
                // user. Balance subtracts the separately ceiled sums, so Pay 10.2 and Refnd 3.1
                // give 11 - 4 = 7.
                String query = cmbAdvisorValue.isEmpty()
                        ? (
                        searchType.equals("D")
                                ? "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance, u.Designation, u.UserID FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID where (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) <= ?) and d.BranchID=? GROUP BY  u.Designation, u.UserID"
                                : "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance, u.Designation, u.UserID FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID WHERE d.EDate BETWEEN ? AND ? and  d.BranchID=? GROUP BY  u.Designation, u.UserID"
                        ): (
                        searchType.equals("D")
                                ? "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance,  u.Designation, u.UserID FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID where (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) <= ?) and u.UserID=?  and d.BranchID=? GROUP BY  u.Designation, u.UserID"
                                : "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance,  u.Designation, u.UserID FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID WHERE d.EDate BETWEEN ? AND ? and u.UserID=?  and d.BranchID=? GROUP BY  u.Designation, u.UserID"
                        );
                // parameters: from, to, user (only when one is chosen), branch
                boolean byDate = searchType.equals("D");
                PreparedStatement stmt = connection.prepareStatement(query);
                // The running index keeps the branch last: it is parameter 3 without a user and
                // parameter 4 with one.
                int index = 1;
                stmt.setString(index++, byDate ? formDateOnly : fromdate);
                stmt.setString(index++, byDate ? toDateOnly : todate);
                if (!cmbAdvisorValue.isEmpty()) {
                    stmt.setString(index++, cmbAdvisorValue);
                }
                stmt.setString(index, branchID);
                ResultSet rs = stmt.executeQuery();

                // get columns from the user ledger result set
                while (rs.next()) {
                    // populate the arraylist
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("UserID", rs.getString("UserID"));

                    map.put("Designation", rs.getString("Designation"));

                    // The amount pattern comes from the amountFormat string resource, and
                    // getDouble reads a NULL sum as 0.
                    map.put("Pay", String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Pay"))));
                    map.put("Refnd", String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Refnd"))));
                    map.put("Balance", String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Balance"))));
                    myList.add(map);
                }

                ConnectionResult = "Success";
                isSuccess=true;
                connection.close();

            }
        }
        catch (Exception ex)
        {
            Log.e("Error", ex.getMessage());
        }

        return myList;
    }

    /**
     * Reloads the list for the range and binds a newly built SimpleAdapter to the list view, each
     * key in from filling the view at the same position in to.
     */
    public void showDetailsListOutdoorNetDue(String fromdate, String todate){

        myListForShow =getlistCollectionAll(fromdate,todate);
        finalDataforClick=myListForShow;
        // bind the list created in the function above to the listview using an adapter

        ListView lv=(ListView)findViewById(R.id.list_view);


        String[] from = {"UserID","UserName", "Designation", "Pay","Refnd","Balance"};

        // ids of views in the item layout
        int[] to = {R.id.txtUserID,R.id.txtUserName, R.id.txtDesignation, R.id.txtCollection,R.id.txtExpense,R.id.txtBalance};

        // instantiating our adapter, that will bind the columns from the database to the list view
        simpleAdapter = new SimpleAdapter(this,myListForShow,R.layout.user_collection_item_layout,from,to);
        lv.setAdapter(simpleAdapter);
    }

    /**
     * Fills the three summary labels with totals over the same filters as the list. With no
     * connection nothing is queried, and the labels keep their previous text.
     */
    public void getDisplayNetDueTotalSum(String fromdate, String todate){
        // Connect to database
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);

        if (connection != null){
            try
            {
                String cmbAdvisorValue=cmbUserName.getText().toString();
                // Unlike the list, the "D" totals ceil the difference of the sums. Pay 10.2 and
                // Refnd 3.1 give CEILING(7.1) = 8 here, while the per-column form used in the
                // other queries gives 11 - 4 = 7.
                String query = cmbAdvisorValue.isEmpty()
                        ? (
                        searchType.equals("D")
                                ? "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)- SUM(d.Refnd)) AS Balance FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID where (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) <= ?) and d.BranchID=?"
                                : "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID WHERE d.EDate BETWEEN ? AND ?  and d.BranchID=?"
                        ): (
                        searchType.equals("D")
                                ? "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)- SUM(d.Refnd)) AS Balance FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID where (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) <= ?) and u.UserID=? and d.BranchID=?"
                                : "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance, u.UserID, u.Designation, u.UserID FROM vUserLedgerTbl AS d INNER JOIN sysUserRegistrationiFillingTbl AS u ON d.UName = u.UserID WHERE d.EDate BETWEEN ? AND ? and u.UserID=?  and d.BranchID=? GROUP BY u.UserID, u.Designation, u.UserID"
                        );
                // parameters: from, to, user (only when one is chosen), branch
                boolean byDate = searchType.equals("D");
                PreparedStatement stmtTotal = connection.prepareStatement(query);
                int index = 1;
                stmtTotal.setString(index++, byDate ? formDateOnly : fromdate);
                stmtTotal.setString(index++, byDate ? toDateOnly : todate);
                if (!cmbAdvisorValue.isEmpty()) {
                    stmtTotal.setString(index++, cmbAdvisorValue);
                }
                stmtTotal.setString(index, branchID);
                ResultSet rsTotal = stmtTotal.executeQuery();

                // A query without GROUP BY always returns exactly one row. An empty range then
                // yields NULL sums, which display as 0. Only the one-user date-time query can
                // return no rows and reach the "0" branch.
                if(rsTotal.next()) {
                    // Formatted with the same amountFormat pattern as the list rows, so the labels
                    // and rows match in style.
                    txtCollection.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsTotal.getDouble("Pay")));
                    txtExpense.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsTotal.getDouble("Refnd")));
                    txtBalance.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsTotal.getDouble("Balance")));
                }else {
                    txtCollection.setText("0");
                    txtExpense.setText("0");
                    txtBalance.setText("0");
                }
                connection.close();
            }
            catch (Exception ex){
                Log.e("Error", ex.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set for the caller before finishing. The slide animation is applied after
        // super so that it replaces the default exit transition.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition( R.anim.slide_in_right,R.anim.slide_out_left);
    }
    /**
     * Converts a 24-hour time to 12-hour text with two-digit fields: 15:07 gives 03:07 PM and 0:05
     * gives 12:05 AM. 12:30 stays 12:30 PM because only hours above 12 are reduced.
     */
    private String formatTime(int hour, int minutes) {
        String amOrPm = hour >= 12 ? "PM" : "AM";
        if (hour > 12) {
            hour -= 12;
        } else if (hour == 0) {
            hour = 12;
        }
        return String.format("%02d:%02d %s", hour, minutes, amOrPm);
    }
}
