/*
 * Sends SMS through an HTTP GET to a gateway and, for non-masking sends, records each successful
 * send in a database table. Both send methods first call getProjectName, which reads token and
 * sender id pairs from Project_tbl into fields, then build a query string with the receiver and
 * message URL-encoded. sendSMSMasking ignores the reply, while sendSMSNon validates the number,
 * reads the reply, and only when it contains "success" calls insertMessageRecord with the date
 * computed before the request. Failures are logged and never rethrown.
 */
package com.evrofen.pumpmanager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;

public class smsSenderWorks {
    /**
     * token and senderID serve sendSMSMasking; date is set by sendSMSNon before getProjectName and
     * read after the request succeeds.
     */
    private String token, senderID, date;
    private Connection connection;

    /**
     * Credential pair used by sendSMSNon, filled by getProjectName from the same row as token and
     * senderID.
     */
    private String tokenNonMasking;
    private String senderIDNonMasking;

    /** Base URL of the SMS gateway; the setting sms.gateway.url points it elsewhere. */
    public static String gatewayUrl() {
        return System.getProperty("sms.gateway.url", "https://sysadmin.muthobarta.com");
    }

    /**
     * Does nothing when isSendSMS is false; this path performs no number validation.
     */
    public void sendSMSMasking(String number, String message, boolean isSendSMS) {
        if (isSendSMS) {
            try {
                getProjectName();

                // Token and sender id are inserted as read from the database without encoding;
                // only number and message go through URLEncoder.
                String postData = gatewayUrl() + "/api/v1/send-sms-get?token=" + token + "&sender_id=" + senderID + "&receiver=" + URLEncoder.encode(number, "UTF-8") + "&message=" + URLEncoder.encode(message, "UTF-8") + "&remove_duplicate=true";

                URL url = new URL(postData);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // The request is sent when the input stream is opened; a status of 400 or above
                // makes getInputStream throw IOException, which is caught and printed.
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                // The reader is closed without reading, so the gateway's reply is discarded.
                reader.close();
                in.close();
                conn.disconnect();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a fresh connection on each call and closes it after the query; if
     * getConnectionBillingM returns null, nothing is read.
     */
    private void getProjectName() {
        String sql;
        connection = new ConSQL().getConnectionBillingM();
        if (connection != null) {
            try {
                sql = "SELECT * FROM Project_tbl WHERE value='1'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(sql);
                // Only the first matching row is used; with no row, the four fields keep their
                // previous values, which are null on first use.
                if (rs.next()) {
                    this.token = rs.getString("Token");
                    this.senderID = rs.getString("SenderID");
                    this.tokenNonMasking = rs.getString("TokenNonMasking");
                    this.senderIDNonMasking = rs.getString("SenderIDNonMasking");
                }
                connection.close();
            } catch (Exception ex) {
                // Errors are only logged, and the caller goes on to send with whatever the fields
                // hold.
                Log.e("Error", ex.getMessage());
            }
        }
    }

    /**
     * Accepts exactly 11 digits: 01, then one of 3 to 9, then 8 more digits; a prefix such as 010,
     * 011 or 012 fails.
     */
    private boolean isValidBangladeshiMobile(String input) {
        final String BANGLADESHI_MOBILE_REGEX = "^01((7|3)\\d{8}|(8|6)\\d{8}|(9|4)\\d{8}|5\\d{8})$";
        return input.matches(BANGLADESHI_MOBILE_REGEX);
    }

    public  void sendSMSNon(String number, String message, boolean isSendSMS, String BranchID, String branchName, String dep, String by) {

        if (isSendSMS) {
            // Number validation for Bangladeshi mobile numbers
            if (!isValidBangladeshiMobile(number)) {
                // Invalid numbers are dropped with only a debug log, and no database record is
                // written.
                Log.d("number", "Invalid Mobile Number: ");
                return;
            }
            // Mobile number validation
            if (number.isEmpty() || number.length() != 11) {
                return;
            }
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added; the parts are not zero-padded, so the
            // third month is written as 3.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            date = year + "/" + month + "/" + day;


            getProjectName();

            try {
                String postData =
                        gatewayUrl() + "/api/v1/send-sms-get?token=" + tokenNonMasking + "&sender_id=" + senderIDNonMasking +
                                "&receiver=" + URLEncoder.encode(number, "UTF-8") + "&message=" + URLEncoder.encode(message, "UTF-8") + "&remove_duplicate=true";

                URL url = new URL(postData);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder response = new StringBuilder();
                String line;

                // The whole reply is joined into one string, without line separators, before the
                // status check.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }

                String status = response.toString();
                // Success is a substring test on the raw reply, so a reply containing "success"
                // anywhere counts.
                if (status.contains("success")) {
                    Log.d("SMS Status", "Message sent successfully: " + status);
                    // The boolean result of the insert is not checked here.
                    insertMessageRecord(BranchID, branchName, message, number, dep, by, date);
                } else {
                    Log.d("SMS Status", "Message failed to send: " + status);
                }

                reader.close();
                in.close();
                conn.disconnect();

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("SMS Status", "Error occurred while sending message: " + e.getMessage());
            }
        }
    }


    public boolean insertMessageRecord(String branchID, String branchName, String messageBody, String messageNumber, String messageDepartment, String entryBy, String entryDate) {
        int messageQty = calculateMessageQty(messageBody);
        String sql;
        boolean isSuccess = false;

        try {
            // connection is replaced on each call; if it is null, prepareStatement throws, the
            // catch logs it, and the method returns false.
            connection = new ConSQL().getConnectionBillingM();
            sql = "INSERT INTO sysMessageSendingiFillingTbl (BranchID, BranchName, MessageQty, MessageBody, MessageNumber, MessageDepartment, EntryBy, EntryDate) VALUES "
                    + "(?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement stmt = connection.prepareStatement(sql);
            stmt.setString(1, branchID);
            stmt.setString(2, branchName);
            // The part count is bound as a string, not an int.
            stmt.setString(3, String.valueOf(messageQty));
            stmt.setString(4, messageBody);
            stmt.setString(5, messageNumber);
            stmt.setString(6, messageDepartment);
            stmt.setString(7, entryBy);
            stmt.setString(8, entryDate);
            // isSuccess becomes true only when at least one row was inserted.
            int result = stmt.executeUpdate();
            if (result != 0) {
                isSuccess = true;
                Log.d("Database", "Record inserted successfully with message quantity: " + messageQty);
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
        return isSuccess;
    }


    private int calculateMessageQty(String messageBody) {
        int messageLength = messageBody.length();
        // 150 characters per part, rounded up: 150 gives 1, 151 gives 2, 301 gives 3, and an empty
        // body gives 0.
        return (int) Math.ceil((double) messageLength / 150.0);
    }

}
