/*
 * Loads the branch's current package from the billing database on start, fills a drop-down with
 * active package names, and on a pick looks that package up by name to show its price, discount
 * and net amount. The pick is kept in selectedPackageID, selectedPackageName and netBillingAmount.
 * subscribeRequest reads these to insert one request row, and clearSelection empties them again.
 * Each database method opens its own connection into the shared connection field and closes it at
 * the end of its try block.
 */
package com.evrofen.pumpmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrofen.pumpmanager.databinding.ActivityPackageSubscriptionBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the branch's current package and records a subscription request for a chosen package.
 * The request waits in sysPackageSubscriptioniFillingTbl for approval outside the app; nothing here
 * marks the branch paid.
 */
public class PackageSubscriptionActivity extends AppCompatActivity {
    private ActivityPackageSubscriptionBinding binding;
    /**
     * Shared by every query method; each overwrites it with a new connection, so it holds only the
     * one most recently opened.
     */
    Connection connection;
    /**
     * userID and branchID come from the intent extras and stay null if it carried none; date is
     * set once in onCreate and reused for every request sent from this screen.
     */
    String userID, branchID, date;
    private String DataSource, DBName, DBUser, DBPassword;
    /**
     * Empty strings mean no package is chosen; subscribeRequest refuses to send while
     * selectedPackageID is empty.
     */
    String selectedPackageID = "", selectedPackageName = "";
    /**
     * Price minus discount of the chosen package, and the Amount stored with the request.
     */
    double netBillingAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackageSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The four database extras are only passed on to the How to Pay screen; the queries here
        // use ConSQL's getConnectionBillingM, which takes no arguments.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            branchID = extras.getString("branchID");
            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. Month and day carry no zero padding, so
        // day 5 of month 3 ends in /3/5.
        date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);

        // Runs before the adapter is set, so the current-package labels are filled first; both
        // queries finish before onCreate returns.
        getCurrentPackage();
        // An empty list, from no connection, no active packages or a failed query, leaves nothing
        // to pick, and no toast reports it.
        binding.cmbSelect.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, loadPackageList()));
        binding.cmbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list on a tap, so a package can be picked without typing.
                binding.cmbSelect.showDropDown();
            }
        });
        binding.cmbSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a pick the field's text is the chosen package name, which is then looked
                // up again by name.
                showPackageInformation(binding.cmbSelect.getText().toString());
            }
        });

        binding.btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribeRequest();
            }
        });
        binding.btnHowToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PackageSubscriptionActivity.this, HowToPayfrmActivity.class);
                // The user ID travels under the key projectCode.
                intent.putExtra("projectCode", userID);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the result and transition set there apply to this
                // button too.
                onBackPressed();
            }
        });
    }

    /**
     * Fills the labels from the first row whose BranchID matches. With no matching row the labels
     * keep their layout text, and a NULL NextDueDate shows as an empty label. Without a connection
     * it only shows a toast.
     */
    public void getCurrentPackage() {
        connection = new ConSQL().getConnectionBillingM();
        if (connection != null) {
            try {
                String query = "SELECT PackageID, PackageName, NextDueDate FROM sysBranchRegistrationiFillingTbl WHERE BranchID=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, branchID);
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    binding.lblPackageID.setText(rs.getString("PackageID"));
                    binding.lblPackageName.setText(rs.getString("PackageName"));
                    binding.lblCurrentPackage.setText(rs.getString("PackageName"));
                    java.sql.Date nextDueDate = rs.getDate("NextDueDate");
                    // Zero-padded year-month-day, unlike the date field built in onCreate.
                    binding.lblNextPayDate.setText(nextDueDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(nextDueDate));
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        } else {
            Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns active package names in id order. The list is empty, not null, when the connection
     * is missing or the query fails, so the adapter can always be built.
     */
    public ArrayList<String> loadPackageList() {
        ArrayList<String> packageList = new ArrayList<>();
        connection = new ConSQL().getConnectionBillingM();
        if (connection != null) {
            try {
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT PackageName FROM sysPackageInfoiFillingTbl WHERE IsActive=1 ORDER BY id");
                while (rs.next()) {
                    packageList.add(rs.getString("PackageName"));
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        return packageList;
    }

    /**
     * Records the active package with this exact name as the selection and shows its figures;
     * Amount 1000 and Discount 150 give a net of 850. With no active match the selection is
     * cleared; with no connection nothing changes and an earlier pick stays selected.
     */
    public void showPackageInformation(String packageName) {
        connection = new ConSQL().getConnectionBillingM();
        if (connection != null) {
            try {
                String query = "SELECT * FROM sysPackageInfoiFillingTbl WHERE PackageName=? and IsActive=1";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, packageName);
                ResultSet rs = statement.executeQuery();
                // If several active packages share the name, only the first returned row is used.
                if (rs.next()) {
                    // The pattern comes from the amountFormat string resource and is applied to
                    // all three amounts.
                    DecimalFormat format = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    double amount = rs.getDouble("Amount");
                    double discount = rs.getDouble("Discount");
                    selectedPackageID = rs.getString("PackageID");
                    selectedPackageName = rs.getString("PackageName");
                    netBillingAmount = amount - discount;
                    binding.lblPackageType.setText(rs.getString("PackageType"));
                    binding.lblPackageDuration.setText(rs.getInt("Duration") + " Month");
                    binding.lblBillingAmount.setText(format.format(amount));
                    binding.lblDiscount.setText(format.format(discount));
                    binding.lblNetBillingAmount.setText(format.format(netBillingAmount));
                } else {
                    clearSelection();
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    /**
     * Needs a pick from showPackageInformation first. Inserts one row with IsApproved 0, the net
     * amount, the typed remarks, the user as EntryBy and the date string from onCreate. On success
     * it empties the drop-down text, the remarks and the selection, so a second tap is refused
     * until a package is picked again.
     */
    public void subscribeRequest() {
        if (selectedPackageID.isEmpty()) {
            Toast.makeText(this, "Select a Package", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            connection = new ConSQL().getConnectionBillingM();
            if (connection == null) {
                Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
                return;
            }
            String query = "INSERT INTO sysPackageSubscriptioniFillingTbl (BranchID, PackageID, PackageName, Amount, Remarks, IsApproved, EntryBy, EntryDate) VALUES (?, ?, ?, ?, ?, 0, ?, ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, branchID);
            statement.setString(2, selectedPackageID);
            statement.setString(3, selectedPackageName);
            statement.setDouble(4, netBillingAmount);
            statement.setString(5, binding.txtRemarks.getText().toString());
            statement.setString(6, userID);
            statement.setString(7, date);
            // executeUpdate returns the number of inserted rows, so 0 means nothing was written.
            if (statement.executeUpdate() != 0) {
                Toast.makeText(this, "Subscription request sent. The package starts once your payment is approved.", Toast.LENGTH_LONG).show();
                binding.cmbSelect.setText("");
                binding.txtRemarks.setText("");
                clearSelection();
            } else {
                Toast.makeText(this, "Subscription request failed", Toast.LENGTH_SHORT).show();
            }
            connection.close();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Resets the selection fields and blanks the figure labels; the drop-down text and remarks are
     * left to the caller.
     */
    public void clearSelection() {
        selectedPackageID = "";
        selectedPackageName = "";
        netBillingAmount = 0;
        binding.lblPackageType.setText("");
        binding.lblPackageDuration.setText("");
        binding.lblBillingAmount.setText("");
        binding.lblDiscount.setText("");
        binding.lblNetBillingAmount.setText("");
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
