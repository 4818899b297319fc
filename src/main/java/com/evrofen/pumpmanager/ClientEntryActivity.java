/*
 * Lets a user add, edit and soft-delete clients (buyers) in the BuyerTbl table of a SQL database
 * whose connection details and user rights arrive as Intent extras. On create, and after each
 * successful save or delete, clearMethod proposes a new client ID and reloads the branch's client
 * names into the pick list. Choosing a name fills the form through dispalyItemInfo, and Save runs
 * findHead, which checks the fields and then inserts or updates depending on whether the ID
 * already exists. Each method opens its own connection into the shared connection field and closes
 * it before returning, so no connection stays open between calls.
 */
package com.evrofen.pumpmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ClientEntryActivity extends AppCompatActivity {
    AutoCompleteTextView cmbSelect,cmbType;
    EditText txtClientID,txtClientName,txtAddress,txtMobile,txtOpeningStock,txtClientNameBangla,txtVehicleNo;
    ImageView btnBackImg,btnSearch,btnQrScan;
    TextView btnSave,btnNew,dtpFromDate,dtpToDate;
    Button btnDelete;
    SimpleAdapter simpleAdapter;
    CheckBox chkExpired,chkNonCountStock,chkActive;
    String dateTimeNow=null;
    /**
     * Shared by every database method, each of which overwrites it with a fresh connection; no
     * method relies on a connection left by another.
     */
    Connection connection;
    ListView listView;
    String ConnectionResult = "";
    String buttonNameSelect="";
    Boolean isSuccess = false;
    /**
     * Serial number from the last ID generation; insertHead stores it in the VSl column, so it
     * must come from the same autogeratateidItemCode call that produced the ID in txtClientID.
     */
    String vsl="";
    allComonWorks allComonWorks=new allComonWorks();
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<Map<String, String>>();
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String>>();

    LinearLayout layoutDate;
    LinearLayout layoutAdmin;
    LinearLayout layoutButton;
    TextView lblRefresh;
    TextView btnDischarge,btnCanceled,btnDeposit,btnRefund,btnDiscount;
    String currentDateTime,date;

    //User Info
    String userID,userPassword,terminal,branchID,branchName,designation,lblUDelete,lblUUpdate,CINOF;
    private String DataSource,DBName,DBUser,DBPassword;
    private adcounterWorks adCounter;
    boolean isPaid= false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_entry);
        btnBackImg=findViewById(R.id.backButtonImgID);
        btnSave=findViewById(R.id.btnSave);
        btnNew=findViewById(R.id.btnNew);
        btnDelete=findViewById(R.id.btnDelete);
        layoutAdmin=findViewById(R.id.layoutAdmin);
        chkActive=findViewById(R.id.chkActive);
        cmbSelect=findViewById(R.id.txtSelect);
        txtClientID=findViewById(R.id.txtClientID);
        txtClientName=findViewById(R.id.txtClientName);
        txtVehicleNo=findViewById(R.id.txtVehicleNo);
        txtClientNameBangla=findViewById(R.id.txtClientNameBangla);
        cmbType=findViewById(R.id.txtType);
        txtAddress=findViewById(R.id.txtAddress);
        txtMobile=findViewById(R.id.txtMobile);
        txtOpeningStock=findViewById(R.id.txtOpeningBalance);
        // The extras carry the login, the permission flags and the database settings, so they must
        // be read before any of the database calls below.
        Bundle extras=getIntent().getExtras();
        if (extras!=null)
        {
            //User information
            userID=extras.getString("userID");
            userPassword=extras.getString("userPassword");
            terminal=extras.getString("terminal");
            branchID=extras.getString("branchID");
            branchName=extras.getString("branchName");
            designation=extras.getString("designation");
            lblUDelete=extras.getString("lblUDelete");
            lblUUpdate=extras.getString("lblUUpdate");
            CINOF=extras.getString("CINOF");
            DataSource= extras.getString("DataSource");
            DBName= extras.getString("DBName");
            DBUser= extras.getString("DBUser");
            DBPassword= extras.getString("DBPassword");
            isPaid = extras.getBoolean("isPaid");
        }
        // Only administrators see the admin section; every other designation has it removed from
        // the layout.
        if (designation.equals("Administrator")){
            layoutAdmin.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutAdmin.setVisibility(View.GONE);
        }
        // Receives the paid flag; insertHead and updateHead call it after each successful save.
        adCounter = new adcounterWorks(this, isPaid);

        //current date
        Calendar dateNow=Calendar.getInstance();
        date=dateNow.get(Calendar.YEAR)+"/"+(dateNow.get(Calendar.MONTH)+1)+"/"+ dateNow.get(Calendar.DAY_OF_MONTH);

        // Queries the database for the next serial, so the proposed client ID is filled in before
        // the user starts typing.
        autogeratateidItemCode();
        cmbType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.getlistClientType)));
        cmbSelect.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,loadnameItemSelect()));
        // Picking a suggestion looks the record up by the chosen text, which dispalyItemInfo
        // matches against either the name or the ID.
        cmbSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dispalyItemInfo(cmbSelect.getText().toString());
            }
        });
        btnBackImg.setOnClickListener((v) -> {
            onBackPressed();
        });
        btnSave.setOnClickListener((v) -> {
            findHead();
        });
        btnNew.setOnClickListener((v) -> {
            clearMethod();
        });
        btnDelete.setOnClickListener((v) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(ClientEntryActivity.this);
            // A "Yes" only acts when lblUDelete is "1"; any other value, null excepted, just shows
            // the refusal message.
            builder.setMessage("Are you sure you want to remove this information?").setCancelable(true).setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String z="Delete Faield";
                    if (lblUDelete.equals("1")) {
                        ConSQL conSQL = new ConSQL();
                        connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
                        Connection deleteConnection = connection;
                        try {
                            try {
                                dateTimeNow = allComonWorks.getCurrentDateTimeNow(); //=============Time and Date Now================
                                if (connection != null) {
                                    // Soft delete: the row stays but Canceled=1 drops it from the
                                    // name list built by loadnameItemSelect. checkItemIsSavedorNot
                                    // still finds the ID, so saving it again runs an update.
                                    String sql = "update BuyerTbl set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (BID = ?)";
                                    PreparedStatement statement = connection.prepareStatement(sql);
                                    statement.setString(1, userID);
                                    statement.setString(2, dateTimeNow);
                                    statement.setString(3, txtClientID.getText().toString());
                                    // executeUpdate returns the number of affected rows, so 0
                                    // means no client has this ID; the form is left as it is in
                                    // that case.
                                    if (statement.executeUpdate() != 0) {
                                        // The audit entry is written only after the row has
                                        // changed, and it records the type, mobile and opening
                                        // balance as they stood on the form.
                                        allComonWorks.userTranscationLogInsert(txtClientID.getText().toString(), "Client Delete", "Client Type: " + cmbType.getText().toString() + ", Mobile: " + txtMobile.getText().toString() + ", Opening Balance: " + txtOpeningStock.getText().toString(), "Delete", "0", "0", "0", "Delete", userID,DataSource,DBName,DBUser,DBPassword);
                                        Toast.makeText(ClientEntryActivity.this, "Delete Record", Toast.LENGTH_SHORT).show();
                                        clearMethod();
                                        z = "Delete Record";

                                    } else {
                                        Toast.makeText(ClientEntryActivity.this, "Delete Faield", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    z = "abc";
                                }
                            } catch (Exception ex) {
                                // a failure is shown as "abc"
                                z = "abc";
                                // Rethrowing hands the error to the outer catch, which logs it;
                                // the finally block closes the connection first.
                                throw ex;
                            } finally {
                                ConSQL.close(deleteConnection);
                            }
                            connection.close();
                        }
                        catch (Exception ex)
                        {
                            ex.getMessage();
                            Log.e("Error", ex.getMessage());
                        }
                        // Shown after every attempt, so a successful delete shows "Delete Record"
                        // twice: once above and once here.
                        Toast.makeText(ClientEntryActivity.this, z, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(ClientEntryActivity.this, "Sorry you are not permitted to delete any Record", Toast.LENGTH_SHORT).show();
                    }
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        });
    }
    /**
     * The fields are checked in form order, and the first empty one gets a message and the focus,
     * so only one problem is reported per press. The vehicle number, Bangla name and address may
     * be left empty.
     */
    public void findHead(){
        try {
            if (txtClientID.getText().toString().isEmpty()){Toast.makeText(ClientEntryActivity.this, "Client ID is Empty", Toast.LENGTH_SHORT).show(); txtClientID.requestFocus(); }
            else if (txtClientName.getText().toString().isEmpty()){Toast.makeText(ClientEntryActivity.this, "Name is Empty", Toast.LENGTH_SHORT).show();txtClientName.requestFocus(); }
            else if (cmbType.getText().toString().isEmpty()){Toast.makeText(ClientEntryActivity.this, "Type is Empty", Toast.LENGTH_SHORT).show();cmbType.requestFocus();}
            else if (txtMobile.getText().toString().isEmpty()){Toast.makeText(ClientEntryActivity.this, "Mobile is Empty", Toast.LENGTH_SHORT).show();txtMobile.requestFocus();}
            else if (txtOpeningStock.getText().toString().isEmpty()){Toast.makeText(ClientEntryActivity.this, "Opening Stock is Empty", Toast.LENGTH_SHORT).show();txtOpeningStock.requestFocus();}
            else
            { //main else
                // Sets the timestamp that insertHead and updateHead bind as the entry, approve or
                // update date. It has to be set before either of them runs.
                dateTimeNow = allComonWorks.getCurrentDateTimeNow(); //=============Time and Date Now================
                // The Boolean result is compared with equals(false), which autoboxes; a missing
                // ID, or no connection at all, leads to an insert.
                if (checkItemIsSavedorNot(txtClientID.getText().toString()).equals(false)){
                    insertHead();
                }
                else{
                   // An existing ID is only overwritten when lblUUpdate is "1"; any other value
                   // keeps the row unchanged.
                   if (lblUUpdate.equals("1")){ updateHead();}
                   else
                   {Toast.makeText(ClientEntryActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();}
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("Error", ex.getMessage());
        }
    }
    /**
     * Looks for any row with this ID, canceled rows included, and returns true if one exists. It
     * returns false when no connection can be opened. A query failure is logged and rethrown as a
     * RuntimeException, which findHead's catch logs.
     */
    public Boolean checkItemIsSavedorNot(String code){
        ConSQL conSQL = new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        Boolean status=false;
        if (connection != null) {
            try {
                String sql = "SELECT * FROM BuyerTbl WHERE BID=?";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, code);
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    status=true;
                }
                connection.close();
            }
            catch (Exception ex)
            {
                Log.e("Error", ex.getMessage());
                throw new RuntimeException(ex);
            }
            finally
            {
                ConSQL.close(connection);
            }

        }
        return status;
    }

    /**
     * Writes a new BuyerTbl row from the form. Balance and Fax are fixed at '0', IsApprove at '1'
     * and Canceled at '0', while empty strings fill the contact-person and bank columns. If any
     * step throws, the catch shows the same failure toast as a zero row count.
     */
    public void insertHead(){
        Connection insertConnection = null;
        try {
            ConSQL conSQL = new ConSQL();
            connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            insertConnection = connection;
            String sql = "INSERT INTO BuyerTbl (BID, BName, BNameBangla, Address, Mobile, Fax, Balance, OpeningBalance, OBEntryBy, ContactPerson, Position, PMobile, ApproveOB, BankAC, BankName, AcountName, BranchNameAccount, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate, BoothNo, Canceled, VSl, Type, BranchID, BranchName, active, VehicleNo) " +
                    "VALUES (?, ?, ?, ?, ?, '0', '0', ?, ?, '', '', '', '', '', '', '', '', ?, ?, '1', ?, ?, ?, '0', ?, ?, ?, ?, ?, ?)";
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, txtClientID.getText().toString());
            statement.setString(2, txtClientName.getText().toString());
            statement.setString(3, txtClientNameBangla.getText().toString());
            statement.setString(4, txtAddress.getText().toString());
            statement.setString(5, txtMobile.getText().toString());
            statement.setString(6, txtOpeningStock.getText().toString());
            // The current user is written as opening-balance entrant (7), creator (8) and approver
            // (10), and dateTimeNow as both entry date (9) and approve date (11).
            statement.setString(7, userID);
            statement.setString(8, userID);
            statement.setString(9, dateTimeNow);
            statement.setString(10, userID);
            statement.setString(11, dateTimeNow);
            // BoothNo takes the terminal, the same value autogeratateidItemCode filters on, so new
            // rows count toward that terminal's serial sequence.
            statement.setString(12, terminal);
            statement.setString(13, vsl);
            statement.setString(14, cmbType.getText().toString());
            statement.setString(15, branchID);
            statement.setString(16, branchName);
            // Stored as the text "true" or "false"; dispalyItemInfo reads it back with getBoolean.
            statement.setString(17, String.valueOf(chkActive.isChecked()));
            statement.setString(18, txtVehicleNo.getText().toString());
            if (statement.executeUpdate() != 0) {
                allComonWorks.userTranscationLogInsert(txtClientID.getText().toString(),"New Client Entry","Client Type: "+cmbType.getText().toString()+", Mobile: "+txtMobile.getText().toString()+", Opening Balance: "+txtOpeningStock.getText().toString(),"Save","0","0","0","Insert",userID,DataSource,DBName,DBUser,DBPassword);
                Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
                adCounter.performTransaction(isPaid);
                // Resetting also generates the next ID, so the serial just used is not offered
                // again.
                clearMethod();
            } else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            Log.e("Error", ex.getMessage());
        }
        finally
        {
            ConSQL.close(insertConnection);
        }
    }

    /**
     * Resets the form for a new client: it proposes a fresh ID, reloads both suggestion lists and
     * empties the text fields. Opening balance is set to "0" so findHead's empty check passes
     * without typing, and Active is checked.
     */
    private void clearMethod() {
        autogeratateidItemCode();
        cmbType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.getlistClientType)));
        cmbSelect.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,loadnameItemSelect()));
        txtClientName.setText("");
        cmbType.setText("");
        txtAddress.setText("");
        txtMobile.setText("");
        txtOpeningStock.setText("0");
        chkActive.setChecked(true);
        cmbSelect.setText("");
        txtClientNameBangla.setText("");
        txtVehicleNo.setText("");
        txtClientName.requestFocus();
    }
    /**
     * Overwrites the editable columns of the row whose BID matches txtClientID. The entry,
     * approval, serial and branch columns are left as inserted, and UpdateBy and UpdateDate take
     * the current user and the timestamp findHead set.
     */
    public void updateHead(){
        Connection updateConnection = null;
        try {
            ConSQL conSQL = new ConSQL();
            connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            updateConnection = connection;
            String sql = "update BuyerTbl set BName=?, BNameBangla=?, Type=?,Address=?, Mobile=?, OpeningBalance=?, active=?, UpdateBy=?, UpdateDate=?, VehicleNo=? Where BID=?";
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, txtClientName.getText().toString());
            statement.setString(2, txtClientNameBangla.getText().toString());
            statement.setString(3, cmbType.getText().toString());
            statement.setString(4, txtAddress.getText().toString());
            statement.setString(5, txtMobile.getText().toString());
            statement.setString(6, txtOpeningStock.getText().toString());
            statement.setString(7, String.valueOf(chkActive.isChecked()));
            statement.setString(8, userID);
            statement.setString(9, dateTimeNow);
            statement.setString(10, txtVehicleNo.getText().toString());
            statement.setString(11, txtClientID.getText().toString());
            if (statement.executeUpdate() != 0) {
                allComonWorks.userTranscationLogInsert(txtClientID.getText().toString(),"Client Update","Client Type: "+cmbType.getText().toString()+", Mobile: "+txtMobile.getText().toString()+", Opening Balance: "+txtOpeningStock.getText().toString(),"Save","0","0","0","Update",userID,DataSource,DBName,DBUser,DBPassword);
                Toast.makeText(this, "Update Success", Toast.LENGTH_SHORT).show();
                adCounter.performTransaction(isPaid);
                clearMethod();
            } else {
                // Zero rows affected means the ID vanished between the existence check and this
                // update; the form keeps its contents.
                Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error", ex.getMessage());
        }
        finally
        {
            ConSQL.close(updateConnection);
        }
    }
    /**
     * Fills the form from the first row that matches the text as either name or ID within the
     * current branch. If nothing matches, the ID is regenerated and the other fields are cleared,
     * so the next Save inserts a new client.
     */
    public void dispalyItemInfo(String itemName)
    {
        ConSQL conSQL = new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        Connection displayConnection = connection;
        if (connection != null) {
            try {
                // AND binds tighter than OR, so this reads as (BName=? and BranchID=?) or (BID=?
                // and BranchID=?), and the same text is bound to both the name and the ID test.
                String sql = "SELECT * FROM BuyerTbl WHERE (BName = ?) and BranchID=? or BID=? and BranchID=?";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, itemName);
                statement.setString(2, branchID);
                statement.setString(3, itemName);
                statement.setString(4, branchID);
                ResultSet rs = statement.executeQuery();
                if (rs.next())
                {
                    txtClientID.setText(rs.getString("BID"));
                    txtClientName.setText(rs.getString("BName"));
                    txtAddress.setText(rs.getString("Address"));
                    txtMobile.setText(rs.getString("Mobile"));
                    // The stored number is shown through the amountFormat pattern from resources,
                    // so the edited value goes back as that formatted text.
                    txtOpeningStock.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("OpeningBalance")));
                    cmbType.setText(rs.getString("Type"));
                    txtClientNameBangla.setText(rs.getString("BNameBangla"));
                    txtVehicleNo.setText(rs.getString("VehicleNo"));
                    chkActive.setChecked(rs.getBoolean("active"));
                }
                else
                {
                    autogeratateidItemCode();
                    txtClientName.setText("");
                    txtAddress.setText("");
                    txtMobile.setText("");
                    // Unlike clearMethod, this leaves opening balance empty, so findHead will ask
                    // for it before saving.
                    txtOpeningStock.setText("");
                    cmbType.setText("");
                    txtClientNameBangla.setText("");
                    txtVehicleNo.setText("");
                    chkActive.setChecked(true);
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            } finally {
                ConSQL.close(displayConnection);
            }
        }
    }
    /**
     * Builds the next client ID from CINOF, the letter B, the two-digit year, the unpadded month,
     * the next serial for this terminal and year, and the terminal. For example, year digits 24,
     * month 3, serial 7 and terminal T1 give CINOF followed by B2437T1.
     */
    public void autogeratateidItemCode()
    {
        ConSQL conSQL = new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (connection != null){
            try {
                // isnull turns the MAX of an empty set into 0, so the first client of a terminal
                // in a new year gets serial 1. Only rows whose BoothNo equals the terminal are
                // counted.
                String sql = "SELECT isnull(MAX(VSl),0)+1 AS VSl FROM BuyerTbl WHERE BoothNo=? and YEAR(EntryDate)=?";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, terminal);
                statement.setString(2, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    txtClientID.setText(CINOF+"B"+(Calendar.getInstance().get(Calendar.YEAR)%100)+ (Calendar.getInstance().get(Calendar.MONTH)+1)+rs.getString("VSl")+ terminal);
                    // Kept so insertHead writes the same serial that is embedded in the ID.
                    vsl=rs.getString("VSl");
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            } finally {
                ConSQL.close(connection);
            }
        }
    }
    /**
     * Returns the names of the branch's non-canceled clients for the pick list. GROUP BY removes
     * duplicate names, so two clients sharing a name appear once, and dispalyItemInfo then loads
     * the first match. The list is empty when there is no connection or the query fails.
     */
    public ArrayList<String> loadnameItemSelect()
    {
        ArrayList<String> list= new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection=conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection != null){
                // The branch filter sits in HAVING; it works because BranchID is one of the
                // grouped columns.
                String sql = "SELECT BName, BranchID FROM BuyerTbl WHERE (Canceled = 0) GROUP BY BName, BranchID HAVING (BranchID = ?)";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, branchID);
                ResultSet rs = statement.executeQuery();
                while (rs.next()) {
                    String name=rs.getString("BName");
                    list.add(name);
                }
                // ConnectionResult and isSuccess record only the outcome of this call.
                ConnectionResult = "Success";
                isSuccess=true;
                connection.close();
            }
            else
            {
                ConnectionResult = "Failed";
            }
        }
        catch (Exception ex)
        {
            Log.e("Error", ex.getMessage());
        }
        finally
        {
            ConSQL.close(connection);
        }
        return list;
    }
    /**
     * Reports RESULT_OK to the caller whether or not anything was saved, then plays the slide
     * animation for leaving the screen.
     */
    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void openYouTubeVideo(View view) {
        // The lookup returns a video ID stored under the "ClientEntry" key; the code below appends
        // it to a YouTube watch URL.
        String vedioTutorialLinkFromDatabase = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "ClientEntry",DataSource,DBName,DBUser,DBPassword);
        // An empty result means no tutorial is configured, and the user sees a Bangla message with
        // a contact number instead.
        if (vedioTutorialLinkFromDatabase.isEmpty()) {
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01000000000", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioTutorialLinkFromDatabase));
            // resolveActivity checks whether any installed app can open the link.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + vedioTutorialLinkFromDatabase)));
            }
        }
    }
}
