/*
 * Checks the four report screens Home opens against movements written straight into the user
 * database, with no entry screen involved. account() must run first: it signs up and keeps the
 * branch, terminal and user values that every inserted row then carries. Each test writes clients,
 * items, buys, sales, collections and payments at chosen days and times through writeRow, opens a
 * report from Home, reads its list through rows() and compares it with expected strings ordered by
 * sorted(). The amounts are picked so that every balance and total can be worked out by hand from
 * the rows written.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Client report, stock report, cash book, user collection, on the screens Home opens.
 * The movements are written with the same INSERTs (same rows and columns) as the client, item, buy,
 * sales, collection and payment screens, so that each report test needs no other screen.
 */
public class ReportJobsTest extends AppTestSupport {

    /**
     * account() fills these from the stored login; the row writers copy them into BranchID,
     * BranchName, Booth and EntryBy, so they must be set before any row is written.
     */
    String branchID, branchName, terminal, owner;

    /** Signs up and logs in; keeps what the entry screens write into each row. */
    private void account() {
        newAccount();
        // Read only after newAccount, which creates the login they come from.
        branchID = userInfo().getString("branchID", "");
        branchName = userInfo().getString("branchName", "");
        terminal = userInfo().getString("terminal", "");
        owner = userInfo().getString("userID", "");
    }

    // ---- movements, as the entry screens write them ----

    /** Writes one row as the screens do: exactly one row changes. */
    private void writeRow(String sql, Object... args) {
        // The number of changed rows must be exactly 1; the statement itself is the failure
        // message, so a wrong column or value shows which INSERT failed.
        assertEquals(sql, 1, exec(userDb(), sql, args));
    }

    /** An entry time as allComonWorks.getCurrentDateTimeNow writes it, on that day at hh:mm. */
    static String at(int daysAgo, int hour, int minute) {
        // Takes today in the default time zone, steps back daysAgo days and sets the hour and
        // minute, with seconds at zero; milliseconds stay, but the pattern does not print them.
        // The 24-hour HH is printed beside an AM/PM marker, so at(0, 16, 0) gives today as
        // yyyy/MM/dd 16:00:00 PM, and Locale.US keeps the marker in English.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss aaa", Locale.US).format(c.getTime());
    }

    /** ClientEntryActivity.insertHead. */
    private void client(String bid, String name, String type, String opening) {
        // Placeholders and arguments pair up in order: opening goes to OpeningBalance, terminal to
        // BoothNo, and type (Customer or Buyer) to Type; Fax and Balance start at '0' and
        // IsApprove at '1'. The mobile number changes only with the code's length, so C1 gives
        // 0171100222.
        writeRow("INSERT INTO BuyerTbl (BID, BName, BNameBangla, Address, Mobile, Fax, Balance, OpeningBalance, OBEntryBy, ContactPerson, Position, PMobile, ApproveOB, BankAC, BankName, AcountName, BranchNameAccount, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate, BoothNo, Canceled, VSl, Type, BranchID, BranchName, active, VehicleNo) "
                        + "VALUES (?, ?, ?, ?, ?, '0', '0', ?, ?, '', '', '', '', '', '', '', '', ?, ?, '1', ?, ?, ?, '0', ?, ?, ?, ?, ?, ?)",
                bid, name, "", "Bazar Road", "0171100" + bid.length() + "22", opening, owner, owner, at(0, 8, 0), owner, at(0, 8, 0),
                terminal, "1", type, branchID, branchName, "true", "");
    }

    /** ItemEntryActivity.insertHead. */
    private void item(String code, String name, String category, String company, String department, String opening) {
        // Every item gets unit Pcs, buy price 100, sales price 120 and wholesale price 115; the
        // opening stock, name, category, brand and department come from the arguments.
        writeRow("INSERT INTO ItemsBranchtbl (iCode, iName, iNameBangla, Category, CompanyBrand, Unit, BuyPrice, SalesPrice, VatTax, LowStk, UpStk, VSl, EntryBy, EntryDate, Canceled, active, Department, IsExpaireDate, IsCountStock, BranchID, BranchName, WSalePrice, Description, OpeningStock, Discount, BuyPriceOpening, SalesPriceOpening, WSalePriceOpening, Booth, UpToQty, UpToSalesPrice, RedQty, NetQty) "
                        + "VALUES (?, ?, '', ?, ?, ?, ?, ?, '0', ?, ?, ?, ?, ?, '0', ?, ?, ?, ?, ?, ?, ?, '', ?, '0', ?, ?, ?, ?, '0', '0',?,?)",
                code, name, category, company, "Pcs", "100", "120", "0", "0", "1", owner, at(0, 8, 0), "true", department,
                "false", "false", branchID, branchName, "115", opening, "100", "120", "115", terminal, "0", "1");
    }

    /** BuyEntryActivity.insertHead and AddItemToDetailsActivity's line insert: one line, cash paid now. */
    private void buy(String ino, int daysAgo, String entryDate, String bid, String name, String code, double qty, double rate, double paid) {
        // One line per invoice: net is qty × rate and the head's due is net less paid, so 20 × 100
        // with 500 paid leaves 1500 owed to the supplier.
        double net = qty * rate;
        writeRow("INSERT INTO BuyHeadtbl (INo, Date, BID, BName, Address, Mobile, TotalAmount, DiscountComm, DiscountAmount, taxComm, taxAmount, NetTotalAmount, CashPayemt, DueAmount, NumberofItem, QtyofItem, Remarks, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, Transport, Packing, BranchID, BranchName, InWord) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', ?, '0', '0', ?, ?, ?)",
                ino, day(daysAgo), bid, name, "Bazar Road", "", net, "0", "0", "0", "0", net, paid, net - paid, "1.0", qty, "",
                owner, entryDate, terminal, "1", branchID, branchName, "");
        // The detail uses the code as the item name and records the whole quantity as received,
        // with RecQty and RecAmount equal to qty and net.
        writeRow("INSERT INTO BuyDetailstbl (INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax,ExpDate,NoteItem, BranchID, BranchName, NetBuyPrice, NetBuyAmount, RecQty, RecAmount) VALUES (?,?,?,?,?,'0',?,'0',?,?,'0',?,?,?,?,?,?,?,?)",
                ino, code, code, "Pcs", qty, rate, rate, net, "", "", branchID, branchName, rate, net, qty, net);
    }

    /** SalesEntryActivity.insertHead and salesAddItemToDetailsActivity.insertDetails: one line, paid in cash. */
    private void sale(String ino, int daysAgo, String entryBy, String entryDate, String cid, String name, String code, double qty, double rate, double received) {
        // Same shape as buy(): 10 × 100 with 700 received leaves the customer owing 300. entryBy
        // is an argument here, so a sale can be credited to a second cashier; received is also
        // written as NetReceive and TotalCash.
        double net = qty * rate;
        writeRow("INSERT INTO SalesHeadtbl (INo, Date, CID, CName, Address, Mobile, TotalAmount, DiscountComm, specialDiscount, taxComm, taxAmount, NetTotalAmount, CashPayemt, DueAmount, NumberofItem, QtyofItem, Remarks, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, Transport, Packing, BranchID, BranchName, InWord, NetReceive, Change, PayType, TotalDiscount, DiscountAmount, InvoiceType, BankAC, VechileNo, MechineID, MachineName, Card, TotalCash, bKashExchange) VALUES ("
                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', ?, '0', '0', ?, ?, ?, ?, ?, ?, ?, ?, 'W', ?, ?, ?, ?, ?, ?, ?)",
                ino, day(daysAgo), cid, name, "Bazar Road", "", net, "0", "0", "0", "0", net, received, net - received, "1.0", qty, "",
                entryBy, entryDate, terminal, "1", branchID, branchName, "", received, "0", "Cash", "0", "0", "", "", "", "", "0",
                received, "0");
        // Quantity, rate and amount come from the arguments; the current buy price is fixed at 100
        // and the discount at 0.
        writeRow("INSERT INTO SalesDetailstbl (INo, iCode, iName, Unit, Qty, ActUnitBuyPrice, Discount, Rate, Amount, Tax,ExpDate,NoteItem, BranchID, BranchName, Warranty, FreeQty, CurrentBuyPrice, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,'0',?,?,?,?, ?, '0', ?,  '0', ?,?,?,?)",
                ino, code, code, "Pcs", qty, rate, "0", rate, net, "", "", branchID, branchName, "", "100", "0", "1.0", rate, "1");
    }

    /** ClientReceiveActivity's collection voucher. */
    private void collection(String ino, int daysAgo, String entryBy, String entryDate, String cid, String name, double amount, double discount) {
        // The discount is written next to the amount and both lower the client's balance, so 200
        // paid with 20 discount takes 220 off. The entering user is also written as approver, with
        // the same time.
        writeRow("INSERT INTO CustomerDueCollectionTbl (INo, Date, CID, CName, Address, Mobile, PayMode, CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate, Booth, Canceled, VSl, Discount, BranchID, BranchName) VALUES("
                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', ?, ?, ?, '1', ?, ?, ?, '0', ?, ?, ?, ?)",
                ino, day(daysAgo), cid, name, "Bazar Road", "", "Cash", "", "", amount, "", entryBy, entryDate, entryBy, entryDate,
                terminal, "1", discount, branchID, branchName);
    }

    /** ClientPaymentActivity's supplier payment voucher. */
    private void payment(String ino, int daysAgo, String entryBy, String entryDate, String bid, String name, double amount) {
        // A supplier payment with no discount and no bank charge.
        writeRow("INSERT INTO BuyerPaymentTbl (INo, Date, BID, BName, Address, Mobile, PayMode, CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate, Booth, Canceled, VSl, Discount, BranchID, BranchName, BankCharge)"
                        + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', ?, ?, ?, '1', ?, ?, ?, '0', ?, ?, ?,?,?)",
                ino, day(daysAgo), bid, name, "Bazar Road", "", "Cash", "", "", amount, "", entryBy, entryDate, entryBy, entryDate,
                terminal, "1", "0", branchID, branchName, "0");
    }

    /** The delete of the buy, sales, collection and payment screens: the row stays, marked Canceled. */
    private void cancel(String table, String ino) {
        // Writes owner and today at 13:00 as DeleteBy and DeleteDate; the table name is joined
        // into the SQL, and exactly one row must carry the invoice number.
        writeRow("update " + table + " set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (INo = ?)", owner, at(0, 13, 0), ino);
    }

    // ---- reading the screens ----

    /** The list's rows, each as "key=value" of the columns asked for, sorted by the first. */
    private static List<String> rows(Activity activity, int listId, String... keys) {
        // Reads each adapter item as a map from column to text and joins the requested columns
        // with single spaces; a missing column is joined as the word null. Each key ends in '#'
        // and the row's position so equal rows are both kept, and the TreeMap's order makes the
        // result the same whatever order the screen lists its rows in.
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        TreeMap<String, String> sorted = new TreeMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked") Map<String, String> row = (Map<String, String>) adapter.getItem(i);
            StringBuilder sb = new StringBuilder();
            for (String k : keys) {
                sb.append(sb.length() == 0 ? "" : " ").append(row.get(k));
            }
            sorted.put(sb.toString() + "#" + i, sb.toString());
        }
        return new ArrayList<>(sorted.values());
    }

    static List<String> sorted(String... rows) {
        // Copies and sorts the expected rows so they can be compared with rows() whatever order
        // the screen uses.
        List<String> list = new ArrayList<>(List.of(rows));
        java.util.Collections.sort(list);
        return list;
    }

    /** Picks a day, then the time that follows it. */
    private static void pickDayAndTime(Activity activity, int viewId, int daysAgo, int hour, int minute) {
        pickDay(activity, viewId, daysAgo);
        // Picking the day opens a time picker, which is the latest dialog; setting the time and
        // pressing OK completes the choice, and idle() lets the screen apply it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---- Client report ----

    @Test
    public void clientReportShowsEachClientsBalanceAndOneClientsLedgerByDates() {
        account();
        client("C1", "Karim Traders", "Customer", "500");
        client("S1", "Padma Supply", "Buyer", "1000");
        sale("SI1", 5, owner, at(5, 10, 0), "C1", "Karim Traders", "F001", 10, 100, 700);   // owes 300 more
        collection("CR1", 1, owner, at(1, 10, 0), "C1", "Karim Traders", 200, 20);         // 220 off
        buy("BI1", 3, at(3, 10, 0), "S1", "Padma Supply", "F001", 20, 100, 500);           // shop owes 1500 more
        payment("CP1", 1, owner, at(1, 11, 0), "S1", "Padma Supply", 800);

        ClientReportsActivity report = openFromHome(R.id.layoutClientReports, ClientReportsActivity.class);

        click(report, R.id.rdbSummary);
        // C1: 500 opening + 300 due on SI1 − 220 collected with discount = 580. S1 is shown with
        // its sign turned: −(1000 + 1500 due on BI1 − 800 paid) = −1700. The third row, keyed by
        // the stored CINOF value followed by RC, is Cash at 0.
        assertEquals(sorted("C1 Karim Traders 580", "S1 Padma Supply -1700", userInfo().getString("CINOF", "") + "RC Cash 0"),
                rows(report, R.id.list_view, "BID", "BName", "Credit"));
        // 580 − 1700 + 0 = −1120.
        assertEquals("-1120", text(report, R.id.lblBalanceTotal));

        click(report, R.id.rdbLedger);
        type(report, R.id.txtSearchValueClientName, "Karim Traders");
        idle();
        assertEquals("C1", text(report, R.id.lblClientID));
        // Choosing the name calls the dropdown's item listener directly, as a tap on the first
        // suggestion would.
        AutoCompleteTextView name = report.findViewById(R.id.cmbClientName);
        name.setText("Karim Traders");
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
        assertEquals("580", text(report, R.id.lblClientBalance));
        assertEquals("580", text(report, R.id.lblBalanceTotal));
        // With no date limit the ledger has three lines: opening balance, sale and collection.
        assertEquals(3, rows(report, R.id.list_view, "V_No").size());

        // The dates limit the ledger lines: the sale of five days ago drops out
        type(report, R.id.from_Date, day(2));
        type(report, R.id.to_Date, day(0));
        click(report, R.id.btnSearch);
        assertEquals(sorted("C1 Opening Balance 500", "CR1 Collection, Cash -220"),
                rows(report, R.id.list_view, "V_No", "DescriptionApps", "Credit"));
        // 500 − 220 = 280; the total follows the lines shown, not the client's whole balance.
        assertEquals("280", text(report, R.id.lblBalanceTotal));
    }

    // ---- Stock report ----

    @Test
    public void stockReportIsOpeningPlusBoughtLessSoldByCompanyCategoryDepartmentAndItem() {
        account();
        client("S1", "Padma Supply", "Buyer", "0");
        item("X1", "Brake Fluid", "Accessories", "Bosch", "Workshop", "10");
        buy("BI1", 2, at(2, 10, 0), "S1", "Padma Supply", "X1", 25, 100, 0);
        buy("BI2", 2, at(2, 11, 0), "S1", "Padma Supply", "F001", 1000, 100, 0);
        sale("SI1", 1, owner, at(1, 10, 0), "C0", "Cash", "X1", 8, 120, 960);
        sale("SI2", 0, owner, at(0, 10, 0), "C0", "Cash", "F001", 300, 126, 37800);

        StockReportActivity report = openFromHome(R.id.layoutStockReports, StockReportActivity.class);

        // Opened in item mode: every item of the branch
        assertEquals(sorted("Brake Fluid 27.00", "Diesel 0.00", "Kerosene 0.00", "Octane 700.00", "Petrol 0.00"),
                rows(report, R.id.list_view, "iName", "StockQ"));
        // X1: 10 opening + 25 bought − 8 sold = 27. Octane: 1000 bought − 300 sold = 700, so it
        // starts from 0 here, and the items with no movement show 0.00. The total is 27 + 700 =
        // 727.
        assertEquals("727", text(report, R.id.lblBalanceTotal));

        click(report, R.id.rdbCompany);
        // The brand given in item() shows up among the company choices.
        assertTrue(listed(report, R.id.cmbSearchValue, "Bosch"));
        type(report, R.id.cmbSearchValue, "Bosch");
        click(report, R.id.btnSearchCompany);
        assertEquals(List.of("Brake Fluid 27.00"), rows(report, R.id.list_view, "iName", "StockQ"));
        assertEquals("27", text(report, R.id.lblBalanceTotal));

        click(report, R.id.rdbCategory);
        type(report, R.id.cmbSearchValue, "Fuel");
        click(report, R.id.btnSearchCompany);
        assertEquals(sorted("Diesel 0.00", "Kerosene 0.00", "Octane 700.00", "Petrol 0.00"), rows(report, R.id.list_view, "iName", "StockQ"));
        assertEquals("700", text(report, R.id.lblBalanceTotal));

        click(report, R.id.rdbDepartment);
        type(report, R.id.cmbSearchValue, "Workshop");
        click(report, R.id.btnSearchCompany);
        // Keyed by code this time: only X1 belongs to Workshop.
        assertEquals(List.of("X1 27.00"), rows(report, R.id.list_view, "iCode", "StockQ"));

        click(report, R.id.rdbItem);
        AutoCompleteTextView search = report.findViewById(R.id.cmbSearchValue);
        assertTrue(listed(report, R.id.cmbSearchValue, "Octane"));
        search.setText("Octane");
        // Picking the suggestion runs the search by itself, with no button press.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
        assertEquals(List.of("F001 Octane 700.00"), rows(report, R.id.list_view, "iCode", "iName", "StockQ"));
        assertEquals("700", text(report, R.id.lblBalanceTotal));
        // Typing a name and pressing search gives the same single-item result.
        type(report, R.id.cmbSearchValue, "Brake Fluid");
        click(report, R.id.btnSearchCompany);
        assertEquals(List.of("X1 Brake Fluid 27.00"), rows(report, R.id.list_view, "iCode", "iName", "StockQ"));
    }

    // ---- Cash book ----

    @Test
    public void cashBookShowsTheDaysIncomeAndExpenseFromTheOpeningToTheClosingCash() {
        account();
        client("C1", "Karim Traders", "Customer", "0");
        client("S1", "Padma Supply", "Buyer", "0");
        sale("SI1", 1, owner, at(1, 10, 0), "C1", "Karim Traders", "F001", 10, 100, 700);
        buy("BI1", 1, at(1, 11, 0), "S1", "Padma Supply", "F001", 10, 50, 500);
        sale("SI2", 0, owner, at(0, 9, 0), "C1", "Karim Traders", "F001", 12, 100, 1200);
        collection("CR1", 0, owner, at(0, 10, 0), "C1", "Karim Traders", 300, 0);
        buy("BI2", 0, at(0, 11, 0), "S1", "Padma Supply", "F001", 10, 60, 400);
        payment("CP1", 0, owner, at(0, 12, 0), "S1", "Padma Supply", 250);

        CashBookReportActivity book = openFromHome(R.id.layoutCashbook, CashBookReportActivity.class);

        // The book opens on today.
        assertEquals(day(0), text(book, R.id.lblDate));
        // Yesterday's cash: 700 received on SI1 − 500 paid on BI1 = 200, which today opens with.
        assertEquals("200", text(book, R.id.lblOpeningBalance));
        // In: 1200 received on SI2 + 300 collected on CR1 = 1500. Out: 400 paid on BI2 + 250 on
        // CP1 = 650.
        assertEquals("1500", text(book, R.id.lblInAmountTotal));
        assertEquals("650", text(book, R.id.lblOutAmountTotal));
        // 1500 − 650 = 850, and 200 + 850 = 1050 closing.
        assertEquals("850", text(book, R.id.lblCashDifferance));
        assertEquals("1050", text(book, R.id.lblClosingCash));
        assertEquals(sorted("Collection CR1, Karim Traders 300", "Sales SI2, Karim Traders 1200"),
                rows(book, R.id.lst_viewIn, "Description", "Amount"));
        assertEquals(sorted("Buy BI2, Padma Supply 400", "Payment CP1, Padma Supply 250"),
                rows(book, R.id.lst_viewOut, "Description", "Amount"));

        // Yesterday closes on the cash today opens with
        pickDay(book, R.id.lblDate, 1);
        assertEquals(day(1), text(book, R.id.lblDate));
        // Nothing comes before yesterday, so it opens at 0 and closes at 0 + 700 − 500 = 200.
        assertEquals("0", text(book, R.id.lblOpeningBalance));
        assertEquals("700", text(book, R.id.lblInAmountTotal));
        assertEquals("500", text(book, R.id.lblOutAmountTotal));
        assertEquals("200", text(book, R.id.lblClosingCash));
    }

    // ---- User collection ----

    @Test
    public void userCollectionSumsEachUsersTakingsByDatesAndByDateTimes() {
        account();
        // A second user of the branch, as the user DB holds its users
        writeRow("INSERT INTO sysUserRegistrationiFillingTbl (UserID, Mobile, Designation, UserType, BranchID, BranchName, IsActive, Canceled) VALUES (?, ?, ?, ?, ?, ?, '1', '0')",
                "cashier2", "01711000009", "Cashier", "User", branchID, branchName);
        client("C1", "Karim Traders", "Customer", "0");
        client("S1", "Padma Supply", "Buyer", "0");
        sale("SI1", 1, owner, at(1, 10, 0), "C1", "Karim Traders", "F001", 10, 100, 1000);
        sale("SI2", 0, owner, at(0, 9, 30), "C1", "Karim Traders", "F001", 7, 100, 700);
        buy("BI1", 0, at(0, 11, 0), "S1", "Padma Supply", "F001", 10, 40, 400);
        collection("CR1", 0, owner, at(0, 15, 0), "C1", "Karim Traders", 300, 0);
        sale("SI3", 0, "cashier2", at(0, 16, 0), "C1", "Karim Traders", "F001", 5, 100, 500);
        payment("CP1", 0, "cashier2", at(0, 16, 30), "S1", "Padma Supply", 200);

        UserCollectionReportActivity report = openFromHome(R.id.layoutUserCollection, UserCollectionReportActivity.class);
        // Only the logged-in user is offered, even though cashier2 was added to the branch.
        ListAdapter users = ((AutoCompleteTextView) report.findViewById(R.id.cmbUserName)).getAdapter();
        assertEquals(1, users.getCount());
        assertEquals(owner, users.getItem(0));

        // By dates: today, whole days
        click(report, R.id.btnDateSearch);
        // Owner takes 700 on SI2 + 300 on CR1 = 1000 and pays out 400 on BI1, because buy() always
        // enters rows as owner, leaving 600. cashier2 takes 500 on SI3 and pays out 200 on CP1,
        // leaving 300. Yesterday's SI1 falls outside today.
        assertEquals(sorted("cashier2 500 200 300", owner + " 1000 400 600"),
                rows(report, R.id.list_view, "UserID", "Pay", "Refnd", "Balance"));
        // 1000 + 500 taken, 400 + 200 paid out, 1500 − 600 left.
        assertEquals("1500", text(report, R.id.txtCollection));
        assertEquals("600", text(report, R.id.txtExpense));
        assertEquals("900", text(report, R.id.txtBalance));

        // Yesterday through today, one user
        pickDayAndTime(report, R.id.from_Date, 1, 0, 0);
        // Naming a user limits the list to that user.
        type(report, R.id.cmbUserName, owner);
        click(report, R.id.btnDateSearch);
        // Yesterday's SI1 adds 1000: 2000 taken, 2000 − 400 = 1600 left.
        assertEquals(List.of(owner + " 2000 400 1600"), rows(report, R.id.list_view, "UserID", "Pay", "Refnd", "Balance"));
        assertEquals("2000", text(report, R.id.txtCollection));

        // By date-times: today from noon, all users
        type(report, R.id.cmbUserName, "");
        pickDayAndTime(report, R.id.from_Date, 0, 12, 0);
        pickDayAndTime(report, R.id.to_Date, 0, 23, 59);
        click(report, R.id.btnDateTimeSearch);
        // From 12:00 the owner keeps only CR1 at 15:00, since SI2 at 09:30 and BI1 at 11:00 come
        // earlier; cashier2's entries at 16:00 and 16:30 both count.
        assertEquals(sorted("cashier2 500 200 300", owner + " 300 0 300"),
                rows(report, R.id.list_view, "UserID", "Pay", "Refnd", "Balance"));
        // 300 + 500 = 800 taken, 200 paid out, 600 left.
        assertEquals("800", text(report, R.id.txtCollection));
        assertEquals("200", text(report, R.id.txtExpense));
        assertEquals("600", text(report, R.id.txtBalance));
    }

    // ---- what the reports leave out ----

    @Test
    public void deletedInvoicesAndVouchersLeaveEveryReport() {
        account();
        client("C1", "Karim Traders", "Customer", "0");
        client("S1", "Padma Supply", "Buyer", "0");
        item("X1", "Brake Fluid", "Accessories", "Bosch", "Workshop", "10");
        sale("SI1", 0, owner, at(0, 9, 0), "C1", "Karim Traders", "X1", 4, 100, 300);
        sale("SI2", 0, owner, at(0, 9, 10), "C1", "Karim Traders", "X1", 3, 100, 300);
        buy("BI1", 0, at(0, 9, 20), "S1", "Padma Supply", "X1", 5, 100, 200);
        collection("CR1", 0, owner, at(0, 9, 30), "C1", "Karim Traders", 50, 0);
        payment("CP1", 0, owner, at(0, 9, 40), "S1", "Padma Supply", 100);
        // Each cancel leaves its row in place and changes only the Canceled flag.
        cancel("SalesHeadtbl", "SI2");
        cancel("BuyHeadtbl", "BI1");
        cancel("CustomerDueCollectionTbl", "CR1");
        cancel("BuyerPaymentTbl", "CP1");

        StockReportActivity stock = openFromHome(R.id.layoutStockReports, StockReportActivity.class);
        click(stock, R.id.rdbCompany);
        type(stock, R.id.cmbSearchValue, "Bosch");
        click(stock, R.id.btnSearchCompany);
        // 10 opening − 4 on SI1 = 6; the canceled SI2 and BI1 move no stock.
        assertEquals(List.of("Brake Fluid 6.00"), rows(stock, R.id.list_view, "iName", "StockQ"));

        ClientReportsActivity clients = openFromHome(R.id.layoutClientReports, ClientReportsActivity.class);
        click(clients, R.id.rdbSummary);
        // C1 owes only SI1's due, 400 − 300 = 100, because CR1 is canceled; S1's buy and payment
        // are both canceled, leaving 0.
        assertEquals(sorted("C1 100", "S1 0", userInfo().getString("CINOF", "") + "RC 0"), rows(clients, R.id.list_view, "BID", "Credit"));

        CashBookReportActivity book = openFromHome(R.id.layoutCashbook, CashBookReportActivity.class);
        // Only SI1's 300 comes in and nothing goes out; with no earlier movement the day closes at
        // 300.
        assertEquals("300", text(book, R.id.lblInAmountTotal));
        assertEquals("0", text(book, R.id.lblOutAmountTotal));
        assertEquals("300", text(book, R.id.lblClosingCash));

        UserCollectionReportActivity users = openFromHome(R.id.layoutUserCollection, UserCollectionReportActivity.class);
        click(users, R.id.btnDateSearch);
        // The owner's only takings are SI1's 300, with no payouts.
        assertEquals(List.of(owner + " 300 0 300"), rows(users, R.id.list_view, "UserID", "Pay", "Refnd", "Balance"));
    }
}
