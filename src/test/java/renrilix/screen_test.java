/*
 * Holds the driving shared by every screen test: one main window and one database connection for
 * the whole run. It provides helpers that press menu items, buttons and combos on the event
 * dispatch thread while a watcher thread answers the dialogs they raise. It also provides readers
 * for text fields, tables, query rows, Jasper reports and printed PDFs. SEVERE log records and
 * dialog messages are gathered into static lists, which are cleared before each test; the screens
 * each test opened are closed after it.
 */
package renrilix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import datechooser.beans.DateChooserCombo;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests: the program started from its main window, screens opened from its menu and
 * driven on the event dispatch thread as a user drives them, their message dialogs read and closed
 * and their print dialogs answered with Print; and a connection to the database for test data.
 */
public abstract class screen_test {

    static main_window main;
    static Connection db;
    /**
     * These lists are filled by the root logger handler and the dialog watcher, which run on
     * threads other than the test's, hence the copy-on-write lists.
     */
    static final List<LogRecord> errors = new CopyOnWriteArrayList<>();
    static final List<String> messages = new CopyOnWriteArrayList<>();
    /**
     * The folder where a printed page is expected to arrive as a PDF; printed watches it.
     */
    static final File pdf_folder = new File(System.getProperty("user.home"), "PDF");
    final List<Window> opened = new ArrayList<>();

    /**
     * Like Runnable but allowed to throw checked exceptions, so helpers can pass calls that
     * declare Exception.
     */
    interface action {
        void run() throws Exception;
    }

    @BeforeClass
    public static void start() throws Exception {
        if (main == null) {
            db = get_fetch_update.connect();
            // Only SEVERE records are kept, so a test can assert that no action logged a failure.
            Logger.getLogger("").addHandler(new Handler() {
                public void publish(LogRecord record) {
                    if (record.getLevel() == Level.SEVERE) {
                        errors.add(record);
                    }
                }

                public void flush() {
                }

                public void close() {
                }
            });
            // The main window is built and shown on the event dispatch thread, as Swing requires.
            on_edt(() -> {
                main = new main_window();
                main.setVisible(true);
            });
        }
    }

    @Before
    public void clear_messages() {
        errors.clear();
        messages.clear();
    }

    @After
    public void close_screens() throws Exception {
        // Disposes every internal frame and every other showing window, such as the bill format
        // window, so the next test starts with only the main window.
        on_edt(() -> {
            for (JInternalFrame frame : ((JDesktopPane) main.getContentPane()).getAllFrames()) {
                frame.dispose();
            }
            for (Window window : Window.getWindows()) {
                if (window != main && window.isShowing()) {
                    window.dispose();
                }
            }
        });
    }

    /** Runs the action on the event dispatch thread, answering the dialogs it opens. */
    static void on_edt(action action) throws Exception {
        // invokeAndWait blocks while a modal dialog is up, so dialogs must be answered from this
        // separate watcher, which polls every 50 ms. The answered set keeps a dialog that stays
        // showing for a moment from being answered twice.
        AtomicBoolean running = new AtomicBoolean(true);
        Thread watcher = new Thread(() -> {
            Set<Window> answered = new HashSet<>();
            while (running.get()) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && answered.add(window)) {
                        answer((JDialog) window);
                    }
                }
                pause(50);
            }
        });
        watcher.start();
        // An exception from the action is caught on the event thread and rethrown here, on the
        // caller's thread, after the watcher has stopped. invokeAndWait refuses to run when called
        // from the event dispatch thread itself, so on_edt must be called from another thread.
        Exception[] thrown = new Exception[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    action.run();
                } catch (Exception ex) {
                    thrown[0] = ex;
                }
            });
        } finally {
            running.set(false);
            watcher.join();
        }
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    /** A message is read and closed with OK; a print dialog is answered with Print. */
    private static void answer(JDialog dialog) {
        // Waits 300 ms for the dialog to fill before searching it. The clicks go through
        // invokeLater because this method runs on the watcher thread.
        pause(300);
        JOptionPane pane = find(dialog, JOptionPane.class, null);
        AbstractButton ok = find(dialog, AbstractButton.class, "OK");
        if (pane != null && ok != null) {
            messages.add(String.valueOf(pane.getMessage()));
            SwingUtilities.invokeLater(ok::doClick);
        }
        AbstractButton print = find(dialog, AbstractButton.class, "Print");
        if (print != null) {
            SwingUtilities.invokeLater(print::doClick);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }

    /** The first component of that type (and, for buttons, that text) under root. */
    @SuppressWarnings("unchecked")
    static <T> T find(Component root, Class<T> type, String text) {
        // Searches depth first, the root before its children. A text may be given only for button
        // types, because it is read through an AbstractButton cast.
        if (type.isInstance(root) && (text == null || text.equals(((AbstractButton) root).getText()))) {
            return (T) root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a screen from the main window's menu, as a user does. */
    @SuppressWarnings("unchecked")
    static <T> T open(String title) throws Exception {
        // Only the first menu of the menu bar is searched.
        JMenuItem item = find(main.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class, title);
        on_edt(item::doClick);
        if (title.equals("Bill Format")) {
            for (Window window : Window.getWindows()) {
                if (window instanceof bill_setting && window.isShowing()) {
                    return (T) window;
                }
            }
            fail("Bill Format did not open");
        }
        // The other screens are internal frames, and the one just opened is taken to be the
        // desktop's selected frame.
        return (T) ((JDesktopPane) main.getContentPane()).getSelectedFrame();
    }

    /** A component of the screen by its name in the code. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the name must be a field
        // declared there.
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(screen);
    }

    static String text(Object screen, String field) throws Exception {
        return ((JTextField) field(screen, field)).getText();
    }

    static void type(Object screen, String field, String text) throws Exception {
        JTextField box = field(screen, field);
        // The text is set directly, with no key events.
        on_edt(() -> box.setText(text));
    }

    static void choose(Object screen, String combo, Object item) throws Exception {
        JComboBox<?> box = field(screen, combo);
        on_edt(() -> box.setSelectedItem(item));
    }

    static void pick_date(Object screen, String chooser, String date) throws Exception {
        DateChooserCombo box = field(screen, chooser);
        on_edt(() -> box.setValue(Date.valueOf(date)));
    }

    /** The From and To dates of a ledger. */
    static void dates(Object screen, String from, String to) throws Exception {
        pick_date(screen, "dte1cop", from);
        pick_date(screen, "dte2cop", to);
    }

    static void click(Component screen, String text) throws Exception {
        AbstractButton button = find(screen, AbstractButton.class, text);
        on_edt(button::doClick);
    }

    static void sql(String sql, Object... values) throws Exception {
        try (PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // Values bind to the ? marks in order, starting at index 1.
                statement.setObject(i + 1, values[i]);
            }
            statement.execute();
        }
    }

    /** Bill Format's Reports Path set to the folder the build compiles the reports into. */
    static void reports_path() throws Exception {
        empty("path");
        // The path ends with a slash, so a report file name can be appended to it.
        sql("insert into path (report_path) values (?)", new File("target/reports").getAbsolutePath() + "/");
    }

    static void empty(String... tables) throws Exception {
        for (String table : tables) {
            // Table names cannot be bound as parameters, so they are pasted into the statement.
            sql("truncate " + table);
        }
    }

    /** The rows of a query, each row's columns joined by "|". */
    static List<String> rows(String sql, Object... values) throws Exception {
        List<String> rows = new ArrayList<>();
        try (PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    // A SQL NULL is appended as the text null.
                    row.append(c > 1 ? "|" : "").append(rs.getString(c));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The table's cells of one column, top to bottom. */
    static List<String> column(JTable table, String name) {
        List<String> cells = new ArrayList<>();
        // The name is matched against column identifiers, which default to the header text, and a
        // missing name throws IllegalArgumentException. Null cells become the text null.
        int c = table.getColumnModel().getColumnIndex(name);
        for (int r = 0; r < table.getRowCount(); r++) {
            cells.add(String.valueOf(table.getValueAt(r, c)));
        }
        return cells;
    }

    /** Clicks a row of the table with the mouse. */
    static void click_row(JTable table, int row) throws Exception {
        on_edt(() -> {
            Rectangle cell = table.getCellRect(row, 0, true);
            // Press, release and click are sent in that order, 2 pixels inside the row's first
            // cell, so listeners on any of the three events fire.
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** The report that the screen's print_report last filled, from the viewer it adds to the screen. */
    static JasperPrint shown_report(JInternalFrame screen) throws Exception {
        JRViewer viewer = null;
        // If several viewers were added, the last one is taken as the latest report.
        for (Component child : screen.getContentPane().getComponents()) {
            if (child instanceof JRViewer) {
                viewer = (JRViewer) child;
            }
        }
        // The viewer keeps its report in the private jasperPrint field, which is read by
        // reflection.
        Field print = JRViewer.class.getDeclaredField("jasperPrint");
        print.setAccessible(true);
        return (JasperPrint) print.get(viewer);
    }

    /** The texts of the report's elements, in page order, each followed by "|". */
    static String report_text(JasperPrint print) {
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement element : page.getElements()) {
                if (element instanceof JRPrintText) {
                    text.append(((JRPrintText) element).getFullText()).append('|');
                }
            }
        }
        return text.toString();
    }

    /** Presses a report button of the screen: the report is printed, and its filled text is given. */
    static String report(JInternalFrame screen, String button) throws Exception {
        printed(() -> click(screen, button));
        // The result starts with the report's name and a colon, so a test can tell which report
        // was filled.
        return shown_report(screen).getName() + ":" + report_text(shown_report(screen));
    }

    static File[] pdfs() {
        File[] files = pdf_folder.listFiles();
        return files == null ? new File[0] : files;
    }

    /** Runs the printing action and gives the text, without spaces, of the PDF that the printer stand-in writes. */
    static String printed(action print) throws Exception {
        int before = pdfs().length;
        print.run();
        // Polls every 200 ms for up to 150 rounds, about 30 seconds, until the folder holds more
        // files than before.
        for (int i = 0; i < 150 && pdfs().length <= before; i++) {
            pause(200);
        }
        File newest = null;
        // The newest file by modification time is taken as the one just printed.
        for (File file : pdfs()) {
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        assertTrue("a PDF lands in " + pdf_folder, pdfs().length > before);
        // The extra 500 ms gives the writer time to finish the file before pdftotext reads it, and
        // pdftotext must be on the path. All whitespace is stripped, so tests compare text such as
        // CityBank.
        pause(500);
        Process text = new ProcessBuilder("pdftotext", "-layout", newest.getPath(), "-").start();
        String out = new String(text.getInputStream().readAllBytes());
        text.waitFor();
        return out.replaceAll("\\s", "");
    }
}
