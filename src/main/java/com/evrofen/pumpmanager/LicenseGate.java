package com.evrofen.pumpmanager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;

/**
 * The monthly licence gate shared by SplashScreenActivity and LoginActivity. From the month after
 * the branch's StartDate, once today reaches the day of month of that StartDate, HomeNewActivity
 * opens only when ServiceChargeApproveTbl holds this month's MonthlyCode; otherwise
 * ClientLicenseKeyActivity opens.
 */
public class LicenseGate {

    /**
     * Starts ClientLicenseKeyActivity or HomeNewActivity and returns true. Returns false, after a
     * toast, when the check could not be made; the caller then must not open Home.
     */
    public static boolean openHomeOrLicenseKey(Activity activity, String userID, String branchID,
                                               String DataSource, String DBName, String DBUser, String DBPassword) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String projectCode = userID;
        // built as ClientLicenseKeyActivity builds txtMachineCode
        String monthlyCode = projectCode + "" + (month + 1) + "" + year;

        int dayOfRegistration;
        boolean registeredBeforeThisMonth;
        Connection connection = new ConSQL().getConnectionBillingM();
        if (connection == null) {
            Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            PreparedStatement statement = connection.prepareStatement("SELECT StartDate FROM sysBranchRegistrationiFillingTbl WHERE BranchID=?");
            statement.setString(1, branchID);
            ResultSet rs = statement.executeQuery();
            java.sql.Date startDate = rs.next() ? rs.getDate("StartDate") : null;
            connection.close();
            if (startDate == null) {
                Toast.makeText(activity, "Branch registration not found", Toast.LENGTH_SHORT).show();
                return false;
            }
            Calendar start = Calendar.getInstance();
            start.setTime(startDate);
            // a day the current month does not have (e.g. 31) falls on its last day
            dayOfRegistration = Math.min(start.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH));
            registeredBeforeThisMonth = start.get(Calendar.YEAR) < year
                    || (start.get(Calendar.YEAR) == year && start.get(Calendar.MONTH) < month);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_SHORT).show();
            return false;
        }

        boolean hasKey;
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection == null) {
            Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            PreparedStatement statement = connection.prepareStatement("SELECT * FROM ServiceChargeApproveTbl WHERE MonthlyCode=?");
            statement.setString(1, monthlyCode);
            ResultSet rs = statement.executeQuery();
            hasKey = rs.next();
            connection.close();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_SHORT).show();
            return false;
        }

        Intent intent;
        if (!hasKey && registeredBeforeThisMonth && day >= dayOfRegistration) {
            intent = new Intent(activity, ClientLicenseKeyActivity.class);
            intent.putExtra("projectCode", projectCode);
            intent.putExtra("userID", userID);
            intent.putExtra("dayOfRegistration", dayOfRegistration);
            intent.putExtra("DataSource", DataSource);
            intent.putExtra("DBName", DBName);
            intent.putExtra("DBUser", DBUser);
            intent.putExtra("DBPassword", DBPassword);
        } else {
            // HomeNewActivity reads everything from prefs "userInfo" when started without extras
            intent = new Intent(activity, HomeNewActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        return true;
    }
}
