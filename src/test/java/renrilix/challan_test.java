/*
 * Tests the New Challan screen: picking items by code or name, adding cart rows that each take the
 * next GR number, and saving then updating the challan. It also covers generating the report in
 * each page type, loading a challan by its number, removing cart rows and cancelling. The fixture
 * supplies two stock items, one dish_stock item and one customer. Key presses and focus loss are
 * delivered by calling the components' listeners directly, except in the number-loading test,
 * which types through a Robot.
 */
package renrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Robot;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Before;
import org.junit.Test;

public class challan_test extends screen_test {

    @Before
    public void stock_customers_and_settings() throws Exception {
        // Emptying the challan tables is what makes a new challan take number 1 in the later
        // tests.
        empty("challan_bills", "challan_cart", "cart", "stock", "dish_stock", "customer", "opening_balance",
                "customer_bill_details", "challan_salesman_details");
        sql("insert into stock (item_code, item_name, group_name, section, hsn, unit, gst, selling_price) values "
                + "('B1', 'Bolt', 'Hardware', 'A', '7318', 'kg', 18, 10), ('N1', 'Nut', 'Fasteners', 'B', '7319', 'box', 12, 4)");
        sql("insert into dish_stock (item_name) values ('Plate')");
        sql("insert into customer (name, contact, gst) values ('Ravi Traders', '98100', '07AAA')");
        reports_path();
    }

    static void enter(JInternalFrame screen, String field) throws Exception {
        Component component = field(screen, field);
        // Builds an Enter key press and hands it straight to each key listener on the event
        // dispatch thread, so no focus or real keyboard is needed.
        KeyEvent key = new KeyEvent(component, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
        on_edt(() -> {
            for (KeyListener listener : component.getKeyListeners()) {
                listener.keyPressed(key);
            }
        });
    }

    static void leave(JInternalFrame screen, String field) throws Exception {
        Component component = field(screen, field);
        on_edt(() -> {
            // Calls each focus listener's focusLost directly, as if focus had left the field,
            // without any real focus change.
            for (FocusListener listener : component.getFocusListeners()) {
                listener.focusLost(new FocusEvent(component, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** A challan with one cart row of 3 Bolts, freight 200, to pay 150. */
    static JInternalFrame challan_with_bolts() throws Exception {
        JInternalFrame screen = open("New Challan");
        type(screen, "icode", "B1");
        // Leaving the code field is what fills in the item's name and details before the quantity
        // is typed.
        leave(screen, "icode");
        type(screen, "qty", "3");
        type(screen, "tfreight", "200");
        type(screen, "topay", "150");
        type(screen, "remarks", "it's fragile");
        click(screen, "Add to cart");
        return screen;
    }

    @Test
    public void opening_shows_next_numbers_customers_items_and_today() throws Exception {
        // The next numbers are one past the highest stored: invoice 7 gives 8, and GR 1005 gives
        // 1006.
        sql("insert into challan_bills (invoice, customer_name) values (7, 'Old')");
        sql("insert into challan_cart (invoice, gr) values (7, 1005)");
        JInternalFrame screen = open("New Challan");
        assertEquals("8", text(screen, "bill"));
        assertEquals("1006", text(screen, "gr"));
        JComboBox<?> customers = field(screen, "cname");
        assertEquals("Ravi Traders", customers.getItemAt(1));
        JComboBox<?> items = field(screen, "iname");
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < items.getItemCount(); i++) {
            names.add(items.getItemAt(i));
        }
        // The item list puts the stock names, then the dish_stock name, after the --Select--
        // entry.
        assertEquals(List.of("--Select--", "Bolt", "Nut", "Plate"), names);
        assertEquals(LocalDate.now().toString(), ((JLabel) field(screen, "date")).getText());
    }

    @Test
    public void an_item_code_or_name_fills_the_items_fields() throws Exception {
        JInternalFrame screen = open("New Challan");
        type(screen, "icode", "N1");
        // Firing the field's action event checks the Enter path. The code is then changed and the
        // field left, to check the focus path as well.
        on_edt(((JTextField) field(screen, "icode"))::postActionEvent);
        assertEquals("7319", text(screen, "hsn"));
        assertEquals("box", text(screen, "unit"));
        type(screen, "icode", "B1");
        leave(screen, "icode");
        assertEquals("Bolt", ((JComboBox<?>) field(screen, "iname")).getSelectedItem());
        assertEquals("7318", text(screen, "hsn"));
        assertEquals("kg", text(screen, "unit"));
        assertEquals("Hardware", text(screen, "group_name"));
        // Choosing an item by name is expected to fill its code and the same details, working in
        // the other direction.
        choose(screen, "iname", "Nut");
        assertEquals("N1", text(screen, "icode"));
        assertEquals("7319", text(screen, "hsn"));
        assertEquals("box", text(screen, "unit"));
        assertEquals("Fasteners", text(screen, "group_name"));
        assertEquals(List.of(), errors);
    }

    @Test
    public void add_to_cart_by_button_and_enter_keys_writes_rows_totals_and_next_gr() throws Exception {
        JInternalFrame screen = challan_with_bolts();
        // With an empty challan_cart, the first row is expected to get GR 1002, and the screen
        // then offers 1003 as the next.
        assertEquals(List.of("1|B1|Bolt|Hardware|3|7318|kg|" + LocalDate.now() + "|200.00|150.00|it's fragile|1002"),
                rows("select invoice, item_code, item_name, group_name, quantity, hsn, unit, item_date, tfreight, topay, remarks, gr from challan_cart"));
        assertEquals(List.of("Bolt"), column(field(screen, "jTable3"), "item_name"));
        // Freight shows one decimal while to-pay shows none, so the two totals are checked as
        // differently formatted text.
        assertEquals("200.0", text(screen, "gtfreight"));
        assertEquals("150", text(screen, "gtopay"));
        assertEquals("1003", text(screen, "gr"));
        // Enter in each of these four fields adds the same item again. That gives five rows with
        // GR 1002 to 1006, freight 5 × 200 = 1000.0, to-pay 5 × 150 = 750 and next GR 1007.
        for (String field : new String[] { "qty", "topay", "remarks", "hsn" }) {
            enter(screen, field);
        }
        assertEquals(List.of("1002", "1003", "1004", "1005", "1006"), rows("select gr from challan_cart order by id"));
        assertEquals(5, ((JTable) field(screen, "jTable3")).getRowCount());
        assertEquals("1000.0", text(screen, "gtfreight"));
        assertEquals("750", text(screen, "gtopay"));
        assertEquals("1007", text(screen, "gr"));
    }

    @Test
    public void save_writes_the_challan_then_updates_it() throws Exception {
        JInternalFrame screen = open("New Challan");
        choose(screen, "cname", "Ravi Traders");
        type(screen, "vehicleno", "DL1 1234");
        type(screen, "permit", "P9");
        type(screen, "from", "Delhi");
        type(screen, "cto", "Agra");
        type(screen, "driver", "Sunil D'Costa");
        type(screen, "owner", "Ajay");
        click(screen, "Save");
        // The contact comes from the chosen customer's row, and the apostrophe in the driver's
        // name checks that a quoted value is stored as typed.
        assertEquals(List.of(LocalDate.now() + "|1|Ravi Traders|98100|DL1 1234|P9|Delhi|Agra|Sunil D'Costa|Ajay"),
                rows("select date, invoice, customer_name, contact, vehicleno, permit, cfrom, cto, driver, owner from challan_bills"));
        assertTrue(((JButton) field(screen, "genbill")).isEnabled());
        type(screen, "driver", "Mohan");
        // A second Save on the same challan is expected to update its single row and show Record
        // updated, rather than insert a second row.
        click(screen, "Save");
        assertEquals(List.of("1|Mohan"), rows("select invoice, driver from challan_bills"));
        assertEquals(List.of("Challan Saved Successfully", "Record updated"), messages);
    }

    @Test
    public void generate_bill_fills_shows_and_prints_the_report_of_each_page_type() throws Exception {
        JInternalFrame screen = challan_with_bolts();
        click(screen, "Save");
        // Each entry gives a radio button, the report name it should pick, and the page width and
        // height the shown report should have.
        String[][] types = { { "a4", "challan", "595", "842" }, { "thermal", "thermal_new", "204", "600" },
            { "a6", "small_format", "298", "420" }, { "a42", "billa42aishsnigst_new", "595", "421" } };
        for (String[] type : types) {
            on_edt(() -> ((JRadioButton) field(screen, type[0])).setSelected(true));
            String page = printed(() -> click(screen, "Generate Bill"));
            assertTrue(page, page.contains("ChallanNo.1"));
            assertTrue(page, page.contains("Bolt"));
            // Besides printing, the report shown on screen is expected to carry the chosen name
            // and page size.
            JasperPrint shown = shown_report(screen);
            assertEquals(type[1], shown.getName());
            assertEquals(type[2] + "x" + type[3], shown.getPageWidth() + "x" + shown.getPageHeight());
        }
    }

    @Test
    public void new_challan_gives_the_next_number_and_a_fresh_form() throws Exception {
        JInternalFrame screen = challan_with_bolts();
        click(screen, "Save");
        click(screen, "New Challan");
        assertEquals("2", text(screen, "bill"));
        assertEquals(0, ((JTable) field(screen, "jTable3")).getRowCount());
        assertEquals("", text(screen, "icode"));
        assertEquals("Cash", ((JComboBox<?>) field(screen, "cname")).getSelectedItem());
    }

    @Test
    public void typing_a_challan_number_loads_that_challan() throws Exception {
        // Challan 1 also exists, so typing 12 passes through 1 first. The checks then expect
        // challan 12's Bolt row alone, with nothing of challan 1 left in the cart.
        sql("insert into challan_bills (invoice, driver) values (12, 'Sunil'), (1, 'Other')");
        sql("insert into challan_cart (invoice, item_name, tfreight, topay) values (12, 'Bolt', 200, 150), (1, 'Nut', 5, 5)");
        JInternalFrame screen = open("New Challan");
        JTextField bill = field(screen, "bill");
        on_edt(() -> {
            bill.setText("");
            bill.requestFocusInWindow();
        });
        // Real key presses go through the platform to the focused field, so this test needs a
        // display and needs the field to hold focus. The auto delay spaces out the events.
        Robot keyboard = new Robot();
        keyboard.setAutoDelay(50);
        keyboard.mouseMove(bill.getLocationOnScreen().x + 5, bill.getLocationOnScreen().y + 5);
        for (int key : new int[] { KeyEvent.VK_1, KeyEvent.VK_2 }) {
            keyboard.keyPress(key);
            keyboard.keyRelease(key);
        }
        keyboard.waitForIdle();
        // An empty task on the event dispatch thread runs after the events the keys queued, so the
        // checks see their results.
        on_edt(() -> { });
        assertEquals("12", bill.getText());
        assertEquals(List.of("Bolt"), column(field(screen, "jTable3"), "item_name"));
        assertEquals("Sunil", text(screen, "driver"));
        assertEquals("200.0", text(screen, "gtfreight"));
        // A loaded challan is expected to leave Save disabled.
        assertFalse(((JButton) field(screen, "save")).isEnabled());
    }

    @Test
    public void remove_cart_item_and_cancel_challan() throws Exception {
        JInternalFrame screen = challan_with_bolts();
        // A second cart row lets the test check that removal takes only the clicked row.
        enter(screen, "remarks");
        click_row(field(screen, "jTable3"), 0);
        assertEquals("1", text(screen, "id"));
        assertEquals("3", text(screen, "qty"));
        click(screen, "Remove Cart Item");
        // Removing id 1 leaves the row with id 2, and the freight total drops to that one row's
        // 200.0.
        assertEquals(List.of("2"), rows("select id from challan_cart"));
        assertEquals(1, ((JTable) field(screen, "jTable3")).getRowCount());
        assertEquals("200.0", text(screen, "gtfreight"));
        assertEquals(List.of(), errors);
        click(screen, "Cancel Challan");
        // Cancelling is expected to empty challan_cart and close the screen.
        assertEquals(List.of(), rows("select * from challan_cart"));
        assertFalse(screen.isVisible());
    }
}
