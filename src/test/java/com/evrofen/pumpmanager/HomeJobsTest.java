/*
 * Checks the Home screen and what it opens: the dashboard totals, ads for unpaid branches, branch
 * settings, the help videos and help lines, the drawer's web pages and sharing. Each test makes a
 * new account with inherited AppTestSupport helpers and seeds rows straight into the user or
 * billing database. It then starts screens and checks view text, stored rows, the intents started
 * and the toasts shown. The dashboard loads off the main thread, so those checks poll through
 * waitFor.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Dashboard, branch settings, help, web pages and sharing, ads: all reached from Home. */
public class HomeJobsTest extends AppTestSupport {

    @Test
    public void dashboardShowsTodaysFiguresAndRefreshes() throws Exception {
        newAccount();
        String branchID = userInfo().getString("branchID", "");
        sale("S-1", 1200);
        // Of this 800 buy, only 500 was paid in cash. Together with the 100 payment below, it
        // makes the 600 of cash out.
        exec(userDb(), "INSERT INTO BuyHeadtbl (INo, Date, EntryDate, EntryBy, BranchID, TotalAmount, CashPayemt, Canceled) VALUES ('B-1', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ?, ?, 800, 500, 0)", userID, branchID);
        exec(userDb(), "INSERT INTO CustomerDueCollectionTbl (INo, Date, EntryDate, EntryBy, BranchID, PayAmount, Canceled) VALUES ('C-1', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ?, ?, 300, 0)", userID, branchID);
        exec(userDb(), "INSERT INTO BuyerPaymentTbl (INo, Date, EntryDate, EntryBy, BranchID, PayAmount, Canceled) VALUES ('P-1', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ?, ?, 100, 0)", userID, branchID);

        HomeNewActivity home = start(HomeNewActivity.class, null);
        // The sales figure is awaited first because the dashboard loads in the background; the
        // other labels are read after it appears.
        waitFor(() -> text(home, R.id.lblTodaySales).equals("1200"));
        assertEquals("Green Fuel Station", text(home, R.id.lblProjectName));
        assertEquals("Station Road 1", text(home, R.id.lblAddress));
        assertEquals(branchID, text(home, R.id.lblBranchID));
        assertEquals(userInfo().getString("branchName", ""), text(home, R.id.lblBranchName));
        assertEquals(day(0), text(home, R.id.lblDate));
        assertEquals("1", text(home, R.id.lblTotalPatient));   // the default "Cash" client
        assertEquals("800", text(home, R.id.lblBuytotal));
        assertEquals("100", text(home, R.id.lblPayment));
        // 1200 of cash sales plus the 300 due collection gives 1500.
        assertEquals("1500", text(home, R.id.lblCollection));   // cash sales + due collections
        assertEquals("900", text(home, R.id.lblTotalDue));      // the user's cash in (1500) less cash out (600)

        // A second cash sale of 300 raises sales to 1500 and collections to 1200 + 300 + 300 =
        // 1800 once the dashboard refreshes.
        sale("S-2", 300);
        swipeRefresh(home);
        waitFor(() -> text(home, R.id.lblTodaySales).equals("1500"));
        assertEquals("1800", text(home, R.id.lblCollection));
    }

    @Test
    public void adsShowForAnUnpaidBranchOnly() {
        newAccount();
        HomeNewActivity home = start(HomeNewActivity.class, null);
        // A new account is unpaid, so Home asks for an ad.
        assertTrue(((AdView) home.findViewById(R.id.adView)).adRequested);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutAddView).getVisibility());
        ClientEntryActivity clients = start(ClientEntryActivity.class, startedBy(home, R.id.layoutClient));
        String type = context().getResources().getStringArray(R.array.getlistClientType)[0];
        for (int i = 1; i <= 5; i++) {
            saveClient(clients, "Client " + i, type, "01711000099", "0");
            // The counter goes 1, 2, 3, 4 and then back to 0 on the fifth save.
            assertEquals(i % 5, transactionCounter());   // the fifth transaction is the interstitial's turn
        }

        // test-only: the vendor records a payment, so the branch is paid until next month
        exec(billingDb(), "UPDATE sysBranchRegistrationiFillingTbl SET IsPaid = 1, NextDueDate = DATEADD(DAY, 30, CURRENT_TIMESTAMP) WHERE BranchID = ?", userInfo().getString("branchID", ""));
        // A fresh Home reads the paid flag that was just written.
        HomeNewActivity paidHome = start(HomeNewActivity.class, null);
        assertFalse(((AdView) paidHome.findViewById(R.id.adView)).adRequested);
        assertEquals(View.GONE, paidHome.findViewById(R.id.layoutAddView).getVisibility());
        Intent toClients = startedBy(paidHome, R.id.layoutClient);
        assertTrue(toClients.getBooleanExtra("isPaid", false));
        ClientEntryActivity paidClients = start(ClientEntryActivity.class, toClients);
        saveClient(paidClients, "Client 6", type, "01711000099", "0");
        // The counter was 0 after the fifth save and stays 0: a save on a paid branch does not
        // advance it.
        assertEquals(0, transactionCounter());
    }

    @Test
    public void branchSettingsLoadAndUpdateBothDatabases() {
        newAccount();
        String branchID = userInfo().getString("branchID", "");
        Intent toSettings = drawer(start(HomeNewActivity.class, null), R.id.nav_ProjectInformation);
        assertStarted(BranchSettingActivity.class, toSettings);
        BranchSettingActivity settings = start(BranchSettingActivity.class, toSettings);
        assertEquals(branchID, text(settings, R.id.txtBranchID));
        assertEquals("Station Road 1", text(settings, R.id.txtAddress));
        assertEquals(MOBILE, text(settings, R.id.txtMobile));

        // The address is checked before the branch name, so each empty field is tested with the
        // other one filled.
        type(settings, R.id.txtAddress, "");
        click(settings, R.id.btnSave);
        assertToast("Address is Empty");
        type(settings, R.id.txtAddress, "Highway Junction 7");
        type(settings, R.id.txtBranchName, "");
        click(settings, R.id.btnSave);
        assertToast("Branch Name is Empty");

        type(settings, R.id.txtBranchName, "Green Fuel Highway");
        type(settings, R.id.txtOwnerName, "Karim Uddin");
        click(settings, R.id.btnSave);
        assertToast("Update Success");
        // The '+' joins the strings in SQL; the same query runs on both databases to show the
        // update reached each one.
        String sql = "SELECT BranchName + '|' + Address + '|' + OwnerName FROM sysBranchRegistrationiFillingTbl WHERE BranchID = ?";
        assertEquals("Green Fuel Highway|Highway Junction 7|Karim Uddin", value(userDb(), sql, branchID));
        assertEquals("Green Fuel Highway|Highway Junction 7|Karim Uddin", value(billingDb(), sql, branchID));

        ((CheckBox) settings.findViewById(R.id.chkSinglePrintUse)).setChecked(true);
        click(settings, R.id.btnSave);
        assertToast("Update Success");
        // Restarting the screen reloads the checkbox from storage rather than from the current
        // view.
        settings = start(BranchSettingActivity.class, toSettings);
        assertTrue(((CheckBox) settings.findViewById(R.id.chkSinglePrintUse)).isChecked());

        exec(userDb(), "INSERT INTO sysBranchRegistrationiFillingTbl (BranchID, BranchName, NID) VALUES ('BR-2', 'Second Branch', '2001')");
        type(settings, R.id.txtNID, "1990");
        AutoCompleteTextView select = settings.findViewById(R.id.txtSelect);
        select.setText("Second Branch");
        // Picking the second branch loads its NID over the 1990 typed before.
        select.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("2001", text(settings, R.id.txtNID));
    }

    @Test
    public void helpListsTutorialsByTypeAndCallsTheHelpLines() {
        newAccount();
        HelpLineActivity help = openFromHome(R.id.layoutHelp, HelpLineActivity.class);
        // All eight tutorials show at first; the Buy filter leaves one, and All brings the eight
        // back.
        assertEquals(8, videoTitles(help).size());
        click(help, R.id.btnBuy);
        assertEquals(List.of("How to enter a buy invoice"), videoTitles(help));
        click(help, R.id.btnAll);
        assertEquals(8, videoTitles(help).size());

        click(help, R.id.btnBuy);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Opens the first row of the Buy-filtered list.
        list.getChildAt(0).performClick();
        Intent toPlayer = nextStarted(help);
        assertStarted(VideoPlayerActivity.class, toPlayer);
        assertEquals("https://youtu.be/buyInv03abc", toPlayer.getStringExtra("videoUrl"));
        VideoPlayerActivity player = start(VideoPlayerActivity.class, toPlayer);
        // The player loads an embed address with autoplay and fullscreen turned on, not the link
        // it was given.
        assertEquals("https://www.youtube.com/embed/buyInv03abc?autoplay=1&fs=1",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
        WebChromeClient fullscreen = shadowOf((WebView) player.findViewById(R.id.webView)).getWebChromeClient();
        // Going into fullscreen and back must leave the same page loaded.
        fullscreen.onShowCustomView(new View(player), null);
        fullscreen.onHideCustomView();
        assertEquals("https://www.youtube.com/embed/buyInv03abc?autoplay=1&fs=1",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());

        click(help, R.id.btnHelpLine);
        // Without CALL_PHONE, the tap shows a toast and asks for the permission instead of
        // calling.
        assertToast("Please Grant Your Permission");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(help).getAction());
        shadowOf(help.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(help, R.id.btnHelpLine);
        Intent call = nextStarted(help);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01700000000", call.getDataString());

        click(help, R.id.btnWhatsapp);
        Intent whatsApp = nextStarted(help);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // Only the prefix is checked, so the message text after it can vary.
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().startsWith("https://api.whatsapp.com/send?phone=+8801800000000&text="));
    }

    @Test
    public void drawerOpensWebPagesSharingAndTheShareCodePage() {
        newAccount();
        HomeNewActivity home = start(HomeNewActivity.class, null);
        for (int item : new int[]{R.id.nav_Privacy, R.id.nav_FAQ}) {
            Intent toPage = drawer(home, item);
            assertStarted(ShowWebViewActivity.class, toPage);
            ShowWebViewActivity page = start(ShowWebViewActivity.class, toPage);
            // Each page loads exactly the link its intent carries.
            assertEquals(toPage.getStringExtra("myLink"), shadowOf((WebView) page.findViewById(R.id.myWebView)).getLastLoadedUrl());
        }
        assertEquals("https://appvendor.example/AndroidApps/PumpManagerFAQs/", drawer(home, R.id.nav_FAQ).getStringExtra("myLink"));

        Intent rate = drawer(home, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), rate.getDataString());
        Intent chooser = drawer(home, R.id.nav_Share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + home.getPackageName()));

        Intent toShareCode = drawer(home, R.id.nav_ShareQR);
        assertStarted(ShareCodeActivity.class, toShareCode);
        ShareCodeActivity shareCode = start(ShareCodeActivity.class, toShareCode);
        // The permission is granted first, so the tap on the number starts the call directly.
        shadowOf(shareCode.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(shareCode, R.id.lblMobile);
        assertEquals("tel:01700000000", nextStarted(shareCode).getDataString());
    }

    // ---- helpers of these tests ----

    void sale(String invoice, int amount) {
        // TotalAmount, NetReceive and TotalCash all get the same amount, so the whole sale counts
        // as cash.
        exec(userDb(), "INSERT INTO SalesHeadtbl (INo, Date, EntryDate, EntryBy, BranchID, TotalAmount, NetReceive, TotalCash, Canceled) VALUES (?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ?, ?, ?, ?, ?, 0)",
                invoice, userID, userInfo().getString("branchID", ""), amount, amount, amount);
    }

    /** Idles the main looper until the condition holds (work that the screens run on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, which is about ten seconds. Each idle runs what the
        // background work posted to the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more after the loop, so a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Pull-to-refresh ends in the layout's refresh listener, which is what a swipe on the dashboard calls. */
    static void swipeRefresh(HomeNewActivity home) throws ReflectiveOperationException {
        SwipeRefreshLayout layout = home.findViewById(R.id.swipeRef);
        // Reads SwipeRefreshLayout's private listener field by name; if the library renames that
        // field, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Runs the work the refresh posted.
        idle();
    }

    static List<String> videoTitles(HelpLineActivity help) {
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView bind its rows; only rows
        // that fit in that height are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.videoTitle)).getText().toString());
        }
        return titles;
    }

    int transactionCounter() {
        // Reads the saved counter, or 0 when none has been saved.
        return context().getSharedPreferences("PumpManagerPrefs", Context.MODE_PRIVATE).getInt("transactionCounter", 0);
    }
}
