/*
 * Runs single-statement queries and one insert against a SQL Server database over JDBC, plus a few
 * helpers that format the current date, time or a number as text. Each database method gets a new
 * connection from ConSQL, builds its SQL text or stored-procedure call, and reads either the first
 * row into one value or every row into a list. It closes the connection and returns that value, or
 * a default ("", "0", 0 or an empty list) when no connection was obtained, no row matched or an
 * exception was caught and logged. Text parameters pass through sqlText before they are joined
 * into SQL literals. All methods store their connection in the shared connection field, and the
 * list loaders also record their outcome in ConnectionResult and isSuccess.
 */
package com.evrofen.pumpmanager;

import android.util.Log;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class allComonWorks {
    /**
     * Every database method assigns its freshly opened connection here and then works through this
     * field, so the field always holds the connection of the most recent call. Two calls running
     * at once on one instance would share whichever connection was stored last.
     */
    Connection connection ;
    /**
     * Set to "Failed" by the list loaders and the three client searches when ConSQL returns no
     * connection. Only loadClientListforBuy, loadClientListforSales, getItemAdvanceQueryLikeQuery,
     * getlistAllBank and loadAllActiveUserName set it to "Success" after reading their rows. The
     * scalar methods never touch it.
     */
    String ConnectionResult = "" ;
    /**
     * Becomes true at the same points where ConnectionResult becomes "Success". No method sets it
     * back to false, so once one of those loads succeeds it stays true for the rest of the
     * instance's life.
     */
    Boolean isSuccess = false;
    private String DataSource, DBName, DBUser, DBPassword;
    String token, senderID;

    // escape single quotes so the value can sit inside a SQL string literal
    private static String sqlText(String value) {
        // Doubling each quote keeps it inside the literal instead of ending it: it's becomes
        // it''s, which the server reads back as it's. A null value stays null. When such a null is
        // later concatenated into a query it appears as the four letters null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    //format a number without grouping separators
    public String getNumberInBigFormat(String number) {
        // The pattern has no grouping character and no fraction digits, so any fractional part is
        // rounded with DecimalFormat's default half-even mode: "1234.5" becomes "1234" and
        // "1235.5" becomes "1236". new BigDecimal throws NumberFormatException on non-numeric text
        // and NullPointerException on null, and neither is caught here.
        DecimalFormat df = new DecimalFormat("########");
        String number_output = df.format(new BigDecimal(number));
        return number_output;
    }
    //get current date
    public String getCurrentDateNow()
    {

        Date d= new Date();
        // Formats today as four-digit year, two-digit month and two-digit day separated by
        // slashes, using the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String formattedDate = dateFormat.format(d);
        return formattedDate;
    }
    //get current paper size
    public String getCurrentPaperSizeShow(String DatabaseServer, String DatabaseName, String DatabaseUserID, String DatabasePassword)
    {
        String CurrentPaperSize="";
        // A new ConSQL is created for each call, and the connection it returns is used only within
        // this method.
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        // getConnectionUserDB may return null. In that case the query is skipped and the empty
        // default is returned.
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // The row flagged with value 1 marks the current setting. With no ORDER BY, if
                // several rows carry the flag, the row the server returns first wins.
                String QueryText = "SELECT * FROM PaperSizetbl WHERE (value = 1)";
                rs = stmt.executeQuery(QueryText);
                // When no row is flagged, CurrentPaperSize keeps "". A caller therefore sees the
                // same "" for no setting, no connection or a caught exception.
                if (rs.next())
                {
                    CurrentPaperSize = rs.getString("PaperSize");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return CurrentPaperSize;
    }
    //get current date Time
    public String getCurrentDateTimeNow() {
        Date d = new Date();
        // HH gives a 24-hour hour while aaa appends the AM/PM marker, so a mid-afternoon time
        // prints like 15:04:09 PM. This string goes into the Date column of the transaction log.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss aaa", Locale.getDefault());
        String formattedDate = dateFormat.format(d);
        return formattedDate;
    }
    //get current time
    public String getFormattedTimeNow() {
        Date d = new Date();
        // 24-hour clock with zero-padded fields, such as 09:05:00, and no date part.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String formattedTime = sdf.format(d);
        return formattedTime;
    }
    //get the value of a column from the active row of a table
    public String getVedioTutorialLinkFromDatabase(String TableName, String ColuName, String DatabaseServer, String DatabaseName, String DatabaseUserID
                                                 ,String DatabasePassword)
    {
        String Result="";
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                // The table name is joined into the query exactly as given. Value is compared with
                // the text '1', and the first matching row supplies the result.
                String QueryText = "select * from "+TableName+" WHERE Value='1'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    // ColuName selects the column by label. If that column does not exist,
                    // getString throws SQLException, which is caught below, and Result stays "".
                    Result = rs.getString(ColuName);
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return Result;
    }
    //    save a user transaction log entry
    public void userTranscationLogInsert(String InvoiceNo,String Description,String Comments,String ButtonName,String InvoiceTotal,String Discount,String Cash,
                                         String ActionType,String UserName, String DatabaseServer, String DatabaseName, String DatabaseUserID, String DatabasePassword) {
        // All nine text fields are escaped before being placed between quotes. Amounts such as
        // InvoiceTotal, Discount and Cash are sent as quoted text, and the server converts them to
        // the column types.
        InvoiceNo = sqlText(InvoiceNo);
        Description = sqlText(Description);
        Comments = sqlText(Comments);
        ButtonName = sqlText(ButtonName);
        InvoiceTotal = sqlText(InvoiceTotal);
        Discount = sqlText(Discount);
        Cash = sqlText(Cash);
        ActionType = sqlText(ActionType);
        UserName = sqlText(UserName);
        try {
            ConSQL conSQL=new ConSQL();
            // The connection is not checked for null here. createStatement on a null connection
            // throws inside the try, and the catch and finally blocks then run.
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            // Date and Time come from two separate clock reads. Right at a second boundary, the
            // seconds in the Date string can differ by one from the Time string.
            String Query = "INSERT INTO UserTranscationLogTbl (InvoiceNo, Date, Time, Description, Comments, ButtonName, InvoiceTotal, Discount, Cash, ActionType, UserName) " +
                    "VALUES ('" + InvoiceNo + "','" + getCurrentDateTimeNow() + "','" + getFormattedTimeNow() + "','" + Description + "','" +
                    Comments + "','" + ButtonName + "','" + InvoiceTotal + "','" + Discount + "','" +
                    Cash + "','" + ActionType + "','" + UserName + "')";
            Statement statement = connection.createStatement();
            // One INSERT adds exactly one row. No result is returned to the caller, so a failed
            // insert is visible only in the log.
            statement.executeUpdate(Query);
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            // Runs whether the insert succeeded or threw, so this connection is released on both
            // paths through ConSQL.close.
            ConSQL.close(connection);
        }
    }
    //get current client Last Balance
    public double getClientLastBalance(String BID, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                       String DatabasePassword)
    {
        // 0.00 is returned when no connection is available, the procedure returns no row, or an
        // exception is caught.
        double Balance=0.00;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                // The stored procedure receives BID as a bound parameter, so BID needs no quote
                // escaping, unlike the values joined into plain SQL text.
                CallableStatement cstmt = connection.prepareCall("{call GetClientLastBalance(?)}");
                cstmt.setString(1, BID);
                rs = cstmt.executeQuery();
                if (rs.next()) {
                    // Only the Credit column of the first row is read. Any further rows are
                    // ignored.
                    Balance = rs.getDouble("Credit");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return Balance;
    }
    //Load Client List for Buy
    public ArrayList<String> loadClientListforBuy(String BranchID, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                                  String DatabasePassword){
        // Escaped so BranchID can be embedded twice in the literal comparisons below.
        BranchID = sqlText(BranchID);
        ArrayList <String> ClientList=new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String query;
                // SQL binds AND tighter than OR, so this reads as (active, uncanceled Buyer in the
                // branch) OR (active, uncanceled 'Buyer & Customer' in the branch). GROUP BY BName
                // collapses rows that share a name, so each name appears once in the list.
                query="SELECT BName FROM BuyerTbl WHERE (Canceled = 0) AND (active=1) and Type='Buyer' and BranchID='"+BranchID+"' or (Canceled = 0) AND (active=1) and Type='Buyer & Customer' and BranchID='"+BranchID+"' GROUP BY BName";
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                // Rows are added in the order the server returns them; no ORDER BY is given.
                while (rs.next()) {
                    ClientList.add(rs.getString("BName"));
                }
                // Reached only after every row was read. An exception during reading skips these
                // assignments and leaves the outcome fields at their earlier values.
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return ClientList ;
    }
    //Load Client List for Customer
    public ArrayList<String> loadClientListforSales(String BranchID, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                                    String DatabasePassword){
        // Escaped once because BranchID appears three times in the query text.
        BranchID = sqlText(BranchID);
        ArrayList <String> ClientList=new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String query;
                // Three OR branches accept the types Customer, 'Buyer & Customer' and 'Retail
                // Customer', each still restricted to active, uncanceled rows of the branch.
                // Grouping by BName makes each name unique.
                query="SELECT BName FROM BuyerTbl WHERE (Canceled = 0) AND (active=1) and Type='Customer' and BranchID='"+BranchID+"' or (Canceled = 0) AND (active=1) and Type='Buyer & Customer' and BranchID='"+BranchID+"' or (Canceled = 0) AND (active=1) and Type='Retail Customer' and BranchID='"+BranchID+"' GROUP BY BName";
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    ClientList.add(rs.getString("BName"));
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return ClientList ;
    }
    //Set Customer List  for Buyer
    public ArrayList<String> getItemAdvanceQueryLikeQueryClientListOnlyBuy(String query, String branchID, String DatabaseServer, String DatabaseName,
                                                                            String DatabaseUserID, String DatabasePassword ){
        // The search text is split on single spaces, and each piece becomes its own LIKE '%piece%'
        // condition, all joined with AND. "ab cd" therefore needs both ab and cd somewhere in
        // Search. A null query throws NullPointerException here, before the try, so it reaches the
        // caller.
        String[] name = sqlText(query).split(" ");
        branchID = sqlText(branchID);
        ArrayList <String> ClientList=new ArrayList<String>();
        ArrayList <Map<String, String>> BMDetails=new ArrayList<Map<String, String>>();
        ArrayList <String> BuyerClientList=new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String query1 ;

                // Cases 1 to 9 each handle one word count. A blank search splits into one empty
                // piece, producing LIKE '%%', which matches every non-null Search value. Two
                // spaces in a row also yield an empty piece with the same effect. Any % or _ typed
                // by the user acts as a LIKE wildcard.
                if (name.length == 1) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                } else if (name.length == 2) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') And (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')";
                } else if (name.length == 3) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')";
                } else if (name.length == 4) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%')";
                } else if (name.length == 5) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%')";
                } else if (name.length == 6) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%')";
                } else if (name.length == 7) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%')";
                } else if (name.length == 8) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[7] + "%')";
                } else if (name.length == 9) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[7] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[8] + "%')";
                } else {
                    // Ten or more words fall through to here, and only the first word filters the
                    // search.
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                }

                // TOP(50) limits the rows before the Java type filter below, so the result can
                // hold fewer than 50 buyers even when more buyers match the words.
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query1);
                Map<String, String> datum;
                while (rs.next()) {
                    // Each row is copied into its own map keyed by the column aliases, because the
                    // result set is read only once, before filtering.
                    datum = new HashMap<String, String>(5);
                    datum.put("Name", rs.getString("Name"));
                    datum.put("Address", rs.getString("Address"));
                    datum.put("Mobile", rs.getString("Mobile"));
                    datum.put("Code", rs.getString("Code"));
                    datum.put("Search", rs.getString("Search"));
                    datum.put("Type", rs.getString("Type"));
                    BMDetails.add(datum);
                }
                String Type,Name ;
                for (Map<String, String> dt : BMDetails) {
                    Type=(String) (dt.get("Type"));
                    Name=(String) (dt.get("Name"));
                    // Type is compared exactly and case-sensitively. Only rows typed Buyer or
                    // 'Buyer & Customer' survive, in result-set order.
                    if (Type.equals("Buyer")||Type.equals("Buyer & Customer")){
                        BuyerClientList.add(Name);
                    }
                }
                connection.close();
            }
        }
        catch (Exception ex) {
            // On any exception the list holds whatever names were collected before the failure,
            // often none.
            Log.e("Error",ex.getMessage());
        }
        return BuyerClientList;
    }
    //Load ItemName list with the help of advance query using LIKE  Query
    public ArrayList<String> getItemAdvanceQueryLikeQuery(String query,String branchID, String DatabaseServer, String DatabaseName, String DatabaseUserID, String DatabasePassword){
        // Same word splitting as the client searches. Each space-separated piece must appear in
        // the item's Search column for the item to be returned.
        String[] name = sqlText(query).split(" ");
        branchID = sqlText(branchID);
        ArrayList <String> ItemList=new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String query1;
                // One branch per word count from 1 to 9. As with the client searches, a blank or
                // double-spaced query produces '%%' pieces that match any non-null Search.
                if (name.length == 1) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                } else if (name.length == 2) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company, Search FROM vItemListTbl "
                            + "WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') And (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')";
                } else if (name.length == 3) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')";
                } else if (name.length == 4) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[3] + "%')";
                } else if (name.length == 5) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[4] + "%')";
                } else if (name.length == 6) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[5] + "%')";
                } else if (name.length == 7) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[6] + "%')";
                } else if (name.length == 8) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[7] + "%')";
                } else if (name.length == 9) {
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[7] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[8] + "%')";
                } else {
                    // A query with ten or more words is filtered by its first word only.
                    query1 = "SELECT TOP(50) iName AS [Name],iCode AS Code, BuyPrice AS [Buy Price], CompanyBrand AS Company"
                            + ", Search FROM vItemListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID+ "' and Search like('%" + name[0] + "%')";
                }
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query1);
                // Only the Name alias is kept. The code, price and company columns are selected
                // but not read.
                while (rs.next()) {
                    ItemList.add(rs.getString("Name"));
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return ItemList ;
    }

    //Get Last Buyer Payment Invoice No
    public String getLastBuyerPaymentInvoiceNo(String Booth, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                               String DatabasePassword)
    {
        // Escaped because Booth is compared as a quoted literal.
        Booth = sqlText(Booth);
        String INo="";
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                // Ordering by id descending with TOP (1) picks the most recently inserted
                // uncanceled payment for this booth.
                String queryText="SELECT TOP (1) INo, id, Canceled, Booth FROM BuyerPaymentTbl WHERE (Canceled = 0) AND (Booth = '"+Booth+"') ORDER BY id DESC";
                ResultSet rs = null;
                Statement stmt = connection.createStatement();
                rs = stmt.executeQuery(queryText);
                // "0" means the query ran and found no payment for the booth, while "" means no
                // connection or a caught exception. Callers can tell these two cases apart.
                INo = rs.next() ? rs.getString("INo") : "0";
                connection.close();

            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return INo;
    }
    //get Company all Bank Account List
    public ArrayList<String> getlistAllBank( String DatabaseServer, String DatabaseName, String DatabaseUserID, String DatabasePassword) {
        // Returned empty when no connection is available or an exception occurs.
        ArrayList<String> BankAC = new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection==null) {
                ConnectionResult="Failed";
            }
            else {
                Statement stmt = null;
                // Grouping by BankAC and Type, then keeping only the Type 'Bank/Card' group rows,
                // yields each account of that type once, even if it appears in several rows.
                String Query = "SELECT BankAC FROM BankInfoTbl GROUP BY BankAC, Type HAVING  (Type = 'Bank/Card')";
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(Query);
                while (rs.next()) {
                    BankAC.add(rs.getString("BankAC"));
                }
                ConnectionResult="Success";
                isSuccess=true;
                connection.close() ;
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return BankAC ;
    }
    //Get Last Customer Due Collection Invoice No
    public String getLastCustomerDueCollectionInvoiceNo(String Booth, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                               String DatabasePassword)
    {
        // Escaped for the quoted Booth comparison, as in getLastBuyerPaymentInvoiceNo.
        Booth = sqlText(Booth);
        String INo="";
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                // The latest uncanceled due-collection row for the booth is chosen by highest id.
                String queryText="SELECT TOP (1) INo, id, Canceled, Booth FROM CustomerDueCollectionTbl WHERE (Canceled = 0) AND (Booth = '"+Booth+"') ORDER BY id DESC";
                ResultSet rs = null;
                Statement stmt = connection.createStatement();
                rs = stmt.executeQuery(queryText);
                // "0" signals that the booth has no collections yet, and "" signals a connection
                // failure or exception.
                INo = rs.next() ? rs.getString("INo") : "0";
                connection.close();

            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return INo;
    }
    //Set Customer List  for Sales
    public ArrayList<String> getItemAdvanceQueryLikeQueryClientListOnlySales (String query,  String branchID, String DatabaseServer, String DatabaseName,
                                                                              String DatabaseUserID, String DatabasePassword ){
        // Splits the search into words the same way as
        // getItemAdvanceQueryLikeQueryClientListOnlyBuy. A null query throws before the try.
        String[] name = sqlText(query).split(" ");
        branchID = sqlText(branchID);
        ArrayList <String> ClientList=new ArrayList<String>();
        ArrayList <Map<String, String>> COMMDetails=new ArrayList<Map<String, String>>();
        ArrayList <String> SalesClientList=new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String query1 ;

                // Builds one AND-joined LIKE condition per word for 1 to 9 words. Ten or more
                // words fall to the else branch, which uses the first word only.
                if (name.length == 1) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                } else if (name.length == 2) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') And (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')";
                } else if (name.length == 3) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')";
                } else if (name.length == 4) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%')";
                } else if (name.length == 5) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%')";
                } else if (name.length == 6) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%')";
                } else if (name.length == 7) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%')";
                } else if (name.length == 8) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[7] + "%')";
                } else if (name.length == 9) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[7] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[8] + "%')";
                } else {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                }

                // The 50-row limit applies before the sales-type filter, so fewer than 50 names
                // may come back.
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query1);
                Map<String, String> datum;
                while (rs.next()) {
                    // Each row is held as a map of its aliased columns so that filtering can
                    // happen after the result set is read.
                    datum = new HashMap<String, String>(5);
                    datum.put("Name", rs.getString("Name"));
                    datum.put("Address", rs.getString("Address"));
                    datum.put("Mobile", rs.getString("Mobile"));
                    datum.put("Code", rs.getString("Code"));
                    datum.put("Search", rs.getString("Search"));
                    datum.put("Type", rs.getString("Type"));
                    COMMDetails.add(datum);
                }
                String Type,Name ;
                for (Map<String, String> dt : COMMDetails) {
                    Type=(String) (dt.get("Type"));
                    Name=(String) (dt.get("Name"));
                    // Keeps names typed Customer, 'Buyer & Customer' or 'Retail Customer'. These
                    // are the same three types that loadClientListforSales accepts.
                    if (Type.equals("Customer")||Type.equals("Buyer & Customer")||Type.equals("Retail Customer")){
                        SalesClientList.add(Name);
                    }
                }
                connection.close();
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return SalesClientList;
    }


    //get current item Stock
    public double getItemStockByiCode(String iCode, String BranchID, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                      String DatabasePassword)
    {
        // Both identifiers are escaped because they are embedded as quoted literals in the HAVING
        // clause.
        iCode = sqlText(iCode);
        BranchID = sqlText(BranchID);
        double Stock=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Stock is total inward quantity minus total outward quantity for one item in one
                // branch. With inQ values 100 and 20 and outQ values 30 and 15, the result is 120
                // - 45 = 75. ISNULL turns a NULL result into 0.
                String QueryText = "SELECT iCode, isnull(SUM(inQ),0) AS inQ, isnull(SUM(outQ),0) AS outQ, isnull(SUM(inQ) - SUM(outQ),0) AS Stock " +
                        "FROM vStockLedgerTbl " +
                        "GROUP BY iCode,BranchID HAVING (iCode = '"+iCode+"') and BranchID='"+BranchID+"'";
                rs = stmt.executeQuery(QueryText);
                // An item with no ledger rows in the branch produces no group and no row, so Stock
                // stays 0.
                if (rs.next())
                {
                    Stock = rs.getDouble("Stock");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return Stock;
    }
    //get current Vat/Tax show
    public String getCurrentVatTaxShow(String DatabaseServer, String DatabaseName, String DatabaseUserID, String DatabasePassword)
    {
        // The variable holds the VatRange value of the flagged settings row.
        String CurrentPaperSize="";
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                String QueryText = "SELECT * FROM VatSettingstbl WHERE (value = 1)";
                rs = stmt.executeQuery(QueryText);
                // "0" is returned when the query runs but no row has value 1, and "" when there is
                // no connection or an exception occurs.
                CurrentPaperSize = rs.next() ? rs.getString("VatRange") : "0";
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return CurrentPaperSize;
    }
    //Get Last Sales Invoice No
    public String getLastSalesInvoiceNo(String BranchID, String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                        String DatabasePassword)
    {
        String INo="";
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                // The stored procedure takes BranchID as a bound parameter, so BranchID is not
                // passed through sqlText.
                CallableStatement cstmt = connection.prepareCall("{call GetLastSalesInvoiceNo(?)}");
                cstmt.setString(1, BranchID);
                rs = cstmt.executeQuery();
                // Like the other invoice-number lookups, "0" means no row was returned and ""
                // means failure.
                INo = rs.next() ? rs.getString("INo") : "0";
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return INo;
    }
    //Load Client Name list with the help of advance query using LIKE  Query
    public ArrayList<String> getItemAdvanceQueryLikeQueryClientList(String query, String branchID, String DatabaseServer, String DatabaseName,
                                                                    String DatabaseUserID, String DatabasePassword ){
        // Same word split and per-word LIKE conditions as the other client searches, but no type
        // filter is applied afterwards.
        String[] name = sqlText(query).split(" ");
        branchID = sqlText(branchID);
        ArrayList <String> ClientList=new ArrayList<String>();
        ArrayList <Map<String, String>> entries=new ArrayList<Map<String, String>>();

        try {
            ConSQL conSQL=new ConSQL();
            connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String query1 ;

                // The 1-to-9-word branches repeat the same AND-joined pattern. A blank query
                // yields '%%' and lists up to 50 active clients of the branch.
                if (name.length == 1) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                } else if (name.length == 2) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') And (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')";
                } else if (name.length == 3) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')";
                } else if (name.length == 4) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%')";
                } else if (name.length == 5) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%')";
                } else if (name.length == 6) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%')";
                } else if (name.length == 7) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%')";
                } else if (name.length == 8) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[7] + "%')";
                } else if (name.length == 9) {
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[1] + "%')  and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[2] + "%')and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[3] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[4] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[5] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[6] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[7] + "%') and (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[8] + "%')";
                } else {
                    // Ten or more words filter by the first word only.
                    query1 = "SELECT TOP(50) BName AS [Name],Address, Mobile, BID AS [Code], Search, Type  FROM vClientListTbl WHERE (Canceled = 0) AND (active=1) and BranchID='" + branchID + "' and Search like('%" + name[0] + "%')";
                }

                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query1);
                Map<String, String> datum;
                while (rs.next()) {
                    datum = new HashMap<String, String>(5);
                    datum.put("Name", rs.getString("Name"));
                    datum.put("Address", rs.getString("Address"));
                    datum.put("Mobile", rs.getString("Mobile"));
                    datum.put("Code", rs.getString("Code"));
                    datum.put("Search", rs.getString("Search"));
                    datum.put("Type", rs.getString("Type"));
                    entries.add(datum);
                }
                // Every fetched row contributes its Name, whatever its Type. Duplicates are kept
                // because no grouping is done.
                for (Map<String, String> dt : entries) {
                    ClientList.add((String)(dt.get("Name")));
                }
                connection.close() ;
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return ClientList ;
    }

    //get current Total Patient
    public double getTotalPatient(String DatabaseServer, String DatabaseName, String DatabaseUserID, String DatabasePassword)
    {
        double TotalPate=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Counts uncanceled BID values in BuyerTbl. When no uncanceled row exists, HAVING
                // removes the only group, no row comes back, and the method returns 0. The count
                // is returned as a double.
                String QueryText = "SELECT isnull(COUNT(BID),0) AS TotalPatient FROM BuyerTbl GROUP BY Canceled HAVING (Canceled = 0)";
                rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    TotalPate = rs.getDouble("TotalPatient");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return TotalPate;
    }

    //get User collection
    public double getMyCollection(String UserID,String FromDate,String ToDate,String DatabaseServer, String DatabaseName,
                                  String DatabaseUserID, String DatabasePassword)
    {
        // All three values are escaped because each is embedded as a quoted literal.
        UserID = sqlText(UserID);
        FromDate = sqlText(FromDate);
        ToDate = sqlText(ToDate);
        double Balance=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) truncates VDate to midnight, so both
                // bounds cover whole days and ToDate includes that entire day. CEILING is applied
                // to each sum before subtracting: Pay 100.2 and Refnd 10.5 give 101 - 11 = 90.
                String QueryText = "SELECT CEILING(SUM(d.Pay)) AS Pay, CEILING(SUM(d.Refnd)) AS Refnd, CEILING(SUM(d.Pay)) - CEILING(SUM(d.Refnd)) AS Balance, u.UserName, u.Designation, u.UserID FROM vUserLedgerTbl AS d INNER JOIN UserCreate_tbl AS u ON d.UName = u.UserID where (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) >= '"+FromDate+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, d.VDate)) <= '"+ToDate+"') and u.UserID='"+UserID+"' GROUP BY u.UserName, u.Designation, u.UserID";
                rs = stmt.executeQuery(QueryText);
                // With GROUP BY, a user with no ledger entries in the range produces no row, and
                // Balance stays 0.
                if (rs.next())
                {
                    Balance = rs.getDouble("Balance");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return Balance;
    }
    //get Today Buy Product Amount
    public double getTodayBuyTotal(String FromDate,String ToDate ,String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                   String DatabasePassword)
    {
        // The date strings are escaped and then converted to dates by the server when compared.
        FromDate = sqlText(FromDate);
        ToDate = sqlText(ToDate);
        double TAmount=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // An aggregate without GROUP BY always returns exactly one row. ISNULL makes an
                // empty range yield 0, and CEILING rounds up, so a total of 1500.25 becomes 1501.
                // Day truncation on EntryDate makes both date bounds inclusive.
                String QueryText = "SELECT CEILING(isnull(SUM(TotalAmount),0)) AS TotalAmount FROM BuyHeadtbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) >= '"+FromDate+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) <= '"+ToDate+"') AND (Canceled = 0) ";
                rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    // The default of 0 is used only when there is no connection or an exception,
                    // since the query itself always returns one row.
                    TAmount = rs.getDouble("TotalAmount");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return TAmount;
    }
    //get Today Sales
    public double getToDaySales(String FromDate,String ToDate ,String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                String DatabasePassword)
    {
        FromDate = sqlText(FromDate);
        ToDate = sqlText(ToDate);
        double TAmount=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Same day-truncated, inclusive date range and round-up as getTodayBuyTotal, but
                // the TotalAmount values come from SalesHeadtbl.
                String QueryText = "SELECT CEILING(isnull(SUM(TotalAmount),0)) AS TotalAmount FROM SalesHeadtbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) >= '"+FromDate+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) <= '"+ToDate+"') AND (Canceled = 0) ";
                rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    TAmount = rs.getDouble("TotalAmount");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return TAmount;
    }
    //get Today Sales Cash Collection
    public double getToDaySalesCollection(String FromDate,String ToDate ,String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                          String DatabasePassword)
    {
        FromDate = sqlText(FromDate);
        ToDate = sqlText(ToDate);
        double TAmount=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Sums TotalCash rather than TotalAmount over the same sales rows, giving the cash
                // portion of sales for the range, rounded up.
                String QueryText = "SELECT CEILING(isnull(SUM(TotalCash),0)) AS TotalAmount FROM SalesHeadtbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) >= '"+FromDate+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) <= '"+ToDate+"') AND (Canceled = 0) ";
                rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    TAmount = rs.getDouble("TotalAmount");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return TAmount;
    }


    //get Due Collection
    public double getToDayCollection(String FromDate,String ToDate ,String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                     String DatabasePassword)
    {
        FromDate = sqlText(FromDate);
        ToDate = sqlText(ToDate);
        double TAmount=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Sums PayAmount of uncanceled due-collection rows whose EntryDate day falls
                // within the range. An empty range gives 0 through ISNULL.
                String QueryText = "SELECT CEILING(isnull(SUM(PayAmount),0)) AS TotalAmount FROM CustomerDueCollectionTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) >= '"+FromDate+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) <= '"+ToDate+"') AND (Canceled = 0)";
                rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    TAmount = rs.getDouble("TotalAmount");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return TAmount;
    }

    //get Today Company Payment
    public double getToDayCompanyPayment(String FromDate,String ToDate ,String DatabaseServer, String DatabaseName, String DatabaseUserID,
                                         String DatabasePassword)
    {
        FromDate = sqlText(FromDate);
        ToDate = sqlText(ToDate);
        double TAmount=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DatabaseServer,DatabaseName,DatabaseUserID,DatabasePassword);
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Sums PayAmount of uncanceled buyer payments in the day-truncated range, rounded
                // up with CEILING.
                String QueryText = "SELECT CEILING(isnull(SUM(PayAmount),0)) AS TotalAmount FROM BuyerPaymentTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) >= '"+FromDate+"') AND (DATEADD(dd, 0, DATEDIFF(dd, 0, EntryDate)) <= '"+ToDate+"') AND (Canceled = 0) ";
                rs = stmt.executeQuery(QueryText);
                if (rs.next())
                {
                    TAmount = rs.getDouble("TotalAmount");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return TAmount;
    }

    //    Load all active user names of a branch
    public ArrayList<String> loadAllActiveUserName(String BranchID){
        // Escaped for the N'' literal below.
        BranchID = sqlText(BranchID);
        ArrayList <String> BranchName=new ArrayList<String>();
        try {
            ConSQL conSQL=new ConSQL();
            // This method and getMessageBalance use getConnectionBillingM, which takes no server
            // or credential arguments, instead of the per-user connection used elsewhere.
            connection=conSQL.getConnectionBillingM();
            if (connection == null) {
                ConnectionResult = "Failed";
            } else {
                Statement stmt = null;
                String queryText;
                // The N prefix makes the literal a Unicode string. Grouping by UserID and BranchID
                // lists each active, uncanceled user of the branch once.
                queryText="SELECT UserID, BranchID FROM sysUserRegistrationiFillingTbl WHERE (IsActive = 1) AND (Canceled = 0) GROUP BY UserID, BranchID HAVING (BranchID = N'"+BranchID+"')";
                stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(queryText);
                while(rs.next())
                {
                    BranchName.add( rs.getString("UserID"));
                }
                ConnectionResult="Success";
                isSuccess=true;
                connection.close() ;
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
        return BranchName;
    }
    //    get current message balance of a branch
    public int getMessageBalance(String UserName)
    {
        // The UserName argument is escaped and then compared against the BranchID column of the
        // ledger view.
        UserName = sqlText(UserName);
        int Balance=0;
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionBillingM();
        if (connection!=null){
            try {
                ResultSet rs;
                Statement stmt = connection.createStatement();
                // Sums Balance over all ledger rows whose BranchID equals the given value. ISNULL
                // maps a NULL sum to 0.
                String messageManag = "SELECT BranchID, isnull(SUM(Balance),0) AS Balance " +
                        "FROM vMessageLadgerTbl GROUP BY BranchID HAVING (BranchID = N'"+UserName+"')";
                rs = stmt.executeQuery(messageManag);
                if (rs.next())
                {
                    // A branch with no ledger rows returns no group, so Balance stays 0. getInt
                    // reads the summed value as an int.
                    Balance = rs.getInt("Balance");
                }
                connection.close();
            }
            catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }

        return Balance;
    }
}
