/*
 * Drives the Customer Ledger screen the same way as the company ledger tests, against customers,
 * bills, payments, receipts and one account row that are set up before each test. Assertions read
 * the ltable and ltable2 tables, the credit, debit and balance fields, the filled party-wise
 * report, the printed PDF text and the exported Excel files. They also check the rows that Add
 * writes into customer_account and tms.debit_consign. ledger_of opens the screen and picks the
 * customer, which by itself is expected to load that customer's data.
 */
package renrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JInternalFrame;

import org.junit.Before;
import org.junit.Test;

public class customer_ledger_test extends screen_test {

    /**
     * Ravi has a Credit bill of 800, a By Cash bill of 100, a 200 cheque payment and an opening
     * account balance of 400. Mina has a 300 Credit bill and a 50 cash payment. The receipts
     * mirror the payments, so the mode filters have rows to find.
     */
    @Before
    public void customers_bills_and_payments() throws Exception {
        empty("customer", "bills", "payment", "reciept", "customer_account", "tms.debit_consign");
        sql("insert into customer (name) values ('Ravi'), ('Mina')");
        sql("insert into bills (invoice, customer_name, date, invdate, payment_mode, sub_total) values "
                + "(1, 'Ravi', '2026-05-01', '2026-05-01', 'Credit', 800), (2, 'Ravi', '2026-05-03', '2026-05-03', 'By Cash', 100), "
                + "(3, 'Mina', '2026-05-02', '2026-05-02', 'Credit', 300)");
        sql("insert into payment (party_name, date, payment_mode, mode, amount) values "
                + "('Ravi', '2026-05-02', 'Cheque', 'By Cheque', 200), ('Mina', '2026-05-04', 'Cash', 'By Cash', 50)");
        sql("insert into reciept (party_name, date, reciept_no, grno, mode, bank_name, cheque_no, amount) values "
                + "('Ravi', '2026-05-02', 'R1', 'G1', 'By Cheque', 'City Bank', '55', 200), ('Mina', '2026-05-04', 'R2', 'G2', 'By Cash', '', '', 50)");
        sql("insert into customer_account (inv, date, name, narration, cr, dr, balance) values ('', '2026-04-30', 'Ravi', 'Opening', 500, 100, 400)");
        reports_path();
    }

    /**
     * The order here is creditamt, debitamt, balance, unlike the company ledger.
     */
    static String totals(JInternalFrame screen) throws Exception {
        return text(screen, "creditamt") + " " + text(screen, "debitamt") + " " + text(screen, "balance");
    }

    static JInternalFrame ledger_of(String party) throws Exception {
        JInternalFrame screen = open("Customer Ledger");
        choose(screen, "pname", party);
        return screen;
    }

    @Test
    public void picking_a_party_shows_its_balance_bills_payments_and_totals() throws Exception {
        JInternalFrame screen = ledger_of("Ravi");
        assertEquals("400.00", text(screen, "prev_balance"));
        assertEquals(List.of("1", "2"), column(field(screen, "ltable"), "invoice"));
        assertEquals(List.of("Cheque"), column(field(screen, "ltable2"), "payment_mode"));
        // Both of Ravi's bills are listed, but only the Credit one counts: credit 800, debit 200,
        // balance 800 - 200 = 600.
        assertEquals("800.00 200.00 600.0", totals(screen));
    }

    @Test
    public void filter_by_party_name_shows_its_rows_and_fills_the_party_wise_report() throws Exception {
        JInternalFrame screen = ledger_of("Mina");
        choose(screen, "pname", "Ravi");
        String report = report(screen, "Filter By Party Name");
        assertEquals(List.of("1", "2"), column(field(screen, "ltable"), "invoice"));
        assertEquals("800.00 200.00 600.0", totals(screen));
        assertTrue(report, report.startsWith("customer_ledger_partywise:Customer Ledger: Ravi|"));
        assertTrue(report, report.contains("|Bill|2026-05-01|Credit|800.00|Payment|2026-05-02|Cheque|200.00|Bill|2026-05-03|By Cash|100.00|"));
        assertTrue(report, !report.contains("300.00"));
    }

    @Test
    public void party_mode_filters_and_the_mode_list() throws Exception {
        JInternalFrame screen = ledger_of("Ravi");
        // Choosing a mode is expected to list that mode's rows for every customer, here Mina's
        // cash entry. Only debitamt is filled and the other two fields stay at 0; choosing All
        // gives 0.00 in debitamt.
        choose(screen, "mode", "By Cash");
        assertEquals(List.of("Mina"), column(field(screen, "ltable2"), "party_name"));
        assertEquals("0 50.00 0", totals(screen));
        choose(screen, "mode", "All");
        assertEquals("0 0.00 0", totals(screen));
        // A receipt added after the screen opened must appear after Filter By Party Mode, under
        // the RNo column, with 75 in debitamt.
        sql("insert into reciept (party_name, date, reciept_no, mode, bank_name, amount) values ('Mina', '2026-05-05', 'R3', 'Bank Transfer', 'City Bank', 75)");
        choose(screen, "mode", "Bank Transfer");
        click(screen, "Filter By Party Mode");
        assertEquals(List.of("R3"), column(field(screen, "ltable2"), "RNo"));
        assertEquals("0 75.00 0", totals(screen));
        choose(screen, "mode", "By Cheque");
        // The name-and-mode filter brings back Ravi's bills with only his By Cheque entry, and the
        // full totals.
        click(screen, "Filter By Party Name & Mode");
        assertEquals(List.of("1", "2"), column(field(screen, "ltable"), "invoice"));
        assertEquals(List.of("By Cheque"), column(field(screen, "ltable2"), "mode"));
        assertEquals("800.00 200.00 600.0", totals(screen));
    }

    @Test
    public void filter_by_date_and_by_date_and_name() throws Exception {
        JInternalFrame screen = ledger_of("Ravi");
        // From 05-01 to 05-02 the date filter lists bills 1 and 3 of both customers. That is 800 +
        // 300 = 1100, less Ravi's 200 payment, giving 900.
        dates(screen, "2026-05-01", "2026-05-02");
        click(screen, "Filter By Date");
        assertEquals(List.of("1", "3"), column(field(screen, "ltable"), "invoice"));
        assertEquals(List.of("Ravi"), column(field(screen, "ltable2"), "party_name"));
        assertEquals("1100.00 200.00 900.0", totals(screen));
        click(screen, "Filter By Date & name");
        assertEquals(List.of("1"), column(field(screen, "ltable"), "invoice"));
        assertEquals(List.of("Ravi"), column(field(screen, "ltable2"), "party_name"));
        assertEquals("800.00 200.00 600.0", totals(screen));
        // From 05-03 to 05-04 Ravi has only the By Cash bill and no payment, so the bill is listed
        // yet all the totals are zero.
        dates(screen, "2026-05-03", "2026-05-04");
        click(screen, "Filter By Date & name");
        assertEquals(List.of("2"), column(field(screen, "ltable"), "invoice"));
        assertEquals(List.of(), column(field(screen, "ltable2"), "party_name"));
        assertEquals("0.00 0.00 0.0", totals(screen));
    }

    @Test
    public void add_writes_the_opening_balance_and_the_previous_balance_follows() throws Exception {
        JInternalFrame screen = ledger_of("Ravi");
        // The 150 opening balance dated 05-05 goes into tms.debit_consign and onto Ravi's account:
        // 400 + 150 = 550.
        dates(screen, "2026-05-05", "2026-05-05");
        type(screen, "obalance", "150");
        click(screen, "Add");
        assertEquals(List.of("2026-05-05|Ravi|150.00"), rows("select item_date, name, subtotal from tms.debit_consign"));
        assertEquals(List.of("2026-05-05|Ravi|Opening Balance Added|150.00|0.00|550.00"),
                rows("select date, name, narration, cr, dr, balance from customer_account order by id desc limit 1"));
        assertEquals("550.00", text(screen, "prev_balance"));
        assertEquals("0", text(screen, "obalance"));
        // A name with an apostrophe and no account rows starts its balance from 60 alone, stored
        // in both tables as typed.
        choose(screen, "pname", "D'Souza");
        type(screen, "obalance", "60");
        click(screen, "Add");
        assertEquals(List.of("D'Souza|60.00|60.00"), rows("select name, cr, balance from customer_account order by id desc limit 1"));
        assertEquals(List.of("D'Souza|60.00"), rows("select name, subtotal from tms.debit_consign order by id desc limit 1"));
        assertEquals("60.00", text(screen, "prev_balance"));
        assertEquals(List.of(), errors);
    }

    @Test
    public void print_prints_the_first_table_with_its_totals() throws Exception {
        JInternalFrame screen = ledger_of("Ravi");
        // The page text has its whitespace stripped, and ByCash comes from bill 2's payment mode.
        String page = printed(() -> click(screen, "Print"));
        assertTrue(page, page.contains("CreditRs.800.00DebitRs.200.00"));
        assertTrue(page, page.contains("BalanceRs.600.0"));
        assertTrue(page, page.contains("ByCash"));
    }

    @Test
    public void export_to_excel_writes_each_table_to_its_file() throws Exception {
        JInternalFrame screen = ledger_of("Ravi");
        // The exported files are named with today's date. The credit file holds a header plus
        // Ravi's two bills; the debit file holds a header plus his one payment.
        String today = LocalDate.now().toString().replace("-", "_");
        File credit = new File("export_to_excel_data\\customer_ledger_credit_" + today + ".xls");
        File debit = new File("export_to_excel_data\\customer_ledger_debit_" + today + ".xls");
        click(screen, "Export To Excel Credit Entry");
        click(screen, "Export To Excel Debit Entry");
        List<String> credit_lines = Files.readAllLines(credit.toPath());
        List<String> debit_lines = Files.readAllLines(debit.toPath());
        // The files are deleted before the checks, so a failing assertion leaves no file behind.
        assertTrue(credit.delete() && debit.delete());
        assertEquals(3, credit_lines.size());
        assertTrue(credit_lines.get(0), credit_lines.get(0).startsWith("id\tinvoice\tcustomer_name\t"));
        assertTrue(credit_lines.get(2), credit_lines.get(2).contains("\tBy Cash\t100.00\t"));
        assertEquals(2, debit_lines.size());
        assertTrue(debit_lines.get(1), debit_lines.get(1).contains("\tRavi\t2026-05-02\tCheque\tBy Cheque\t200.00\t"));
    }
}
