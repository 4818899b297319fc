/*
 * Checks that each screen's tutorial link starts a view intent for its own video, using the video
 * ids stored in the tutorial table of a new account. Each row of the table pairs the intent Home
 * starts, from a drawer entry or a tile, with the screen class that intent must name and the
 * expected id. The loop opens each screen from its intent and clicks the link. The second test
 * blanks one screen's id and expects a toast and no intent.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** The tutorial link of each screen that has one opens that screen's video from TutorialAppsVersionTbl. */
public class TutorialLinksTest extends AppTestSupport {

    @Test
    public void eachScreenOpensItsOwnTutorial() {
        newAccount();
        HomeNewActivity home = start(HomeNewActivity.class, null);
        // The two sales screens share one id.
        Object[][] screens = {
                {drawer(home, R.id.nav_ProjectInformation), BranchSettingActivity.class, "brReg01xyz"},
                {drawer(home, R.id.nav_ChanagePassword), ChangePasswordActivity.class, "chgPwd03xyz"},
                {startedBy(home, R.id.layoutCashbook), CashBookReportActivity.class, "cashBk08xyz"},
                {startedBy(home, R.id.btnSales), QuickSalesEntryActivity.class, "slsEnt10xyz"},
                {startedBy(home, R.id.layoutSales), SalesEntryActivity.class, "slsEnt10xyz"},
                {startedBy(home, R.id.layoutBuy), BuyEntryActivity.class, "buyEnt02xyz"},
                {startedBy(home, R.id.layoutClient), ClientEntryActivity.class, "cliEnt04xyz"},
                {startedBy(home, R.id.layoutPayment), ClientPaymentActivity.class, "cliPay05xyz"},
                {startedBy(home, R.id.layoutCollection), ClientReceiveActivity.class, "cliRcv06xyz"},
                {startedBy(home, R.id.layoutClientReports), ClientReportsActivity.class, "cliRep07xyz"},
                {startedBy(home, R.id.layoutItem), ItemEntryActivity.class, "itmEnt09xyz"},
                {startedBy(home, R.id.layoutSalesReports), SalesReportsActivity.class, "slsRep11xyz"},
                {startedBy(home, R.id.layoutStockReports), StockReportActivity.class, "stkRep12xyz"},
        };
        for (Object[] screen : screens) {
            Intent toScreen = (Intent) screen[0];
            // The class is stored as Object in the table, hence the unchecked cast.
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) screen[1];
            assertStarted(type, toScreen);
            Activity activity = start(type, toScreen);
            click(activity, R.id.lblTutorialLink);
            Intent video = nextStarted(activity);
            // The watch-page address must end in the id from the table, and the screen's class
            // name labels each failure.
            assertEquals(type.getSimpleName(), Intent.ACTION_VIEW, video.getAction());
            assertEquals(type.getSimpleName(), "https://www.youtube.com/watch?v=" + screen[2], video.getDataString());
        }
    }

    @Test
    public void aScreenWithNoTutorialSaysSo() {
        newAccount();
        // Clearing the stock report's column in the row with Value 1 leaves that screen without a
        // video.
        exec(userDb(), "UPDATE TutorialAppsVersionTbl SET StockReport = '' WHERE Value = 1");
        StockReportActivity stock = openFromHome(R.id.layoutStockReports, StockReportActivity.class);
        assertNull(startedBy(stock, R.id.lblTutorialLink));
        assertToast("ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই");
    }
}
