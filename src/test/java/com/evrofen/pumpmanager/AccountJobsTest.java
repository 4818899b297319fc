/*
 * Runs the account screens end to end under Robolectric. Each test starts real activities, types
 * into and clicks their views, then checks which activity was started next, which toast was shown,
 * and what reached the billing database, the user database, the SharedPreferences files and the
 * messages counted by SmsGatewayStandIn. The helpers, together with userID, PASSWORD and MOBILE,
 * are inherited from AppTestSupport. Every test except the splash one begins with newAccount or
 * fillSignUp. The splash test waits out the posted delay by idling the main looper, and the logout
 * test sleeps so the log times differ.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.sql.Connection;
import java.sql.Date;
import java.time.Duration;
import java.time.LocalDate;

import stubs.smsgateway.SmsGatewayStandIn;

/** Start, sign up, OTP, login, the monthly licence gate, forgot/change password, logout. */
public class AccountJobsTest extends AppTestSupport {

    /**
     * Differs from PASSWORD, so a login with the old one can be shown to fail after a reset or
     * change.
     */
    static final String NEW_PASSWORD = "newpass99";

    /** The user DB named in the extras that sign-up hands to the OTP screen. */
    static Connection userDbOf(Intent extrasFrom) {
        // Connects to the database named by the four connection extras, so the checks use the
        // database the sign-up screen passed on.
        return new ConSQL().getConnectionUserDB(extrasFrom.getStringExtra("DataSource"), extrasFrom.getStringExtra("DBName"),
                extrasFrom.getStringExtra("DBUser"), extrasFrom.getStringExtra("DBPassword"));
    }

    String remember() {
        // Reads the flag the way the splash screen does; it is an empty string when never written.
        return context().getSharedPreferences("checkbox", Context.MODE_PRIVATE).getString("remember", "");
    }

    @Test
    public void splashOpensLoginThenHomeForARememberedUser() {
        SplashScreenActivity splash = start(SplashScreenActivity.class, null);
        // Two seconds exceed the 1500 ms splash delay, so the posted openNextScreen has run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(LoginActivity.class, nextStarted(splash));

        newAccount();
        // Logging in with remember set is what lets the second splash go to home.
        logIn(userID, PASSWORD, true);
        splash = start(SplashScreenActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(HomeNewActivity.class, nextStarted(splash));
        // The splash finishes itself after opening the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signUpRegistersBusinessBranchOwnerAndSendsTheCode() {
        SignUpActivity signUp = fillSignUp(MOBILE);
        click(signUp, R.id.btnSignUp);
        Intent toOtp = nextStarted(signUp);
        assertStarted(OTPActivity.class, toOtp);
        assertEquals(userID, toOtp.getStringExtra("userID"));
        assertEquals(MOBILE, toOtp.getStringExtra("mobile"));

        // The code must match the SMS sent, the OPT extra handed to the OTP screen, and the OTP
        // row in the user database.
        String code = smsCode(MOBILE);
        assertEquals(code, toOtp.getStringExtra("OPT"));
        assertEquals(code, value(userDbOf(toOtp), "SELECT OTP FROM OTPHistoryTbl WHERE Mobile=?", MOBILE));

        String branchID = value(billingDb(), "SELECT BranchID FROM sysUserRegistrationiFillingTbl WHERE UserID=? AND Mobile=?", userID, MOBILE);
        // Only the prefix is fixed; the rest of the branch ID is not checked.
        assertTrue(branchID, branchID.startsWith("GFS-BR"));
        assertEquals("Green Fuel Station", value(billingDb(), "SELECT BranchName FROM sysBranchRegistrationiFillingTbl WHERE BranchID=?", branchID));
        // The branch is written to both databases: its name is checked in billing and its owner in
        // the user database.
        assertEquals("Rahim Uddin", value(userDbOf(toOtp), "SELECT OwnerName FROM sysBranchRegistrationiFillingTbl WHERE BranchID=?", branchID));
        assertEquals(branchID, value(userDbOf(toOtp), "SELECT BranchID FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID));
        // InsertDefaultItemsForNewUser gave the branch its walk-in client
        assertEquals("GFSRC", value(userDbOf(toOtp), "SELECT BID FROM BuyerTbl WHERE BName='Cash' AND BranchID=?", branchID));
    }

    @Test
    public void signUpValidationsToast() {
        // A ten-digit number, with every other field filled.
        SignUpActivity signUp = fillSignUp("0171100000");
        click(signUp, R.id.btnSignUp);
        assertToast("Invalid Mobile Number");

        signUp = fillSignUp(MOBILE);
        // Each failing case blanks one field and restores the earlier one, so exactly one rule is
        // broken per click.
        type(signUp, R.id.edtAddress, "");
        click(signUp, R.id.btnSignUp);
        assertToast("Address Is Empty");
        type(signUp, R.id.edtAddress, "Station Road 1");
        type(signUp, R.id.edtPassword, "");
        click(signUp, R.id.btnSignUp);
        assertToast("Password is Empty");
        assertNull(nextStarted(signUp));
        // None of the refused clicks opened a screen or wrote a user row for this number.
        assertNull(value(billingDb(), "SELECT UserID FROM sysUserRegistrationiFillingTbl WHERE Mobile=?", MOBILE));

        newAccount();
        signUp = fillSignUp(MOBILE);
        forgetStarted(signUp);
        click(signUp, R.id.btnSignUp);
        assertToast("Mobile Number is already Registered");
        assertNull(nextStarted(signUp));
        // The duplicate attempt left the count at one row.
        assertEquals("1", value(billingDb(), "SELECT COUNT(*) FROM sysUserRegistrationiFillingTbl WHERE Mobile=?", MOBILE));
    }

    @Test
    public void otpConfirmsTheUserInBothDatabases() {
        SignUpActivity signUp = fillSignUp(MOBILE);
        click(signUp, R.id.btnSignUp);
        Intent toOtp = nextStarted(signUp);
        String code = smsCode(MOBILE);

        OTPActivity otp = start(OTPActivity.class, toOtp);
        forgetStarted(otp);
        // Picks a code sure to be wrong: 222222 if the real code happens to be 111111, otherwise
        // 111111.
        enterCode(otp, code.equals("111111") ? "222222" : "111111");
        assertToast("Otp Not Match");
        assertNull(nextStarted(otp));

        enterCode(otp, code);
        Intent toLogin = nextStarted(otp);
        assertStarted(LoginActivity.class, toLogin);
        assertEquals(userID, toLogin.getStringExtra("userID"));
        // A correct code is stored as ConfirmOTP in both databases and as GetOTP in the OTP
        // history.
        assertEquals(code, value(billingDb(), "SELECT ConfirmOTP FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID));
        assertEquals(code, value(userDbOf(toOtp), "SELECT ConfirmOTP FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID));
        assertEquals(code, value(userDbOf(toOtp), "SELECT GetOTP FROM OTPHistoryTbl WHERE Mobile=?", MOBILE));
        // the login screen comes with the new user id filled in
        assertEquals(userID, text(start(LoginActivity.class, toLogin), R.id.txtUserID));
    }

    @Test
    public void loginFillsUserInfoRemembersAndRefusesAWrongPassword() {
        newAccount();
        // A new account starts with remember stored as false.
        assertEquals("false", remember());

        forgetStarted(start(LoginActivity.class, null));
        LoginActivity login = logIn(userID, "wrong-pass", true);
        assertToast("Wrong Password");
        assertNull(nextStarted(login));

        // Cleared so the checks below show that this login wrote each key itself.
        userInfo().edit().clear().apply();
        assertStarted(HomeNewActivity.class, nextStarted(logIn(userID, PASSWORD, true)));
        assertEquals("true", remember());
        SharedPreferences p = userInfo();
        String branchID = value(billingDb(), "SELECT BranchID FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID);
        assertEquals(userID, p.getString("userID", ""));
        assertEquals(PASSWORD, p.getString("userPassword", ""));
        assertEquals(branchID, p.getString("branchID", ""));
        assertEquals("Green Fuel Station", p.getString("branchName", ""));
        assertEquals(MOBILE, p.getString("Mobile", ""));
        assertEquals("Administrator", p.getString("designation", ""));
        assertEquals("GFS", p.getString("CINOF", ""));
        assertEquals("PumpManagerUserDB", p.getString("DBName", ""));
        // These keys are only required to be non-empty; their values are not compared.
        for (String key : new String[]{"terminal", "lblUDelete", "lblUUpdate", "DataSource", "DBUser", "DBPassword"}) {
            assertFalse(key, p.getString(key, "").isEmpty());
        }
    }

    @Test
    public void unverifiedUserIsSentToTheOtpScreen() {
        click(fillSignUp(MOBILE), R.id.btnSignUp);
        // The user signed up but never entered the code, so login is diverted to the OTP screen
        // with the stored code.
        Intent toOtp = nextStarted(logIn(userID, PASSWORD, false));
        assertToast("Please verify your security code");
        assertStarted(OTPActivity.class, toOtp);
        assertEquals(smsCode(MOBILE), toOtp.getStringExtra("OPT"));
        assertEquals(MOBILE, toOtp.getStringExtra("mobile"));
        // No user info was saved for the unverified login.
        assertEquals("", userInfo().getString("userID", ""));
    }

    @Test
    public void branchFromLastMonthWithoutThisMonthsKeyGetsTheLicenceScreen() {
        newAccount();
        String branchID = userInfo().getString("branchID", "");
        // Moving StartDate to the first of last month makes the login hit the licence gate; exec
        // returns the number of rows updated, which must be one.
        Date lastMonth = Date.valueOf(LocalDate.now().minusMonths(1).withDayOfMonth(1));
        assertEquals(1, exec(billingDb(), "UPDATE sysBranchRegistrationiFillingTbl SET StartDate=? WHERE BranchID=?", lastMonth, branchID));

        Intent toLicence = nextStarted(logIn(userID, PASSWORD, false));
        assertStarted(ClientLicenseKeyActivity.class, toLicence);
        assertEquals(userID, toLicence.getStringExtra("projectCode"));
        // The extra matches the day of month 1 given to StartDate.
        assertEquals(1, toLicence.getIntExtra("dayOfRegistration", 0));

        ClientLicenseKeyActivity licence = start(ClientLicenseKeyActivity.class, toLicence);
        forgetStarted(licence);
        LocalDate today = LocalDate.now();
        // The machine code is userID, the month number and the four-digit year joined with no
        // separator, so month 3 gives userID + "3" + year.
        assertEquals(userID + today.getMonthValue() + today.getYear(), text(licence, R.id.txtMachineCode));
        // the key the screen expects is never shown to the user
        assertEquals(View.GONE, licence.findViewById(R.id.txtOctalMonth).getVisibility());
        // A key the screen refuses; no approval row may be written.
        type(licence, R.id.txtLicenseKey, "12345");
        click(licence, R.id.btnSave);
        assertToast("License Key is Invalid");
        assertNull(nextStarted(licence));
        assertEquals("0", value(userDb(), "SELECT COUNT(*) FROM ServiceChargeApproveTbl"));

        // Granting CALL_PHONE lets the number label start a tel: intent.
        shadowOf(licence.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(licence, R.id.lblNumber);
        assertEquals("tel:01700000000", nextStarted(licence).getDataString());

        click(licence, R.id.lblHowToPay);
        Intent toHowToPay = nextStarted(licence);
        assertStarted(HowToPayfrmActivity.class, toHowToPay);
        assertEquals(userID, toHowToPay.getStringExtra("projectCode"));
        // How to Pay gets the user ID as projectCode plus the four connection extras.
        assertUserExtras(toHowToPay, "DataSource", "DBName", "DBUser", "DBPassword");

        click(licence, R.id.btnClose);
        assertTrue(licence.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThroughAnSmsCode() {
        newAccount();
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.lblForgetPassword);
        Intent toForget = nextStarted(login);
        assertStarted(ForgetPasswordActivity.class, toForget);

        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, toForget);
        type(forget, R.id.edtMobile, "01711999999");
        click(forget, R.id.btnGetOTP);
        assertToast("Mobile Number isn't Registered");

        type(forget, R.id.edtMobile, MOBILE);
        click(forget, R.id.btnGetOTP);
        // A registered number reveals the code entry area.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.layoutOTPSubmit).getVisibility());
        String code = smsCode(MOBILE);
        int sent = SmsGatewayStandIn.messages().size();
        // Asking again shows a toast yet sends one more SMS carrying the same code.
        click(forget, R.id.btnGetOTP);
        assertToast("Otp already sent this Mobile Number");
        assertEquals(sent + 1, SmsGatewayStandIn.messages().size());
        assertEquals(code, smsCode(MOBILE));
        type(forget, R.id.edtSubmitOTP, code.equals("111111") ? "222222" : "111111");
        click(forget, R.id.btnSubmitOTP);
        assertToast("OTP Not Match");
        // A wrong code keeps the new-password area hidden.
        assertEquals(View.GONE, forget.findViewById(R.id.addPasswordLayout).getVisibility());

        type(forget, R.id.edtSubmitOTP, code);
        click(forget, R.id.btnSubmitOTP);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.addPasswordLayout).getVisibility());
        type(forget, R.id.edtPassword, NEW_PASSWORD);
        click(forget, R.id.btnNewPassword);
        assertToast("Successfully Reset Your Password");
        assertStarted(LoginActivity.class, nextStarted(forget));

        // After the reset the old password is refused and the new one reaches home.
        logIn(userID, PASSWORD, false);
        assertToast("Wrong Password");
        assertStarted(HomeNewActivity.class, nextStarted(logIn(userID, NEW_PASSWORD, false)));
    }

    @Test
    public void passwordIsChangedFromTheHomeDrawerInBothDatabases() {
        newAccount();
        // The change-password screen is reached from the home drawer and shows the user ID.
        Intent toChange = drawer(start(HomeNewActivity.class, null), R.id.nav_ChanagePassword);
        assertStarted(ChangePasswordActivity.class, toChange);

        ChangePasswordActivity change = start(ChangePasswordActivity.class, toChange);
        assertEquals(userID, text(change, R.id.txtUserID));
        type(change, R.id.txtCurrentPassword, "not-it");
        type(change, R.id.txtNewPassword, NEW_PASSWORD);
        type(change, R.id.txtConfirmPassword, NEW_PASSWORD);
        click(change, R.id.btnChanagePassword);
        assertToast("Current password not matched");
        // A wrong current password leaves the billing password as it was.
        assertEquals(PASSWORD, value(billingDb(), "SELECT Password FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID));

        // All three fields are typed again before the second attempt.
        type(change, R.id.txtCurrentPassword, PASSWORD);
        type(change, R.id.txtNewPassword, NEW_PASSWORD);
        type(change, R.id.txtConfirmPassword, NEW_PASSWORD);
        click(change, R.id.btnChanagePassword);
        assertToast("Password Change Success");
        assertEquals(NEW_PASSWORD, value(billingDb(), "SELECT Password FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID));
        // The new password lands in both databases.
        assertEquals(NEW_PASSWORD, value(userDb(), "SELECT Password FROM sysUserRegistrationiFillingTbl WHERE UserID=?", userID));
    }

    @Test
    public void logoutFromTheDrawerLogsItAndForgetsTheUser() throws InterruptedException {
        newAccount();
        logIn(userID, PASSWORD, true);
        HomeNewActivity home = start(HomeNewActivity.class, null);
        // Waits over a second so the logout time falls later than the login time, which the strict
        // > in the last query needs.
        Thread.sleep(1100);
        Intent toLogin = drawer(home, R.id.nav_logout);
        assertStarted(LoginActivity.class, toLogin);
        // Logout resets remember to false, so the splash screen would send this user to login.
        assertEquals("false", remember());
        assertNotNull(value(userDb(), "SELECT LoginTime FROM UserLoginLogTbl WHERE LoginBye=? AND BranchID=?",
                userID, userInfo().getString("branchID", "")));
        assertNotNull(value(userDb(), "SELECT LogoutDateTime FROM UserLoginLogTbl WHERE LoginBye=?", userID));
        // Exactly one log row for this user has a logout after its login.
        assertEquals("1", value(userDb(), "SELECT COUNT(*) FROM UserLoginLogTbl WHERE LoginBye=? AND LogoutDateTime > LoginDateTime", userID));
    }
}
