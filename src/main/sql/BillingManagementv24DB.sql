-- Billing database shared by all businesses: registrations, the server each business database
-- lives on, SMS gateway credentials and SMS use, help lines and tutorials, packages and SMS
-- bundles with their purchase requests. Batches are separated by GO lines.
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
CREATE TABLE sysServerConfigurationiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    DataSource nvarchar(100) NOT NULL,
    DBName nvarchar(100) NOT NULL,
    DBUser nvarchar(100) NOT NULL,
    DBPassword nvarchar(100) NOT NULL,
    Active bit NOT NULL DEFAULT 1,
    Canceled bit NOT NULL DEFAULT 0
)
GO
CREATE TABLE Project_tbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    value int NOT NULL DEFAULT 1,
    Project nvarchar(200) NULL,
    Token nvarchar(200) NULL,
    SenderID nvarchar(100) NULL,
    TokenNonMasking nvarchar(200) NULL,
    SenderIDNonMasking nvarchar(100) NULL
)
GO
CREATE TABLE sysMessageSendingiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BranchID nvarchar(50) NULL,
    BranchName nvarchar(200) NULL,
    MessageQty int NOT NULL DEFAULT 0,
    MessageBody nvarchar(max) NULL,
    MessageNumber nvarchar(20) NULL,
    MessageDepartment nvarchar(50) NULL,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL
)
GO
CREATE TABLE sysAllHelpLineNumberTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    PMHelpLineNumber nvarchar(20) NULL,
    PMWhatsAppNumber nvarchar(20) NULL
)
GO
CREATE TABLE sysHelpTutorialsiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    title nvarchar(200) NOT NULL,
    thumbnails nvarchar(500) NULL,
    url nvarchar(500) NOT NULL,
    tutorialsType nvarchar(50) NOT NULL
)
GO
CREATE TABLE sysPackageInfoiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    PackageID nvarchar(20) NOT NULL,
    PackageName nvarchar(100) NOT NULL,
    PackageType nvarchar(50) NULL,
    Duration int NOT NULL DEFAULT 1,
    Amount decimal(18,2) NOT NULL DEFAULT 0,
    Discount decimal(18,2) NOT NULL DEFAULT 0,
    IsActive bit NOT NULL DEFAULT 1
)
GO
CREATE TABLE sysPackageSubscriptioniFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BranchID nvarchar(50) NOT NULL,
    PackageID nvarchar(20) NULL,
    PackageName nvarchar(100) NULL,
    Amount decimal(18,2) NOT NULL DEFAULT 0,
    Remarks nvarchar(500) NULL,
    IsApproved bit NOT NULL DEFAULT 0,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL
)
GO
CREATE TABLE sysMessageBundleiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BundleName nvarchar(50) NOT NULL,
    Quantity int NOT NULL DEFAULT 0,
    Price decimal(18,2) NOT NULL DEFAULT 0
)
GO
CREATE TABLE sysMessagePurchaseiFillingTbl (
    id int IDENTITY(1,1) PRIMARY KEY,
    BranchID nvarchar(50) NOT NULL,
    BundleName nvarchar(50) NULL,
    Quantity int NOT NULL DEFAULT 0,
    Price decimal(18,2) NOT NULL DEFAULT 0,
    IsApproved bit NOT NULL DEFAULT 0,
    EntryBy nvarchar(50) NULL,
    EntryDate datetime NULL
)
GO
-- SMS movements per branch: approved bundle purchases in, sent messages out; SUM(Balance) is what
-- a branch has left
CREATE VIEW vMessageLadgerTbl AS
SELECT BranchID, Quantity AS Balance
FROM sysMessagePurchaseiFillingTbl
WHERE IsApproved = 1
UNION ALL
SELECT BranchID, 0 - MessageQty AS Balance
FROM sysMessageSendingiFillingTbl
GO
INSERT INTO sysServerConfigurationiFillingTbl (DataSource, DBName, DBUser, DBPassword, Active, Canceled) VALUES ('127.0.0.1', 'PumpManagerUserDB', 'sa', 'standin', 1, 0)
GO
INSERT INTO Project_tbl (value, Project, Token, SenderID, TokenNonMasking, SenderIDNonMasking) VALUES (1, 'Pump Manager', 'local-sms-token', 'PumpManager', 'local-sms-token', 'PumpManager')
GO
INSERT INTO sysAllHelpLineNumberTbl (PMHelpLineNumber, PMWhatsAppNumber) VALUES ('01700000000', '01800000000')
GO
INSERT INTO sysHelpTutorialsiFillingTbl (title, thumbnails, url, tutorialsType) VALUES ('How to make a sales invoice', 'https://img.youtube.com/vi/slsInv01abc/0.jpg', 'https://youtu.be/slsInv01abc', 'Sales'), ('Quick sale at the pump', 'https://img.youtube.com/vi/qckSal02abc/0.jpg', 'https://youtu.be/qckSal02abc', 'Sales'), ('How to enter a buy invoice', 'https://img.youtube.com/vi/buyInv03abc/0.jpg', 'https://youtu.be/buyInv03abc', 'Buy'), ('Adding and editing items', 'https://img.youtube.com/vi/itmAdd04abc/0.jpg', 'https://youtu.be/itmAdd04abc', 'Item'), ('Collecting dues from customers', 'https://img.youtube.com/vi/dueCol05abc/0.jpg', 'https://youtu.be/dueCol05abc', 'Receive'), ('Paying a supplier', 'https://img.youtube.com/vi/supPay06abc/0.jpg', 'https://youtu.be/supPay06abc', 'Payment'), ('Adding clients and suppliers', 'https://img.youtube.com/vi/cliAdd07abc/0.jpg', 'https://youtu.be/cliAdd07abc', 'Client'), ('Reading the daily cash book', 'https://img.youtube.com/vi/cshBok08abc/0.jpg', 'https://youtu.be/cshBok08abc', 'Others')
GO
INSERT INTO sysPackageInfoiFillingTbl (PackageID, PackageName, PackageType, Duration, Amount, Discount, IsActive) VALUES ('PKG-01', 'Monthly', 'Basic', 1, 500, 0, 1), ('PKG-06', 'Half Yearly', 'Standard', 6, 3000, 300, 1), ('PKG-12', 'Yearly', 'Premium', 12, 6000, 1000, 1)
GO
INSERT INTO sysMessageBundleiFillingTbl (BundleName, Quantity, Price) VALUES ('Starter', 100, 50), ('Basic', 500, 225), ('Standard', 1000, 400), ('Affordable', 2500, 950), ('Perfect', 5000, 1750)
GO
