/*
 * Loads six dashboard figures from a stored procedure on a background thread and writes them as
 * whole numbers into six TextViews on the main thread. getDashboardDataAsync queues each request
 * on a single-thread executor, so requests run one at a time in the order they are submitted.
 * getDashboardData opens a connection through ConSQL and reads up to seven result sets in a fixed
 * order. It adds the two collection parts together and posts one UI update through a main-looper
 * Handler. If the connection is null or a call fails, the labels keep their previous text and the
 * error is only logged.
 */
package com.evrofen.pumpmanager;

import android.icu.text.DecimalFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DashboardDataFetcher {

    private String DBName, DBPassword, DBUser, DataSource;
    /**
     * One worker thread, so overlapping calls never query the database at the same time; each
     * request waits for the one before it.
     */
    private final ExecutorService executorService;
    /**
     * These labels are captured once in the constructor and are written only inside the Runnable
     * posted to the main looper.
     */
    private final TextView lblTotalPatient, lblTotalDue, lblBuytotal, lblTodaySales, lblPayment, lblCollection;

    public DashboardDataFetcher(
            TextView lblTotalPatient,
            TextView lblTotalDue,
            TextView lblBuytotal,
            TextView lblTodaySales,
            TextView lblPayment,
            TextView lblCollection
    ) {
        this.lblTotalPatient = lblTotalPatient;
        this.lblTotalDue = lblTotalDue;
        this.lblBuytotal = lblBuytotal;
        this.lblTodaySales = lblTodaySales;
        this.lblPayment = lblPayment;
        this.lblCollection = lblCollection;
        this.executorService = Executors.newSingleThreadExecutor();
    }

    public void getDashboardDataAsync(String fromDate, String toDate, String msDate, String sDate,
                                      String DataSource, String DBName, String DBUser, String DBPassword) {
        // Returns at once; the lambda captures the eight arguments, and the query and UI update
        // happen later on the executor thread.
        executorService.execute(() -> getDashboardData(fromDate, toDate, msDate, sDate, DataSource, DBName, DBUser, DBPassword));
    }

    private void getDashboardData(String fromDate, String toDate, String msDate, String sDate,
                                  String DataSource, String DBName, String DBUser, String DBPassword) {
        ConSQL conSQL = new ConSQL();
        // When this returns null the method does nothing at all, so no label changes.
        Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        if (connection != null) {
            try {
                String sql = "{call GetDashboardData(?, ?, ?, ?)}";
                CallableStatement stmt = connection.prepareCall(sql);
                stmt.setString(1, fromDate);
                stmt.setString(2, toDate);
                stmt.setString(3, msDate);
                stmt.setString(4, sDate);

                // execute returns true only when the first result is a result set; if it is false,
                // nothing is read and no UI update is posted.
                if (stmt.execute()) {
                    ResultSet resultSet;
                    // Every figure starts at 0, so a missing or empty result set shows as "0"
                    // rather than failing.
                    double totalPatient = 0, balance = 0, buyTotal = 0, todaySales = 0, collectionPartOne = 0, collectionPartTwo = 0, totalPayment = 0;

                    // Retrieve TotalPatient
                    resultSet = stmt.getResultSet();
                    if (resultSet.next()) {
                        totalPatient = resultSet.getDouble("TotalPatient");
                    }

                    // Retrieve Balance
                    if (stmt.getMoreResults() && (resultSet = stmt.getResultSet()).next()) {
                        balance = resultSet.getDouble("Balance");
                    }

                    // Retrieve BuyTotal
                    if (stmt.getMoreResults() && (resultSet = stmt.getResultSet()).next()) {
                        buyTotal = resultSet.getDouble("TotalAmount");
                    }

                    // Retrieve Today's Sales
                    if (stmt.getMoreResults() && (resultSet = stmt.getResultSet()).next()) {
                        todaySales = resultSet.getDouble("TotalAmount");
                    }

                    // Retrieve Collection (first part)
                    if (stmt.getMoreResults() && (resultSet = stmt.getResultSet()).next()) {
                        collectionPartOne = resultSet.getDouble("TotalAmount");
                    }

                    // Retrieve Collection (second part)
                    if (stmt.getMoreResults() && (resultSet = stmt.getResultSet()).next()) {
                        collectionPartTwo = resultSet.getDouble("TotalAmount");
                    }

                    // Retrieve Payment
                    if (stmt.getMoreResults() && (resultSet = stmt.getResultSet()).next()) {
                        totalPayment = resultSet.getDouble("TotalAmount");
                    }

                    // Example: parts of 1200.25 and 300.5 give 1500.75, which the seven-# pattern
                    // below shows as "1501".
                    double collection = collectionPartOne + collectionPartTwo;

                    // Update the UI on the main thread
                    double finalTotalPatient = totalPatient;
                    double finalBalance = balance;
                    double finalBuyTotal = buyTotal;
                    double finalTodaySales = todaySales;
                    double finalTotalPayment = totalPayment;
                    // TextViews may only be changed on the UI thread, so the update is posted
                    // there instead of being done on the executor thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Update TextViews with formatted data
                        lblTotalPatient.setText(String.valueOf(new DecimalFormat("##").format(finalTotalPatient)));
                        // A pattern with no decimal part rounds each value to a whole number with
                        // no grouping separators.
                        lblTotalDue.setText(String.valueOf(new DecimalFormat("#######").format(finalBalance)));
                        lblBuytotal.setText(String.valueOf(new DecimalFormat("#######").format(finalBuyTotal)));
                        lblTodaySales.setText(String.valueOf(new DecimalFormat("#######").format(finalTodaySales)));
                        lblPayment.setText(String.valueOf(new DecimalFormat("#######").format(finalTotalPayment)));
                        lblCollection.setText(String.valueOf(new DecimalFormat("#######").format(collection)));
                    });
                }
            }
            catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
            finally {
                // Runs after success and after an exception alike, so the connection is released
                // on every path once it has been opened.
                ConSQL.close(connection);
            }
        }
    }
}
