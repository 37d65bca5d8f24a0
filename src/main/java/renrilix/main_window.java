/*
 * Builds a maximized desktop window whose Screens menu opens the program's screens. Each item that
 * add_screen creates makes a new internal frame from its supplier on every click and shows it
 * inside the desktop pane. The Bill Format item instead opens a bill_setting window of its own
 * beside the desktop. main builds and shows everything on the event dispatch thread.
 */
package renrilix;

import java.awt.EventQueue;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.WindowConstants;

/**
 * The program's start: a desktop that opens each screen from the menu.
 */
public class main_window extends JFrame {

    private final JDesktopPane desktop = new JDesktopPane();
    private final JMenu screens = new JMenu("Screens");

    public main_window() {
        setTitle("Renrilix");
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // The desktop pane is the content pane, so the frames that add_screen adds to it appear
        // inside this window.
        setContentPane(desktop);
        add_screen("Bank Details", bank::new);
        add_screen("Balance Sheet", balance_sheet::new);
        add_screen("Cash Sale Report", cash_sale::new);
        add_screen("Credit Sale Report", credit_sale::new);
        add_screen("Taxable Amount", taxable_amount::new);
        add_screen("Challan Report", challan_report::new);
        add_screen("New Challan", challan::new);
        add_screen("Companies Ledger", company_ledger::new);
        add_screen("Customer Ledger", customer_ledger::new);
        JMenuItem bill_format = new JMenuItem("Bill Format");
        bill_format.addActionListener(evt -> {
            bill_setting window = new bill_setting();
            // bill_setting ends the program when it closes on its own; opened from here, only it closes
            window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            window.setVisible(true);
        });
        screens.add(bill_format);
        JMenuBar menu = new JMenuBar();
        menu.add(screens);
        setJMenuBar(menu);
        // This size applies when the window is restored from the maximized state set next.
        setSize(1300, 800);
        setExtendedState(MAXIMIZED_BOTH);
    }

    /**
     * The supplier is called on every click, not once here, so each click opens a separate new
     * frame, even of a screen already open.
     */
    private void add_screen(String title, Supplier<JInternalFrame> screen) {
        JMenuItem item = new JMenuItem(title);
        item.addActionListener(evt -> {
            JInternalFrame frame = screen.get();
            desktop.add(frame);
            frame.setVisible(true);
        });
        screens.add(item);
    }

    public static void main(String args[]) {
        // The window's Swing components are built and shown on the event dispatch thread.
        EventQueue.invokeLater(() -> new main_window().setVisible(true));
    }
}
