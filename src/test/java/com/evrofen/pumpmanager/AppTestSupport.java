package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrofen.pumpmanager.databinding.ActivityLoginBinding;
import com.evrofen.pumpmanager.databinding.ActivityOtpactivityBinding;
import com.evrofen.pumpmanager.databinding.ActivitySignUpBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.smsgateway.SmsGatewayStandIn;
import stubs.sqlserver.SqlServerStandIn;

/**
 * What the job tests share: the SQL Server and SMS gateway stand-ins on this machine (fresh databases
 * for every test), and the account that sign-up, OTP and login make through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    static final String MOBILE = "01711000001";
    static final String PASSWORD = "pass1234";

    /** The user id that signUp() was given by the sign-up screen. */
    String userID;

    @BeforeClass
    public static void startStandIns() {
        SqlServerStandIn.start(1433);
        System.setProperty("sms.gateway.url", SmsGatewayStandIn.start(0));
    }

    @Before
    public void freshDatabases() {
        SqlServerStandIn.resetDatabases();
        SmsGatewayStandIn.clear();
    }

    Context context() {
        return RuntimeEnvironment.getApplication();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent == null ? new Intent(context(), type) : intent.setClass(context(), type));
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <B> B binding(Activity activity) {
        try {
            Field field = activity.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            return (B) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Fills the sign-up screen as a new owner would and presses Sign Up; returns the screen. */
    SignUpActivity fillSignUp(String mobile) {
        SignUpActivity signUp = start(SignUpActivity.class, null);
        ActivitySignUpBinding b = binding(signUp);
        b.edtMobile.setText(mobile);
        b.edtAddress.setText("Station Road 1");
        b.actDesignation.setText("Administrator");
        b.actUserType.setText(context().getResources().getStringArray(R.array.UserType)[0]);
        b.edtProjectName.setText("Green Fuel Station");
        b.actProjectType.setText(context().getResources().getStringArray(R.array.ProjectType)[0]);
        b.actShopType.setText(context().getResources().getStringArray(R.array.shopType)[0]);
        b.edtOwnerName.setText("Rahim Uddin");
        b.edtPassword.setText(PASSWORD);
        userID = b.edtUserId.getText().toString();
        return signUp;
    }

    /** The six-digit code in the last SMS that the gateway stand-in accepted for this number. */
    static String smsCode(String mobile) {
        List<SmsGatewayStandIn.Message> messages = SmsGatewayStandIn.messages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).receiver.equals(mobile)) {
                Matcher m = Pattern.compile("(\\d{6})\\s*$").matcher(messages.get(i).text);
                if (m.find()) {
                    return m.group(1);
                }
            }
        }
        throw new AssertionError("no code sent to " + mobile + ": " + messages);
    }

    static void enterCode(OTPActivity otp, String code) {
        ActivityOtpactivityBinding b = binding(otp);
        b.edOne.setText(code.substring(0, 1));
        b.edTwo.setText(code.substring(1, 2));
        b.edThree.setText(code.substring(2, 3));
        b.edFour.setText(code.substring(3, 4));
        b.edFive.setText(code.substring(4, 5));
        b.edSix.setText(code.substring(5, 6));
        b.btnVerify.performClick();
        idle();
    }

    /** Fills the login screen and presses Login; returns the screen. */
    LoginActivity logIn(String user, String password, boolean remember) {
        LoginActivity login = start(LoginActivity.class, null);
        ActivityLoginBinding b = binding(login);
        b.txtUserID.setText(user);
        b.txtPassword.setText(password);
        b.chkRemember.setChecked(remember);
        b.btnLogin.performClick();
        idle();
        return login;
    }

    /** Sign-up, the SMS code and login, as a new owner goes through them; prefs "userInfo" is then filled. */
    void newAccount() {
        SignUpActivity signUp = fillSignUp(MOBILE);
        click(signUp, R.id.btnSignUp);
        Intent toOtp = nextStarted(signUp);
        assertEquals(OTPActivity.class.getName(), toOtp.getComponent().getClassName());
        enterCode(start(OTPActivity.class, toOtp), smsCode(MOBILE));
        Intent toHome = nextStarted(logIn(userID, PASSWORD, false));
        assertEquals(HomeNewActivity.class.getName(), toHome.getComponent().getClassName());
    }

    SharedPreferences userInfo() {
        return context().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /** The extras that Home hands to the screens it opens, from prefs "userInfo". */
    Intent withUserExtras(Intent intent) {
        SharedPreferences p = userInfo();
        for (String key : new String[]{"userID", "userPassword", "terminal", "branchID", "branchName", "Mobile",
                "designation", "lblUDelete", "lblUUpdate", "DataSource", "DBName", "DBUser", "DBPassword", "CINOF"}) {
            intent.putExtra(key, p.getString(key, ""));
        }
        return intent;
    }

    Connection userDb() {
        SharedPreferences p = userInfo();
        return new ConSQL().getConnectionUserDB(p.getString("DataSource", ""), p.getString("DBName", ""),
                p.getString("DBUser", ""), p.getString("DBPassword", ""));
    }

    Connection billingDb() {
        return new ConSQL().getConnectionBillingM();
    }

    /** The first column of the first row, or null when there is none. */
    static String value(Connection connection, String sql, Object... args) {
        try (Connection c = connection; PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            ResultSet rs = s.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } catch (Exception e) {
            throw new AssertionError(sql, e);
        }
    }

    static void assertStarted(Class<?> expected, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    static void assertToast(String expected) {
        assertTrue("toast was " + toast(), toast() != null && toast().contains(expected));
    }
}
