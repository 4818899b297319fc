/*
 * Shows a help screen with tutorial videos in a two-column grid, plus buttons to phone or WhatsApp
 * a support number. onCreate first loads both numbers from the billing database through
 * getHelpLineInformation, then wires eight category tabs. Each tab resets every tab's style with
 * resetButtonStyles, highlights itself, fetches its category from VideoDataFetcher and pushes the
 * list into the one shared VideoAdapter. The call button needs the CALL_PHONE permission. The
 * WhatsApp button hands the stored number and a fixed message to openWhatsApp.
 */
package com.evrofen.pumpmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Help screen: lists tutorial videos by category in a two-column grid, and offers a phone call to
 * the help line number or a WhatsApp chat to the WhatsApp number, both read from the billing database.
 */
public class HelpLineActivity extends AppCompatActivity {

    /**
     * Set by getHelpLineInformation and closed before that method returns, so it is not open
     * outside that call.
     */
    Connection connection;
    private RecyclerView recyclerView;
    private VideoAdapter videoAdapter;
    /**
     * The list currently on screen; each tab click replaces it and passes the new list to
     * videoAdapter.updateData.
     */
    private List<VideoModel> videoList;
    LinearLayout btnWhatsapp,btnHelpLine;

    String terminal,userID,branchID,branchName,userPassword;
    String designation,dateShow;
    String date,currentDateTime,lblUUpdate,lblUDelete;
    String vsl="";
    String searchType="";
    String formDateOnly="";
    String toDateOnly="";
    /**
     * Starts as "" so the empty check in the call listener works when the query finds no row or no
     * connection is made.
     */
    String helpLineNumber = "";
    String helplineWhatsappNumber = "";
    private String DataSource,DBName,DBUser,DBPassword;
    String CINOF;
    TextView btnBuy, btnSales, btnAll, btnItem, btnReceive, btnPayment, btnClient,btnOthers;
    /**
     * Category loaded at start; it is "All", which is why btnAll is drawn highlighted below.
     */
    String Type = "All";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_line);

        // The pattern gives the year, the short month name and the day, joined by hyphens.
        String DateTime = "yyyy-MMM-dd";
        SimpleDateFormat inputFormat1 = new SimpleDateFormat(DateTime);
        currentDateTime = inputFormat1.format(Calendar.getInstance().getTime());

        // Without extras, all of these fields stay null. getHelpLineInformation does not read
        // them: it opens its connection through getConnectionBillingM with no arguments.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            userID = b.getString("userID");
            userPassword = b.getString("userPassword");
            terminal = b.getString("terminal");
            terminal = b.getString("terminal");
            branchID = b.getString("branchID");
            branchName = b.getString("branchName");
            DataSource = b.getString("DataSource");
            DBName = b.getString("DBName");
            DBUser = b.getString("DBUser");
            DBPassword = b.getString("DBPassword");

        }

        // Runs synchronously before any listener is attached, so helpLineNumber and
        // helplineWhatsappNumber are filled before the user can tap either button.
        getHelpLineInformation();

        btnHelpLine = findViewById(R.id.btnHelpLine);
        btnWhatsapp = findViewById(R.id.btnWhatsapp);

        recyclerView = findViewById(R.id.recyclerView);

        btnBuy = findViewById(R.id.btnBuy);
        btnSales = findViewById(R.id.btnSales);
        btnAll = findViewById(R.id.btnAll);
        btnItem = findViewById(R.id.btnItem);
        btnReceive = findViewById(R.id.btnReceive);
        btnPayment = findViewById(R.id.btnPayment);
        btnClient = findViewById(R.id.btnClient);
        btnOthers = findViewById(R.id.btnOthers);

        // Initial highlight matches Type being "All"; resetButtonStyles is not called here because
        // every tab starts in its layout style.
        btnAll.setBackgroundResource(R.drawable.text_border_white);
        btnAll.setTextColor(ContextCompat.getColor(this, R.color.backColor));

        // Two columns, so consecutive videos fill the grid row by row, left then right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2); // 2 column
        recyclerView.setLayoutManager(gridLayoutManager);

        VideoDataFetcher helper = new VideoDataFetcher();


        // Fetched before the adapter exists; the adapter is built from this list further down.
        videoList = helper.getVideoData(Type);


        // Every tab listener repeats the same four steps. Resetting all tabs must come before
        // highlighting this one, or the highlight would be overwritten. These listeners read
        // videoAdapter only when clicked, after onCreate has assigned it.
        btnOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnOthers.setBackgroundResource(R.drawable.text_border_white);
                btnOthers.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Others");
                videoAdapter.updateData(videoList);
            }
        });
        btnClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnClient.setBackgroundResource(R.drawable.text_border_white);
                btnClient.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Client");
                videoAdapter.updateData(videoList);
            }
        });
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnPayment.setBackgroundResource(R.drawable.text_border_white);
                btnPayment.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Payment");
                videoAdapter.updateData(videoList);
            }
        });
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnReceive.setBackgroundResource(R.drawable.text_border_white);
                btnReceive.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Receive");
                videoAdapter.updateData(videoList);
            }
        });
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnAll.setBackgroundResource(R.drawable.text_border_white);
                btnAll.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("All");
                videoAdapter.updateData(videoList);
            }
        });
        btnSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnSales.setBackgroundResource(R.drawable.text_border_white);
                btnSales.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Sales");
                videoAdapter.updateData(videoList);
            }
        });
        btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnItem.setBackgroundResource(R.drawable.text_border_white);
                btnItem.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Item");
                videoAdapter.updateData(videoList);
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonStyles();
                btnBuy.setBackgroundResource(R.drawable.text_border_white);
                btnBuy.setTextColor(ContextCompat.getColor(HelpLineActivity.this, R.color.backColor));
                videoList = helper.getVideoData("Buy");
                videoAdapter.updateData(videoList);
            }
        });


        // Created after the listeners are attached but before onCreate returns, so no click can
        // reach a null adapter.
        videoAdapter = new VideoAdapter(videoList, HelpLineActivity.this);
        recyclerView.setAdapter(videoAdapter);
        btnHelpLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // CALL_PHONE is checked below.
                Intent callintent = new Intent(Intent.ACTION_CALL);
                String helpLine = helpLineNumber;

                // An empty or all-whitespace number shows a toast and returns without building a
                // call.
                if (helpLine.trim().isEmpty()) {
                    Toast.makeText(HelpLineActivity.this, "You have no mobile no", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    callintent.setData(Uri.parse("tel:" + helpLine));
                }

                // Without the permission, this tap only asks for it and places no call; a later
                // tap after granting goes to startActivity.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(HelpLineActivity.this, "Please Grant Your Permission", Toast.LENGTH_SHORT).show();
                    requestPermission();
                } else {
                    startActivity(callintent);
                }
            }
        });
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = helplineWhatsappNumber;
                // Fixed text placed in the chat box; it is URL-encoded in openWhatsApp.
                String message = "\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae, \u0986\u09ae\u09bf Pump Manager \u0985\u09cd\u09af\u09be\u09aa \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u099b\u09bf \u098f\u09ac\u0982 \u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09bf\u099b\u09c1 \u09ac\u09bf\u09b7\u09df\u09c7 \u0995\u09a5\u09be \u09ac\u09b2\u09a4\u09c7 \u099a\u09be\u0987\u0964 \u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09be\u09dc\u09be \u09aa\u09c7\u09b2\u09c7 \u0986\u09ae\u09bf \u0995\u09c3\u09a4\u099c\u09cd\u099e \u09a5\u09be\u0995\u09ac\u0964 \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6!";

                openWhatsApp(number, message);
            }
        });
    }

    /**
     * Builds a WhatsApp send link from the number and message and opens it with ACTION_VIEW. The
     * "+88" prefix goes directly in front of the stored number. Any exception is caught and only
     * printed, so a failed launch leaves the screen unchanged with no message.
     */
    private void openWhatsApp(String number, String message) {
        try {

            // Uri.encode escapes spaces, punctuation and non-ASCII characters, so the whole
            // message survives as the value of the text parameter.
            String url = "https://api.whatsapp.com/send?phone=+88" + number + "&text=" + Uri.encode(message);
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
            whatsappIntent.setData(Uri.parse(url));

            // Limiting the intent to the WhatsApp package makes startActivity throw when that app
            // is absent; the catch below handles it.
            whatsappIntent.setPackage("com.whatsapp");
            startActivity(whatsappIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void requestPermission() {
        // Request code 1; the system permission dialog result comes back under this code.
        ActivityCompat.requestPermissions(HelpLineActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Reads the help-line and WhatsApp numbers from the first row of the table into the fields. If
     * no connection is made, no row exists or the query fails, both fields keep their previous
     * values, "" on first use. Failures are only logged.
     */
    public void getHelpLineInformation() {
        ConSQL connectionClass = new ConSQL();
        connection = connectionClass.getConnectionBillingM();

        if (connection != null) {
            try {
                Statement statement = connection.createStatement();
                String query = "select * from sysAllHelpLineNumberTbl";
                ResultSet resultset = statement.executeQuery(query);

                // Only the first row is used; any further rows are ignored.
                if (resultset.next()) {

                    helpLineNumber = resultset.getString("PMHelpLineNumber");
                    // Turning null into "" keeps the trim() in the call listener from throwing.
                    if (helpLineNumber == null) helpLineNumber = "";
                    helplineWhatsappNumber = resultset.getString("PMWhatsAppNumber") ;
                }
                connection.close();

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            } finally {
                // Runs on both the success and the failure path, so the connection is released
                // even when the query throws.
                ConSQL.close(connection);
            }
        }
    }

    /**
     * Puts all eight tabs back to the unselected look, the btn_bac background with white text.
     * Callers then restyle the one tab that was tapped, so exactly one tab shows as selected.
     */
    private void resetButtonStyles() {
        btnBuy.setBackgroundResource(R.drawable.btn_bac);
        btnBuy.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnSales.setBackgroundResource(R.drawable.btn_bac);
        btnSales.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnAll.setBackgroundResource(R.drawable.btn_bac);
        btnAll.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnItem.setBackgroundResource(R.drawable.btn_bac);
        btnItem.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnReceive.setBackgroundResource(R.drawable.btn_bac);
        btnReceive.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnPayment.setBackgroundResource(R.drawable.btn_bac);
        btnPayment.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnClient.setBackgroundResource(R.drawable.btn_bac);
        btnClient.setTextColor(ContextCompat.getColor(this, R.color.white));

        btnOthers.setBackgroundResource(R.drawable.btn_bac);
        btnOthers.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
}
