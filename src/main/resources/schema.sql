-- The program's database: every table and column that the screens' SQL names.
-- setup.sh loads it when the database renrilix is missing.
CREATE DATABASE IF NOT EXISTS renrilix;
USE renrilix;

CREATE TABLE bank (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100), branch VARCHAR(100), account VARCHAR(50), code VARCHAR(20),
  opening_balance DECIMAL(12,2)
);

CREATE TABLE bank_balance (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100), account VARCHAR(50), credit DECIMAL(12,2), debit DECIMAL(12,2),
  balance DECIMAL(12,2), narration VARCHAR(200), date DATE
);

CREATE TABLE payment (
  id INT AUTO_INCREMENT PRIMARY KEY,
  party_name VARCHAR(100), date DATE, payment_mode VARCHAR(50), mode VARCHAR(50),
  amount DECIMAL(12,2)
);

CREATE TABLE bills (
  id INT AUTO_INCREMENT PRIMARY KEY,
  invoice INT, customer_name VARCHAR(100), date DATE, invdate DATE,
  payment_mode VARCHAR(50), sub_total DECIMAL(12,2)
);

CREATE TABLE cart (
  id INT AUTO_INCREMENT PRIMARY KEY,
  invoice INT, item_code VARCHAR(50), item_name VARCHAR(100), quantity INT,
  rate DECIMAL(12,2), disc DECIMAL(12,2), amount DECIMAL(12,2), cgst DECIMAL(12,2),
  sgst DECIMAL(12,2), net_amount INT, item_date DATE
);

CREATE TABLE customer_bill_details (
  id INT AUTO_INCREMENT PRIMARY KEY,
  invoice INT, name VARCHAR(100), contact VARCHAR(50), gst VARCHAR(50)
);

CREATE TABLE customer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100), contact VARCHAR(50), gst VARCHAR(50)
);

CREATE TABLE customer_booking (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE items (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE godown_stock (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE salesman (id INT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE soldby (id INT AUTO_INCREMENT PRIMARY KEY, invoice INT);
CREATE TABLE challan_salesman_details (id INT AUTO_INCREMENT PRIMARY KEY, invoice INT);

CREATE TABLE suppliers (
  id INT AUTO_INCREMENT PRIMARY KEY,
  supplier_name VARCHAR(100)
);

CREATE TABLE expenses (
  id INT AUTO_INCREMENT PRIMARY KEY,
  type VARCHAR(50), amount DECIMAL(12,2)
);

CREATE TABLE stock (
  id INT AUTO_INCREMENT PRIMARY KEY,
  item_code VARCHAR(50), item_name VARCHAR(100), group_name VARCHAR(100),
  section VARCHAR(50), hsn VARCHAR(20), batch VARCHAR(50), expiry_date VARCHAR(20),
  unit VARCHAR(20), gst DECIMAL(5,2), rate DECIMAL(12,2), selling_price DECIMAL(12,2),
  quantity DECIMAL(12,2), net_amount DECIMAL(12,2), stock_type VARCHAR(50), date DATE
);

CREATE TABLE dish_stock (
  id INT AUTO_INCREMENT PRIMARY KEY,
  item_name VARCHAR(100)
);

CREATE TABLE opening_balance (
  id INT AUTO_INCREMENT PRIMARY KEY,
  item_name VARCHAR(100), qty INT, rate DECIMAL(12,2), value DECIMAL(12,2)
);

CREATE TABLE challan_cart (
  id INT AUTO_INCREMENT PRIMARY KEY,
  invoice INT, item_code VARCHAR(50), item_name VARCHAR(100), group_name VARCHAR(100),
  quantity INT, hsn VARCHAR(20), unit VARCHAR(20), item_date DATE,
  tfreight DECIMAL(12,2), topay DECIMAL(12,2), remarks VARCHAR(200), gr INT
);

CREATE TABLE challan_bills (
  id INT AUTO_INCREMENT PRIMARY KEY,
  date DATE, invoice INT, customer_name VARCHAR(100), contact VARCHAR(50),
  vehicleno VARCHAR(50), permit VARCHAR(50), cfrom VARCHAR(100), cto VARCHAR(100),
  driver VARCHAR(100), owner VARCHAR(100)
);

CREATE TABLE bill_format (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cname VARCHAR(100), address VARCHAR(200), pincode VARCHAR(20), contact VARCHAR(50),
  gst VARCHAR(50), state VARCHAR(50), bank VARCHAR(200),
  t1 VARCHAR(200), t2 VARCHAR(200), t3 VARCHAR(200)
);

CREATE TABLE settings (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cloth INT, multicomp INT, godown INT, shoes INT, composite INT, pagetype VARCHAR(20)
);

CREATE TABLE path (
  id INT AUTO_INCREMENT PRIMARY KEY,
  backup_path VARCHAR(255), report_path VARCHAR(255)
);

CREATE TABLE sms (
  id INT AUTO_INCREMENT PRIMARY KEY,
  uname VARCHAR(100), pwd VARCHAR(100)
);

CREATE TABLE remote_server (
  id INT AUTO_INCREMENT PRIMARY KEY,
  hostname VARCHAR(100), ip_address VARCHAR(50), remote_usrname VARCHAR(100),
  remote_password VARCHAR(100), remote_db VARCHAR(100)
);

CREATE TABLE credit_ledger (
  id INT AUTO_INCREMENT PRIMARY KEY,
  company_name VARCHAR(100), uid VARCHAR(50), po VARCHAR(50), supplier_inv VARCHAR(50),
  inv_date DATE, date DATE, chno VARCHAR(50), driver VARCHAR(100), stock_type VARCHAR(50),
  subtotal DECIMAL(12,2), gst DECIMAL(12,2), net DECIMAL(12,2), topay DECIMAL(12,2),
  dc DECIMAL(12,2), dd DECIMAL(12,2), credit DECIMAL(12,2)
);

CREATE TABLE payment_voucher (
  id INT AUTO_INCREMENT PRIMARY KEY,
  party_name VARCHAR(100), date DATE, payment_mode VARCHAR(50), bank VARCHAR(100),
  cheque_no VARCHAR(50), remark VARCHAR(200), amount DECIMAL(12,2), debit_amount DECIMAL(12,2)
);

CREATE TABLE credit_payment (
  id INT AUTO_INCREMENT PRIMARY KEY,
  party VARCHAR(100), date DATE, mode VARCHAR(50), bank VARCHAR(100), chno VARCHAR(50),
  narration VARCHAR(200), debit_amount DECIMAL(12,2)
);

CREATE TABLE company_account (
  id INT AUTO_INCREMENT PRIMARY KEY,
  challan VARCHAR(50), date DATE, name VARCHAR(100), narration VARCHAR(200),
  dr DECIMAL(12,2), cr DECIMAL(12,2), balance DECIMAL(12,2)
);

CREATE TABLE customer_account (
  id INT AUTO_INCREMENT PRIMARY KEY,
  inv VARCHAR(50), date DATE, name VARCHAR(100), narration VARCHAR(200),
  cr DECIMAL(12,2), dr DECIMAL(12,2), balance DECIMAL(12,2)
);

CREATE TABLE reciept (
  id INT AUTO_INCREMENT PRIMARY KEY,
  party_name VARCHAR(100), date DATE, reciept_no VARCHAR(50), grno VARCHAR(50),
  mode VARCHAR(50), bank_name VARCHAR(100), cheque_no VARCHAR(50), amount DECIMAL(12,2)
);

CREATE DATABASE IF NOT EXISTS tms;

CREATE TABLE tms.debit_consign (
  id INT AUTO_INCREMENT PRIMARY KEY,
  item_date DATE, invoice VARCHAR(50), `from` VARCHAR(100), gr VARCHAR(50), nag VARCHAR(50),
  weight VARCHAR(50), particulars VARCHAR(200), freight DECIMAL(12,2), dc DECIMAL(12,2),
  lc DECIMAL(12,2), oc DECIMAL(12,2), subtotal DECIMAL(12,2), name VARCHAR(100),
  consigner_name VARCHAR(100), pmarka VARCHAR(100), grvalue DECIMAL(12,2)
);
