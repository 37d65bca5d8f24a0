/*
 * Tests the Bill Format window, which has one save button per settings section, each found by its
 * field name. Each save test empties its section's table and then saves twice or reopens the
 * window. It expects a single row holding the latest values, read back into a freshly opened
 * window after the old one is disposed. The reset buttons are checked by which of a fixed set of
 * tables they leave empty.
 */
package renrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.junit.Test;

public class bill_setting_test extends screen_test {

    /**
     * Clicks the button held in the named field, on the event dispatch thread, so buttons are
     * found by field name rather than by label.
     */
    static void press(bill_setting screen, String button) throws Exception {
        on_edt(((JButton) field(screen, button))::doClick);
    }

    /**
     * Disposing the old window and opening a new one makes the later checks see what was loaded
     * from the database, not what was typed into the old window.
     */
    static bill_setting reopen(bill_setting screen) throws Exception {
        on_edt(screen::dispose);
        return open("Bill Format");
    }

    @Test
    public void formatting_save_inserts_then_updates_and_comes_back() throws Exception {
        empty("bill_format");
        bill_setting screen = open("Bill Format");
        type(screen, "cname", "Acme Movers");
        type(screen, "address", "12 Ring Road");
        type(screen, "pincode", "110001");
        type(screen, "contact", "98100");
        type(screen, "gst", "GST No. 07AAA");
        choose(screen, "state", "Kerala");
        type(screen, "bank", "City Bank 111");
        type(screen, "t1", "Goods at owner's risk");
        // The first save writes into an empty bill_format table. The second save, made in the
        // reopened window, is expected to change that row, so exactly one row remains.
        press(screen, "jButton1");
        bill_setting again = reopen(screen);
        assertEquals("Acme Movers", text(again, "cname"));
        assertEquals("Goods at owner's risk", text(again, "t1"));
        assertEquals("110001", text(again, "pincode"));
        assertEquals("Kerala", ((JComboBox<?>) field(again, "state")).getSelectedItem());
        type(again, "cname", "Acme Logistics");
        press(again, "jButton1");
        assertEquals(List.of("Acme Logistics|12 Ring Road|98100|GST No. 07AAA|Kerala|City Bank 111"),
                rows("select cname, address, contact, gst, state, bank from bill_format"));
        assertEquals("Acme Logistics", text(reopen(again), "cname"));
    }

    @Test
    public void network_setup_save_stores_the_paths() throws Exception {
        empty("path");
        bill_setting screen = open("Bill Format");
        type(screen, "bpath", "/backup/");
        type(screen, "rpath", "/reports/");
        press(screen, "jButton3");
        type(screen, "rpath", "/reports/new/");
        press(screen, "jButton3");
        // Two saves leave one row, and that row holds the second report path.
        assertEquals(List.of("/backup/|/reports/new/"), rows("select backup_path, report_path from path"));
        assertEquals("/reports/new/", text(reopen(screen), "rpath"));
    }

    @Test
    public void customize_save_stores_the_ticks_and_page_type_and_they_come_back() throws Exception {
        empty("settings");
        bill_setting screen = open("Bill Format");
        // These ticks and the page type are saved, then partly flipped, to check that both ticked
        // and unticked states come back after reopening.
        on_edt(() -> {
            ((JCheckBox) field(screen, "cloth_module")).setSelected(true);
            ((JCheckBox) field(screen, "multicompany")).setSelected(false);
            ((JCheckBox) field(screen, "godownmodule")).setSelected(false);
            ((JCheckBox) field(screen, "shoe_module")).setSelected(true);
            ((JCheckBox) field(screen, "composite")).setSelected(true);
            ((JComboBox<?>) field(screen, "pagetype")).setSelectedItem("A6");
        });
        press(screen, "jButton4");
        bill_setting again = reopen(screen);
        assertTrue(((JCheckBox) field(again, "cloth_module")).isSelected());
        assertFalse(((JCheckBox) field(again, "godownmodule")).isSelected());
        assertTrue(((JCheckBox) field(again, "shoe_module")).isSelected());
        assertTrue(((JCheckBox) field(again, "composite")).isSelected());
        assertEquals("A6", ((JComboBox<?>) field(again, "pagetype")).getSelectedItem());
        on_edt(() -> {
            ((JCheckBox) field(again, "cloth_module")).setSelected(false);
            ((JCheckBox) field(again, "godownmodule")).setSelected(true);
            ((JCheckBox) field(again, "shoe_module")).setSelected(false);
            ((JComboBox<?>) field(again, "pagetype")).setSelectedItem("Thermal");
        });
        press(again, "jButton4");
        // Ticks are stored as 1 and 0. Multicompany stays unticked and composite stays ticked from
        // the first save, so the row reads cloth 0, multicomp 0, godown 1, shoes 0, composite 1,
        // with page type Thermal.
        assertEquals(List.of("0|0|1|0|1|Thermal"), rows("select cloth, multicomp, godown, shoes, composite, pagetype from settings"));
        bill_setting third = reopen(again);
        assertFalse(((JCheckBox) field(third, "cloth_module")).isSelected());
        assertTrue(((JCheckBox) field(third, "godownmodule")).isSelected());
        assertFalse(((JCheckBox) field(third, "shoe_module")).isSelected());
        assertEquals("Thermal", ((JComboBox<?>) field(third, "pagetype")).getSelectedItem());
    }

    @Test
    public void sms_details_save_stores_user_and_password() throws Exception {
        empty("sms");
        bill_setting screen = open("Bill Format");
        type(screen, "sms_username", "smsuser");
        type(screen, "sms_password", "secret");
        press(screen, "jButton5");
        type(screen, "sms_password", "secret2");
        press(screen, "jButton5");
        assertEquals(List.of("smsuser|secret2"), rows("select uname, pwd from sms"));
        // Each save shows the same confirmation message, so two saves give two messages.
        assertEquals(List.of("Settings saved successfully", "Settings saved successfully"), messages);
        assertEquals("smsuser", text(reopen(screen), "sms_username"));
    }

    @Test
    public void synchronization_save_stores_the_remote_server() throws Exception {
        empty("remote_server");
        bill_setting screen = open("Bill Format");
        type(screen, "hname", "backup-host");
        type(screen, "ipadd", "127.0.0.1");
        type(screen, "remote_username", "sync");
        type(screen, "remotepass", "pw");
        type(screen, "remotedb", "renrilix_copy");
        press(screen, "jButton11");
        type(screen, "remotedb", "renrilix_copy2");
        press(screen, "jButton11");
        // Saving twice with a changed database name keeps a single remote server row holding the
        // latest values.
        assertEquals(List.of("backup-host|127.0.0.1|sync|pw|renrilix_copy2"),
                rows("select hostname, ip_address, remote_usrname, remote_password, remote_db from remote_server"));
        bill_setting again = reopen(screen);
        assertEquals("backup-host", text(again, "hname"));
        assertEquals("renrilix_copy2", text(again, "remotedb"));
    }

    static final String[] reset_tables = { "customer_booking", "bills", "cart", "opening_balance", "payment", "stock",
        "items", "suppliers", "godown_stock", "customer_bill_details", "expenses" };

    /**
     * Gives each listed table exactly one row, with id 1, so a table found empty afterwards shows
     * that the pressed button cleared it.
     */
    static void fill_reset_tables() throws Exception {
        for (String table : reset_tables) {
            empty(table);
            sql("insert into " + table + " (id) values (1)");
        }
    }

    /**
     * Lists the tables that have no rows, in the order of reset_tables, so each expected list
     * below must follow that order too.
     */
    static List<String> emptied() throws Exception {
        List<String> emptied = new ArrayList<>();
        for (String table : reset_tables) {
            if (rows("select id from " + table).isEmpty()) {
                emptied.add(table);
            }
        }
        return emptied;
    }

    @Test
    public void each_reset_empties_the_tables_of_its_code() throws Exception {
        bill_setting screen = open("Bill Format");
        // Refilling the tables before each press stops tables cleared by an earlier button from
        // counting for the next one.
        fill_reset_tables();
        press(screen, "jButton7");
        assertEquals(List.of("stock"), emptied());
        fill_reset_tables();
        press(screen, "jButton8");
        assertEquals(List.of("bills", "cart", "customer_bill_details"), emptied());
        fill_reset_tables();
        press(screen, "jButton9");
        assertEquals(List.of("stock", "items"), emptied());
        fill_reset_tables();
        press(screen, "jButton10");
        assertEquals(List.of("opening_balance"), emptied());
        fill_reset_tables();
        // jButton6 is expected to clear all eleven tables. This includes customer_booking,
        // payment, suppliers, godown_stock and expenses, which no single button above clears.
        press(screen, "jButton6");
        assertEquals(List.of(reset_tables), emptied());
        assertEquals(List.of(), errors);
    }
}
