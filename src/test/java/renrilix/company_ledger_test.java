/*
 * Drives the Companies Ledger screen through the shared screen_test helpers and checks what it
 * shows and writes: its tables, its total fields, the reports it fills, its printed PDFs, its
 * Excel files and its database rows. Before each test, parties_and_entries empties and refills the
 * supplier, credit, payment and account tables and points the report path at the built reports, so
 * every expected number below comes from those fixed rows. Each test opens the screen with
 * ledger_of, which picks a party in pname, then presses buttons or changes combos and reads the
 * results back.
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

public class company_ledger_test extends screen_test {

    /**
     * Acme Co has credits of 1000 and 500, one voucher of 400 and account balances ending at 1500.
     * Beta Ltd has a 300 credit and a 100 voucher. credit_payment holds the rows for the mode
     * filters, including an Acme Cash row of 999 that the Bank filter must leave out.
     */
    @Before
    public void parties_and_entries() throws Exception {
        empty("suppliers", "credit_ledger", "payment_voucher", "credit_payment", "company_account");
        sql("insert into suppliers (supplier_name) values ('Acme Co'), ('Beta Ltd')");
        sql("insert into credit_ledger (company_name, inv_date, date, chno, stock_type, net, credit) values "
                + "('Acme Co', '2026-04-01', '2026-04-01', 'C1', 'Purchase', 1000, 1000), "
                + "('Acme Co', '2026-04-05', '2026-04-05', 'C2', 'Purchase', 500, 500), "
                + "('Beta Ltd', '2026-04-02', '2026-04-02', 'C3', 'Purchase', 300, 300)");
        sql("insert into payment_voucher (party_name, date, payment_mode, bank, cheque_no, remark, amount, debit_amount) values "
                + "('Acme Co', '2026-04-03', 'Cheque', 'City Bank', '77', 'part', 400, 400), "
                + "('Beta Ltd', '2026-04-06', 'Cash', '', '', '', 100, 100)");
        sql("insert into credit_payment (party, date, mode, bank, chno, narration, debit_amount) values "
                + "('Acme Co', '2026-04-03', 'Bank', 'City Bank', 'Q1', 'paid', 250), "
                + "('Beta Ltd', '2026-04-04', 'Bank', 'City Bank', 'Q2', 'paid', 50), ('Acme Co', '2026-04-04', 'Cash', '', 'Q3', '', 999)");
        sql("insert into company_account (challan, date, name, narration, dr, cr, balance) values "
                + "('', '2026-04-01', 'Acme Co', 'Opening', 1200, 0, 1200), ('', '2026-04-08', 'Acme Co', 'Bill', 300, 0, 1500)");
        reports_path();
    }

    /**
     * Joins debitamt, creditamt and balance in that order. Which of the first two holds the credit
     * sum differs between the screen's actions, as the expected strings show.
     */
    static String totals(JInternalFrame screen) throws Exception {
        return text(screen, "debitamt") + " " + text(screen, "creditamt") + " " + text(screen, "balance");
    }

    /**
     * Picking a party in pname is expected to load that party's rows and totals on its own, with
     * no button press.
     */
    static JInternalFrame ledger_of(String party) throws Exception {
        JInternalFrame screen = open("Companies Ledger");
        choose(screen, "pname", party);
        return screen;
    }

    @Test
    public void picking_a_party_shows_its_balance_rows_and_totals() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // prev_balance is expected to be Acme's last company_account balance, 1500.
        assertEquals("1500.00", text(screen, "prev_balance"));
        assertEquals(List.of("C1", "C2"), column(field(screen, "ltable"), "chno"));
        assertEquals(List.of("77"), column(field(screen, "ltable2"), "cheque_no"));
        // Credits 1000 + 500 = 1500, less the one 400 voucher, give a balance of 1100.
        assertEquals("1500.00 400.00 1100.0", totals(screen));
    }

    @Test
    public void filter_by_party_name_shows_its_rows_and_fills_the_party_wise_report() throws Exception {
        // The test starts on Beta Ltd and then switches to Acme Co, so the report must follow the
        // later choice and leave out Beta's 300 credit.
        JInternalFrame screen = ledger_of("Beta Ltd");
        choose(screen, "pname", "Acme Co");
        String report = report(screen, "Filter By Party Name");
        assertEquals(List.of("C1", "C2"), column(field(screen, "ltable"), "chno"));
        // After this button the credit sum sits in creditamt and the payment in debitamt, the
        // reverse of what picking a party shows.
        assertEquals("400.00 1500.00 1100.0", totals(screen));
        assertTrue(report, report.startsWith("company_ledger_report_party_wise:Company Ledger: Acme Co|"));
        // The report lists the entries by date: the credit of 04-01, the payment of 04-03, then
        // the credit of 04-05.
        assertTrue(report, report.contains("|Credit|2026-04-01|Purchase|1000.00|"));
        assertTrue(report, report.contains("|Payment|2026-04-03|Cheque|400.00|"));
        assertTrue(report, report.contains("|Credit|2026-04-05|Purchase|500.00|"));
        assertTrue(report, !report.contains("300.00"));
        // With path emptied and an unknown party chosen, the button is pressed with click rather
        // than report, and the totals are expected to drop to zero.
        empty("path");
        choose(screen, "pname", "Gamma Ltd");
        click(screen, "Filter By Party Name");
        assertEquals("0.00 0.00 0.0", totals(screen));
    }

    @Test
    public void party_mode_filters_and_the_mode_list() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // Choosing Bank filters credit_payment at once. Q1 (250) is Acme's only Bank row, so the
        // balance is 1500 - 250 = 1250, and the 999 Cash row is left out.
        choose(screen, "mode", "Bank");
        assertEquals(List.of("Q1"), column(field(screen, "ltable2"), "Cheque"));
        assertEquals("250.00 1500.00 1250.0", totals(screen));
        // Changing Q1 to 100 shows that Filter By Party Mode reads the database again, giving 1500
        // - 100 = 1400. The value is set back to 250 before the name-and-mode filter runs.
        sql("update credit_payment set debit_amount = 100 where chno = 'Q1'");
        click(screen, "Filter By Party Mode");
        assertEquals(List.of("C1", "C2"), column(field(screen, "ltable"), "Challan_No"));
        assertEquals(List.of("Q1"), column(field(screen, "ltable2"), "Cheque"));
        assertEquals("100.00 1500.00 1400.0", totals(screen));
        sql("update credit_payment set debit_amount = 250 where chno = 'Q1'");
        click(screen, "Filter By Party Name & Mode");
        assertEquals(List.of("Q1"), column(field(screen, "ltable2"), "Cheque"));
        assertEquals("250.00 1500.00 1250.0", totals(screen));
    }

    @Test
    public void filter_by_date_and_by_date_and_name_with_its_report() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // From 04-01 to 04-03 the date filter ignores the party. It holds C1 and Beta's C3 (1000 +
        // 300 = 1300) and only Acme's 400 voucher, because Beta's falls on 04-06, so the balance
        // is 1300 - 400 = 900.
        dates(screen, "2026-04-01", "2026-04-03");
        click(screen, "Filter By Date");
        assertEquals(List.of("C1", "C3"), column(field(screen, "ltable"), "chno"));
        assertEquals(List.of("77"), column(field(screen, "ltable2"), "cheque_no"));
        assertEquals("400.00 1300.00 900.0", totals(screen));
        // Adding the party narrows the credits to C1 alone: 1000 - 400 = 600. The 500 credit of
        // 04-05 is outside the range and must not appear in the report.
        String report = report(screen, "Filter By Date & name");
        assertEquals(List.of("C1"), column(field(screen, "ltable"), "chno"));
        assertEquals(List.of("Acme Co"), column(field(screen, "ltable2"), "Company"));
        assertEquals("400.00 1000.00 600.0", totals(screen));
        assertTrue(report, report.startsWith("company_ledger_report:Company Ledger: Acme Co, 2026-04-01 to 2026-04-03|"));
        assertTrue(report, report.contains("|Credit|2026-04-01|Purchase|1000.00|Payment|2026-04-03|Cheque|400.00|"));
        assertTrue(report, !report.contains("500.00"));
    }

    @Test
    public void add_writes_the_opening_balance_and_the_previous_balance_follows() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // The From date becomes the date of the opening entry. Acme's last account balance of 1500
        // plus 250 gives the 1750 expected.
        dates(screen, "2026-04-09", "2026-04-09");
        type(screen, "obalance", "250");
        click(screen, "Add");
        assertEquals(List.of("Acme Co|2026-04-09|250.00|Opening Balance"),
                rows("select company_name, inv_date, net, stock_type from credit_ledger where stock_type = 'Opening Balance'"));
        assertEquals(List.of("2026-04-09|Acme Co|Opening Balance Added|250.00|0.00|1750.00"),
                rows("select date, name, narration, dr, cr, balance from company_account order by id desc limit 1"));
        assertEquals("1750.00", text(screen, "prev_balance"));
        assertEquals("0", text(screen, "obalance"));
        // This party name has an apostrophe and no earlier account rows. It must be stored as
        // typed, and its balance starts from the amount alone, 100.
        choose(screen, "pname", "Shah's Co");
        type(screen, "obalance", "100");
        click(screen, "Add");
        assertEquals(List.of("2026-04-09|Shah's Co|Opening Balance Added|100.00|0.00|100.00"),
                rows("select date, name, narration, dr, cr, balance from company_account order by id desc limit 1"));
        assertEquals(List.of("Shah's Co|100.00"), rows("select company_name, net from credit_ledger where stock_type = 'Opening Balance' order by id desc limit 1"));
        assertEquals("100.00", text(screen, "prev_balance"));
        // Both Add presses show the same message, which the dialog watcher in screen_test records.
        String added = "Opening Balance added successfully.Kindly reopen the ledger. ";
        assertEquals(List.of(added, added), messages);
        assertEquals(List.of(), errors);
    }

    @Test
    public void print_credit_and_debit_reports_put_the_totals_in_the_header() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // The filter runs first so that the print buttons take their totals from its result. The
        // PDF text comes back with all whitespace removed, hence CityBank and the run-together
        // header. The balance is checked only as far as its first digit.
        click(screen, "Filter By Party Name");
        String credit = printed(() -> click(screen, "Print Credit report"));
        assertTrue(credit, credit.contains("CreditAmountRs.1500.00/BalanceAmountRs.1"));
        assertTrue(credit, credit.contains("C2"));
        String debit = printed(() -> click(screen, "Print Debit report"));
        assertTrue(debit, debit.contains("DebitAmountRs.400.00"));
        assertTrue(debit, debit.contains("CityBank"));
    }

    @Test
    public void export_to_excel_writes_each_table_to_its_file() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // The export file names carry today's date with underscores, in a folder relative to the
        // working directory, written with a backslash separator.
        String today = LocalDate.now().toString().replace("-", "_");
        File credit = new File("export_to_excel_data\\company_ledger_credit_" + today + ".xls");
        File debit = new File("export_to_excel_data\\company_ledger_debit_" + today + ".xls");
        click(screen, "Export To Excel Credit Entry");
        click(screen, "Export To Excel Debit Entry");
        List<String> credit_lines = Files.readAllLines(credit.toPath());
        List<String> debit_lines = Files.readAllLines(debit.toPath());
        // The files are deleted before the checks, so a failed assertion leaves none behind. The
        // credit file holds a header plus Acme's two credit rows; the debit file holds a header
        // plus the one voucher row.
        assertTrue(credit.delete() && debit.delete());
        assertEquals(3, credit_lines.size());
        assertTrue(credit_lines.get(0).startsWith("id\tcompany_name\t"));
        assertTrue(credit_lines.get(2), credit_lines.get(2).contains("\tC2\t"));
        assertEquals(2, debit_lines.size());
        assertTrue(debit_lines.get(1), debit_lines.get(1).contains("\tCity Bank\t77\tpart\t400.00\t"));
    }

    @Test
    public void account_summaries_by_date_and_by_name() throws Exception {
        JInternalFrame screen = ledger_of("Acme Co");
        // The summary by date keeps only the 04-01 account row, so the 1500 balance of 04-08 must
        // be absent. The summary by name lists both of Acme's rows in date order.
        dates(screen, "2026-04-01", "2026-04-03");
        String by_date = report(screen, "Account Summary by Date");
        assertTrue(by_date, by_date.startsWith("account_summary_by_name_date:Account Summary: Acme Co, 2026-04-01 to 2026-04-03|"));
        assertTrue(by_date, by_date.contains("|2026-04-01||Opening|1200.00|0.00|1200.00|"));
        assertTrue(by_date, !by_date.contains("1500.00"));
        String by_name = report(screen, "Account Summary by Name");
        assertTrue(by_name, by_name.contains("|Opening|1200.00|0.00|1200.00|2026-04-08||Bill|300.00|0.00|1500.00|"));
    }
}
