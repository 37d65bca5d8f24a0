/*
 * Tests the Bank Details screen against the database. Each test starts from one bank, City Bank,
 * whose opening balance of 700 is also recorded as an opening payment and a bank balance row. The
 * tests then drive the screen's fields and buttons, and check both the rows written and the bank
 * list shown.
 */
package renrilix;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JInternalFrame;

import org.junit.Before;
import org.junit.Test;

public class bank_test extends screen_test {

    @Before
    public void one_bank() throws Exception {
        // Emptying the three tables first makes the row counts and row order that the tests check
        // start from this one bank.
        empty("bank", "payment", "bank_balance");
        sql("insert into bank (name, branch, account, code, opening_balance) values ('City Bank', 'Main', '111', 'CITY01', 700)");
        sql("insert into payment (party_name, date, payment_mode, amount) values ('City Bank', '2026-01-02', 'Opening Balance', 700)");
        sql("insert into bank_balance (name, account, credit, debit, balance, narration) values ('City Bank', '111', 700, 0, 700, 'Opening Balance Added')");
    }

    @Test
    public void opening_lists_the_banks() throws Exception {
        JInternalFrame screen = open("Bank Details");
        assertEquals(List.of("City Bank"), column(field(screen, "bank_details"), "name"));
    }

    @Test
    public void save_writes_the_bank_its_opening_payment_and_balance_and_refuses_a_known_name() throws Exception {
        JInternalFrame screen = open("Bank Details");
        type(screen, "name", "State Bank");
        // The apostrophe in the branch checks that a quote inside a typed value is stored exactly
        // as typed.
        type(screen, "branch", "St. John's Road");
        type(screen, "account", "222");
        type(screen, "code", "STATE1");
        type(screen, "obalance", "5000");
        click(screen, "Save");
        // Saving is expected to write three rows for the new bank: the bank with its opening
        // balance, an Opening Balance payment dated today, and a balance row with the opening
        // amount as credit, 0 as debit and the same amount as balance.
        assertEquals(List.of("City Bank|Main|111|CITY01|700.00", "State Bank|St. John's Road|222|STATE1|5000.00"),
                rows("select name, branch, account, code, opening_balance from bank order by id"));
        assertEquals(List.of("State Bank|Opening Balance|5000.00"),
                rows("select party_name, payment_mode, amount from payment where party_name = 'State Bank' and date = curdate()"));
        assertEquals(List.of("State Bank|222|5000.00|0.00|5000.00|Opening Balance Added"),
                rows("select name, account, credit, debit, balance, narration from bank_balance where date = curdate()"));
        assertEquals(List.of(), errors);
        assertEquals(List.of("City Bank", "State Bank"), column(field(screen, "bank_details"), "name"));

        // Saving a name already in the bank table is expected to show this message and write
        // nothing, so each of the three tables stays at two rows.
        type(screen, "name", "City Bank");
        click(screen, "Save");
        assertEquals(List.of("This Bank Name already exist in records.Try with another name!!"), messages);
        assertEquals(2, rows("select * from bank").size());
        assertEquals(2, rows("select * from payment").size());
        assertEquals(2, rows("select * from bank_balance").size());
    }

    @Test
    public void a_clicked_row_fills_the_fields_and_update_rewrites_it() throws Exception {
        JInternalFrame screen = open("Bank Details");
        click_row(field(screen, "bank_details"), 0);
        assertEquals("City Bank", text(screen, "name"));
        assertEquals("Main", text(screen, "branch"));
        assertEquals("111", text(screen, "account"));
        assertEquals("CITY01", text(screen, "code"));
        assertEquals("700.00", text(screen, "obalance"));
        // Update is expected to carry the new name and amount into the payment and bank_balance
        // rows as well, not only into the bank row.
        type(screen, "name", "City's Bank");
        type(screen, "branch", "Harbour");
        type(screen, "obalance", "900");
        click(screen, "Update");
        assertEquals(List.of("City's Bank|Harbour|111|CITY01|900.00"), rows("select name, branch, account, code, opening_balance from bank"));
        assertEquals(List.of("City's Bank|900.00"), rows("select party_name, amount from payment"));
        assertEquals(List.of("City's Bank|900.00|900.00"), rows("select name, credit, balance from bank_balance"));
        assertEquals(List.of("City's Bank"), column(field(screen, "bank_details"), "name"));
    }

    @Test
    public void delete_removes_the_clicked_bank() throws Exception {
        // Kept Bank is inserted after City Bank, and the test expects row 0 of the list to be City
        // Bank, so only Kept Bank should remain after Delete.
        sql("insert into bank (name) values ('Kept Bank')");
        JInternalFrame screen = open("Bank Details");
        click_row(field(screen, "bank_details"), 0);
        click(screen, "Delete");
        assertEquals(List.of("Kept Bank"), rows("select name from bank"));
        assertEquals(List.of("Kept Bank"), column(field(screen, "bank_details"), "name"));
    }
}
