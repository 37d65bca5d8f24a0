/*
 * Tests the report screens built on the bills table: the balance sheet, the cash and credit sale
 * reports, the taxable amount and the challan report. The shared fixture holds six bills over two
 * days with By Cash, Credit and Purchase modes, so each report's filter is checked by which bills
 * it keeps. The print tests capture the printed page text, and their expected strings contain no
 * spaces.
 */
package renrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

public class bill_reports_test extends screen_test {

    @Before
    public void bills() throws Exception {
        empty("bills", "expenses", "stock", "payment");
        sql("insert into bills (invoice, customer_name, date, invdate, payment_mode, sub_total) values "
                + "(1, 'Ravi', '2026-03-10', '2026-03-10', 'By Cash', 100), (2, 'Mina', '2026-03-10', '2026-03-10', 'By Cash', 50.5), "
                + "(3, 'Ravi', '2026-03-10', '2026-03-10', 'Credit', 200), (4, 'Mina', '2026-03-11', '2026-03-11', 'By Cash', 999), "
                + "(5, 'Ravi', '2026-03-11', '2026-03-11', 'Credit', 300), (6, 'Supplier A', '2026-03-10', '2026-03-10', 'Purchase', 75)");
    }

    @Test
    public void balance_sheet_sums_cash_credit_assets_and_stock() throws Exception {
        // Worked sums from the fixture: cash is the By Cash bills, 100 + 50.5 + 999 = 1149.5.
        // Receivables are the Credit bills, 200 + 300 = 500. Inventories are the stock net
        // amounts, 1000 + 250 = 1250. Prepaid is only the Assets expense of 30, and the Rent
        // expense adds to none of these.
        sql("insert into expenses (type, amount) values ('Assets', 30), ('Rent', 500)");
        sql("insert into stock (item_name, net_amount) values ('Bolt', 1000), ('Nut', 250)");
        JInternalFrame screen = open("Balance Sheet");
        click(screen, "Generate");
        String sheet = ((JTextArea) field(screen, "area")).getText().replaceAll("\\s+", " ");
        assertTrue(sheet, sheet.contains("Cash Rs.1149.5/-"));
        assertTrue(sheet, sheet.contains("Account Rec. Rs.500.0/-"));
        assertTrue(sheet, sheet.contains("Inventories Rs.1250.0/-"));
        assertTrue(sheet, sheet.contains("Prepaid Expenditure Rs.30.0/-"));
        assertTrue(sheet, sheet.contains("Total Assets Rs.27929.5/-"));
    }

    @Test
    public void cash_sale_search_shows_the_days_cash_bills_and_total() throws Exception {
        JInternalFrame screen = open("Cash Sale Report");
        // Only bills 1 and 2 are By Cash on this date, giving 100 + 50.5 = 150.50; bill 3 is
        // Credit and bill 6 is Purchase.
        pick_date(screen, "dte", "2026-03-10");
        click(screen, "Search");
        assertEquals(List.of("1", "2"), column(field(screen, "table"), "invoice"));
        assertEquals("150.50", text(screen, "cash_balance"));
        // The amounts 1000.10 + 2000.20 + 3000.30 must show as 6000.60, so the total is checked as
        // text with exactly two decimals.
        sql("insert into bills (invoice, date, payment_mode, sub_total) values (7, '2026-03-12', 'By Cash', 1000.10), "
                + "(8, '2026-03-12', 'By Cash', 2000.20), (9, '2026-03-12', 'By Cash', 3000.30)");
        pick_date(screen, "dte", "2026-03-12");
        click(screen, "Search");
        assertEquals("6000.60", text(screen, "cash_balance"));
    }

    @Test
    public void cash_sale_print_puts_the_total_in_the_header() throws Exception {
        JInternalFrame screen = open("Cash Sale Report");
        pick_date(screen, "dte", "2026-03-10");
        click(screen, "Search");
        String page = printed(() -> click(screen, "Print"));
        // The printed header shows 150.5 with one decimal, while the total field shows 150.50.
        assertTrue(page, page.contains("NetCashAmountRs.150.5"));
        assertTrue(page, page.contains("Mina"));
    }

    @Test
    public void credit_sale_search_and_search_all() throws Exception {
        // Payments span both dates and three parties, but the expected totals count only Ravi's,
        // the holder of the credit bills. On 2026-03-11, 120 against bill 5's 300 leaves 180.
        // Overall, 120 + 30 = 150 against 200 + 300 = 500 leaves 350. Mina's 40 and the bank's
        // opening 999 are never counted.
        sql("insert into payment (party_name, date, payment_mode, amount) values ('Ravi', '2026-03-11', 'Cash', 120), "
                + "('Ravi', '2026-03-10', 'Cash', 30), ('Mina', '2026-03-11', 'Cash', 40), ('City Bank', '2026-03-11', 'Opening Balance', 999)");
        JInternalFrame screen = open("Credit Sale Report");
        pick_date(screen, "dte", "2026-03-11");
        click(screen, "Search");
        assertEquals(List.of("5"), column(field(screen, "table"), "invoice"));
        assertEquals("300.00 120.00 180.00", text(screen, "credit_amount") + " " + text(screen, "payment_recieved") + " " + text(screen, "credit_balance"));
        click(screen, "Search All");
        assertEquals(List.of("3", "5"), column(field(screen, "table"), "invoice"));
        assertEquals("500.00 150.00 350.00", text(screen, "credit_amount") + " " + text(screen, "payment_recieved") + " " + text(screen, "credit_balance"));
    }

    @Test
    public void credit_sale_print_puts_the_total_in_the_header() throws Exception {
        JInternalFrame screen = open("Credit Sale Report");
        click(screen, "Search All");
        String page = printed(() -> click(screen, "Print"));
        assertTrue(page, page.contains("NetCreditAmountRs.500.00"));
        // This test has no payments, so received is 0.00 and the balance is the full 500.00, whose
        // first digit ends the checked text.
        assertTrue(page, page.contains("PaymentRecieved0.00CreditBalance5"));
        assertTrue(page, page.contains("Ravi"));
    }

    @Test
    public void taxable_amount_search_totals_the_sale_between_the_dates() throws Exception {
        JInternalFrame screen = open("Taxable Amount");
        // The total sums sub_total over every payment mode: 2026-03-10 gives 100 + 50.5 + 200 + 75
        // = 425.5, and adding 2026-03-11's 999 + 300 gives 1724.5.
        on_edt(() -> ((taxable_amount) screen).search_by_date("2026-03-10", "2026-03-11"));
        assertEquals("1724.5", text(screen, "tsale"));
        pick_date(screen, "from", "2026-03-10");
        pick_date(screen, "to", "2026-03-10");
        click(screen, "Search");
        assertEquals("425.5", text(screen, "tsale"));
        pick_date(screen, "to", "2026-03-11");
        click(screen, "Search");
        assertEquals("1724.5", text(screen, "tsale"));
    }

    static JInternalFrame challan_report_searched() throws Exception {
        // Only Purchase stock dated from 2026-03-10 to 2026-03-12 counts: Bolt 5 plus Nut 7 gives
        // 12.0. The Sale of 100 and the Nut bought on 2026-03-13 are left out, and bill 6 is the
        // only Purchase bill in that range.
        sql("insert into stock (item_name, quantity, stock_type, date) values ('Bolt', 5, 'Purchase', '2026-03-10'), "
                + "('Nut', 7, 'Purchase', '2026-03-12'), ('Bolt', 100, 'Sale', '2026-03-10'), ('Nut', 9, 'Purchase', '2026-03-13')");
        JInternalFrame screen = open("Challan Report");
        pick_date(screen, "from", "2026-03-10");
        pick_date(screen, "to", "2026-03-12");
        click(screen, "Search");
        return screen;
    }

    @Test
    public void challan_report_search_shows_purchase_bills_and_purchased_quantity() throws Exception {
        JInternalFrame screen = challan_report_searched();
        assertEquals(List.of("6"), column(field(screen, "tbl"), "invoice"));
        assertEquals("12.0", text(screen, "total_qty"));
    }

    @Test
    public void challan_report_print_puts_the_total_quantity_in_the_header() throws Exception {
        JInternalFrame screen = challan_report_searched();
        String page = printed(() -> click(screen, "Print"));
        assertTrue(page, page.contains("TotalQty12.0"));
        assertTrue(page, page.contains("SupplierA"));
    }
}
