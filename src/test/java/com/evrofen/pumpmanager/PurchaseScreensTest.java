/*
 * Checks the screens where an owner buys a subscription package, reads how to pay, or buys an SMS
 * bundle. Each purchase is stored in the billing database with IsApproved 0 and does not change
 * the branch's state on its own. The test writes the approval straight into the database and
 * starts the screen again to show the change. Screen fields are read through the data binding, or
 * by view id.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.evrofen.pumpmanager.databinding.ActivityPackageSubscriptionBinding;

import org.junit.Test;

/** How to pay, package subscription and SMS purchase: what the owner buys from the vendor. */
public class PurchaseScreensTest extends AppTestSupport {

    @Test
    public void packageSubscriptionRecordsARequestAndLeavesTheBranchUnpaid() {
        newAccount();
        String branchID = userInfo().getString("branchID", "");
        Intent toPackages = drawer(start(HomeNewActivity.class, null), R.id.nav_PackageSubscription);
        assertStarted(PackageSubscriptionActivity.class, toPackages);
        PackageSubscriptionActivity packages = start(PackageSubscriptionActivity.class, toPackages);
        ActivityPackageSubscriptionBinding b = binding(packages);
        // A new account has no package and no pay date yet.
        assertEquals("", b.lblCurrentPackage.getText().toString());
        assertEquals("", b.lblNextPayDate.getText().toString());
        assertEquals(3, b.cmbSelect.getAdapter().getCount());

        click(packages, R.id.btnSubscribe);
        assertToast("Select a Package");

        // Half Yearly bills 3000 with a discount of 300, so the net is 3000 - 300 = 2700.
        choose(b, "Half Yearly");
        assertEquals("6 Month", b.lblPackageDuration.getText().toString());
        assertEquals(3000, Double.parseDouble(b.lblBillingAmount.getText().toString()), 0);
        assertEquals(300, Double.parseDouble(b.lblDiscount.getText().toString()), 0);
        assertEquals(2700, Double.parseDouble(b.lblNetBillingAmount.getText().toString()), 0);
        b.txtRemarks.setText("paid by bKash");
        click(packages, R.id.btnSubscribe);
        assertToast("Subscription request sent");
        // The request stores the net amount with two decimals, plus the remarks typed.
        assertEquals("PKG-06|2700.00|paid by bKash", value(billingDb(),
                "SELECT PackageID + '|' + CAST(Amount AS nvarchar(20)) + '|' + Remarks FROM sysPackageSubscriptioniFillingTbl WHERE BranchID = ? AND IsApproved = 0", branchID));
        // A request alone neither marks the branch paid nor sets a due date.
        assertEquals("0", value(billingDb(), "SELECT COUNT(*) FROM sysBranchRegistrationiFillingTbl WHERE BranchID = ? AND (IsPaid = 1 OR NextDueDate IS NOT NULL)", branchID));

        // test-only: the vendor approves the payment; the screen then shows the package and the next pay date
        exec(billingDb(), "UPDATE sysBranchRegistrationiFillingTbl SET IsPaid = 1, PackageID = 'PKG-06', PackageName = 'Half Yearly', NextDueDate = '2030-06-30' WHERE BranchID = ?", branchID);
        // A restarted screen reads the approved package and its due date.
        ActivityPackageSubscriptionBinding again = binding(start(PackageSubscriptionActivity.class, toPackages));
        assertEquals("Half Yearly", again.lblCurrentPackage.getText().toString());
        assertEquals("2030-06-30", again.lblNextPayDate.getText().toString());
    }

    @Test
    public void howToPayShowsTheReferenceAndOpensThePaymentLink() {
        newAccount();
        PackageSubscriptionActivity packages = start(PackageSubscriptionActivity.class,
                drawer(start(HomeNewActivity.class, null), R.id.nav_PackageSubscription));
        click(packages, R.id.btnHowToPay);
        Intent toHowToPay = nextStarted(packages);
        assertStarted(HowToPayfrmActivity.class, toHowToPay);
        HowToPayfrmActivity howToPay = start(HowToPayfrmActivity.class, toHowToPay);
        assertEquals(userID, text(howToPay, R.id.lblProjectCode));
        // The payment reference shown is the user's ID.
        assertEquals("Add Ref # " + userID, text(howToPay, R.id.lblbKashRefCode));
        click(howToPay, R.id.lblLinkPayment);
        Intent link = nextStarted(howToPay);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/how-to-pay", link.getDataString());
        shadowOf(howToPay.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(howToPay, R.id.lblNumber);
        assertEquals("tel:01700000000", nextStarted(howToPay).getDataString());

        // With no how-to-pay row left, the screen shows a toast when it opens.
        exec(userDb(), "DELETE FROM iSoftHowToPayTbl");
        start(HowToPayfrmActivity.class, toHowToPay);
        assertToast("This product is not License");
    }

    @Test
    public void smsBalanceGrowsOnlyWhenTheBundleIsApproved() {
        newAccount();
        String branchID = userInfo().getString("branchID", "");
        Intent toSms = drawer(start(HomeNewActivity.class, null), R.id.nav_MessagePurchase);
        assertStarted(MessagePurchaseActivity.class, toSms);
        MessagePurchaseActivity sms = start(MessagePurchaseActivity.class, toSms);
        String sent = value(billingDb(), "SELECT ISNULL(SUM(MessageQty), 0) FROM sysMessageSendingiFillingTbl WHERE BranchID = ?", branchID);
        // The balance is approved purchases less messages sent; a new account has no approved
        // purchase, so it starts at minus the number sent.
        int before = -Integer.parseInt(sent);
        assertEquals(String.valueOf(before), text(sms, R.id.txtMessageBalance));
        // The count of messages sent is shown on its own.
        assertEquals(sent, text(sms, R.id.txtBalanc0eQuantity));

        click(sms, R.id.btnBuyNowBasic);
        assertToast("Request for 500 SMS sent");
        assertEquals("Basic|500", value(billingDb(),
                "SELECT BundleName + '|' + CAST(Quantity AS nvarchar(10)) FROM sysMessagePurchaseiFillingTbl WHERE BranchID = ? AND IsApproved = 0", branchID));
        // An unapproved request leaves the balance unchanged.
        assertEquals(String.valueOf(before), text(start(MessagePurchaseActivity.class, toSms), R.id.txtMessageBalance));

        // test-only: the vendor approves the purchase
        exec(billingDb(), "UPDATE sysMessagePurchaseiFillingTbl SET IsApproved = 1 WHERE BranchID = ?", branchID);
        // After approval, the balance grows by the bundle's 500.
        assertEquals(String.valueOf(before + 500), text(start(MessagePurchaseActivity.class, toSms), R.id.txtMessageBalance));
    }

    /** Picks a package from the drop-down as a tap on its row does. */
    static void choose(ActivityPackageSubscriptionBinding b, String packageName) {
        // Passing false sets the text without filtering the drop-down.
        b.cmbSelect.setText(packageName, false);
        // Position 0 is passed for every name, so only the text set above differs between choices.
        b.cmbSelect.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }
}
