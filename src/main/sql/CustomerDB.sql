-- Customer (user) database of one business: clients, items, buy and sales invoices, payments,
-- collections, logs and the per-screen settings the app reads. Fresh per sign-up; the seed rows at
-- the end are only what a first start reads. Batches are separated by GO lines.
CREATE TABLE Project_tbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    value int NOT NULL DEFAULT 1,
    Project nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Phone nvarchar(50) NULL,
    InvoiceNote nvarchar(500) NULL,
    CINOF nvarchar(20) NULL,
    PrinterName nvarchar(200) NULL,
    Token nvarchar(200) NULL,
    SenderID nvarchar(100) NULL,
    TokenNonMasking nvarchar(200) NULL,
    SenderIDNonMasking nvarchar(100) NULL
)
GO
CREATE TABLE PaperSizetbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    value int NOT NULL DEFAULT 0,
    PaperSize nvarchar(20) NULL
)
GO
CREATE TABLE VatSettingstbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    value int NOT NULL DEFAULT 0,
    VatRange nvarchar(20) NULL
)
GO
CREATE TABLE iSoftHowToPayTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    Value int NOT NULL DEFAULT 1,
    PaymentLink nvarchar(500) NULL
)
GO
CREATE TABLE TutorialAppsVersionTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    Value int NOT NULL DEFAULT 1,
    BranchReg nvarchar(50) NULL,
    BuyEntry nvarchar(50) NULL,
    ChangePassword nvarchar(50) NULL,
    ClientEntry nvarchar(50) NULL,
    ClientPayment nvarchar(50) NULL,
    ClientReceive nvarchar(50) NULL,
    ClientReport nvarchar(50) NULL,
    DailyCashBook nvarchar(50) NULL,
    ItemEntry nvarchar(50) NULL,
    SalesEntry nvarchar(50) NULL,
    SalesReport nvarchar(50) NULL,
    StockReport nvarchar(50) NULL
)
GO
CREATE TABLE BankInfoTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BankAC nvarchar(100) NOT NULL,
    Type nvarchar(50) NOT NULL DEFAULT 'Bank/Card'
)
GO
CREATE TABLE BranchSettingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BranchID nvarchar(50) NOT NULL,
    BranchName nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    PrinterName nvarchar(200) NULL
)
GO
CREATE TABLE MechineTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    MechineID nvarchar(50) NOT NULL,
    MachineName nvarchar(200) NULL,
    iCode nvarchar(50) NULL,
    BranchID nvarchar(50) NULL,
    Canceled int NOT NULL DEFAULT 0
)
GO
CREATE TABLE sysUserRegistrationiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    UserID nvarchar(50) NOT NULL,
    Mobile nvarchar(20) NULL,
    Designation nvarchar(100) NULL,
    UserType nvarchar(50) NULL,
    Password nvarchar(100) NULL,
    PasswordIsActive bit NOT NULL DEFAULT 0,
    ProjectType nvarchar(100) NULL,
    ShopType nvarchar(100) NULL,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    OTP nvarchar(10) NULL,
    ConfirmOTP nvarchar(10) NULL,
    DataSource nvarchar(100) NULL,
    DBName nvarchar(100) NULL,
    DBUser nvarchar(100) NULL,
    DBPassword nvarchar(100) NULL,
    Language nvarchar(50) NULL,
    AdsOnOff bit NOT NULL DEFAULT 1,
    IsActive bit NOT NULL DEFAULT 1,
    Canceled bit NOT NULL DEFAULT 0,
    VSl int NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL
)
GO
CREATE TABLE sysBranchRegistrationiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    Date datetime NULL,
    BranchID nvarchar(50) NOT NULL,
    BranchName nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    BusinessType nvarchar(100) NULL,
    UserID nvarchar(50) NULL,
    UserMobile nvarchar(20) NULL,
    OwnerName nvarchar(200) NULL,
    NID nvarchar(50) NULL,
    EstablishedYear nvarchar(20) NULL,
    PrinterName nvarchar(200) NULL,
    IsActive bit NOT NULL DEFAULT 1,
    IsSinglePrint bit NOT NULL DEFAULT 0,
    Approve bit NOT NULL DEFAULT 0,
    Canceled bit NOT NULL DEFAULT 0,
    Booth nvarchar(50) NULL,
    VSl int NULL,
    IsPaid bit NOT NULL DEFAULT 0,
    StartDate datetime NULL,
    LastPaymentDate datetime NULL,
    NextDueDate datetime NULL,
    PackageID nvarchar(20) NULL,
    PackageName nvarchar(100) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL
)
GO
CREATE TABLE OTPHistoryTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    Mobile nvarchar(20) NOT NULL,
    Designation nvarchar(100) NULL,
    Name nvarchar(100) NULL,
    OTP nvarchar(10) NULL,
    GetOTP nvarchar(10) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL
)
GO
CREATE TABLE ServiceChargeApproveTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    MonthlyCode nvarchar(50) NOT NULL,
    LicensceKey nvarchar(50) NOT NULL,
    EntryDate datetime NULL,
    Day int NULL,
    Month int NULL,
    Year int NULL,
    EntryBy nvarchar(50) NULL
)
GO
CREATE TABLE UserLoginLogTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    Date datetime NULL,
    LoginBye nvarchar(50) NULL,
    LoginDateTime datetime NULL,
    Booth nvarchar(50) NULL,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    LoginTime nvarchar(20) NULL,
    LogoutDateTime datetime NULL,
    LogoutTime nvarchar(20) NULL
)
GO
CREATE TABLE UserTranscationLogTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    InvoiceNo nvarchar(100) NULL,
    Date datetime NULL,
    Time nvarchar(20) NULL,
    Description nvarchar(max) NULL,
    Comments nvarchar(max) NULL,
    ButtonName nvarchar(50) NULL,
    InvoiceTotal nvarchar(50) NULL,
    Discount nvarchar(50) NULL,
    Cash nvarchar(50) NULL,
    ActionType nvarchar(50) NULL,
    UserName nvarchar(50) NULL
)
GO
CREATE TABLE BuyerTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BID nvarchar(50) NOT NULL,
    BName nvarchar(200) NULL,
    BNameBangla nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    Fax nvarchar(50) NULL,
    Balance decimal(18,2) NOT NULL DEFAULT 0,
    OpeningBalance decimal(18,2) NOT NULL DEFAULT 0,
    OBEntryBy nvarchar(50) NULL,
    ContactPerson nvarchar(100) NULL,
    Position nvarchar(100) NULL,
    PMobile nvarchar(20) NULL,
    ApproveOB nvarchar(50) NULL,
    BankAC nvarchar(100) NULL,
    BankName nvarchar(100) NULL,
    AcountName nvarchar(100) NULL,
    BranchNameAccount nvarchar(100) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    IsApprove bit NOT NULL DEFAULT 1,
    ApproveBy nvarchar(50) NULL,
    ApproveDate datetime NULL,
    BoothNo nvarchar(50) NULL,
    Canceled bit NOT NULL DEFAULT 0,
    VSl int NULL,
    Type nvarchar(50) NULL,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    active bit NOT NULL DEFAULT 1,
    VehicleNo nvarchar(50) NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL,
    DeleteBy nvarchar(50) NULL,
    DeleteDate datetime NULL
)
GO
CREATE TABLE Itemstbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    iCode nvarchar(50) NOT NULL,
    iName nvarchar(200) NULL,
    Category nvarchar(100) NULL,
    CompanyBrand nvarchar(100) NULL,
    Unit nvarchar(50) NULL,
    Department nvarchar(100) NULL,
    BuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    SalesPrice decimal(18,2) NOT NULL DEFAULT 0,
    WSalePrice decimal(18,2) NOT NULL DEFAULT 0,
    OpeningStock decimal(18,2) NOT NULL DEFAULT 0,
    RedQty float NOT NULL DEFAULT 0,
    NetQty float NOT NULL DEFAULT 1,
    LowStk decimal(18,2) NOT NULL DEFAULT 0,
    UpStk decimal(18,2) NOT NULL DEFAULT 0,
    EntryDate datetime NULL,
    Canceled bit NOT NULL DEFAULT 0,
    active bit NOT NULL DEFAULT 1,
    IsExpaireDate bit NOT NULL DEFAULT 0,
    IsCountStock bit NOT NULL DEFAULT 0,
    VSl int NULL
)
GO
CREATE TABLE ItemsBranchtbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    iCode nvarchar(50) NOT NULL,
    iName nvarchar(200) NULL,
    iNameBangla nvarchar(200) NULL,
    Category nvarchar(100) NULL,
    CompanyBrand nvarchar(100) NULL,
    Unit nvarchar(50) NULL,
    Department nvarchar(100) NULL,
    Description nvarchar(500) NULL,
    BuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    SalesPrice decimal(18,2) NOT NULL DEFAULT 0,
    WSalePrice decimal(18,2) NOT NULL DEFAULT 0,
    DealerPrice decimal(18,2) NOT NULL DEFAULT 0,
    NetBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    VatTax decimal(18,2) NOT NULL DEFAULT 0,
    Discount decimal(18,2) NOT NULL DEFAULT 0,
    BuyPriceOpening decimal(18,2) NOT NULL DEFAULT 0,
    SalesPriceOpening decimal(18,2) NOT NULL DEFAULT 0,
    WSalePriceOpening decimal(18,2) NOT NULL DEFAULT 0,
    UpToQty decimal(18,2) NOT NULL DEFAULT 0,
    UpToSalesPrice decimal(18,2) NOT NULL DEFAULT 0,
    LowStk decimal(18,2) NOT NULL DEFAULT 0,
    UpStk decimal(18,2) NOT NULL DEFAULT 0,
    OpeningStock decimal(18,2) NOT NULL DEFAULT 0,
    RedQty float NOT NULL DEFAULT 0,
    NetQty float NOT NULL DEFAULT 1,
    VSl int NULL,
    Booth nvarchar(50) NULL,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL,
    DeleteBy nvarchar(50) NULL,
    DeleteDate datetime NULL,
    Canceled bit NOT NULL DEFAULT 0,
    active bit NOT NULL DEFAULT 1,
    IsExpaireDate bit NOT NULL DEFAULT 0,
    IsCountStock bit NOT NULL DEFAULT 0
)
GO
CREATE TABLE ItemsSerialTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NULL,
    iCode nvarchar(50) NULL,
    SerialNo nvarchar(100) NULL,
    IsUsed bit NOT NULL DEFAULT 0
)
GO
CREATE TABLE BuyHeadtbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    Date datetime NULL,
    BID nvarchar(50) NULL,
    BName nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    TotalAmount decimal(18,2) NOT NULL DEFAULT 0,
    DiscountComm decimal(18,2) NOT NULL DEFAULT 0,
    DiscountAmount decimal(18,2) NOT NULL DEFAULT 0,
    taxComm decimal(18,2) NOT NULL DEFAULT 0,
    taxAmount decimal(18,2) NOT NULL DEFAULT 0,
    NetTotalAmount decimal(18,2) NOT NULL DEFAULT 0,
    CashPayemt decimal(18,2) NOT NULL DEFAULT 0,
    DueAmount decimal(18,2) NOT NULL DEFAULT 0,
    NumberofItem decimal(18,2) NOT NULL DEFAULT 0,
    QtyofItem decimal(18,2) NOT NULL DEFAULT 0,
    Remarks nvarchar(max) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    Booth nvarchar(50) NULL,
    Approve bit NOT NULL DEFAULT 0,
    Canceled bit NOT NULL DEFAULT 0,
    VSl int NULL,
    Transport decimal(18,2) NOT NULL DEFAULT 0,
    Packing decimal(18,2) NOT NULL DEFAULT 0,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    InWord nvarchar(max) NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL,
    DeleteBy nvarchar(50) NULL,
    DeleteDate datetime NULL
)
GO
CREATE TABLE BuyDetailstbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    iCode nvarchar(50) NOT NULL,
    iName nvarchar(200) NULL,
    Unit nvarchar(50) NULL,
    Qty decimal(18,2) NOT NULL DEFAULT 0,
    FreeQty decimal(18,2) NOT NULL DEFAULT 0,
    ActUnitBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    Discount decimal(18,2) NOT NULL DEFAULT 0,
    Rate decimal(18,2) NOT NULL DEFAULT 0,
    Amount decimal(18,2) NOT NULL DEFAULT 0,
    Tax decimal(18,2) NOT NULL DEFAULT 0,
    ExpDate nvarchar(50) NULL,
    NoteItem nvarchar(max) NOT NULL DEFAULT '',
    Warranty nvarchar(100) NOT NULL DEFAULT '',
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    NetBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    NetBuyAmount decimal(18,2) NOT NULL DEFAULT 0,
    RecQty decimal(18,2) NOT NULL DEFAULT 0,
    RecAmount decimal(18,2) NOT NULL DEFAULT 0
)
GO
CREATE TABLE SalesHeadtbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    Date datetime NULL,
    CID nvarchar(50) NULL,
    CName nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    TotalAmount float NOT NULL DEFAULT 0,
    DiscountComm float NOT NULL DEFAULT 0,
    specialDiscount float NOT NULL DEFAULT 0,
    taxComm float NOT NULL DEFAULT 0,
    taxAmount float NOT NULL DEFAULT 0,
    NetTotalAmount float NOT NULL DEFAULT 0,
    CashPayemt float NOT NULL DEFAULT 0,
    DueAmount float NOT NULL DEFAULT 0,
    NumberofItem decimal(18,2) NOT NULL DEFAULT 0,
    QtyofItem decimal(18,2) NOT NULL DEFAULT 0,
    Remarks nvarchar(max) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    Booth nvarchar(50) NULL,
    Approve bit NOT NULL DEFAULT 0,
    Canceled bit NOT NULL DEFAULT 0,
    VSl int NULL,
    Transport float NOT NULL DEFAULT 0,
    Packing float NOT NULL DEFAULT 0,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    InWord nvarchar(max) NULL,
    NetReceive float NOT NULL DEFAULT 0,
    Change float NOT NULL DEFAULT 0,
    PayType nvarchar(10) NULL,
    TotalDiscount float NOT NULL DEFAULT 0,
    DiscountAmount float NOT NULL DEFAULT 0,
    InvoiceType nvarchar(5) NULL,
    BankAC nvarchar(100) NULL,
    VechileNo nvarchar(50) NULL,
    MechineID nvarchar(50) NULL,
    MachineName nvarchar(200) NULL,
    Card float NOT NULL DEFAULT 0,
    TotalCash float NOT NULL DEFAULT 0,
    bKashExchange float NOT NULL DEFAULT 0,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL,
    DeleteBy nvarchar(50) NULL,
    DeleteDate datetime NULL
)
GO
CREATE TABLE SalesDetailstbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    iCode nvarchar(50) NOT NULL,
    iName nvarchar(200) NULL,
    iNameBangla nvarchar(200) NULL,
    Unit nvarchar(50) NULL,
    Qty decimal(18,2) NOT NULL DEFAULT 0,
    FreeQty decimal(18,2) NOT NULL DEFAULT 0,
    ActUnitBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    Discount decimal(18,2) NOT NULL DEFAULT 0,
    Rate decimal(18,2) NOT NULL DEFAULT 0,
    Amount decimal(18,2) NOT NULL DEFAULT 0,
    Tax decimal(18,2) NOT NULL DEFAULT 0,
    ExpDate nvarchar(50) NULL,
    NoteItem nvarchar(max) NOT NULL DEFAULT '',
    Warranty nvarchar(100) NOT NULL DEFAULT '',
    CurrentBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    CurrentBuyPriceOld decimal(18,2) NOT NULL DEFAULT 0,
    RedQty float NOT NULL DEFAULT 0,
    NetQty float NOT NULL DEFAULT 0,
    RedAmount decimal(18,2) NOT NULL DEFAULT 0,
    ItemNetQty float NOT NULL DEFAULT 0,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL
)
GO
CREATE TABLE SalesDetailsTemptbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    iCode nvarchar(50) NOT NULL,
    iName nvarchar(200) NULL,
    iNameBangla nvarchar(200) NULL,
    Unit nvarchar(50) NULL,
    Qty decimal(18,2) NOT NULL DEFAULT 0,
    FreeQty decimal(18,2) NOT NULL DEFAULT 0,
    ActUnitBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    Discount decimal(18,2) NOT NULL DEFAULT 0,
    Rate decimal(18,2) NOT NULL DEFAULT 0,
    Amount decimal(18,2) NOT NULL DEFAULT 0,
    Tax decimal(18,2) NOT NULL DEFAULT 0,
    ExpDate nvarchar(50) NULL,
    NoteItem nvarchar(max) NOT NULL DEFAULT '',
    Warranty nvarchar(100) NOT NULL DEFAULT '',
    CurrentBuyPrice decimal(18,2) NOT NULL DEFAULT 0,
    CurrentBuyPriceOld decimal(18,2) NOT NULL DEFAULT 0,
    RedQty float NOT NULL DEFAULT 0,
    NetQty float NOT NULL DEFAULT 0,
    RedAmount decimal(18,2) NOT NULL DEFAULT 0,
    ItemNetQty float NOT NULL DEFAULT 0,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL
)
GO
CREATE TABLE BuyerPaymentTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    Date datetime NULL,
    BID nvarchar(50) NULL,
    BName nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    PayMode nvarchar(50) NULL,
    CheckNo nvarchar(50) NULL,
    BankAC nvarchar(100) NULL,
    PayAmount decimal(18,2) NOT NULL DEFAULT 0,
    CurrentDue decimal(18,2) NOT NULL DEFAULT 0,
    Note nvarchar(max) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    IsApprove bit NOT NULL DEFAULT 1,
    ApproveBy nvarchar(50) NULL,
    ApproveDate datetime NULL,
    Booth nvarchar(50) NULL,
    Canceled bit NOT NULL DEFAULT 0,
    VSl int NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL,
    DeleteBy nvarchar(50) NULL,
    DeleteDate datetime NULL,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    Discount decimal(18,2) NOT NULL DEFAULT 0,
    BankCharge decimal(18,2) NOT NULL DEFAULT 0
)
GO
CREATE TABLE CustomerDueCollectionTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    INo nvarchar(50) NOT NULL,
    Date datetime NULL,
    CID nvarchar(50) NULL,
    CName nvarchar(200) NULL,
    Address nvarchar(500) NULL,
    Mobile nvarchar(20) NULL,
    PayMode nvarchar(50) NULL,
    CheckNo nvarchar(50) NULL,
    BankAC nvarchar(100) NULL,
    PayAmount decimal(18,2) NOT NULL DEFAULT 0,
    CurrentDue decimal(18,2) NOT NULL DEFAULT 0,
    Note nvarchar(max) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL,
    IsApprove bit NOT NULL DEFAULT 1,
    ApproveBy nvarchar(50) NULL,
    ApproveDate datetime NULL,
    Booth nvarchar(50) NULL,
    Canceled bit NOT NULL DEFAULT 0,
    VSl int NULL,
    UpdateBy nvarchar(50) NULL,
    UpdateDate datetime NULL,
    DeleteBy nvarchar(50) NULL,
    DeleteDate datetime NULL,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    Discount decimal(18,2) NOT NULL DEFAULT 0
)
GO
-- Client list with one search text per client (name, mobile, code, address)
CREATE VIEW vClientListTbl AS
SELECT BID, BName, Address, Mobile, Type, Canceled, active, BranchID,
       ISNULL(BName, '') + ' ' + ISNULL(Mobile, '') + ' ' + BID + ' ' + ISNULL(Address, '') AS Search
FROM BuyerTbl
GO
-- Item list of each branch with one search text per item (name, code, company, category)
CREATE VIEW vItemListTbl AS
SELECT iCode, iName, BuyPrice, SalesPrice, CompanyBrand, Category, Unit, Canceled, active, BranchID,
       ISNULL(iName, '') + ' ' + iCode + ' ' + ISNULL(CompanyBrand, '') + ' ' + ISNULL(Category, '') AS Search
FROM ItemsBranchtbl
GO
-- Stock movements per item and branch: opening stock and bought quantities in, sold quantities out
CREATE VIEW vStockLedgerTbl AS
SELECT i.iCode, i.iName, i.CompanyBrand, i.Category, i.Department, i.BranchID, i.EntryDate AS VDate,
       i.OpeningStock AS inQ, CAST(0 AS decimal(18,2)) AS outQ, i.OpeningStock AS StockQ
FROM ItemsBranchtbl i
WHERE i.Canceled = 0
UNION ALL
SELECT i.iCode, i.iName, i.CompanyBrand, i.Category, i.Department, i.BranchID, h.Date AS VDate,
       d.Qty + d.FreeQty AS inQ, CAST(0 AS decimal(18,2)) AS outQ, d.Qty + d.FreeQty AS StockQ
FROM BuyDetailstbl d
INNER JOIN BuyHeadtbl h ON d.INo = h.INo
INNER JOIN ItemsBranchtbl i ON i.iCode = d.iCode AND i.BranchID = h.BranchID
WHERE h.Canceled = 0 AND i.Canceled = 0
UNION ALL
SELECT i.iCode, i.iName, i.CompanyBrand, i.Category, i.Department, i.BranchID, h.Date AS VDate,
       CAST(0 AS decimal(18,2)) AS inQ, d.Qty AS outQ, 0 - d.Qty AS StockQ
FROM SalesDetailstbl d
INNER JOIN SalesHeadtbl h ON d.INo = h.INo
INNER JOIN ItemsBranchtbl i ON i.iCode = d.iCode AND i.BranchID = h.BranchID
WHERE h.Canceled = 0 AND i.Canceled = 0
GO
-- Client ledger: Credit is what the client owes the shop (opening balance, sales due, less
-- collections); a supplier's entries run the other way (opening balance and buy due negative,
-- payments positive)
CREATE VIEW vBuyerLedgerTbl AS
SELECT BID AS V_No, EntryDate AS V_Date, BID AS C_ID, 'Opening Balance' AS Description,
       'Opening Balance' AS DescriptionApps,
       CASE WHEN Type = 'Buyer' THEN 0 - OpeningBalance ELSE OpeningBalance END AS Credit, BranchID
FROM BuyerTbl
WHERE Canceled = 0
UNION ALL
SELECT INo, Date, CID, 'Sales Invoice', 'Sales, Net: ' + CAST(CAST(NetTotalAmount AS decimal(18,2)) AS nvarchar(30)),
       CAST(DueAmount AS decimal(18,2)), BranchID
FROM SalesHeadtbl
WHERE Canceled = 0
UNION ALL
SELECT INo, Date, CID, 'Due Collection', 'Collection, ' + ISNULL(PayMode, ''),
       0 - (PayAmount + Discount), BranchID
FROM CustomerDueCollectionTbl
WHERE Canceled = 0
UNION ALL
SELECT INo, Date, BID, 'Buy Invoice', 'Buy, Net: ' + CAST(NetTotalAmount AS nvarchar(30)),
       0 - DueAmount, BranchID
FROM BuyHeadtbl
WHERE Canceled = 0
UNION ALL
SELECT INo, Date, BID, 'Supplier Payment', 'Payment, ' + ISNULL(PayMode, ''),
       PayAmount + Discount, BranchID
FROM BuyerPaymentTbl
WHERE Canceled = 0
GO
-- Money each user took in (Pay: sales receipts, collections) and paid out (Refnd: buy cash,
-- supplier payments); VDate is the voucher date, EDate the entry time
CREATE VIEW vUserLedgerTbl AS
SELECT EntryBy AS UName, INo AS V_No, Date AS VDate, EntryDate AS EDate, BranchID,
       CAST(NetReceive AS decimal(18,2)) AS Pay, CAST(0 AS decimal(18,2)) AS Refnd
FROM SalesHeadtbl
WHERE Canceled = 0
UNION ALL
SELECT EntryBy, INo, Date, EntryDate, BranchID, PayAmount, CAST(0 AS decimal(18,2))
FROM CustomerDueCollectionTbl
WHERE Canceled = 0
UNION ALL
SELECT EntryBy, INo, Date, EntryDate, BranchID, CAST(0 AS decimal(18,2)), CashPayemt
FROM BuyHeadtbl
WHERE Canceled = 0
UNION ALL
SELECT EntryBy, INo, Date, EntryDate, BranchID, CAST(0 AS decimal(18,2)), PayAmount
FROM BuyerPaymentTbl
WHERE Canceled = 0
GO
-- Cash in (Income, Pay positive) and out (Expense, Pay negative) per voucher
CREATE VIEW vDailyStatementTbl AS
SELECT Date AS VDate, 'Sales ' + INo + ', ' + ISNULL(CName, '') AS Description,
       CAST(NetReceive AS decimal(18,2)) AS Pay, 'Income' AS Type, BranchID
FROM SalesHeadtbl
WHERE Canceled = 0
UNION ALL
SELECT Date, 'Collection ' + INo + ', ' + ISNULL(CName, ''), PayAmount, 'Income', BranchID
FROM CustomerDueCollectionTbl
WHERE Canceled = 0
UNION ALL
SELECT Date, 'Buy ' + INo + ', ' + ISNULL(BName, ''), 0 - CashPayemt, 'Expense', BranchID
FROM BuyHeadtbl
WHERE Canceled = 0
UNION ALL
SELECT Date, 'Payment ' + INo + ', ' + ISNULL(BName, ''), 0 - PayAmount, 'Expense', BranchID
FROM BuyerPaymentTbl
WHERE Canceled = 0
GO
-- The users of this database, under the names the user-ledger summary joins on
CREATE VIEW UserCreate_tbl AS
SELECT UserID, UserID AS UserName, Designation, BranchID
FROM sysUserRegistrationiFillingTbl
WHERE Canceled = 0
GO
CREATE PROCEDURE GetClientLastBalance @BID nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT ISNULL(SUM(Credit), 0) AS Credit FROM vBuyerLedgerTbl WHERE C_ID = @BID;
END
GO
CREATE PROCEDURE GetLastSalesInvoiceNo @Booth nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT TOP (1) INo FROM SalesHeadtbl WHERE Canceled = 0 AND Booth = @Booth ORDER BY id DESC;
END
GO
CREATE PROCEDURE GetDashboardData @UserID nvarchar(50), @FromDate nvarchar(20), @ToDate nvarchar(20), @BranchID nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
DECLARE @DayFrom date = CAST(REPLACE(@FromDate, '/', '-') AS date);
DECLARE @DayTo date = CAST(REPLACE(@ToDate, '/', '-') AS date);
SELECT COUNT(BID) AS TotalPatient FROM BuyerTbl WHERE Canceled = 0 AND BranchID = @BranchID;
SELECT CEILING(ISNULL(SUM(Pay), 0) - ISNULL(SUM(Refnd), 0)) AS Balance FROM vUserLedgerTbl WHERE UName = @UserID AND BranchID = @BranchID AND CAST(VDate AS date) >= @DayFrom AND CAST(VDate AS date) <= @DayTo;
SELECT CEILING(ISNULL(SUM(TotalAmount), 0)) AS TotalAmount FROM BuyHeadtbl WHERE Canceled = 0 AND BranchID = @BranchID AND CAST(EntryDate AS date) >= @DayFrom AND CAST(EntryDate AS date) <= @DayTo;
SELECT CEILING(ISNULL(SUM(TotalAmount), 0)) AS TotalAmount FROM SalesHeadtbl WHERE Canceled = 0 AND BranchID = @BranchID AND CAST(EntryDate AS date) >= @DayFrom AND CAST(EntryDate AS date) <= @DayTo;
SELECT CEILING(ISNULL(SUM(TotalCash), 0)) AS TotalAmount FROM SalesHeadtbl WHERE Canceled = 0 AND BranchID = @BranchID AND CAST(EntryDate AS date) >= @DayFrom AND CAST(EntryDate AS date) <= @DayTo;
SELECT CEILING(ISNULL(SUM(PayAmount), 0)) AS TotalAmount FROM CustomerDueCollectionTbl WHERE Canceled = 0 AND BranchID = @BranchID AND CAST(EntryDate AS date) >= @DayFrom AND CAST(EntryDate AS date) <= @DayTo;
SELECT CEILING(ISNULL(SUM(PayAmount), 0)) AS TotalAmount FROM BuyerPaymentTbl WHERE Canceled = 0 AND BranchID = @BranchID AND CAST(EntryDate AS date) >= @DayFrom AND CAST(EntryDate AS date) <= @DayTo;
END
GO
CREATE PROCEDURE InsertDefaultItemsForNewUser @BranchID nvarchar(50), @BranchName nvarchar(200), @UserID nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
DECLARE @CINOF nvarchar(50) = LEFT(@BranchID, CHARINDEX('-BR', @BranchID + '-BR') - 1);
UPDATE Project_tbl SET Project = @BranchName, CINOF = @CINOF, Address = (SELECT TOP (1) Address FROM sysBranchRegistrationiFillingTbl WHERE BranchID = @BranchID), Phone = (SELECT TOP (1) Mobile FROM sysBranchRegistrationiFillingTbl WHERE BranchID = @BranchID) WHERE value = 1;
INSERT INTO BranchSettingTbl (BranchID, BranchName, Address, Mobile) SELECT TOP (1) BranchID, BranchName, Address, Mobile FROM sysBranchRegistrationiFillingTbl WHERE BranchID = @BranchID AND NOT EXISTS (SELECT 1 FROM BranchSettingTbl WHERE BranchID = @BranchID);
INSERT INTO BuyerTbl (BID, BName, BNameBangla, Address, Mobile, OpeningBalance, OBEntryBy, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate, BoothNo, Canceled, VSl, Type, BranchID, BranchName, active, VehicleNo) SELECT @CINOF + 'RC', 'Cash', '', '', '', 0, @UserID, @UserID, CURRENT_TIMESTAMP, 1, @UserID, CURRENT_TIMESTAMP, '', 0, 0, 'Retail Customer', @BranchID, @BranchName, 1, '' WHERE NOT EXISTS (SELECT 1 FROM BuyerTbl WHERE BName = 'Cash' AND BranchID = @BranchID);
INSERT INTO ItemsBranchtbl (iCode, iName, iNameBangla, Category, CompanyBrand, Unit, Department, Description, BuyPrice, SalesPrice, WSalePrice, NetBuyPrice, BuyPriceOpening, SalesPriceOpening, WSalePriceOpening, LowStk, UpStk, OpeningStock, RedQty, NetQty, VSl, Booth, BranchID, BranchName, EntryBy, EntryDate, Canceled, active, IsExpaireDate, IsCountStock) SELECT m.iCode, m.iName, '', m.Category, m.CompanyBrand, m.Unit, m.Department, '', m.BuyPrice, m.SalesPrice, m.WSalePrice, m.BuyPrice, m.BuyPrice, m.SalesPrice, m.WSalePrice, m.LowStk, m.UpStk, 0, m.RedQty, m.NetQty, m.VSl, '', @BranchID, @BranchName, @UserID, CURRENT_TIMESTAMP, 0, 1, 0, 0 FROM Itemstbl m WHERE m.Canceled = 0 AND m.active = 1 AND m.Category = 'Fuel' AND NOT EXISTS (SELECT 1 FROM ItemsBranchtbl b WHERE b.iCode = m.iCode AND b.BranchID = @BranchID);
END
GO
CREATE PROCEDURE GenerateBuyInvoiceID @Booth nvarchar(50), @InvYear int, @InvMonth int, @CINOF nvarchar(50), @Terminal nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
DECLARE @VSl int;
SET @VSl = (SELECT ISNULL(MAX(VSl), 0) + 1 FROM SalesHeadtbl WHERE Booth = @Booth AND YEAR(EntryDate) = @InvYear AND MONTH(EntryDate) = @InvMonth);
SELECT @CINOF + 'S' + CAST(@InvYear % 100 AS nvarchar(4)) + CAST(@InvMonth AS nvarchar(2)) + '.' + CAST(@VSl AS nvarchar(10)) + @Terminal AS InvoiceNo, @VSl AS VSl;
END
GO
CREATE PROCEDURE UpsertSalesDetails @INo nvarchar(50), @iCode nvarchar(50), @iName nvarchar(200), @Unit nvarchar(50), @Qty float, @ActUnitBuyPrice float, @Rate float, @Amount float, @ExpDate nvarchar(50), @BranchID nvarchar(50), @BranchName nvarchar(200), @Warranty nvarchar(100), @CurrentBuyPrice float, @Discount float, @RedQty float, @NetQty float, @RedAmount float, @ItemNetQty float AS
BEGIN
SET NOCOUNT ON;
INSERT INTO SalesDetailstbl (INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty, BranchID, BranchName) SELECT @INo, @iCode, @iName, @Unit, @Qty, 0, @ActUnitBuyPrice, @Discount, @Rate, @Amount, 0, @ExpDate, '', @Warranty, @CurrentBuyPrice, 0, @RedQty, @NetQty, @RedAmount, @ItemNetQty, @BranchID, @BranchName WHERE NOT EXISTS (SELECT 1 FROM SalesDetailstbl WHERE INo = @INo AND iCode = @iCode);
SET NOCOUNT OFF;
UPDATE SalesDetailstbl SET iName = @iName, Unit = @Unit, Qty = @Qty, ActUnitBuyPrice = @ActUnitBuyPrice, Rate = @Rate, Amount = @Amount, ExpDate = @ExpDate, Warranty = @Warranty, CurrentBuyPrice = @CurrentBuyPrice, Discount = @Discount, RedQty = @RedQty, NetQty = @NetQty, RedAmount = @RedAmount, ItemNetQty = @ItemNetQty, BranchID = @BranchID, BranchName = @BranchName WHERE INo = @INo AND iCode = @iCode;
END
GO
CREATE PROCEDURE UpsertSalesHead @INo nvarchar(50), @Date datetime, @CID nvarchar(50), @CName nvarchar(200), @Address nvarchar(500), @Mobile nvarchar(20), @TotalAmount float, @DiscountComm float, @specialDiscount float, @taxComm float, @taxAmount float, @NetTotalAmount float, @CashPayemt float, @DueAmount float, @NumberofItem int, @QtyofItem float, @Remarks nvarchar(max), @EntryBy nvarchar(50), @EntryDate datetime, @Booth nvarchar(50), @VSl int, @BranchID nvarchar(50), @BranchName nvarchar(200), @InWord nvarchar(max), @NetReceive float, @Change float, @PayType nvarchar(10), @TotalDiscount float, @DiscountAmount float, @InvoiceType nvarchar(5), @BankAC nvarchar(100), @VechileNo nvarchar(50), @MechineID nvarchar(50), @MachineName nvarchar(200), @Card float, @TotalCash float, @bKashExchange float, @Success bit OUTPUT AS
BEGIN
SET NOCOUNT ON;
UPDATE SalesHeadtbl SET Date = @Date, CID = @CID, CName = @CName, Address = @Address, Mobile = @Mobile, TotalAmount = @TotalAmount, DiscountComm = @DiscountComm, specialDiscount = @specialDiscount, taxComm = @taxComm, taxAmount = @taxAmount, NetTotalAmount = @NetTotalAmount, CashPayemt = @CashPayemt, DueAmount = @DueAmount, NumberofItem = @NumberofItem, QtyofItem = @QtyofItem, Remarks = @Remarks, UpdateBy = @EntryBy, UpdateDate = @EntryDate, InWord = @InWord, NetReceive = @NetReceive, Change = @Change, PayType = @PayType, TotalDiscount = @TotalDiscount, DiscountAmount = @DiscountAmount, BankAC = @BankAC, VechileNo = @VechileNo, MechineID = @MechineID, MachineName = @MachineName, Card = @Card, TotalCash = @TotalCash, bKashExchange = @bKashExchange WHERE INo = @INo;
INSERT INTO SalesHeadtbl (INo, Date, CID, CName, Address, Mobile, TotalAmount, DiscountComm, specialDiscount, taxComm, taxAmount, NetTotalAmount, CashPayemt, DueAmount, NumberofItem, QtyofItem, Remarks, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, Transport, Packing, BranchID, BranchName, InWord, NetReceive, Change, PayType, TotalDiscount, DiscountAmount, InvoiceType, BankAC, VechileNo, MechineID, MachineName, Card, TotalCash, bKashExchange) SELECT @INo, @Date, @CID, @CName, @Address, @Mobile, @TotalAmount, @DiscountComm, @specialDiscount, @taxComm, @taxAmount, @NetTotalAmount, @CashPayemt, @DueAmount, @NumberofItem, @QtyofItem, @Remarks, @EntryBy, @EntryDate, @Booth, 0, 0, @VSl, 0, 0, @BranchID, @BranchName, @InWord, @NetReceive, @Change, @PayType, @TotalDiscount, @DiscountAmount, @InvoiceType, @BankAC, @VechileNo, @MechineID, @MachineName, @Card, @TotalCash, @bKashExchange WHERE NOT EXISTS (SELECT 1 FROM SalesHeadtbl WHERE INo = @INo);
SET @Success = (SELECT CAST(CASE WHEN COUNT(INo) > 0 THEN 1 ELSE 0 END AS bit) FROM SalesHeadtbl WHERE INo = @INo);
END
GO
CREATE PROCEDURE GetItemInfo @iName nvarchar(200) AS
BEGIN
SET NOCOUNT ON;
SELECT TOP (1) iCode, iName, Unit, BuyPrice, SalesPrice, WSalePrice, DealerPrice, NetBuyPrice, RedQty, NetQty, IsCountStock, BranchID FROM ItemsBranchtbl WHERE Canceled = 0 AND (iName = @iName OR iCode = @iName) ORDER BY id;
END
GO
CREATE PROCEDURE GetItemInfoByCode @iCode nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT TOP (1) iCode, iName, Unit, BuyPrice, SalesPrice, WSalePrice, DealerPrice, NetBuyPrice, RedQty, NetQty, IsCountStock, BranchID FROM ItemsBranchtbl WHERE Canceled = 0 AND iCode = @iCode ORDER BY id;
END
GO
CREATE PROCEDURE GetItemNetBuyPrice @iCode nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT TOP (1) iCode, CASE WHEN NetBuyPrice <> 0 THEN NetBuyPrice ELSE BuyPrice END AS NetBuyPrice FROM ItemsBranchtbl WHERE Canceled = 0 AND iCode = @iCode ORDER BY id;
END
GO
CREATE PROCEDURE GetClientInfo @BName nvarchar(200) AS
BEGIN
SET NOCOUNT ON;
SELECT TOP (1) BID, BName, Address, Mobile, Type FROM BuyerTbl WHERE Canceled = 0 AND (BName = @BName OR BID = @BName) ORDER BY id;
END
GO
CREATE PROCEDURE GetExpenseDetailsSummary @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT ISNULL(SUM(Amount), 0) AS Amount, ISNULL(SUM(Discount), 0) AS Discount, ISNULL(SUM(Amount), 0) + ISNULL(SUM(Discount), 0) AS Total, COUNT(iCode) AS NumberofItem, ISNULL(SUM(Qty), 0) AS QtyofItem FROM SalesDetailstbl WHERE INo = @INo;
END
GO
CREATE PROCEDURE GetExpenseDetailsByInvoiceNo @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT id, INo, iCode, iName, Unit, Qty, ActUnitBuyPrice, Discount, Rate, Amount, NoteItem, Warranty FROM SalesDetailstbl WHERE INo = @INo ORDER BY id DESC;
END
GO
CREATE PROCEDURE GetExpenseDetailsForPDF @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT id, INo, iCode, iName, Unit, Qty, ActUnitBuyPrice, Discount, Rate, Amount, NoteItem, Warranty FROM SalesDetailstbl WHERE INo = @INo ORDER BY id;
END
GO
CREATE PROCEDURE GetSalesHeadList @BranchID nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT id, INo, CAST(CAST(Date AS date) AS nvarchar(10)) AS Date, CID, CName, Address, Mobile, TotalAmount, CashPayemt, Remarks, EntryBy, EntryDate, Canceled, VSl FROM SalesHeadtbl WHERE Canceled = 0 AND BranchID = @BranchID ORDER BY id DESC;
END
GO
CREATE PROCEDURE GetInvoiceInformationByINo @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT h.*, CAST(CAST(h.Date AS date) AS nvarchar(10)) AS Date1 FROM SalesHeadtbl h WHERE h.INo = @INo;
END
GO
CREATE PROCEDURE GetItemInfoByINoAndICode @INo nvarchar(50), @iCode nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT TOP (1) INo, iCode, iName, Qty, Warranty, ExpDate, Amount, RedQty, NetQty, ItemNetQty FROM SalesDetailstbl WHERE INo = @INo AND iCode = @iCode ORDER BY id;
END
GO
CREATE PROCEDURE sp_GetNextVSlForBuyInvoice @Booth nvarchar(50), @InvYear int, @InvMonth int, @NextVSl int OUTPUT AS
BEGIN
SET NOCOUNT ON;
SET @NextVSl = (SELECT ISNULL(MAX(VSl), 0) + 1 FROM BuyHeadtbl WHERE Booth = @Booth AND YEAR(EntryDate) = @InvYear AND MONTH(EntryDate) = @InvMonth);
END
GO
CREATE PROCEDURE sp_GetBuyDetailsSumAmount @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT ISNULL(SUM(Amount), 0) AS Amount, COUNT(iCode) AS NumberOfItems, ISNULL(SUM(Qty), 0) AS QtyOfItems FROM BuyDetailstbl WHERE INo = @INo;
END
GO
CREATE PROCEDURE sp_GetBuyDetailsByInvoice @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT id, INo, iCode, iName, Unit, Qty, ActUnitBuyPrice, Rate, Amount, NoteItem, Warranty FROM BuyDetailstbl WHERE INo = @INo ORDER BY id DESC;
END
GO
CREATE PROCEDURE sp_GetBuyInvoiceInformationByINo @INo nvarchar(50) AS
BEGIN
SET NOCOUNT ON;
SELECT h.*, CAST(CAST(h.Date AS date) AS nvarchar(10)) AS Date1 FROM BuyHeadtbl h WHERE h.INo = @INo;
END
GO
INSERT INTO Project_tbl (value, Project, Address, Phone, InvoiceNote, CINOF, PrinterName, Token, SenderID, TokenNonMasking, SenderIDNonMasking) VALUES (1, '', '', '', 'Thank you for your business.', '', '', 'local-sms-token', 'PumpManager', 'local-sms-token', 'PumpManager')
GO
INSERT INTO PaperSizetbl (value, PaperSize) VALUES (1, 'A4')
GO
INSERT INTO VatSettingstbl (value, VatRange) VALUES (1, '0')
GO
INSERT INTO iSoftHowToPayTbl (Value, PaymentLink) VALUES (1, 'https://www.example.com/how-to-pay')
GO
INSERT INTO TutorialAppsVersionTbl (Value, BranchReg, BuyEntry, ChangePassword, ClientEntry, ClientPayment, ClientReceive, ClientReport, DailyCashBook, ItemEntry, SalesEntry, SalesReport, StockReport) VALUES (1, 'brReg01xyz', 'buyEnt02xyz', 'chgPwd03xyz', 'cliEnt04xyz', 'cliPay05xyz', 'cliRcv06xyz', 'cliRep07xyz', 'cashBk08xyz', 'itmEnt09xyz', 'slsEnt10xyz', 'slsRep11xyz', 'stkRep12xyz')
GO
INSERT INTO BankInfoTbl (BankAC, Type) VALUES ('Sonali Bank', 'Bank/Card'), ('Dutch-Bangla Bank', 'Bank/Card'), ('BRAC Bank', 'Bank/Card'), ('Islami Bank Bangladesh', 'Bank/Card'), ('City Bank', 'Bank/Card'), ('Visa Card', 'Bank/Card'), ('Master Card', 'Bank/Card'), ('bKash', 'Bank/Card'), ('Nagad', 'Bank/Card')
GO
INSERT INTO Itemstbl (iCode, iName, Category, CompanyBrand, Unit, Department, BuyPrice, SalesPrice, WSalePrice, OpeningStock, RedQty, NetQty, LowStk, UpStk, EntryDate, Canceled, active, IsExpaireDate, IsCountStock, VSl) VALUES ('F001', 'Octane', 'Fuel', 'Padma Oil', 'Litre', 'Fuel', 121, 126, 125, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 1), ('F002', 'Petrol', 'Fuel', 'Padma Oil', 'Litre', 'Fuel', 117, 122, 121, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 2), ('F003', 'Diesel', 'Fuel', 'Padma Oil', 'Litre', 'Fuel', 102, 106, 105, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 3), ('F004', 'Kerosene', 'Fuel', 'Padma Oil', 'Litre', 'Fuel', 102, 106, 105, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 4), ('L001', 'Engine Oil 1L', 'Lubricant', 'Mobil', 'Pcs', 'Lubricant', 480, 550, 530, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 5), ('L002', 'Engine Oil 4L', 'Lubricant', 'Mobil', 'Pcs', 'Lubricant', 1800, 2050, 2000, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 6), ('L003', 'Gear Oil 1L', 'Lubricant', 'Castrol', 'Pcs', 'Lubricant', 390, 450, 440, 0, 0, 1, 0, 0, '2024-01-01', 0, 1, 0, 0, 7)
GO
