/*
 * Calls the database helper get_fetch_update directly, with no screen open, on tables that each
 * test fills itself, then checks the rows it leaves behind and the file it writes.
 */
package renrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class get_fetch_update_test extends screen_test {

    @Test
    public void fetch_query_runs_a_truncate() throws Exception {
        sql("insert into expenses (type, amount) values ('Assets', 10)");
        // fetch_query is expected to accept a statement that returns no rows.
        new get_fetch_update().fetch_query("truncate expenses");
        assertEquals(List.of(), rows("select * from expenses"));
    }

    @Test
    public void rs_stays_open_through_fetch_query1_and_updates() throws Exception {
        empty("opening_balance", "bill_format");
        sql("insert into opening_balance (item_name, qty) values ('Bolt', 1), ('Nut', 2)");
        get_fetch_update screen = new get_fetch_update();
        // The rows of opening_balance come back in rs. The later fetch_query1 call and each update
        // must leave that result set open, so the loop reaches both rows: 1 + 10 = 11 and 2 + 10 =
        // 12.
        screen.fetch_query("select * from opening_balance order by id");
        screen.fetch_query1("select * from bill_format");
        while (screen.rs.next()) {
            screen.update("update opening_balance set qty = qty + 10 where id = " + screen.rs.getString("id"));
        }
        assertEquals(List.of("Bolt|11", "Nut|12"), rows("select item_name, qty from opening_balance order by id"));
        assertEquals(List.of(), errors);
    }

    @Test
    public void delete_entry_removes_just_that_row() throws Exception {
        empty("bank");
        // The test expects the emptied table to number the three rows from 1, so id 2 is Second.
        sql("insert into bank (name) values ('First'), ('Second'), ('Third')");
        new get_fetch_update().delete_entry("bank", "2");
        assertEquals(List.of("First", "Third"), rows("select name from bank order by id"));
    }

    @Test
    public void exporttoexcel_writes_what_the_table_shows() throws Exception {
        // A null cell is expected to come out as an empty field, and every cell, the header's
        // included, ends with a tab.
        JTable table = new JTable(new DefaultTableModel(new Object[][] { { "Acme", 120.5 }, { "Zen", null } },
                new Object[] { "party", "amount" }));
        File file = File.createTempFile("export", ".xls");
        new get_fetch_update().exporttoexcel(table, file);
        assertEquals(List.of("party\tamount\t", "Acme\t120.5\t", "Zen\t\t"), Files.readAllLines(file.toPath()));
        assertTrue(file.delete());
    }
}
