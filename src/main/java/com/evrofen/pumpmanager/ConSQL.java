/*
 * Opens jTDS JDBC connections to SQL Server on port 1433 and closes them. One getter uses a fixed
 * billing database, the other a server and credentials given by the caller. Both getters log any
 * failure and return null, which callers must check.
 */
package com.evrofen.pumpmanager;

import android.os.StrictMode;
import android.util.Log;

import java.sql.Connection;
import java.sql.DriverManager;

public class ConSQL {

       public Connection getConnectionBillingM() {
        String connectionURL;
        Connection connection;
        // permitAll lets the network connection open on the calling thread, even the UI thread,
        // without a StrictMode violation.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        try
        {
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            connectionURL = "jdbc:jtds:sqlserver://" + System.getProperty("billing.db.host", "203.0.113.10") + ":1433;databasename=BillingManagementv24DB;user=sa;password=YOUR_DB_PASSWORD;";
            connection = DriverManager.getConnection(connectionURL);
        }
        catch (Exception e)
        {
            Log.e("Error", e.getMessage());
            connection = null;
        }
        return connection;
    }
public Connection getConnectionUserDB(String dataSource,String dBName,String dBUser,String dBPassword) {
    Connection connection;
    StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(threadPolicy);
    try
    {
        Class.forName("net.sourceforge.jtds.jdbc.Driver");
       // The caller's host, database and credentials go straight into the jTDS URL properties.
       String connectionURL = "jdbc:jtds:sqlserver://"+dataSource+":1433;databasename="+dBName+";user="+dBUser+";password="+dBPassword+";";
        connection = DriverManager.getConnection(connectionURL);
    }
    catch (Exception e)
    {
        Log.e("Error", e.getMessage());
        // Callers such as ClientReportsActivity check for null before running any query.
        connection = null;
    }
    return connection;
}

    /** Closes a connection from either getter; a null connection or a failing close is only logged. */
    public static void close(Connection connection) {
        try {
            if (connection != null) connection.close();
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
        }
    }
}
