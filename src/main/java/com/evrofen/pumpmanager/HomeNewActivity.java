/*
 * Runs the home dashboard shown after login. It gathers session and database settings from stored
 * preferences and launch extras, shows project details and the day's totals, and opens entry,
 * report, account and help screens, copying those settings into each intent. loadEventWorks is the
 * refresh path: it reloads the project row, starts the dashboard fetch, rechecks whether the
 * branch's subscription is current and, from the resulting isPaid flag, decides whether banner ads
 * load and the ad area shows. A login row is written when the screen opens, and on exit it is
 * stamped with a logout time by matching the saved login time, date-time and user. Several child
 * screens return through one request code, and an OK result triggers the same refresh.
 */
package com.evrofen.pumpmanager;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Fields hold three kinds of state: the session copied from preferences and extras, the view
 * references bound in onCreate, and string flags that decide which tiles may open their screens.
 * Most listeners read these fields when the tap happens, not when the listener is attached, so
 * later changes to them, such as CINOF from getProjectName, are seen by the intents built
 * afterwards.
 */
public class HomeNewActivity  extends AppCompatActivity {
    /**
     * Only element 0 is used; the launcher callback, the pre-check and the log lines all index the
     * first entry.
     */
    String[] required_permissions = {Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Starts false, so onCreate always calls requestPermissionStorageImages; either the pre-check
     * there or the launcher callback then records the real answer.
     */
    boolean is_storage_image_permitted = false;
    String TAG = "PumpManager";
    String versionName = "";
    /**
     * Whether the branch's subscription is current. Only checkingProjectIsFreeOrPaid sets it. It
     * is read to decide ad loading, ad-area visibility and interstitial calls, and it is forwarded
     * to several screens. Until the first check runs it stays false.
     */
    boolean isPaid=false;
    /**
     * Current date-time and time strings from allComonWorks. onCreate sets them and every
     * loadEventWorks overwrites them, so after a refresh they no longer hold the login moment.
     */
    String dateTimeNow, formattedTime;
    /**
     * Permission flags, each "1" by default. Every gated tile opens its screen only when its flag
     * equals "1" and otherwise shows a "not permitted" toast. BPF gates payment, CDCF both
     * collection controls, BuyF buy entry, RetSalesEF both sales screens, and BuyerR, BuyR,
     * BuyerPR, CustDCR and SalesR the matching reports. IPC is only forwarded to the sales
     * screens.
     */
    String BPF = "1";
    String CDCF = "1";
    String BuyF = "1";
    String RetSalesEF="1";
    String BuyerR="1";
    String BuyerPR="1";
    String CustDCR="1";
    String BuyR="1";
    String SalesR="1";
    String IPC="1";
    /**
     * One code shared by the subscription, message purchase and both sales screens.
     * onActivityResult does not tell them apart, and any of them returning RESULT_OK refreshes the
     * dashboard.
     */
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Created once in onCreate and reused by every interstitial call. Each showInterstitialOnly
     * call passes the isPaid value current at that moment.
     */
    private adcounterWorks adCounter;
    /**
     * loginTime and loginDateTime are snapshots taken when the login row is written. They are kept
     * apart from formattedTime and dateTimeNow, which later refreshes overwrite, so the logout
     * update can still find that row. paperSize is read once in onCreate and forwarded to both
     * sales screens.
     */
    String currentDateTime, loginTime, loginDateTime, paperSize;
    /**
     * Connection settings for the user database. They are filled from preferences, then from
     * launch extras, and are passed on to most child screens and to every user-database query
     * here.
     */
    private String DBUser,DBPassword,DBName,DataSource,Mobile;
    String branchID,branchName,userID,terminal,userPassword;
    DrawerLayout drawerLayout;
    TextView lblProjectName, lblAddress, lblTotalPatient, lblBuytotal, lblTodaySales,
            lblTotalDue, lblMessageLicense,  lblCollection, lblPayment,lblBranchID,lblBranchName,lblHowToPay,lblBranchText;
    ScrollView mainScrollView;
    ConstraintLayout btnCollection, btnSales,btnBankReport;
    LinearLayout layoutBuy, layoutClient,  layoutPayment, layoutCollection,
            layoutSales,btnClientReport, btnBuyReport, btnClientPaymentReport, btnClientReceiveReport,btnSalesReport,layoutMonthlyLicenseKey,layoutAddView;
    LinearLayout layoutItem,layoutStockReports,layoutCashbook,layoutUserCollection;
    AdView adView;
    Button card_button;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Forwarded to child screens. onCreate loads both from preferences and extras, then sets both
     * to "1" before any screen can open.
     */
    String lblUDelete = "0";
    String lblUUpdate = "0";
    TextView lblLoginTime,lblDate;
    String date;
    /**
     * Filled by getHelpLineInformation from the first help-line row. The call button refuses to
     * dial while helpLineNumber is blank.
     */
    String helpLineNumber = "";
    String helplineWhatsappNumber = "";
    NavigationView navigationView;
    Toolbar toolbar;
    Connection connection;
    String CINOF, designation;
    /**
     * Only read in this class. It is forwarded to the entry, collection, payment and several
     * report screens.
     */
    boolean IsCloudSearch=false;
    allComonWorks allComonWorks = new allComonWorks();
    /**
     * Registered as a field initializer so the Activity Result API has the launcher before the
     * activity reaches the started state, which that API requires.
     */
    private ActivityResultLauncher<String> request_permission_launcher_storage_images = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // isGranted is the user's answer from the system dialog. The flag is written both
                // ways, so a later denial clears an earlier grant.
                if (isGranted) {
                    Log.d(TAG, required_permissions[0] + " Granted");
                    is_storage_image_permitted = true;
                } else {
                    Log.d(TAG, required_permissions[0] + " Not Granted");
                    is_storage_image_permitted = false;
                }
            }
    );
    /**
     * The first back press sets this flag, and a delayed task clears it 2000 ms later. A second
     * press while it is set exits the screen.
     */
    boolean doubleBackToExitPressedOnce=false;
    /**
     * Builds the screen in a fixed order: bind views, restore the session, ask for image access,
     * refresh the dashboard, write the login row, then wire the drawer, the tiles and
     * pull-to-refresh. Each query and intent needs the session values, so the preference and
     * extras reads must come before the first loadEventWorks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        // Started before the views are bound. It only times a background wait and, from the UI
        // thread, warns if that wait passes five seconds. It touches no view or session field.
        new NetworkTask().execute();
        lblProjectName=findViewById(R.id.lblProjectName);
        lblAddress=findViewById(R.id.lblAddress);
        swipeRefreshLayout=findViewById(R.id.swipeRef);
        lblTotalPatient=findViewById(R.id.lblTotalPatient);
        lblTotalDue=findViewById(R.id.lblTotalDue);
        lblTodaySales=findViewById(R.id.lblTodaySales);
        lblBuytotal=findViewById(R.id.lblBuytotal);
        lblCollection=findViewById(R.id.lblCollection);
        lblPayment=findViewById(R.id.lblPayment);
        mainScrollView=findViewById(R.id.mainScrollView);
        layoutClient=findViewById(R.id.layoutClient);
        layoutCollection=findViewById(R.id.layoutCollection);
        btnCollection=findViewById(R.id.btnCollection);
        layoutPayment=findViewById(R.id.layoutPayment);
        layoutBuy=findViewById(R.id.layoutBuy);
        btnSales=findViewById(R.id.btnSales);
        layoutSales=findViewById(R.id.layoutSales);
        card_button=findViewById(R.id.card_button);
        lblBranchID=findViewById(R.id.lblBranchID);
        lblBranchName=findViewById(R.id.lblBranchName);
        layoutMonthlyLicenseKey=findViewById(R.id.layoutMonthlyLicenseKey);
        lblHowToPay=findViewById(R.id.lblHowToPay);
        lblMessageLicense=findViewById(R.id.lblMessageLicense);
        btnClientReport=findViewById(R.id.layoutClientReports);
        btnBuyReport=findViewById(R.id.layoutBuyReports);
        btnClientPaymentReport=findViewById(R.id.layoutPaymentReports);
        btnClientReceiveReport=findViewById(R.id.layoutCollectionReports);
        btnSalesReport=findViewById(R.id.layoutSalesReports);
        lblDate=findViewById(R.id.lblDate);
        lblLoginTime=findViewById(R.id.lblLoginTime);
        layoutItem=findViewById(R.id.layoutItem);
        layoutStockReports=findViewById(R.id.layoutStockReports);
        layoutCashbook=findViewById(R.id.layoutCashbook);
        layoutUserCollection=findViewById(R.id.layoutUserCollection);
        lblBranchText=findViewById(R.id.lblBranchText);
        layoutAddView=findViewById(R.id.layoutAddView);
        // Preference reads default to "". The try keeps a failure here from stopping the rest of
        // setup, and the extras block below can still supply the values.
        try {
            SharedPreferences prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
            userID = prefs.getString("userID", "");
            userPassword = prefs.getString("userPassword", "");
            terminal = prefs.getString("terminal", "");
            branchID = prefs.getString("branchID", "");
            branchName = prefs.getString("branchName", "");
            Mobile = prefs.getString("Mobile", "");
            designation = prefs.getString("designation", "");
            lblUDelete = prefs.getString("lblUDelete", "");
            lblUUpdate = prefs.getString("lblUUpdate", "");
            DataSource = prefs.getString("DataSource", "");
            DBName = prefs.getString("DBName", "");
            DBUser = prefs.getString("DBUser", "");
            DBPassword = prefs.getString("DBPassword", "");
            CINOF = prefs.getString("CINOF", "");

            // The branch labels show the stored values first; extras, if present, replace them
            // just below.
            lblBranchID.setText(branchID);
            lblBranchName.setText(branchName);
            updateUserPermissionAndOthers();
        }catch (Exception e){
            e.printStackTrace();
        }
        // When any extras exist, every key is read from them. A key the sender left out comes back
        // from getString as null and replaces the stored preference value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            Mobile = extras.getString("Mobile");
            designation = extras.getString("designation");
            lblUDelete = extras.getString("lblUDelete");
            lblUUpdate = extras.getString("lblUUpdate");
            CINOF=extras.getString("CINOF");
            DataSource=extras.getString("DataSource");
            DBName=extras.getString("DBName");
            DBUser=extras.getString("DBUser");
            DBPassword=extras.getString("DBPassword");
            lblBranchID.setText(branchID);
            lblBranchName.setText(branchName);
        }
        // Runs on every creation, because the flag starts false. If access is already granted, the
        // check inside sets the flag without showing a dialog.
        if (!is_storage_image_permitted) {
            requestPermissionStorageImages();
        }
        // Constructed before loadEventWorks runs, so it receives isPaid's initial false. Later
        // interstitial calls pass the updated value.
        adCounter = new adcounterWorks(this, isPaid);

        // Both flags are forced to "1" after preferences and extras were read, so every screen
        // started from here receives "1" for them.
        lblUUpdate="1";
        lblUDelete="1";
        // Must come after the session loading above, because it queries with the connection
        // settings, userID and branchID gathered there.
        loadEventWorks();
        // Repeats the visibility rule from loadEventWorks, using the isPaid that call has just
        // set.
        if(!isPaid) {
            layoutAddView.setVisibility(View.VISIBLE);
        }else{
            layoutAddView.setVisibility(View.GONE);
        }
        // Four-digit year, short month name in the default locale, and two-digit day, joined by
        // hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd");
        currentDateTime = sdf.format(Calendar.getInstance().getTime());
        // Recomputed after loadEventWorks so that LoginLogWorks below records the time of this
        // step.
        dateTimeNow = allComonWorks.getCurrentDateTimeNow();
        formattedTime = allComonWorks.getFormattedTimeNow();
        getProjectName();
        getHelpLineInformation();
        // Read with the final connection settings. Both sales screens receive it as paperSize.
        paperSize=allComonWorks.getCurrentPaperSizeShow(DataSource,DBName,DBUser,DBPassword);
        if(versionName.equals("Lite")){
            btnBankReport.setEnabled(false);
            btnBankReport.setBackgroundResource(R.drawable.edt_background_with_redcolor);
        }
        // Month and day are not zero-padded, so month 3 and day 5 appear as 3 and 5, not 03 and
        // 05. loadEventWorks builds the same year/month/day form for the dashboard query.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Month is 0-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String currentDate = year + "/" + month + "/" + day;
        date=currentDate;
        lblDate.setText(currentDate);
        // 12-hour clock with an AM/PM marker, in the device locale. It is formatted from the same
        // Calendar used for the date label.
        SimpleDateFormat sdfLoginTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String currentTime = sdfLoginTime.format(calendar.getTime());
        lblLoginTime.setText(currentTime);
        // Writes the login row whose saved time values LogOutLogWorks later uses to find it.
        LoginLogWorks(userID, terminal, branchID, branchName);


        // These views are looked up only here, after the dashboard and login work, because nothing
        // before this point uses them.
        drawerLayout=findViewById(R.id.drawerLayout);
        navigationView=findViewById(R.id.navView);
        toolbar=findViewById(R.id.toolbarId);

        // The help tile opens the help screen with the session, the connection settings and
        // isPaid; the drawer's help item does the same without the slide animation.
        LinearLayout btnHelp=findViewById(R.id.layoutHelp);
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeNewActivity.this, HelpLineActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                intent.putExtra("isPaid", isPaid);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // The toolbar becomes the action bar with its title hidden. The toggle ties the drawer to
        // the toolbar's navigation button, and syncState sets the icon to match the drawer's
        // current state.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Moves the navigation view to the end of its parent's child order, so it is drawn above
        // the other children.
        navigationView.bringToFront();
        ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.OpenDrawer,R.string.CloseDrawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Handles each drawer item by its id, then closes the drawer and returns true so the item
        // shows as selected. An unmatched id only closes the drawer.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id=item.getItemId();
                if(id==R.id.nav_home){
                    // Home reloads the dashboard in place instead of starting a screen.
                    loadEventWorks();
                }else if (id==R.id.nav_ProjectInformation){
                    // Branch settings receives versionName, designation and the delete/update
                    // flags along with the usual session and connection values.
                    Intent intent = new Intent(HomeNewActivity.this, BranchSettingActivity.class);

                    intent.putExtra("versionName", versionName);
                    intent.putExtra("designation", designation);

                    intent.putExtra("userID", userID);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);

                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else if (id==R.id.nav_PackageSubscription){
                    // Subscription is started for a result. A RESULT_OK return re-runs
                    // loadEventWorks, which rechecks isPaid and so updates ads at once.
                    Intent intent = new Intent(HomeNewActivity.this, PackageSubscriptionActivity.class);

                    intent.putExtra("versionName", versionName);
                    intent.putExtra("designation", designation);

                    intent.putExtra("userID", userID);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("Mobile", Mobile);

                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("CINOF", CINOF);
                    startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else if (id==R.id.nav_MessagePurchase){
                    // Message purchase shares REQUEST_CODE_ACTIVITY2 with the subscription screen,
                    // so an OK return from either refreshes the dashboard.
                    Intent intent = new Intent(HomeNewActivity.this, MessagePurchaseActivity.class);

                    intent.putExtra("versionName", versionName);
                    intent.putExtra("designation", designation);

                    intent.putExtra("userID", userID);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("Mobile", Mobile);

                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("CINOF", CINOF);
                    startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (id==R.id.nav_Cashbook){
                    // The interstitial request comes before the report screen starts, the same as
                    // the cashbook tile below.
                    adCounter.showInterstitialOnly(isPaid);
                    Intent intent = new Intent(HomeNewActivity.this, CashBookReportActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (id==R.id.nav_UserCollection){
                    adCounter.showInterstitialOnly(isPaid);
                    Intent intent = new Intent(HomeNewActivity.this, UserCollectionReportActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else if (id==R.id.nav_ShareQR){
                    // The share-code screen receives only designation, user credentials and
                    // connection settings, with no branch values.
                    Intent intent = new Intent(HomeNewActivity.this, ShareCodeActivity.class);
                    intent.putExtra("designation", designation);

                    intent.putExtra("userID", userID);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else if (id==R.id.nav_ChanagePassword){
                    // Password change starts without the slide animation used by most other items.
                    Intent intent = new Intent(HomeNewActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                }else if(id==R.id.nav_logout){
                    // The "remember" flag in the "checkbox" preferences is set to "false", the
                    // logout time is written to the login row, and then the login screen opens.
                    SharedPreferences sharedPreferences = getSharedPreferences("checkbox", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("remember", "false");
                    editor.apply();
                    finish();
                    LogOutLogWorks(userID, terminal, branchID, branchName);
                    Intent intent = new Intent(HomeNewActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();

                } else if (id==R.id.nav_help){
                    Intent intent = new Intent(HomeNewActivity.this, HelpLineActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                }else if (id==R.id.nav_Privacy){
                    // Privacy and FAQ both open the in-app web view, passing the page address as
                    // the "myLink" extra.
                    Intent intent = new Intent(HomeNewActivity.this, ShowWebViewActivity.class);
                    String myLink="https://appvendor.example/AndroidApps/PumpManagerPolicys/";
                    intent.putExtra("myLink",myLink);
                    startActivity(intent);
                }else if (id==R.id.nav_FAQ){
                    Intent intent = new Intent(HomeNewActivity.this, ShowWebViewActivity.class);
                    String myLink="https://appvendor.example/AndroidApps/PumpManagerFAQs/";
                    intent.putExtra("myLink",myLink);
                    startActivity(intent);
                }else if (id==R.id.nav_rate){
                    // Opens the store listing for this package. If no installed app can handle the
                    // view intent, startActivity throws; the exception is caught and its message
                    // shown.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent myAppLinkToShare = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(myAppLinkToShare);
                    } catch (Exception e) {
                        Toast.makeText(HomeNewActivity.this, "Unable to open\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else if (id==R.id.nav_Share){
                    // Sends the store listing as plain text through the system chooser.
                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    myIntent.putExtra(Intent.EXTRA_TEXT, "Share with your friends. \n\n https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(myIntent, "Choose One"));
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
        // Same cashbook launch as the drawer item, including the interstitial request before it.
        layoutCashbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCounter.showInterstitialOnly(isPaid);
                Intent intent = new Intent(HomeNewActivity.this, CashBookReportActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("branchID", branchID);
                intent.putExtra("branchName", branchName);
                intent.putExtra("CINOF", CINOF);
                intent.putExtra("designation", designation);
                intent.putExtra("lblUDelete", lblUDelete);
                intent.putExtra("lblUUpdate", lblUUpdate);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Same user-collection launch as the drawer item, with an interstitial request before the
        // screen starts.
        layoutUserCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCounter.showInterstitialOnly(isPaid);
                Intent intent = new Intent(HomeNewActivity.this, UserCollectionReportActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("branchID", branchID);
                intent.putExtra("branchName", branchName);
                intent.putExtra("CINOF", CINOF);
                intent.putExtra("designation", designation);
                intent.putExtra("lblUDelete", lblUDelete);
                intent.putExtra("lblUUpdate", lblUUpdate);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Client entry has no permission flag and shows no interstitial, but it forwards isPaid.
        layoutClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeNewActivity.this, ClientEntryActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("designation", designation);

                intent.putExtra("lblUDelete", lblUDelete);
                intent.putExtra("lblUUpdate", lblUUpdate);

                intent.putExtra("branchID", branchID);
                intent.putExtra("branchName", branchName);
                intent.putExtra("CINOF", CINOF);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                intent.putExtra("isPaid", isPaid);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Item entry is ungated like client entry, and it does not receive isPaid.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeNewActivity.this, ItemEntryActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("designation", designation);

                intent.putExtra("lblUDelete", lblUDelete);
                intent.putExtra("lblUUpdate", lblUUpdate);

                intent.putExtra("branchID", branchID);
                intent.putExtra("branchName", branchName);
                intent.putExtra("CINOF", CINOF);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Stock reports have no permission flag but request an interstitial first.
        layoutStockReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCounter.showInterstitialOnly(isPaid);
                Intent intent = new Intent(HomeNewActivity.this, StockReportActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("terminal", terminal);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("designation", designation);

                intent.putExtra("lblUDelete", lblUDelete);
                intent.putExtra("lblUUpdate", lblUUpdate);

                intent.putExtra("branchID", branchID);
                intent.putExtra("branchName", branchName);
                intent.putExtra("CINOF", CINOF);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Buy entry opens only when BuyF is "1". It receives an empty iNoFromList and the current
        // IsCloudSearch.
        layoutBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BuyF.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, BuyEntryActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("iNoFromList", "");
                    intent.putExtra("IsCloudSearch", IsCloudSearch);

                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Quick sales also forwards the project name and address as the labels read at tap time,
        // so it gets whatever getProjectName last set. It returns through REQUEST_CODE_ACTIVITY2,
        // so an OK result refreshes the totals.
        btnSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RetSalesEF.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, QuickSalesEntryActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("paperSize", paperSize);
                    intent.putExtra("iNoFromList", "");
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("projectName", lblProjectName.getText().toString());
                    intent.putExtra("projectAddress", lblAddress.getText().toString());
                    intent.putExtra("IPC", IPC);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("isPaid", isPaid);
                    startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Full sales entry shares RetSalesEF and the request code with quick sales, but it does
        // not receive the project name or address.
        layoutSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RetSalesEF.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, SalesEntryActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("paperSize", paperSize);
                    intent.putExtra("iNoFromList", "");
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("IPC", IPC);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("isPaid", isPaid);
                    startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This collection layout and btnCollection below open the same screen under CDCF; only the
        // order of extras differs.
        layoutCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CDCF.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, ClientReceiveActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CDCF.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, ClientReceiveActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("IsCloudSearch", IsCloudSearch);

                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Payment entry opens only when BPF is "1" and forwards IsCloudSearch with the session.
        layoutPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BPF.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, ClientPaymentActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Client reports check BuyerR, then request an interstitial before starting.
        btnClientReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BuyerR.equals("1")) {
                    adCounter.showInterstitialOnly(isPaid);
                    Intent intent = new Intent(HomeNewActivity.this, ClientReportsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("designation", designation);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    intent.putExtra("isPaid", isPaid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Buy reports check BuyR and show no interstitial; isPaid is not forwarded.
        btnBuyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BuyR.equals("1")) {
                    Intent intent = new Intent(HomeNewActivity.this, BuyReportsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Client payment reports check BuyerPR and request an interstitial. IsCloudSearch is not
        // forwarded here.
        btnClientPaymentReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BuyerPR.equals("1")) {
                    adCounter.showInterstitialOnly(isPaid);
                    Intent intent = new Intent(HomeNewActivity.this, ClientPaymentReportsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Client receive reports check CustDCR and request an interstitial first.
        btnClientReceiveReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustDCR.equals("1")) {
                    adCounter.showInterstitialOnly(isPaid);
                    Intent intent = new Intent(HomeNewActivity.this, ClientReceiveReportsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sales reports check SalesR, request an interstitial, and forward IsCloudSearch.
        btnSalesReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SalesR.equals("1")) {
                    adCounter.showInterstitialOnly(isPaid);
                    Intent intent = new Intent(HomeNewActivity.this, SalesReportsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("IsCloudSearch", IsCloudSearch);
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);

                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Toast.makeText(HomeNewActivity.this, "You are not permitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Dials the help-line number directly with ACTION_CALL rather than opening the dialer.
        card_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                String phoneNumber = helpLineNumber;
                // A blank number, including one made only of spaces, stops here with a toast. The
                // number stays "" when getHelpLineInformation finds no row or has no connection.
                if (phoneNumber.trim().isEmpty()) {
                    Toast.makeText(HomeNewActivity.this, "You have no mobile no", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                }
                // Without CALL_PHONE this tap only requests it and places no call. After granting,
                // the user must tap again.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(HomeNewActivity.this, "Please Grant Your Permission", Toast.LENGTH_SHORT).show();
                    requestPermission();
                } else {
                    startActivity(callIntent);
                }
            }
        });
        // Refresh starts disabled. The scroll listener turns it on only while the scroll view is
        // at its top, so a downward drag partway through the content scrolls instead of
        // refreshing.
        swipeRefreshLayout.setEnabled(false);
        mainScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(-1) is false only when the view cannot move further up,
                // which means it is at the top.
                if (!mainScrollView.canScrollVertically(-1)) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, nothing reloads and a toast explains why. In both cases the view
                // scrolls back to the top and the spinner stops right away, even though the
                // dashboard fetch may still be running.
                boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(HomeNewActivity.this);
                if (isNetworkAvailable) {
                    updateUserPermissionAndOthers();
                    // Refresh the dashboard
                    loadEventWorks();
                } else {
                    Toast.makeText(HomeNewActivity.this, "No internet connection available. Please check your connection.", Toast.LENGTH_LONG).show();
                }
                mainScrollView.smoothScrollTo(0, 0);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Asks for CALL_PHONE through requestPermissions with request code 1. This is separate from
     * the launcher used for image access.
     */
    private void requestPermission() {
        int PERMISSION_CALL_PhONE = 1;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PhONE);
    }
    /**
     * If access is already granted, the flag is set directly and no dialog appears. Otherwise the
     * launcher asks, and its callback sets the flag.
     */
    public void requestPermissionStorageImages() {
        if (ContextCompat.checkSelfPermission(this, required_permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, required_permissions[0] + " Granted");
            is_storage_image_permitted = true;
        } else {
            request_permission_launcher_storage_images.launch(required_permissions[0]);
        }
    }
    /**
     * Opens a user-database connection with the session settings and reads the first row of
     * Project_tbl whose value column is '1'. It fills the name and address labels and replaces
     * CINOF with that row's value, so the database wins over preferences and extras. If no row is
     * found, the labels and CINOF stay as they were. A null connection skips everything, and
     * errors are only logged.
     */
    public void getProjectName() {
        ConSQL conSQL=new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (connection != null) {
            try {
                Statement st = connection.createStatement();
                ResultSet res = st.executeQuery("select * from Project_tbl  WHERE value='1'");
                if (res.next()) {
                    lblProjectName.setText(res.getString("Project"));
                    lblAddress.setText(res.getString("Address"));
                    CINOF=res.getString("CINOF");
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }
    /**
     * Uses the connection from getConnectionBillingM, not the user database, and reads only the
     * first row of sysAllHelpLineNumberTbl for the call and WhatsApp numbers. The call button
     * depends on helpLineNumber.
     */
    public void getHelpLineInformation() {
        ConSQL conSQL=new ConSQL();
        connection = conSQL.getConnectionBillingM();
        if (connection != null) {
            try {
                Statement st = connection.createStatement();
                ResultSet res = st.executeQuery("select * from sysAllHelpLineNumberTbl");
                if (res.next()) {
                    helpLineNumber=res.getString("PMHelpLineNumber");
                    helplineWhatsappNumber=res.getString("PMWhatsAppNumber");
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }
    /**
     * The refresh path, used at start, by the drawer's home item, by pull-to-refresh and after a
     * returning screen. The order matters: checkingProjectIsFreeOrPaid sets isPaid before
     * loadBannerAdWorks and the visibility check read it. The project query also runs before the
     * dashboard fetch, so CINOF is current by then.
     */
    public void loadEventWorks(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd");
        currentDateTime = sdf.format(Calendar.getInstance().getTime());
        dateTimeNow = allComonWorks.getCurrentDateTimeNow();
        formattedTime = allComonWorks.getFormattedTimeNow();
        getProjectName();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Month is 0-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Unpadded year/month/day, the same form as in onCreate. It is passed for both date
        // arguments of the fetch, along with userID, branchID and the connection settings.
        String currentDate = year + "/" + month + "/" + day;
        // The fetcher is handed the six total labels and fills them itself, so no total is set
        // directly in this class.
        DashboardDataFetcher dataFetcher = new DashboardDataFetcher(lblTotalPatient, lblTotalDue, lblBuytotal, lblTodaySales, lblPayment, lblCollection);
        dataFetcher.getDashboardDataAsync(userID, currentDate, currentDate, branchID, DataSource, DBName, DBUser, DBPassword);
        checkingProjectIsFreeOrPaid();
        loadBannerAdWorks();
        if(!isPaid) {
            layoutAddView.setVisibility(View.VISIBLE);
        }else{
            layoutAddView.setVisibility(View.GONE);
        }
    }
    /**
     * The first press arms the flag and shows a hint. A second press within 2000 ms writes the
     * logout row, then hands off to the default back handling, which closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            LogOutLogWorks(userID, terminal, branchID, branchName);
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Back again to exit", Toast.LENGTH_SHORT).show();
            // Posted to the main looper, so the reset runs on the UI thread that also reads the
            // flag.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false; // Reset the flag
                }
            }, 2000);
        }
    }
    /**
     * Inserts one row into UserLoginLogTbl with the user, terminal, branch and times; the
     * date-time string fills both Date and LoginDateTime. Any failure, including a null connection
     * reaching prepareStatement, is caught and logged, and the screen keeps working.
     */
    public void LoginLogWorks(String userID, String terminal, String branchID, String branchName) {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            // Logout matches the row by the same login time and date time that are stored here
            loginTime = formattedTime;
            loginDateTime = dateTimeNow;
            // Parameters bind in column order: Date, LoginBye, LoginDateTime, Booth, BranchID,
            // BranchName, LoginTime. Changing the column list means renumbering the setString
            // calls.
            String query = "INSERT INTO UserLoginLogTbl (Date, LoginBye, LoginDateTime, Booth, BranchID, BranchName, LoginTime) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, dateTimeNow);
            statement.setString(2, userID);
            statement.setString(3, dateTimeNow);
            statement.setString(4, terminal);
            statement.setString(5, branchID);
            statement.setString(6, branchName);
            statement.setString(7, formattedTime);
            statement.executeUpdate();
            statement.close();
            connection.close();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }
    /**
     * Sets LogoutDateTime and LogoutTime to the current values on rows matching the saved login
     * time, login date-time and user ID. If several rows share all three, each gets the same
     * logout time. Failures are caught and logged, so exit and logout still proceed.
     */
    public void LogOutLogWorks(String userID, String terminal, String branchID, String branchName) {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String query = "update UserLoginLogTbl set LogoutDateTime=?, LogoutTime=? where LoginTime=? and LoginDateTime=? and LoginBye=?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, allComonWorks.getCurrentDateTimeNow());
            statement.setString(2, allComonWorks.getFormattedTimeNow());
            statement.setString(3, loginTime);
            statement.setString(4, loginDateTime);
            statement.setString(5, userID);
            statement.executeUpdate();
            statement.close();
            connection.close();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }
    /**
     * Asks the billing database for this branch's registration row with DATEDIFF(DAY, GETDATE(),
     * NextDueDate) above zero. A due date 10 days ahead gives 10, so the branch counts as paid and
     * the branch text turns red. A due date of today gives 0, so no row matches, the registration
     * is reset, and isPaid becomes false. With a null connection or an error, isPaid keeps its
     * previous value.
     */
    public void checkingProjectIsFreeOrPaid(){
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionBillingM();
            if (connection != null) {
                String query = "SELECT BranchID, BranchName, LastPaymentDate, NextDueDate," +
                        " DATEDIFF(DAY, GETDATE(), NextDueDate) AS DaysBetween " +
                        "FROM sysBranchRegistrationiFillingTbl " +
                        "WHERE (DATEDIFF(DAY, GETDATE(), NextDueDate) > 0) and BranchID=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, branchID);
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    lblBranchText.setTextColor(Color.RED);
                    isPaid=true;
                }else{
                    // Reached only when no current row exists. It clears the branch's stored
                    // payment details before the flag is lowered.
                    updateHeadBranchInformation();
                    isPaid=false;
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }
    /**
     * Resets the branch's registration row: IsPaid becomes '0', both payment dates become null,
     * and the package ID and name become empty. It runs only from checkingProjectIsFreeOrPaid, on
     * the billing connection, keyed by branchID.
     */
    public void updateHeadBranchInformation() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionBillingM();
            String query = "update sysBranchRegistrationiFillingTbl set IsPaid='0', LastPaymentDate=null, NextDueDate=null, PackageID='', " +
                    "PackageName=''  WHERE BranchID=?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, branchID);
            statement.executeUpdate();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }
    /**
     * Initializes the Mobile Ads SDK with an empty completion callback on every refresh, rebinds
     * the banner view, and requests an ad only while isPaid is false. For a paid branch nothing
     * loads, and loadEventWorks also hides the ad area.
     */
    public void loadBannerAdWorks(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!isPaid) {
            adView.loadAd(adRequest);
        }
    }
    public void updateUserPermissionAndOthers() {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shared request code with RESULT_OK triggers a refresh; a cancelled or
        // differently coded result leaves the dashboard unchanged. The visibility rule is applied
        // again after the refresh.
        if (requestCode == REQUEST_CODE_ACTIVITY2 && resultCode == RESULT_OK) {
            loadEventWorks();
            if(!isPaid) {
                layoutAddView.setVisibility(View.VISIBLE);
            }else{
                layoutAddView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Times a background step off the main thread with the elapsed-real-time clock, which
     * wall-clock changes do not affect. It warns when the step takes longer than SLOW_THRESHOLD.
     */
    private class NetworkTask extends AsyncTask<Void, Void, String> {
        /**
         * In milliseconds, matching the units of SystemClock.elapsedRealtime.
         */
        private static final long SLOW_THRESHOLD = 5000; // 5 seconds
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Void... voids) {
            long startTime = SystemClock.elapsedRealtime();
            String result = performNetworkOperation();
            long endTime = SystemClock.elapsedRealtime();
            long duration = endTime - startTime;
            // Strictly greater, so a step of exactly 5000 ms shows no warning.
            if (duration > SLOW_THRESHOLD) {
                // Warn the user about a slow network
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeNewActivity.this, "Internet speed is slow.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
        /**
         * Sleeps 3000 ms and returns a fixed string. An interrupt ends the sleep early and is only
         * printed.
         */
        private String performNetworkOperation() {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return "Result from network operation";
        }
    }
}
