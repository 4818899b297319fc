/*
 * Shows two figures when it opens: the branch's SMS balance from allComonWorks, and the total SMS
 * it has sent, summed from sysMessageSendingiFillingTbl on the billing server. Each of the five
 * buy buttons calls purchaseRequest with a bundle name. purchaseRequest reads that bundle's
 * Quantity and Price from sysMessageBundleiFillingTbl and inserts a request row with those values,
 * the user and today's date. The figures on screen are not reloaded after a request.
 */
package com.evrofen.pumpmanager;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrofen.pumpmanager.databinding.ActivityMessagePurchaseBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;

/**
 * Shows the branch's SMS balance and SMS sent, and records a purchase request for an SMS bundle.
 * A request waits in sysMessagePurchaseiFillingTbl with IsApproved 0; the balance
 * (vMessageLadgerTbl) grows only when it is approved outside the app.
 */
public class MessagePurchaseActivity extends AppCompatActivity {
    private ActivityMessagePurchaseBinding binding;
    Connection connection;
    allComonWorks allComonWorks = new allComonWorks();
    /**
     * userID and branchID come from the extras and stay null if the extras are missing. date is
     * set once in onCreate.
     */
    String userID, branchID, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessagePurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            branchID = extras.getString("branchID");
        }
        Calendar calendar = Calendar.getInstance();
        // Today as y/M/d with no zero padding. It is sent as the EntryDate text of each request.
        date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);

        showMessageBalance();

        binding.btnBuyNowStarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseRequest("Starter");
            }
        });
        binding.btnBuyNowBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseRequest("Basic");
            }
        });
        binding.btnBuyNowStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseRequest("Standard");
            }
        });
        binding.btnBuyNowAffordable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseRequest("Affordable");
            }
        });
        binding.btnBuyNowPerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseRequest("Perfect");
            }
        });
        binding.btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void showMessageBalance() {
        // The balance is filled first, so it shows even when the billing server cannot be reached
        // below.
        binding.txtMessageBalance.setText(String.valueOf(allComonWorks.getMessageBalance(branchID)));
        connection = new ConSQL().getConnectionBillingM();
        if (connection != null) {
            try {
                // isnull turns a branch with no sent rows into 0, so the label shows 0 rather than
                // staying unset.
                String query = "SELECT isnull(SUM(MessageQty),0) AS MessageQty FROM sysMessageSendingiFillingTbl WHERE BranchID=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, branchID);
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    binding.txtBalanc0eQuantity.setText(String.valueOf(rs.getInt("MessageQty")));
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        } else {
            Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
        }
    }

    public void purchaseRequest(String bundleName) {
        try {
            connection = new ConSQL().getConnectionBillingM();
            if (connection == null) {
                Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
                return;
            }
            // Quantity and price are read from the server at request time, so each button sends
            // only a bundle name. A name with no row stops with a toast and inserts nothing.
            PreparedStatement bundle = connection.prepareStatement("SELECT Quantity, Price FROM sysMessageBundleiFillingTbl WHERE BundleName=?");
            bundle.setString(1, bundleName);
            ResultSet rs = bundle.executeQuery();
            if (!rs.next()) {
                connection.close();
                Toast.makeText(this, bundleName + " package is not available", Toast.LENGTH_SHORT).show();
                return;
            }
            int quantity = rs.getInt("Quantity");
            double price = rs.getDouble("Price");
            String query = "INSERT INTO sysMessagePurchaseiFillingTbl (BranchID, BundleName, Quantity, Price, IsApproved, EntryBy, EntryDate) VALUES (?, ?, ?, ?, 0, ?, ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, branchID);
            statement.setString(2, bundleName);
            statement.setInt(3, quantity);
            statement.setDouble(4, price);
            statement.setString(5, userID);
            statement.setString(6, date);
            // executeUpdate returns the number of rows inserted, so 0 means the request was not
            // stored. Each tap inserts its own row, so two taps create two pending requests.
            if (statement.executeUpdate() != 0) {
                Toast.makeText(this, "Request for " + quantity + " SMS sent. The SMS are added once your payment is approved.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Purchase request failed", Toast.LENGTH_SHORT).show();
            }
            connection.close();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller before the slide-out animation.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
