/*
 * Runs a purchase ("buy") invoice screen against a SQL database, using JDBC connection details
 * passed in the launching Intent. It either opens an existing invoice header through a stored
 * procedure or generates a new invoice number, then loads the item rows and their sum, keyed on
 * the text of txtInvoiceNo. Line items are edited in AddItemToDetailsActivity, started for a
 * result; when it returns OK, the totals and the list are reloaded. Text watchers turn discount
 * and VAT percentages into amounts, then recompute net total and due. Saving validates the form,
 * inserts or updates BuyHeadtbl, logs the action, optionally sends an SMS and resets the form. The
 * counters numberofItem, qtyofItem, vsl and isInvoiceSaved are shared between these steps.
 */
package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class BuyEntryActivity extends AppCompatActivity {
    /**
     * Request code for every launch of AddItemToDetailsActivity. onActivityResult reloads totals
     * and the item list only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    ImageView btnBackImg, btnScanItems;
    TextView btnSave, btnNew, cmbSelect, txtInvoiceNo, lblDate,
            lblClientBalance, lblAddress, lblMobile, lblClientID;

    Button btnDelete;

    EditText txtSearchValueClientName, txtCheckNo, txtRemarks, txtDiscountParcentage, txtVatPar, txtTotalAmount,
            txtDiscount, txtVatAmount, txtNetTotalAmount, txtPaymentAmount, txtDue;

    AutoCompleteTextView cmbClientName, cmbType, txtBank;

    LinearLayout layoutAdmin, layoutBank, layoutAddItemEntrySection, layoutBilledItmes, layoutAddItems, layoutForList, layoutNewClient;

    /**
     * Set to "Success" or "Failed" by the two list loaders, depending on whether a connection was
     * obtained.
     */
    String connectionResult = "";

    /**
     * Shared by several methods, each of which assigns a fresh ConSQL connection here before
     * querying. The value is whatever the most recent caller opened, so it is never reused across
     * methods.
     */
    Connection connection;

    /**
     * iNoFromList is non-empty when the screen is opened for an existing invoice. lblUUpdate and
     * lblUDelete grant update and delete rights only when they equal "1".
     */
    String userID, terminal, userPassword, designation, iNoFromList, buttonNameSelect = "", lblUUpdate, lblUDelete;

    Boolean isSuccess = false;

    DatePickerDialog.OnDateSetListener setListener;

    Dialog dialog;

    private String dataSource, dbName, dbUser, dbPassword;

    private Switch switchToggleSendMessage;

    private adcounterWorks adCounter;



    /**
     * Net total spelled out in words. findHead fills it just before insert or update, and
     * clearMethod empties it.
     */
    private String inWards = "";

    allComonWorks allComonWorks;

    CheckBox chkPaid;

    /**
     * Full row list that the invoice search dialog filters. showDetailsList also overwrites it
     * with the item rows, but the dialog reloads it every time it opens.
     */
    List<Map<String, String>> myListForShow;
    /**
     * Rows that matched the last search text in the invoice dialog.
     */
    List<Map<String, String>> searchfiltered;
    /**
     * Always points at the list that backs the adapter currently shown. A click position i is
     * resolved against it, so it must change together with the adapter.
     */
    List<Map<String, String>> finalDataforClick;

    /**
     * One adapter field shared by the invoice search dialog and the billed-items list. Each
     * rebuild replaces it.
     */
    SimpleAdapter simpleAdapter;



    /**
     * Item count for the current invoice, set from the detail sums or from the stored header. A
     * value of 0 blocks saving in findHead and collapses the item list height.
     */
    double numberofItem = 0;

    /**
     * Total quantity over all item rows. It is stored with the header and written into log and SMS
     * texts.
     */
    double qtyofItem = 0;
    String dateTimeNow;
    /**
     * "1" once an existing header has been loaded from the database, "0" for a new form. It is
     * passed to the item screen and decides whether findHead needs update permission.
     */
    private String isInvoiceSaved = "0";

    String currentDateTime,CINOF;

    /**
     * Serial returned by the numbering stored procedure. insertHead writes it into the VSl column.
     */
    String vsl = "";

    String date,branchID,branchName;

    /**
     * Client names matching the current search text. They are fetched again on every keystroke.
     */
    ArrayList<String> arrayList;

    ArrayAdapter<String> arrayAdapter;

    /**
     * Read from the Intent extras. It is passed to adcounterWorks both when that object is built
     * and after each successful save.
     */
    boolean isPaid=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_entry);

        btnBackImg = findViewById(R.id.backButtonImgID);
        btnSave = findViewById(R.id.btnSave);
        btnNew = findViewById(R.id.btnNew);

        btnDelete = findViewById(R.id.btnDelete);
        layoutAdmin = findViewById(R.id.layoutAdmin);
        layoutBank = findViewById(R.id.layoutBank);
        cmbSelect = findViewById(R.id.txtSelect);
        txtInvoiceNo = findViewById(R.id.lblInvoiceNo);
        lblDate = findViewById(R.id.lblDate);
        lblClientBalance = findViewById(R.id.lblClientBalance);
        cmbClientName = findViewById(R.id.cmbClientName);
        layoutBilledItmes = findViewById(R.id.layoutBilledItmes);

        layoutAddItems = findViewById(R.id.layoutAddItems);
        btnScanItems = findViewById(R.id.btnScanItems);
        txtDiscountParcentage = findViewById(R.id.txtDiscountParcentage);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtVatPar = findViewById(R.id.txtVatPar);
        txtVatAmount = findViewById(R.id.txtVatAmount);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        txtPaymentAmount = findViewById(R.id.txtPaymentAmount);
        txtDue = findViewById(R.id.txtDue);
        cmbType = findViewById(R.id.txtPayMode);
        txtBank = findViewById(R.id.txtBank);
        txtCheckNo = findViewById(R.id.txtCheckNo);
        txtRemarks = findViewById(R.id.txtRemarks);
        layoutAddItemEntrySection = findViewById(R.id.layoutAddItemEntrySection);
        txtSearchValueClientName = findViewById(R.id.txtSearchValueClientName);
        lblAddress = findViewById(R.id.lblAddress);
        lblMobile = findViewById(R.id.lblMobile);
        lblClientID = findViewById(R.id.lblClientID);
        txtNetTotalAmount = findViewById(R.id.txtNetTotalAmount);
        layoutForList = findViewById(R.id.layoutForList);
        chkPaid = findViewById(R.id.chkPaid);
        layoutNewClient = findViewById(R.id.layoutNewClient);
        switchToggleSendMessage = findViewById(R.id.switchToggleSendMessage);


        allComonWorks = new allComonWorks();
        myListForShow = new ArrayList<>();
        searchfiltered = new ArrayList<>();
        finalDataforClick = new ArrayList<>();

        // Later code calls methods on iNoFromList and designation directly, so the launching
        // Intent is expected to carry both extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            designation = extras.getString("designation");
            CINOF = extras.getString("CINOF");
            lblUDelete = extras.getString("lblUDelete");
            lblUUpdate = extras.getString("lblUUpdate");
            iNoFromList = extras.getString("iNoFromList");
            dataSource = extras.getString("DataSource");
            dbName = extras.getString("DBName");
            dbUser = extras.getString("DBUser");
            dbPassword = extras.getString("DBPassword");
            isPaid = extras.getBoolean("isPaid");

            // Opening an existing invoice loads its header, items and totals. Non-administrators
            // then get a read-only view: the admin panel, item entry, Save and New are all hidden.
            if (!iNoFromList.isEmpty()) {
                cmbSelect.setText(iNoFromList);
                getDisplayBuyInvoiceInforationByINo(iNoFromList);
                if (!designation.equals("Administrator")) {
                    layoutAdmin.setVisibility(View.GONE);
                    layoutAddItemEntrySection.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    btnNew.setVisibility(View.GONE);
                }
            }
        }

        // Built after the extras are read so that it receives the passed isPaid value; getBoolean
        // gives false when the extra is absent.
        adCounter=new adcounterWorks(this, isPaid);

        // Runs for new and existing invoices alike, so only administrators ever see the admin
        // panel.
        if (designation.equals("Administrator")) {
            layoutAdmin.setVisibility(View.VISIBLE);
        } else {
            layoutAdmin.setVisibility(View.GONE);
        }

        // get date from calander for button date selection purpose
        Calendar calendar = Calendar.getInstance();
        // Captured once, so the date picker always opens at today's date, not at the date already
        // shown.
        final int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH), day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1. No zero padding is applied, so March 5
        // shows as year/3/5.
        date = year + "/" + (month + 1) + "/" + day;


        lblDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For non-administrators the click does nothing, which keeps the date fixed at
                // today or at the stored invoice date.
                if (designation.equals("Administrator")) {
                    //date picker dialog
                    new DatePickerDialog(BuyEntryActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int yr, int monthOfYear, int dayOfMonth) {
                            String selectedDate = yr + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                            lblDate.setText(selectedDate);
                        }
                    }
                            , year, month, day).show();
                }
            }
        });


        // A new invoice gets a generated number and today's date. A loaded invoice keeps the date
        // already filled from the database.
        if (iNoFromList.isEmpty()) {
            autogeratateidBuyInvoice();
            lblDate.setText(date);
        }

        // Both calls key on txtInvoiceNo, so they must run after the number has been generated or
        // loaded. An empty number simply matches no detail rows.
        getBuyDetailsSumAmount(txtInvoiceNo.getText().toString());
        showDetailsList(txtInvoiceNo.getText().toString());

        layoutBilledItmes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the billed-items list open or closed on each tap of its header.
                if (layoutForList.getVisibility() == View.VISIBLE) {
                    layoutForList.setVisibility(View.GONE); // Hide the layout
                } else {
                    layoutForList.setVisibility(View.VISIBLE); // Show the layout
                }
            }
        });

        // Opened without waiting for a result. A newly entered client becomes findable the next
        // time the search box text changes.
        layoutNewClient.setOnClickListener(view -> {
                    Intent intent = new Intent(BuyEntryActivity.this, ClientEntryActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("DataSource", dataSource);
                    intent.putExtra("DBName", dbName);
                    intent.putExtra("DBUser", dbUser);
                    intent.putExtra("DBPassword", dbPassword);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
        );

        chkPaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking copies the net total into payment, and the payment watcher then
                // recomputes due, for example net 1075 gives payment 1075 and due 0. The copy is
                // not updated if the net total changes later.
                if (chkPaid.isChecked()) {
                    txtPaymentAmount.setText(txtNetTotalAmount.getText().toString());

                } else {
                    // Unchecking sets payment to 0, so due becomes the full net total.
                    txtPaymentAmount.setText("0");
                }
            }
        });


        layoutAddItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItemOpenActivitysWorks();

            }
        });


        btnScanItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch as addItemOpenActivitysWorks, except that scanbtn is "y" so the item
                // screen starts in scan mode.
                Intent intent = new Intent(BuyEntryActivity.this, AddItemToDetailsActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("branchID", branchID);
                intent.putExtra("branchName", branchName);
                intent.putExtra("CINOF", CINOF);
                intent.putExtra("designation", designation);
                intent.putExtra("type", "Buy");
                intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
                intent.putExtra("isInvoiceSaved", isInvoiceSaved);
                intent.putExtra("lblUDelete", lblUDelete);
                intent.putExtra("lblUUpdate", lblUUpdate);
                intent.putExtra("iCode", "");
                intent.putExtra("iName", "");
                intent.putExtra("scanbtn", "y");
                intent.putExtra("DataSource", dataSource);
                intent.putExtra("DBName", dbName);
                intent.putExtra("DBUser", dbUser);
                intent.putExtra("DBPassword", dbPassword);
                startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findHead();
            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMethod();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BuyEntryActivity.this);
                // Deletion only goes ahead after the user confirms with Yes. No cancels the dialog
                // and leaves the record untouched.
                builder.setMessage("Are you sure you want to remove this information?").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String delMsg = "Delete Faield";
                        // The permission check happens before any connection is opened.
                        if (lblUDelete.equals("1")) {
                            ConSQL conSQL = new ConSQL();
                            connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);
                            try {
                                dateTimeNow = allComonWorks.getCurrentDateTimeNow();
                                if (connection == null) {
                                    delMsg = "abc";
                                } else {
                                    // This is a soft delete: the row stays, flagged Canceled=1
                                    // with who deleted it and when. getlistDueCollection filters
                                    // on Canceled=0, so the invoice disappears from the pick list.
                                    String query = "update BuyHeadtbl set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (INo = ?)";
                                    PreparedStatement preparedStatement = connection.prepareStatement(query);
                                    preparedStatement.setString(1, userID);
                                    preparedStatement.setString(2, dateTimeNow);
                                    // Keyed on the picked invoice number in cmbSelect, not on
                                    // txtInvoiceNo. After clearMethod that label reads "Select
                                    // Invoice", which matches no row and ends in the failure
                                    // toast.
                                    preparedStatement.setString(3, cmbSelect.getText().toString());
                                    if (preparedStatement.executeUpdate() != 0) {
                                        delMsg = "Delete Record";

                                        // The log, the toast and the serial cleanup all read the
                                        // current form, so they must run before clearMethod
                                        // replaces the fields and the invoice number.
                                        allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(), "Buy Invoice Delete, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() + ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(), txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(), txtPaymentAmount.getText().toString(), "Delete", userID, dataSource, dbName, dbUser, dbPassword);

                                        Toast.makeText(BuyEntryActivity.this, "Delete Record", Toast.LENGTH_SHORT).show();
                                        // remove the serial numbers of this invoice that are not used yet
                                        deleteSerialNoAllItemsFullInvoice();

                                        // clearMethod right after sets this label to "Select
                                        // Invoice".
                                        cmbSelect.setText("");


                                        // Resets the form and generates a fresh invoice number for
                                        // the next entry.
                                        clearMethod();
                                    } else {
                                        Toast.makeText(BuyEntryActivity.this, "Delete Faield", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                try {
                                    if (connection != null) {
                                        connection.close();
                                    }
                                } catch (Exception ex) {
                                    Log.e("Error", ex.getMessage());
                                }
                            } catch (Exception ex) {
                                delMsg = "abc";
                                Log.e("Error", ex.getMessage());
                            }
                            // Shown on every path that passed the permission check, after any
                            // outcome toast above. A successful delete therefore shows two
                            // messages.
                            Toast.makeText(BuyEntryActivity.this, delMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BuyEntryActivity.this, "Sorry you are not permitted to delete any Record", Toast.LENGTH_SHORT).show();
                        }

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

//back button click to close this activity
        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

// select button click to list of Buy Invoice
        cmbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoice list is fetched from the database again each time the dialog opens,
                // so recent saves and cancels show up.
                allComonWorks = new allComonWorks();

                List<Map<String, String>> stringListmapsNew = getlistDueCollection();
                myListForShow = stringListmapsNew;
                finalDataforClick = stringListmapsNew;

                dialog = new Dialog(BuyEntryActivity.this);
                dialog.setContentView(R.layout.all_invoice_show_list_searchable);

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText inputSearch = dialog.findViewById(R.id.edit_text);
                ListView lv = dialog.findViewById(R.id.list_view);

                // SimpleAdapter binds keys to view ids pairwise up to the length of the id array.
                // Only the first five keys appear in each row.
                String[] from = {"INo", "Date", "BName", "TotalAmount", "CashPayemt", "Address", "Mobile"};
                int[] to = {R.id.txtinvoiceNo, R.id.txtdate, R.id.txtName, R.id.txtTotalAmount, R.id.txtCash};

                simpleAdapter = new SimpleAdapter(BuyEntryActivity.this, stringListmapsNew,
                        R.layout.all_buy_sales_invoice_search_layout, from, to);
                lv.setAdapter(simpleAdapter);

                inputSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each field is compared lowercased and also as stored. A lowercase query
                        // therefore matches regardless of case, while mixed-case text matches the
                        // exact spelling.
                        searchfiltered = myListForShow.stream().filter(map -> map.get("INo").toLowerCase(Locale.ROOT).contains(s)
                                        || map.get("BName").toLowerCase().contains(s)
                                        || map.get("BName").contains(s)
                                        || map.get("INo").contains(s)
                                        || map.get("BID").toLowerCase().contains(s)
                                        || map.get("BID").contains(s))
                                .collect(Collectors.toList());

                        // Kept in step with the adapter so that a clicked position refers to the
                        // filtered row rather than the full list.
                        finalDataforClick = searchfiltered;

                        if (s == "") {
                            simpleAdapter = new SimpleAdapter(BuyEntryActivity.this, myListForShow,
                                    R.layout.all_buy_sales_invoice_search_layout, from, to);
                            lv.setAdapter(simpleAdapter);
                        } else {
                            simpleAdapter = new SimpleAdapter(BuyEntryActivity.this, searchfiltered,
                                    R.layout.all_buy_sales_invoice_search_layout, from, to);

                            lv.setAdapter(simpleAdapter);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // i indexes the list backing the shown adapter. Loading fills the whole
                        // form and sets isInvoiceSaved to "1" when the header is found.
                        String iNo = finalDataforClick.get(i).get("INo");
                        cmbSelect.setText(iNo);
                        getDisplayBuyInvoiceInforationByINo(cmbSelect.getText().toString());
                        dialog.dismiss();
                    }
                });
            }
        });

        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke runs a database lookup for matching client names in this branch,
                // rebuilds the adapter and reopens the dropdown.
                arrayList = allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlyBuy(String.valueOf(s),branchID,dataSource,dbName,dbUser,dbPassword);
                arrayAdapter = new ArrayAdapter<>(BuyEntryActivity.this,
                        R.layout.custom_autocomplete_item, R.id.textViewName, arrayList);
                cmbClientName.setAdapter(arrayAdapter);
                cmbClientName.showDropDown();

                // With no matches the client fields are cleared, so findHead stops at "Client Name
                // is Empty". Otherwise an exact name or ID match fills ID, address, mobile and
                // balance.
                if (arrayAdapter.isEmpty()) {
                    clearClientDetails();
                } else {
                    dispalyProjectAuto(txtSearchValueClientName.getText().toString());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cmbClientName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writing the choice into the search box fires its watcher, which then finds the
                // client by exact name. The cursor is placed at the end of the text.
                txtSearchValueClientName.setText(cmbClientName.getText().toString());
                txtSearchValueClientName.setSelection(cmbClientName.getText().toString().length());
            }
        });

        txtDiscountParcentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Runs only when both the percentage and the total hold text. A total of 1234 at
                // 5% gives 61.7, which is rounded up to 62 and formatted with the amountFormat
                // pattern.
                if (!txtDiscountParcentage.getText().toString().isEmpty()) {
                    if (!txtTotalAmount.getText().toString().isEmpty()) {
                        double parcent = 100;
                        double totalAmount = Double.parseDouble(txtTotalAmount.getText().toString()),
                                discountParcent = Double.parseDouble(txtDiscountParcentage.getText().toString()),
                                discountAmount = totalAmount / parcent * discountParcent;
                        // Math.ceil rounds up to a whole amount and the cast truncates to int
                        // range. Writing txtDiscount fires its watcher, which recomputes net and
                        // due.
                        discountAmount = (int) Math.ceil(discountAmount);
                        // A new percentage recomputes the discount only when the percentage
                        // changes. A later change of total leaves the discount amount as it was.
                        DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                        String discountAmountFormatString = formatter.format(discountAmount);
                        txtDiscount.setText(String.valueOf(discountAmountFormatString));
                    }
                }
                } catch (NumberFormatException ex) {
                    // a partial number such as "." keeps the last amount
                }
            }
        });

        txtVatPar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (!txtVatPar.getText().toString().isEmpty()) {
                    if (!txtTotalAmount.getText().toString().isEmpty()) {
                        double parcent = 100;
                        double totalAmount = Double.parseDouble(txtTotalAmount.getText().toString()),
                                discountParcent = Double.parseDouble(txtVatPar.getText().toString()),
                                discountAmount = totalAmount / parcent * discountParcent;
                        // Same rounding as the discount: a total of 1234 at 15% gives 185.1,
                        // rounded up to 186.
                        discountAmount = (int) Math.ceil(discountAmount);
                        // Written as a plain integer without amountFormat. Setting it fires the
                        // VAT watcher and so recomputes net and due.
                        String discountAmountFormatString = String.valueOf((int) discountAmount);
                        txtVatAmount.setText(discountAmountFormatString);
                    }
                }
                } catch (NumberFormatException ex) {
                    // a partial number such as "." keeps the last amount
                }
            }
        });

        txtVatAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to VAT, discount or payment recomputes net total and due. The total
                // itself has no watcher and is recalculated through getBuyDetailsSumAmount.
                totalAmountCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmountCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmountCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void totalAmountCount() {
        try {
        // Does nothing until all four inputs hold text, so clearing any one of them freezes net
        // and due at their last values.
        if (!txtVatAmount.getText().toString().isEmpty()
                && !txtTotalAmount.getText().toString().isEmpty()
                && !txtDiscount.getText().toString().isEmpty()
                && !txtPaymentAmount.getText().toString().isEmpty()) {
            double totalAmount = Double.parseDouble(txtTotalAmount.getText().toString());
            double vat = Double.parseDouble(txtVatAmount.getText().toString());
            double discount = Double.parseDouble(txtDiscount.getText().toString());
            // For example total 1000 plus VAT 150 minus discount 75 gives a net of 1075.
            double netTotal = totalAmount + vat - discount;
            DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
            // The net is rounded up before display, but due below is computed from the unrounded
            // net.
            String netTotalStr = formatter.format((int) Math.ceil(netTotal));
            txtNetTotalAmount.setText(String.valueOf(netTotalStr));

            double cashPayment = Double.parseDouble(txtPaymentAmount.getText().toString());
            // Continuing the example, net 1075 with payment 500 leaves a due of 575. An
            // overpayment shows as a negative due.
            double due = netTotal - cashPayment;
            DecimalFormat formatter1 = new DecimalFormat(getResources().getString(R.string.amountFormat));
            String dueStr = formatter1.format((int) Math.ceil(due));
            txtDue.setText(String.valueOf(dueStr));
        }
        } catch (NumberFormatException ex) {
            // a partial number such as "." keeps the last totals
        }
    }

    public void dispalyProjectAuto(String chname) {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);
            if (connection != null) {
                // AND binds tighter than OR, so this reads (BName match AND branch) OR (BID match
                // AND branch). The typed text can be either a name or a client ID within this
                // branch.
                String query = "SELECT * FROM BuyerTbl WHERE (BName = ?) and BranchID=? or BID=?  and BranchID=?";
                PreparedStatement preparedStatement = connection.prepareStatement(query);
                preparedStatement.setString(1, chname);
                preparedStatement.setString(2, branchID);
                preparedStatement.setString(3, chname);
                preparedStatement.setString(4, branchID);
                ResultSet resultSet = preparedStatement.executeQuery();
                // Only the first matching row is used.
                if (resultSet.next()) {
                    lblClientID.setText(resultSet.getString("BID"));
                    lblAddress.setText(resultSet.getString("Address"));
                    lblMobile.setText(resultSet.getString("Mobile"));
                    DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    // The balance comes from a separate lookup by client ID and is formatted like
                    // the other amounts.
                    double balance=allComonWorks.getClientLastBalance(lblClientID.getText().toString(),dataSource,dbName,dbUser,dbPassword);
                    String forAmount = formatter.format(balance);
                    lblClientBalance.setText(forAmount);
                } else {
                    // On no match the balance label keeps its previous value; only ID, address and
                    // mobile are cleared.
                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                }
                connection.close();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
            String diaplayex = ex.getMessage();
            Toast.makeText(BuyEntryActivity.this, diaplayex, Toast.LENGTH_SHORT).show();
        } finally {
            ConSQL.close(connection);
        }
    }

    public void autogeratateidBuyInvoice() {
        try (Connection conn = new ConSQL().getConnectionUserDB(dataSource, dbName, dbUser, dbPassword)) {
            if (conn != null) {
                // The stored procedure takes terminal, year and month and returns the next serial
                // through OUT parameter 4. That parameter must be registered before execute.
                String sql = "{call sp_GetNextVSlForBuyInvoice(?, ?, ?, ?)}";

                try (CallableStatement stmt = conn.prepareCall(sql)) {
                    stmt.setString(1, terminal);
                    stmt.setInt(2, Calendar.getInstance().get(Calendar.YEAR));
                    stmt.setInt(3, Calendar.getInstance().get(Calendar.MONTH) + 1);

                    stmt.registerOutParameter(4, Types.INTEGER);

                    stmt.execute();

                    int nextVsl = stmt.getInt(4);
                    // Two-digit year followed by the month without padding: a year ending in 24
                    // with month 3 gives "243".
                    String year = Calendar.getInstance().get(Calendar.YEAR) % 100 + String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);

                    // With CINOF "X", terminal "T1" and serial 15, that yields "XB243.15T1".
                    String newInvoiceNo = CINOF + "B" + year + "." + nextVsl + terminal;

                    txtInvoiceNo.setText(newInvoiceNo);

                    // Kept for insertHead. If the procedure fails, the exception is only logged
                    // and both the number and vsl keep their previous values.
                    vsl = String.valueOf(nextVsl);
                }
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }


    public void getBuyDetailsSumAmount(String bINo) {
        try (Connection conn = new ConSQL().getConnectionUserDB(dataSource, dbName, dbUser, dbPassword)) {
            if (conn != null) {
                // The procedure returns a single summary row with Amount, NumberOfItems and
                // QtyOfItems for the given invoice.
                String sql = "{call sp_GetBuyDetailsSumAmount(?)}";

                try (CallableStatement stmt = conn.prepareCall(sql)) {
                    stmt.setString(1, bINo);

                    try (ResultSet resultSet = stmt.executeQuery()) {
                        if (resultSet.next()) {
                            double amount = resultSet.getDouble("Amount");
                            numberofItem = resultSet.getDouble("NumberOfItems");
                            qtyofItem = resultSet.getDouble("QtyOfItems");

                            DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                            String forAmount = formatter.format(amount);
                            txtTotalAmount.setText(forAmount);
                            // Recomputes net and due at once, because the total field has no
                            // watcher of its own.
                            totalAmountCount();

                            // The item count drives the list height, so the panel grows with the
                            // number of rows.
                            adjustLayoutHeight((int) numberofItem);
                        } else {
                            // With no summary row, the counts and the total go back to zero. A
                            // null connection changes nothing at all.
                            resetValues();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    private void adjustLayoutHeight(int numberOfItems) {
        int height;
        // Heights are raw pixel values given to LayoutParams. Zero items collapse the list, one to
        // three get fixed steps, and four or more share the cap of 850.
        switch (numberOfItems) {
            case 0:
                height = 0;
                break;
            case 1:
                height = 250;
                break;
            case 2:
                height = 425;
                break;
            case 3:
                height = 640;
                break;
            default:
                height = 850;
                break;
        }
        // Changing the height through LayoutParams only takes effect after requestLayout.
        layoutForList.getLayoutParams().height = height;
        layoutForList.requestLayout();
    }

    private void resetValues() {
        numberofItem = 0;
        qtyofItem = 0;
        txtTotalAmount.setText("0");
    }

    public void showDetailsList(String invoiceNo) {
        // Also overwrites the search-dialog fields myListForShow and finalDataforClick. The dialog
        // refills them on each open.
        List<Map<String, String>> maps = getlistBuyDetailsdgv(invoiceNo);
        myListForShow = maps;
        finalDataforClick = maps;

        ListView listView = (ListView) findViewById(R.id.list_view);

        // Amount is bound to two views, the row subtotal and the amount label. Keys and ids pair
        // up in order.
        String[] from = {"iCode", "iName", "Unit", "Qty", "ActUnitBuyPrice", "Amount", "Amount", "NoteItem"};
        int[] to = {R.id.lblItemCode, R.id.txtItemName, R.id.lblUnit, R.id.lblQty, R.id.lblPrice, R.id.txtItemSubTotal, R.id.txtAmount, R.id.lblIMEI};

        simpleAdapter = new SimpleAdapter(this, maps, R.layout.invoice_details_grid_layout, from, to);
        listView.setAdapter(simpleAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String itemCode = maps.get(position).get("iCode");
                String itemName = maps.get(position).get("iName");

                // The three conditions cover every case except a non-administrator viewing a saved
                // invoice, who cannot open a row for editing.
                if ((iNoFromList.isEmpty() && !designation.equals("Administrator")) ||
                        (iNoFromList.isEmpty() && designation.equals("Administrator")) ||
                        (!iNoFromList.isEmpty() && designation.equals("Administrator"))) {
                    Intent intent = new Intent(BuyEntryActivity.this, AddItemToDetailsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("type", "Buy");
                    intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
                    intent.putExtra("isInvoiceSaved", isInvoiceSaved);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("iCode", itemCode);
                    intent.putExtra("iName", itemName);
                    intent.putExtra("scanbtn", "n");
                    intent.putExtra("DataSource", dataSource);
                    intent.putExtra("DBName", dbName);
                    intent.putExtra("DBUser", dbUser);
                    intent.putExtra("DBPassword", dbPassword);
                    startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
    }

    public List<Map<String, String>> getlistBuyDetailsdgv(String invoiceNo) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        try (Connection conn = new ConSQL().getConnectionUserDB(dataSource, dbName, dbUser, dbPassword)) {
            if (conn != null) {
                // Returns the item rows for one invoice, one map per row.
                String sql = "{call sp_GetBuyDetailsByInvoice(?)}";

                try (CallableStatement stmt = conn.prepareCall(sql)) {
                    stmt.setString(1, invoiceNo);

                    try (ResultSet resultSet = stmt.executeQuery()) {
                        while (resultSet.next()) {
                            Map<String, String> datanum = new HashMap<>();
                            datanum.put("iCode", resultSet.getString("iCode"));
                            datanum.put("iName", resultSet.getString("iName"));
                            datanum.put("Unit", resultSet.getString("Unit"));
                            datanum.put("Qty", resultSet.getString("Qty"));
                            datanum.put("ActUnitBuyPrice", resultSet.getString("ActUnitBuyPrice"));

                            // Only Amount is formatted; Qty and price are shown exactly as the
                            // driver returns them as strings.
                            DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                            String forAmount = formatter.format(resultSet.getDouble("Amount"));
                            datanum.put("Amount", forAmount);
                            datanum.put("NoteItem", resultSet.getString("NoteItem"));
                            data.add(datanum);
                        }
                    }
                    // An empty list is returned when there is no connection or a query fails, so
                    // the list then shows no rows.
                    connectionResult = "Success";
                    isSuccess = true;
                }
            } else {
                connectionResult = "Failed";
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads sums and rows for the same invoice number after the item screen reports success.
        if (requestCode == REQUEST_CODE_ACTIVITY2 && resultCode == RESULT_OK) {
            getBuyDetailsSumAmount(txtInvoiceNo.getText().toString());
            showDetailsList(txtInvoiceNo.getText().toString());
        }
    }

    public void findHead() {
        try {

            // Checks run in order and only the first failure is reported. Both ID and name must be
            // present, so a typed but unmatched client is refused.
            if (txtInvoiceNo.getText().toString().isEmpty()) {
                Toast.makeText(this, "Invoice No is Empty", Toast.LENGTH_SHORT).show();
                txtInvoiceNo.requestFocus();
            } else if (numberofItem == 0) {
                Toast.makeText(this, "Item List is Empty", Toast.LENGTH_SHORT).show();
            } else if (lblClientID.getText().toString().isEmpty()) {
                Toast.makeText(this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                cmbClientName.requestFocus();
            } else if (cmbClientName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                cmbClientName.requestFocus();
            } else if (txtTotalAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Total Amount is Empty", Toast.LENGTH_SHORT).show();
                txtTotalAmount.requestFocus();
            } else if (txtDiscount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Discount is Empty", Toast.LENGTH_SHORT).show();
                txtDiscount.requestFocus();
            } else if (txtVatAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Vat/Tax is Empty", Toast.LENGTH_SHORT).show();
                txtVatAmount.requestFocus();
            } else if (txtNetTotalAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Net Total is Empty", Toast.LENGTH_SHORT).show();
                txtNetTotalAmount.requestFocus();
            } else if (txtPaymentAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Payment is Empty", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            } else if (txtDue.getText().toString().isEmpty()) {
                Toast.makeText(this, "Balance Due is Empty", Toast.LENGTH_SHORT).show();
                txtDue.requestFocus();
            } else {

                // Integer.parseInt needs the net total text to be a plain whole number. Text it
                // cannot parse throws, the catch below logs it, and nothing is saved.
                inWards=AmountToWordsConverter.convertToWords(Integer.parseInt(txtNetTotalAmount.getText().toString()));

                dateTimeNow = allComonWorks.getCurrentDateTimeNow();
                // No header row with this number means insert; an existing row means update.
                if (checkInvoiceIsSavedorNot(txtInvoiceNo.getText().toString()).equals(false)) {
                    insertHead();
                } else {

                    // "0" covers a row that already exists although the form was not loaded as
                    // saved, and this path updates without checking rights. A loaded invoice ("1")
                    // needs lblUUpdate "1".
                    if (isInvoiceSaved.equals("0")) {
                        updateHead();
                    } else if (isInvoiceSaved.equals("1") && lblUUpdate.equals("1")) {
                        updateHead();
                    } else {
                        Toast.makeText(this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                    }


                }


            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }


    public Boolean checkInvoiceIsSavedorNot(String workorderID) {
        Boolean found = false;
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);
        if (connection != null) {

            // Any row counts, including canceled ones. A failed connection or query also returns
            // false, so findHead would take the insert path.
            String query = "SELECT * FROM BuyHeadtbl WHERE INo=?";
            PreparedStatement preparedStatement = null;
            try {
                preparedStatement = connection.prepareStatement(query);
                preparedStatement.setString(1, workorderID);
                ResultSet resultSet = preparedStatement.executeQuery();


                if (resultSet.next()) {

                    found = true;

                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            } finally {
                ConSQL.close(connection);
            }
        }
        return found;
    }

    public void insertHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);
            if (connection == null) {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
                return;
            }

                // There are 24 placeholders. Approve, Canceled, Transport and Packing are fixed at
                // '0', and every amount is bound as the string shown in its field.
                String query = "INSERT INTO BuyHeadtbl (INo, Date, BID, BName, Address, Mobile, TotalAmount, DiscountComm, DiscountAmount, taxComm, taxAmount, NetTotalAmount, CashPayemt, DueAmount, NumberofItem, QtyofItem, Remarks, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, Transport, Packing, BranchID, BranchName, InWord) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', ?, '0', '0', ?, ?, ?)";
                PreparedStatement preparedStatement = connection.prepareStatement(query);
                preparedStatement.setString(1, txtInvoiceNo.getText().toString());
                preparedStatement.setString(2, lblDate.getText().toString());
                preparedStatement.setString(3, lblClientID.getText().toString());
                preparedStatement.setString(4, cmbClientName.getText().toString());
                preparedStatement.setString(5, lblAddress.getText().toString());
                preparedStatement.setString(6, lblMobile.getText().toString());
                preparedStatement.setString(7, txtTotalAmount.getText().toString());
                preparedStatement.setString(8, txtDiscountParcentage.getText().toString());
                preparedStatement.setString(9, txtDiscount.getText().toString());
                preparedStatement.setString(10, txtVatPar.getText().toString());
                preparedStatement.setString(11, txtVatAmount.getText().toString());
                preparedStatement.setString(12, txtNetTotalAmount.getText().toString());
                preparedStatement.setString(13, txtPaymentAmount.getText().toString());
                preparedStatement.setString(14, txtDue.getText().toString());
                // The counts are doubles, so they are stored as text such as "3.0".
                preparedStatement.setString(15, String.valueOf(numberofItem));
                preparedStatement.setString(16, String.valueOf(qtyofItem));
                preparedStatement.setString(17, txtRemarks.getText().toString());
                preparedStatement.setString(18, userID);
                preparedStatement.setString(19, dateTimeNow);
                preparedStatement.setString(20, terminal);
                preparedStatement.setString(21, vsl);
                preparedStatement.setString(22, branchID);
                preparedStatement.setString(23, branchName);
                preparedStatement.setString(24, inWards);

                // The log, the ad counter and the SMS all run only when at least one row was
                // inserted.
                if (preparedStatement.executeUpdate() != 0) {

                    allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Buy Invoice Insert, ("+lblClientID.getText().toString()+") "+cmbClientName.getText().toString()+", Mobile: "+lblMobile.getText().toString()+", Number of Item: "+numberofItem+", Number of Qty: "+qtyofItem+", Due: "+txtDue.getText().toString(),txtRemarks.getText().toString(),"Save",txtNetTotalAmount.getText().toString(),txtDiscount.getText().toString(),txtPaymentAmount.getText().toString(),"Insert",userID,dataSource,dbName,dbUser,dbPassword);

                    Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
                    adCounter.performTransaction(isPaid);
                    // The SMS text reads the invoice fields, so it must be sent before clearMethod
                    // wipes them.
                    smsSendingWorks();
                    clearMethod();
                } else {
                    Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
                }

        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    private void clearMethod() {
        txtInvoiceNo.setText("");
        txtSearchValueClientName.setText("");
        cmbClientName.setText("");
        lblClientID.setText("");
        lblMobile.setText("");
        lblAddress.setText("");
        txtRemarks.setText("");
        // Setting the totals, percentages and payment to "0" fires their watchers, so the
        // discount, VAT, net and due all settle at 0.
        txtTotalAmount.setText("0");
        txtDiscount.setText("0");
        txtDiscountParcentage.setText("0");
        txtVatPar.setText("0");
        txtVatAmount.setText("0");
        txtNetTotalAmount.setText("0");
        txtPaymentAmount.setText("0");
        txtDue.setText("0");
        qtyofItem = 0;
        numberofItem = 0;
        // The payment type and the pick label go back to their defaults for a new entry.
        cmbType.setText("Cash");
        cmbSelect.setText("Select Invoice");
        Calendar calendar = Calendar.getInstance();
        // Same unpadded year/month/day form used in onCreate.
        date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
        lblDate.setText(date);
        // A new number is generated, and the sums and item rows are then loaded for it. Those
        // normally come back empty, which resets the counts and hides the list.
        autogeratateidBuyInvoice();

        getBuyDetailsSumAmount(txtInvoiceNo.getText().toString());
        showDetailsList(txtInvoiceNo.getText().toString());

        // Initialize Array Adapter
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,allComonWorks.loadClientListforBuy(branchID,dataSource,dbName,dbUser,dbPassword));

        // Set Array Adapter to the AutoCompleteTextView
        cmbClientName.setAdapter(arrayAdapter);
        // The adapter is replaced with the full client list for this branch without opening the
        // dropdown.
        cmbClientName.dismissDropDown();

        inWards="";

        switchToggleSendMessage.setChecked(false);
        // Marks the form as new, so the next save follows the insert rules.
        isInvoiceSaved="0";
    }

    public void updateHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);

                // Keyed on txtInvoiceNo. It changes neither VSl, EntryBy, EntryDate nor Canceled,
                // and it records the editor in UpdateBy and UpdateDate.
                String query = "update BuyHeadtbl set Date=?, BID=?, BName=?,Address=?,Mobile=?, TotalAmount=?, DiscountComm=?, DiscountAmount=?, taxComm=?, taxAmount=?, NetTotalAmount=?, CashPayemt=?, DueAmount=?, NumberofItem=?, QtyofItem=?, Remarks=?, UpdateBy=?, UpdateDate=?, InWord=? WHERE INo=?";
                PreparedStatement preparedStatement = connection.prepareStatement(query);
                preparedStatement.setString(1, lblDate.getText().toString());
                preparedStatement.setString(2, lblClientID.getText().toString());
                preparedStatement.setString(3, cmbClientName.getText().toString());
                preparedStatement.setString(4, lblAddress.getText().toString());
                preparedStatement.setString(5, lblMobile.getText().toString());
                preparedStatement.setString(6, txtTotalAmount.getText().toString());
                preparedStatement.setString(7, txtDiscountParcentage.getText().toString());
                preparedStatement.setString(8, txtDiscount.getText().toString());
                preparedStatement.setString(9, txtVatPar.getText().toString());
                preparedStatement.setString(10, txtVatAmount.getText().toString());
                preparedStatement.setString(11, txtNetTotalAmount.getText().toString());
                preparedStatement.setString(12, txtPaymentAmount.getText().toString());
                preparedStatement.setString(13, txtDue.getText().toString());
                preparedStatement.setString(14, String.valueOf(numberofItem));
                preparedStatement.setString(15, String.valueOf(qtyofItem));
                preparedStatement.setString(16, txtRemarks.getText().toString());
                preparedStatement.setString(17, userID);
                preparedStatement.setString(18, dateTimeNow);
                preparedStatement.setString(19, inWards);
                // The last placeholder is the invoice number that selects the row to update.
                preparedStatement.setString(20, txtInvoiceNo.getText().toString());

                if (preparedStatement.executeUpdate() != 0) {
                    allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Buy Invoice Update, ("+lblClientID.getText().toString()+") "+cmbClientName.getText().toString()+", Mobile: "+lblMobile.getText().toString()+", Number of Item: "+numberofItem+", Number of Qty: "+qtyofItem+", Due: "+txtDue.getText().toString(),txtRemarks.getText().toString(),"Save",txtNetTotalAmount.getText().toString(),txtDiscount.getText().toString(),txtPaymentAmount.getText().toString(),"Update",userID,dataSource,dbName,dbUser,dbPassword);

                    Toast.makeText(this, "Update Success", Toast.LENGTH_SHORT).show();
                    // The same follow-up as after an insert: counter, SMS, and then a form reset.
                    adCounter.performTransaction(isPaid);
                    smsSendingWorks();
                    clearMethod();
                } else {
                    Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
                }

        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    public List<Map<String, String>> getlistDueCollection() {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);
            if (connection == null) {
                connectionResult = "Failed";
            } else {
                // Non-canceled invoices of this branch only, newest id first. SQL FORMAT renders
                // the date as yyyy-MM-dd so the list shows it uniformly.
                String query = "SELECT id, INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID, BName, Address, Mobile, TotalAmount, CashPayemt, Remarks, EntryBy, EntryDate, Canceled, VSl FROM BuyHeadtbl WHERE (Canceled = 0)  and BranchID=? ORDER BY id DESC";
                PreparedStatement preparedStatement = connection.prepareStatement(query);
                preparedStatement.setString(1, branchID);
                ResultSet resultSet = preparedStatement.executeQuery();

                while (resultSet.next()) {

                    Map<String, String> datanum = new HashMap<String, String>();

                    datanum.put("INo", resultSet.getString("INo"));
                    datanum.put("Date", resultSet.getString("Date"));
                    datanum.put("BID", resultSet.getString("BID"));
                    datanum.put("BName", resultSet.getString("BName"));
                    datanum.put("Address", resultSet.getString("Address"));
                    datanum.put("Mobile", resultSet.getString("Mobile"));

                    // Amounts are formatted with amountFormat. Remarks, EntryBy and VSl are
                    // selected but not copied into the map.
                    DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    String forAmount = formatter.format(resultSet.getDouble("TotalAmount"));
                    datanum.put("TotalAmount", forAmount);

                    forAmount = formatter.format(resultSet.getDouble("CashPayemt"));
                    datanum.put("CashPayemt", forAmount);

                    data.add(datanum);

                }
                connectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
        return data;
    }

    public void deleteSerialNoAllItemsFullInvoice() {
        Connection connection = null;
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(dataSource, dbName, dbUser, dbPassword);

                // Serial rows already marked IsUsed stay, so only unused serials of the invoice
                // are removed.
                String query = "DELETE FROM ItemsSerialTbl  WHERE INo=? AND IsUsed=0";

                PreparedStatement preparedStatement = connection.prepareStatement(query);
                // Uses txtInvoiceNo, so the delete flow calls this before clearMethod changes the
                // number.
                preparedStatement.setString(1, txtInvoiceNo.getText().toString());
                preparedStatement.executeUpdate();


        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    public void getDisplayBuyInvoiceInforationByINo(String iNo) {
        try (Connection conn = new ConSQL().getConnectionUserDB(dataSource, dbName, dbUser, dbPassword)) {
            if (conn != null) {
                // The procedure returns the stored header for one invoice number.
                String sql = "{call sp_GetBuyInvoiceInformationByINo(?)}";

                try (CallableStatement stmt = conn.prepareCall(sql)) {
                    stmt.setString(1, iNo);

                    try (ResultSet resultSet = stmt.executeQuery()) {
                        if (resultSet.next()) {
                            // Fills the header fields first; the following calls then replace the
                            // total and counts with live sums of the detail rows.
                            populateInvoiceDetails(resultSet);
                            // Recomputes the total from the current detail rows, and through
                            // totalAmountCount recomputes net and due using the stored discount
                            // and VAT.
                            getBuyDetailsSumAmount(iNo);
                            showDetailsList(iNo);
                            // Runs after populateInvoiceDetails so that lblClientID already holds
                            // this invoice's client.
                            double clientBalance = allComonWorks.getClientLastBalance(lblClientID.getText().toString(), dataSource, dbName, dbUser, dbPassword);
                            lblClientBalance.setText(formatAmount(clientBalance));
                            // Marks the form as loaded, so findHead will require update
                            // permission.
                            isInvoiceSaved = "1";
                        } else {
                            showToast("No Data Found");
                            isInvoiceSaved = "0";
                        }
                    }
                }
            } else {
                Log.e("Error", "Connection Failed");
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    private void populateInvoiceDetails(ResultSet resultSet) throws SQLException {
        // The stored procedure supplies the invoice date in a column named Date1.
        lblDate.setText(resultSet.getString("Date1"));
        txtInvoiceNo.setText(resultSet.getString("INo"));
        cmbClientName.setText(resultSet.getString("BName"));
        txtSearchValueClientName.setText(resultSet.getString("BName"));
        cmbClientName.dismissDropDown();
        lblClientID.setText(resultSet.getString("BID"));
        lblAddress.setText(resultSet.getString("Address"));
        lblMobile.setText(resultSet.getString("Mobile"));
        // Order matters, because these fields have watchers. The total is set before the
        // percentages so their watchers compute from it.
        txtTotalAmount.setText(formatAmount(resultSet.getDouble("TotalAmount")));
        // Setting a percentage recomputes the discount or VAT amount from the total. The stored
        // amounts set right after then replace those computed values.
        txtDiscountParcentage.setText(resultSet.getString("DiscountComm"));
        txtVatPar.setText(resultSet.getString("taxComm"));
        // Setting these amounts fires totalAmountCount, which recomputes net and due from the
        // fields present at that moment.
        txtDiscount.setText(resultSet.getString("DiscountAmount"));
        txtVatAmount.setText(resultSet.getString("taxAmount"));
        txtNetTotalAmount.setText(formatAmount(resultSet.getDouble("NetTotalAmount")));
        // Payment also fires totalAmountCount. The stored due set next replaces the computed one.
        txtPaymentAmount.setText(resultSet.getString("CashPayemt"));
        txtDue.setText(formatAmount(resultSet.getDouble("DueAmount")));

        // Stored counts from the header; getBuyDetailsSumAmount may replace them with live values
        // afterwards.
        numberofItem = resultSet.getDouble("NumberofItem");
        qtyofItem = resultSet.getDouble("QtyofItem");
    }

    private String formatAmount(double amount) {
        DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
        return formatter.format(amount);
    }

    private void showToast(String message) {
        // A long toast with a margin, built on the application context.
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setMargin(50, 50);
        toast.show();
    }


    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing so the calling screen can refresh after this one
        // closes.
        setResult(RESULT_OK);
        super.onBackPressed(); // Call super to handle other back press actions

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Empties the client fields but leaves the balance label showing the last client's balance.
     */
    public void clearClientDetails(){
        lblClientID.setText("");
        cmbClientName.setText("");
        lblAddress.setText("");
        lblMobile.setText("");
    }

    public void openYouTubeVideo(View view) {
        // Looks up the tutorial video ID for this screen from a database table. An empty result
        // shows a contact message instead.
        String tutorialID=allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl","BuyEntry",dataSource,dbName,dbUser,dbPassword);
        if(tutorialID.isEmpty()){
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01000000000", Toast.LENGTH_SHORT).show();
        }
        else {
            // Define the YouTube video URL
            String videoUrl = "https://www.youtube.com/watch?v="+tutorialID;

            // Create an Intent to open the video in the YouTube app if available
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            // Opens the link in any app that resolves it, such as the YouTube app.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // If the YouTube app isn't available, open the video in a web browser
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                // When nothing resolves, the same URL is started again inside a try, so a missing
                // handler ends in a toast rather than an uncaught exception.
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app found to open the video", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void addItemOpenActivitysWorks(){
        Intent intent = new Intent(BuyEntryActivity.this, AddItemToDetailsActivity.class);
        intent.putExtra("userID", userID);
        intent.putExtra("terminal", terminal);
        intent.putExtra("userPassword", userPassword);
        intent.putExtra("branchID", branchID);
        intent.putExtra("branchName", branchName);
        intent.putExtra("CINOF", CINOF);
        intent.putExtra("designation", designation);
        intent.putExtra("type", "Buy");
        intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
        intent.putExtra("isInvoiceSaved", isInvoiceSaved);
        intent.putExtra("lblUDelete", lblUDelete);
        intent.putExtra("lblUUpdate", lblUUpdate);
        // Empty item code and name open the item screen for a new row, while scanbtn "n" selects
        // manual entry.
        intent.putExtra("iCode", "");
        intent.putExtra("iName", "");
        intent.putExtra("scanbtn", "n");
        intent.putExtra("DataSource", dataSource);
        intent.putExtra("DBName", dbName);
        intent.putExtra("DBUser", dbUser);
        intent.putExtra("DBPassword", dbPassword);
        startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    public void smsSendingWorks() {
        // Nothing is sent unless the switch is on. clearMethod turns it back off after each save.
        if (switchToggleSendMessage.isChecked()) {
            smsSenderWorks smsSenderWorks = new smsSenderWorks();

            // Fetch the latest balance from the client
            double clientBalance = allComonWorks.getClientLastBalance(lblClientID.getText().toString(), dataSource, dbName, dbUser, dbPassword);

            // The balance is fetched after the header write and concatenated as a raw double, for
            // example 1500.0, while the other amounts are shown as displayed.
            String message2 = "Dear, " + cmbClientName.getText().toString() + ", " +
                    "Buy Invoice: " + txtInvoiceNo.getText().toString() + ", " +
                    "Total: " + txtNetTotalAmount.getText().toString() + ", " +
                    "Payment: " + txtPaymentAmount.getText().toString() + ", " +
                    "Date: " + lblDate.getText().toString() + ", " +
                    "Balance: " + clientBalance + ", " +
                    "Thanked by, " + branchName;

            // Sent to the mobile number on the form. The switch state, branch, type "Buy" and user
            // are passed along.
            smsSenderWorks.sendSMSNon(lblMobile.getText().toString(), message2, switchToggleSendMessage.isChecked(), branchID, branchName, "Buy", userID);
        }
    }




}
