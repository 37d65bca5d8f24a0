/*
 * Checks that the main window's menu opens each screen, and that the bill format window, when
 * started through its own main, shows the values stored in bill_format.
 */
package renrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

public class main_window_test extends screen_test {

    @Test
    public void every_menu_item_opens_its_screen() throws Exception {
        // Each title must match a menu item. open returns the selected internal frame, so the
        // collected titles confirm that each click brought up the screen it names.
        String[] titles = { "Bank Details", "Balance Sheet", "Cash Sale Report", "Credit Sale Report",
            "Taxable Amount", "Challan Report", "New Challan", "Companies Ledger", "Customer Ledger" };
        List<String> opened = new ArrayList<>();
        for (String title : titles) {
            JInternalFrame frame = open(title);
            assertTrue(frame.isShowing());
            opened.add(frame.getTitle());
        }
        // Bill Format opens as a separate window rather than an internal frame; open finds it
        // among the showing windows.
        bill_setting bill_format = open("Bill Format");
        opened.add(bill_format.getTitle());
        List<String> expected = new ArrayList<>(List.of(titles));
        expected.add("Bill Format");
        assertEquals(expected, opened);
        assertEquals(List.of(), errors);
    }

    @Test
    public void bill_setting_starts_on_its_own_with_the_stored_format() throws Exception {
        empty("bill_format");
        sql("insert into bill_format (cname, address, contact, gst, state) values (?, ?, ?, ?, ?)",
                "Acme Movers", "12 Ring Road", "98100", "GST 07AAA", "Delhi");
        // The look and feel held before main ran is put back afterwards, so whatever main sets
        // does not carry into later tests in the same JVM.
        LookAndFeel program_look = UIManager.getLookAndFeel();
        on_edt(() -> bill_setting.main(new String[0]));
        on_edt(() -> UIManager.setLookAndFeel(program_look));
        bill_setting window = null;
        // If more than one bill_setting window is showing, the last one found is the one read.
        for (Window each : Window.getWindows()) {
            if (each instanceof bill_setting && each.isShowing()) {
                window = (bill_setting) each;
            }
        }
        assertEquals("Acme Movers", text(window, "cname"));
        assertEquals("12 Ring Road", text(window, "address"));
        assertEquals("Delhi", ((JComboBox<?>) field(window, "state")).getSelectedItem());
        assertEquals(List.of(), errors);
    }
}
