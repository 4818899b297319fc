package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evrofen.pumpmanager.databinding.ActivityLoginBinding;
import com.evrofen.pumpmanager.databinding.ActivityOtpactivityBinding;
import com.evrofen.pumpmanager.databinding.ActivitySignUpBinding;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.smsgateway.SmsGatewayStandIn;
import stubs.sqlserver.SqlServerStandIn;

/**
 * What the job tests share: the SQL Server and SMS gateway stand-ins on this machine (fresh databases
 * for every test), the device's PDF writer and MediaStore (DeviceStandIns), the account that sign-up, OTP and
 * login make through the app's own screens, and the steps many tests take on the same screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStandIns.DevicePdfDocument.class)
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
        // FileProvider keeps its roots in a static cache, but each Robolectric test has its own storage folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Before
    public void deviceMediaStore() {
        Robolectric.setupContentProvider(DeviceStandIns.DeviceMediaStore.class, MediaStore.AUTHORITY);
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

    /** Picks a day in the date picker that the view opens, the way the user sets it. */
    static void pickDay(Activity activity, int viewId, int daysAgo) {
        click(activity, viewId);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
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

    /** Forgets the screens started so far (Robolectric keeps them for the whole test, newest first). */
    static void forgetStarted(Activity activity) {
        while (nextStarted(activity) != null) {
            // drop it
        }
    }

    /** The screen that a click on this view starts (earlier starts are passed over), or null. */
    static Intent startedBy(Activity activity, int id) {
        forgetStarted(activity);
        click(activity, id);
        return nextStarted(activity);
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

    /** The rows changed; the connection is closed. */
    static int exec(Connection connection, String sql, Object... args) {
        try (Connection c = connection; PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            return s.executeUpdate();
        } catch (Exception e) {
            throw new AssertionError(sql, e);
        }
    }

    /** A day as the screens show it ("2024/5/3"), daysAgo before today. */
    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    // ---- steps on the screens ----

    /** Opens Home as the login does (it reads prefs "userInfo"), presses one of its tiles and starts the screen it asks for. */
    <T extends Activity> T openFromHome(int tile, Class<T> screen) {
        Intent intent = startedBy(start(HomeNewActivity.class, null), tile);
        assertStarted(screen, intent);
        return start(screen, intent);
    }

    /** Picks an item of Home's drawer; returns the screen it starts. */
    static Intent drawer(HomeNewActivity home, int item) {
        NavigationView nav = home.findViewById(R.id.navView);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
        return nextStarted(home);
    }

    /** Fills the client screen as its user does and saves a new client; returns the client id it was given. */
    static String saveClient(Activity screen, String name, String type, String mobile, String openingBalance) {
        String id = text(screen, R.id.txtClientID);
        type(screen, R.id.txtClientName, name);
        type(screen, R.id.txtType, type);
        type(screen, R.id.txtAddress, "Bazar Road");
        type(screen, R.id.txtMobile, mobile);
        type(screen, R.id.txtOpeningBalance, openingBalance);
        click(screen, R.id.btnSave);
        assertToast("Insert Success");
        return id;
    }

    /** Adds a client on the client screen that Home opens; returns the client id it was given. */
    String addClient(String name, String type, String mobile, String openingBalance) {
        return saveClient(openFromHome(R.id.layoutClient, ClientEntryActivity.class), name, type, mobile, openingBalance);
    }

    /** Fills the item screen as its user does for a lubricant sold by the piece (the code is left as it is). */
    static void fillItem(Activity screen, String name, String buyPrice, String salesPrice, String openingStock) {
        type(screen, R.id.txtItemName, name);
        type(screen, R.id.txtCategory, "Lubricant");
        type(screen, R.id.txtCompany, "Castrol");
        type(screen, R.id.txtUnit, "Pcs");
        type(screen, R.id.txtDepartment, "Lubricant");
        type(screen, R.id.txtBuyPrice, buyPrice);
        type(screen, R.id.txtSalesPrice, salesPrice);
        type(screen, R.id.txtOpeningStock, openingStock);
        type(screen, R.id.txtLowStock, "2");
        type(screen, R.id.txtUpStock, "50");
    }

    /** Opens "Select Invoice" and picks the row of this invoice (or voucher) number. */
    static void selectInvoice(Activity screen, String invoiceNo) {
        click(screen, R.id.txtSelect);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (invoiceNo.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("INo"))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("invoice " + invoiceNo + " not listed");
    }

    /** Presses Delete and confirms it in the dialog that asks. */
    static void confirmDelete(Activity screen) {
        click(screen, R.id.btnDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Where the drop-down of this view offers the value, or -1 where it does not. */
    static int position(Activity activity, int viewId, String value) {
        ListAdapter values = ((AutoCompleteTextView) activity.findViewById(viewId)).getAdapter();
        for (int i = 0; i < values.getCount(); i++) {
            if (value.equals(values.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    static boolean listed(Activity activity, int viewId, String value) {
        return position(activity, viewId, value) >= 0;
    }

    /** The file behind a uri the app shares or shows (a PDF: read as ISO-8859-1). */
    String read(Uri uri) {
        try {
            return new String(context().getContentResolver().openInputStream(uri).readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Names the branch's POS printer, as the branch settings keep it. */
    void nameBranchPrinter(String name) {
        exec(userDb(), "UPDATE sysBranchRegistrationiFillingTbl SET PrinterName = ? WHERE BranchID = ?", name, userInfo().getString("branchID", ""));
    }

    /** A bonded Bluetooth device with this name (Robolectric's Bluetooth shadows); returns the stream that receives what the app sends to it. */
    PipedInputStream bondedPrinter(String name) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = context().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        PipedInputStream received = new PipedInputStream(1 << 16);
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(received));
        return received;
    }

    /** What the printer has received so far. */
    static String received(PipedInputStream printer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (printer.available() > 0) {
            bytes.write(printer.read());
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** The intent carries the values of prefs "userInfo" under these keys. */
    void assertUserExtras(Intent intent, String... keys) {
        for (String key : keys) {
            assertEquals(key, userInfo().getString(key, ""), intent.getStringExtra(key));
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
