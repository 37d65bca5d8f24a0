/*
 * Drives a Swing form for writing transport challans: a header with date, challan number,
 * consignee and vehicle details, a row of item fields, and a table of the cart lines stored under
 * the current challan number. Items are looked up in stock by code or by name, written to
 * challan_cart when Enter is pressed or the cart button is used, and the table and the freight and
 * to-pay totals are then reloaded for the number in the bill field. Save inserts or updates the
 * challan_bills header, and Generate Bill fills a Jasper report chosen by the page-type and HSN
 * radio buttons. Almost every method runs fetch_query and then reads the shared rs, so any call
 * that issues another query replaces the rows of the one before. The text of the bill field keys
 * every cart and header query, so it must hold the intended number before any of them run.
 */
package renrilix;

import datechooser.beans.DateChooserCombo;
import datechooser.events.SelectionChangedEvent;
import datechooser.events.SelectionChangedListener;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * The form inherits its database helpers from get_fetch_update or that class's ancestors:
 * fetch_query, fetch_query1, update, insert_query, add_to_cart, delete_data, delete_entry,
 * open_connection, and the rs and con members. Frame settings such as setClosable and setFrameIcon
 * come through the same chain. Every query helper shares the single rs member, so a method that
 * reads rows must finish with them, or copy them into locals, before it calls anything that
 * queries again.
 */
public class challan extends get_fetch_update {

    float calculategp;
   
    float finalvalue;

    /**
     * Builds the widgets, opens the connection and loads the first state of the form. The order
     * matters: every later call writes into components that initComponents creates, every lookup
     * needs the connection, and new_bill has to set the challan number before
     * get_prev_bill_details, get_table_value and get_sub_total read it from the bill field.
     */
    public challan() {

        // Must run first, because each field and button used below is created here and is null
        // until then.
        initComponents();

        // Has to come before the first fetch_query below; the queries that follow all depend on
        // it.
        open_connection();
        // Sets the challan number to the invoice of the newest challan_bills row plus one, or to 1
        // when the table is empty; for example, a newest row with invoice 41 gives 42.
        new_bill();
        // Fills the read-only GR field with the next GR number taken from challan_cart.
        new_gr();
        iname.grabFocus();
        // Adds customer names after the "Cash" entry that initComponents placed in the consignee
        // combo.
        get_customer_name();
        // Copies the date picker's current selection into the date label, which later becomes the
        // stored item_date and challan date.
        get_date_format();
        get_item_name();
        // Loads the cart rows for the new number, so the table starts empty unless rows already
        // carry that number.
        get_table_value();
        // Generate Bill stays off until a Save or a new challan turns it back on.
        genbill.setEnabled(false);
        // Fills the consignee, contact and GST fields only if customer_bill_details already has a
        // row for this number; otherwise they keep their defaults.
        get_prev_bill_details();
        get_salesperson_name();
        // Writes the freight and to-pay totals for the number and clears the item code and
        // quantity fields through reset.
        get_sub_total();
        // Called last, so the item code field ends up with focus rather than the name combo
        // focused earlier.
        icode.grabFocus();
        // Decorated after both combos are filled, so typing completes against the loaded item and
        // customer names.
        AutoCompleteDecorator.decorate(iname);
        AutoCompleteDecorator.decorate(cname);

    }

    public void get_salesperson_name() {
        try {
            fetch_query("select * from salesman");
            while (rs.next()) {

            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    int clothval = 0;
    int multi = 0;
    int godown = 0;
    int shoesval = 0;

    /**
     * Parameter map handed to the Jasper report; genbillActionPerformed stores the challan number
     * under the key spara1 before each print.
     */
    HashMap param = new HashMap();
    HashMap param1 = new HashMap();
    /**
     * Snapshot fields filled by get_values from the form; the cart insert reads bill11, icode11,
     * iname11 and qty2 from here rather than from the widgets.
     */
    String date11;
    String bill11, cname11, table11, icode11, iname11, qty1, rate11, mrp1, amount11, pmode11, discpercent1, discrs1, drs1, subtotal1, cgstpercent1, igst1, sgstpercent1, gstrs1, netamount1, padded;
    /**
     * qty2 holds the quantity parsed by get_values and is what the cart insert stores; stotal
     * collects rounded freight in get_sub_total; amount2 is set to 0 by each item lookup and
     * recomputed from rate2, qty2 and the GST percentages where a stock check passes.
     */
    float discpercent2, gstrate, stotal, qty2, rate2, amount2, discrs2, subtotal2, gstrs2, netamount2, cgstpercent2, sgstpercent2, igst2, tgst, drs2, mrp2;

    /**
     * Looks up customer_bill_details by the number in the bill field and, on a match, copies the
     * stored name, contact and GST number into the header; with no match the header fields keep
     * their current text.
     */
    public void get_prev_bill_details() {
        fetch_query("select * from customer_bill_details where invoice=?", bill.getText());
        try {
            if (rs.next()) {
                cname.setSelectedItem(rs.getString("name"));
                contact.setText(rs.getString("contact"));
                gst.setText(rs.getString("gst"));
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Appends every name from the customer table to the consignee combo without clearing it first,
     * so the list keeps whatever it already holds, starting with the "Cash" item set in
     * initComponents.
     */
    public void get_customer_name() {
        fetch_query("select * from customer");
        try {
            while (rs.next()) {
                String customerName = rs.getString("name");
                cname.addItem(customerName);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Renders the picked date as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, for example 2024-03-05, and stores it in the date label, which add_data_to_cart and
     * saveActionPerformed later read as text.
     */
    public void get_date_format() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date2 = sdf.format(datecopy.getSelectedDate().getTime());
        date.setText(date2);
    }

    /**
     * Fills the item name combo from two tables in turn, stock and then dish_stock, each grouped
     * so that a name appears once per table. A name present in both tables is added twice. The
     * entries follow the "--Select--" item set in initComponents.
     */
    public void get_item_name() {
        fetch_query("select * from stock group by item_name");
        try {
            while (rs.next()) {
                String iname3 = rs.getString("item_name");
                iname.addItem(iname3);
            }
            // The second query replaces rs, which is safe here because the loop over stock rows
            // has already finished.
            fetch_query("select * from dish_stock group by item_name");

            while (rs.next()) {
                String iname3 = rs.getString("item_name");
                iname.addItem(iname3);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs when the item code field loses focus and looks for a stock row whose item_code matches
     * the typed text exactly. On a match it resets the quantity to 1, fills HSN and unit, and
     * selects the stock item's name; that selection fires inameItemStateChanged, which runs the
     * name lookup and sets the code, HSN, unit and group fields again. With no match, nothing
     * changes except amount2.
     */
    public void get_item_details_by_code() {
        try {
            fetch_query("select * from stock where item_code=?  ", icode.getText());
            if (rs.next()) {
                String rate3 = rs.getString("selling_price");
                String icode3 = rs.getString("item_name");
                String gst3 = rs.getString("gst");
                String hsn2 = rs.getString("hsn");
                String batch1 = rs.getString("batch");
                String expiry = rs.getString("expiry_date");
                String unit2 = rs.getString("unit");

                // A gst column that is not a number makes parseFloat throw NumberFormatException,
                // which the SQLException handler does not catch, so the fields below are left as
                // they were.
                float gstRate = Float.parseFloat(gst3);
                float halfGst = gstRate / 2;
                qty.setText("1");
                fetch_query1("select * from bill_format");

                hsn.setText("" + hsn2);
                String section2 = rs.getString("section");

                unit.setText(rs.getString("unit"));
                iname.setSelectedItem(icode3);
            }

            // Cleared whether or not a row matched, so no amount from an earlier item carries over
            // to the next one.
            amount2 = 0;
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Creates every widget, sets its look and default text, wires each listener to its handler
     * method, and lays the form out with nested GroupLayouts. jPanel5 is the outer panel: it holds
     * the header fields, the cart buttons and jPanel6. jPanel6 holds the item row (jPanel3), the
     * table, the totals panel (jPanel4), the action buttons and the two radio panels. The final
     * pack sizes the frame to the preferred sizes computed here.
     */
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        jPanel5 = new JPanel();
        id = new JTextField();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTable3 = new JTable();
        genbill = new JButton();
        jPanel1 = new JPanel();
        a4 = new JRadioButton();
        thermal = new JRadioButton();
        a42 = new JRadioButton();
        a6 = new JRadioButton();
        jPanel2 = new JPanel();
        yes = new JRadioButton();
        no = new JRadioButton();
        save = new JButton();
        new_challan = new JButton();
        jPanel3 = new JPanel();
        jLabel34 = new JLabel();
        icode = new JTextField();
        iname = new JComboBox<>();
        jLabel30 = new JLabel();
        jLabel32 = new JLabel();
        qty = new JTextField();
        unit = new JTextField();
        jLabel52 = new JLabel();
        topay = new JTextField();
        jLabel39 = new JLabel();
        jLabel40 = new JLabel();
        remarks = new JTextField();
        jLabel38 = new JLabel();
        tfreight = new JTextField();
        jLabel37 = new JLabel();
        group_name = new JTextField();
        jLabel36 = new JLabel();
        hsn = new JTextField();
        gr = new JTextField();
        jLabel41 = new JLabel();
        jPanel4 = new JPanel();
        jLabel57 = new JLabel();
        gtfreight = new JTextField();
        jLabel58 = new JLabel();
        gtopay = new JTextField();
        jLabel59 = new JLabel();
        gtotal2 = new JTextField();
        jLabel6 = new JLabel();
        datecopy = new DateChooserCombo();
        jLabel35 = new JLabel();
        jLabel45 = new JLabel();
        date = new JLabel();
        cname = new JComboBox<>();
        jLabel55 = new JLabel();
        jLabel46 = new JLabel();
        vehicleno = new JTextField();
        contact = new JTextField();
        bill = new JTextField();
        gst = new JTextField();
        jLabel56 = new JLabel();
        permit = new JTextField();
        jLabel47 = new JLabel();
        from = new JTextField();
        cto = new JTextField();
        jLabel48 = new JLabel();
        driver = new JTextField();
        jLabel49 = new JLabel();
        owner = new JTextField();
        jLabel50 = new JLabel();
        cartbutton = new JButton();
        jButton2 = new JButton();
        remove = new JButton();

        // These frame settings come through the inherited class chain, not from a field of this
        // class.
        setClosable(true);
        setIconifiable(true);
        setTitle("New Challan");
        // getResource resolves from the classpath root, so the icon files must be packaged under
        // /img for the frame to build.
        setFrameIcon(new ImageIcon(getClass().getResource("/img/icons/icons8_Accounting_28px.png"))); // NOI18N

        jPanel5.setBackground(new Color(255, 255, 204));
        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "Billing", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N

        // The id field holds the challan_cart id of the last clicked table row. It starts at "0"
        // and is disabled, so the table click handler is the only thing that sets it, and the
        // remove button deletes the row whose id it holds.
        id.setBackground(new Color(255, 255, 204));
        id.setText("0");
        id.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        id.setEnabled(false);

        jLabel28.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel28.setForeground(new Color(255, 255, 255));
        jLabel28.setText("ID");

        jLabel29.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel29.setForeground(new Color(0, 0, 0));
        jLabel29.setText("Challan No.");

        jPanel6.setBackground(new Color(255, 255, 204));
        jPanel6.setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, new Color(0, 0, 0)));

        // A placeholder model with four empty rows and no columns; get_table_value replaces it
        // with the challan_cart rows for the current number before the form is shown.
        jTable3.setModel(new DefaultTableModel(
            new Object[][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jTable3.setGridColor(new Color(153, 255, 153));
        // A click loads the chosen cart line back into the item fields and records its id for
        // removal.
        jTable3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable3MouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(jTable3);

        genbill.setBackground(new Color(255, 255, 255));
        genbill.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        genbill.setForeground(new Color(0, 102, 102));
        genbill.setIcon(new ImageIcon(getClass().getResource("/img/if_bill_416404.png"))); // NOI18N
        genbill.setMnemonic('G');
        genbill.setText("Generate Bill");
        // Generate Bill prints the saved challan; the constructor disables it, and Save, a new
        // challan or a typed challan number enable it.
        genbill.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genbillActionPerformed(evt);
            }
        });

        jPanel1.setBackground(new Color(206, 245, 241));
        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Select Page Type", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 3, 10))); // NOI18N

        // buttonGroup1 keeps exactly one page type selected. A4 starts selected, so with "Yes"
        // also selected Generate Bill uses challan.jasper until the user picks another size.
        buttonGroup1.add(a4);
        a4.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        a4.setSelected(true);
        a4.setText("A4");
        a4.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                a4StateChanged(evt);
            }
        });

        buttonGroup1.add(thermal);
        thermal.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        thermal.setText("Thermal");

        buttonGroup1.add(a42);
        a42.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        a42.setText("A4/2");
        a42.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                a42StateChanged(evt);
            }
        });

        buttonGroup1.add(a6);
        a6.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        a6.setText("A6");
        a6.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                a6StateChanged(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(a42)
                .addGap(32, 32, 32)
                .addComponent(a6)
                .addPreferredGap(ComponentPlacement.RELATED, 52, Short.MAX_VALUE)
                .addComponent(a4)
                .addGap(36, 36, 36)
                .addComponent(thermal)
                .addGap(0, 0, 0))
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(thermal)
                            .addComponent(a4)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(a42)
                            .addComponent(a6))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        jPanel2.setBackground(new Color(206, 245, 241));
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Print HSN Code or Not", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 3, 10))); // NOI18N

        // buttonGroup2 pairs Yes and No; genbillActionPerformed prints only when Yes is selected,
        // whatever page size is chosen.
        buttonGroup2.add(yes);
        yes.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        yes.setSelected(true);
        yes.setText("Yes");
        yes.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                yesStateChanged(evt);
            }
        });

        buttonGroup2.add(no);
        no.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        no.setText("No");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yes)
                .addGap(18, 18, 18)
                .addComponent(no)
                .addContainerGap(21, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(yes)
                    .addComponent(no))
                .addGap(0, 5, Short.MAX_VALUE))
        );

        save.setBackground(new Color(255, 255, 255));
        save.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        save.setForeground(new Color(0, 102, 102));
        save.setIcon(new ImageIcon(getClass().getResource("/img/invoice.png"))); // NOI18N
        save.setMnemonic('G');
        save.setText("Save");
        save.setDisabledIcon(null);
        // Save writes or updates the challan_bills header row for the number in the bill field.
        save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        new_challan.setBackground(new Color(255, 255, 255));
        new_challan.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        new_challan.setForeground(new Color(0, 102, 102));
        new_challan.setIcon(new ImageIcon(getClass().getResource("/img/money_bag_dollar1.png"))); // NOI18N
        new_challan.setMnemonic('N');
        new_challan.setText("New Challan");
        new_challan.setToolTipText("New Bill");
        // Starts a fresh challan: a new number, a new GR number, an emptied table and the
        // consignee reset to Cash.
        new_challan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new_challanActionPerformed(evt);
            }
        });
        new_challan.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                new_challanKeyPressed(evt);
            }
        });

        jPanel3.setBackground(new Color(255, 255, 204));

        jLabel34.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel34.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel34.setText("Item Code");

        icode.setDisabledTextColor(new Color(0, 0, 0));
        // Leaving the code field runs get_item_details_by_code; pressing Enter in it fires the
        // action listener instead, which runs get_item_details_by_icode_taxbifibre.
        icode.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                icodeCaretUpdate(evt);
            }
        });
        icode.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                icodeFocusLost(evt);
            }
        });
        icode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                icodeActionPerformed(evt);
            }
        });
        icode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                icodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                icodeKeyReleased(evt);
            }
        });

        // Editable so that AutoCompleteDecorator can complete typed names. "--Select--" is the
        // first entry, and each change of selection, whether made by the user or by code calling
        // setSelectedItem, runs the stock lookup by name.
        iname.setEditable(true);
        iname.setModel(new DefaultComboBoxModel<>(new String[] { "--Select--" }));
        iname.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                inameItemStateChanged(evt);
            }
        });
        iname.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                inameFocusLost(evt);
            }
        });
        iname.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                inameActionPerformed(evt);
            }
        });
        iname.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                inameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                inameKeyReleased(evt);
            }
        });

        jLabel30.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel30.setText("Item Name");

        jLabel32.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel32.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel32.setText("Packages");

        // Starts at 1 and is parsed as a float by get_values, so a value such as 2.5 is accepted;
        // Enter here adds the current item to the cart.
        qty.setText("1");
        qty.setDisabledTextColor(new Color(0, 0, 0));
        qty.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                qtyFocusGained(evt);
            }
        });
        qty.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                qtyKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                qtyKeyReleased(evt);
            }
        });

        unit.setText("pcs.");
        unit.setDisabledTextColor(new Color(0, 0, 0));
        // Disabled, so the unit is taken only from the stock row found by a code or name lookup.
        unit.setEnabled(false);
        unit.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                unitCaretUpdate(evt);
            }
        });
        unit.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                unitFocusLost(evt);
            }
        });
        unit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unitActionPerformed(evt);
            }
        });
        unit.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                unitKeyReleased(evt);
            }
        });

        jLabel52.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel52.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel52.setText("Unit");

        // The to-pay amount defaults to "0" because get_sub_total parses every stored topay value
        // as a number; Enter here also adds the item to the cart.
        topay.setText("0");
        topay.setDisabledTextColor(new Color(0, 0, 0));
        topay.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                topayCaretUpdate(evt);
            }
        });
        topay.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                topayFocusLost(evt);
            }
        });
        topay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                topayActionPerformed(evt);
            }
        });
        topay.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                topayKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                topayKeyReleased(evt);
            }
        });

        jLabel39.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel39.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel39.setText("Freight to Pay");

        jLabel40.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel40.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel40.setText("Remarks");

        remarks.setDisabledTextColor(new Color(0, 0, 0));
        remarks.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                remarksCaretUpdate(evt);
            }
        });
        remarks.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                remarksFocusLost(evt);
            }
        });
        remarks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                remarksActionPerformed(evt);
            }
        });
        remarks.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                remarksKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                remarksKeyReleased(evt);
            }
        });

        jLabel38.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel38.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel38.setText("Total Freight");

        // Defaults to "0" for the same reason: get_sub_total parses every stored tfreight value as
        // a float.
        tfreight.setText("0");
        tfreight.setDisabledTextColor(new Color(0, 0, 0));
        tfreight.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                tfreightCaretUpdate(evt);
            }
        });
        tfreight.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfreightFocusLost(evt);
            }
        });
        tfreight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfreightActionPerformed(evt);
            }
        });
        tfreight.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfreightKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                tfreightKeyReleased(evt);
            }
        });

        jLabel37.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel37.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel37.setText("Group/Variety");

        // Read-only and disabled; only the name lookup fills it, from the stock row's group_name.
        group_name.setEditable(false);
        group_name.setText("0");
        group_name.setDisabledTextColor(new Color(0, 0, 0));
        group_name.setEnabled(false);
        group_name.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                group_nameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                group_nameKeyReleased(evt);
            }
        });

        jLabel36.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel36.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel36.setText("HSN ");

        // The HSN field defaults to "0" and is overwritten by each lookup; Enter here also adds
        // the current item to the cart.
        hsn.setText("0");
        hsn.setDisabledTextColor(new Color(0, 0, 0));
        hsn.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                hsnKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                hsnKeyReleased(evt);
            }
        });

        // Not editable by the user; new_gr fills it with the next GR number after each cart
        // insert.
        gr.setEditable(false);
        gr.setText("0");
        gr.setDisabledTextColor(new Color(0, 0, 0));
        gr.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                grKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                grKeyReleased(evt);
            }
        });

        jLabel41.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel41.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel41.setText("GR No.");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(icode)
                        .addComponent(jLabel34, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(hsn)
                        .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(gr)
                            .addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(remarks, GroupLayout.PREFERRED_SIZE, 896, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(iname, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 305, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(31, 31, 31)
                                .addComponent(qty, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(jLabel32, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(unit, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel52, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(tfreight)
                            .addComponent(jLabel38, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(topay)
                            .addComponent(jLabel39, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(group_name)
                            .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                        .addGap(87, 87, 87))))
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel34, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(icode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(iname, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addGap(1, 1, 1))))
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel39, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(topay, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel38, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(tfreight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addComponent(group_name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(21, 21, 21)
                                    .addComponent(qty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jLabel32))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jLabel52)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(unit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(1, 1, 1)))
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(21, 21, 21)
                                    .addComponent(gr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(hsn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(remarks, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Totals panel: gtfreight and gtopay are read-only and are written only by get_sub_total.
        jPanel4.setBackground(new Color(102, 102, 102));

        jLabel57.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel57.setForeground(new Color(255, 255, 255));
        jLabel57.setText("Total Freight");

        gtfreight.setEditable(false);

        jLabel58.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel58.setForeground(new Color(255, 255, 255));
        jLabel58.setText("To Pay");

        gtopay.setEditable(false);

        jLabel59.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel59.setForeground(new Color(255, 255, 255));
        jLabel59.setText("Amount");

        gtotal2.setEditable(false);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel58, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel59, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel57))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(gtotal2, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                    .addComponent(gtopay)
                    .addComponent(gtfreight))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel57, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gtfreight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel58, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gtopay, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel59, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gtotal2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(188, Short.MAX_VALUE))
        );

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(Alignment.LEADING, jPanel6Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 992, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(Alignment.LEADING, jPanel6Layout.createSequentialGroup()
                        .addGap(134, 134, 134)
                        .addComponent(save, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                        .addGap(85, 85, 85)
                        .addComponent(new_challan)
                        .addGap(69, 69, 69)
                        .addComponent(genbill)
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 15, Short.MAX_VALUE)))
                .addGap(10, 10, 10))
            .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 24, Short.MAX_VALUE))
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(genbill, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addComponent(new_challan))
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                        .addComponent(save, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );

        jLabel6.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setForeground(new Color(0, 0, 0));
        jLabel6.setText("Date");

        // Each new date pick is reformatted into the date label at once, so the next cart insert
        // or save uses it.
        datecopy.addSelectionChangedListener(new SelectionChangedListener() {
            public void onSelectionChange(SelectionChangedEvent evt) {
                datecopyOnSelectionChange(evt);
            }
        });

        jLabel35.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel35.setForeground(new Color(0, 0, 0));
        jLabel35.setText("Consignee");

        jLabel45.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel45.setForeground(new Color(0, 0, 0));
        jLabel45.setText("Contact");

        // Editable with "Cash" as the starting entry, which new_challanActionPerformed selects
        // again; each selection change fetches the contact and GST number for that customer name.
        cname.setEditable(true);
        cname.setModel(new DefaultComboBoxModel<>(new String[] { "Cash" }));
        cname.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cnameItemStateChanged(evt);
            }
        });
        cname.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                cnameFocusLost(evt);
            }
        });
        cname.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cnameActionPerformed(evt);
            }
        });
        cname.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cnameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                cnameKeyReleased(evt);
            }
        });

        jLabel55.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel55.setForeground(new Color(0, 0, 0));
        jLabel55.setText("GST No.");

        jLabel46.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel46.setForeground(new Color(0, 0, 0));
        jLabel46.setText("Truck No.");

        // Every key released in the challan number field reloads the totals, the table and the
        // header for the number typed so far.
        bill.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                billKeyReleased(evt);
            }
        });

        jLabel56.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel56.setForeground(new Color(0, 0, 0));
        jLabel56.setText("Permit No.");

        jLabel47.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel47.setForeground(new Color(0, 0, 0));
        jLabel47.setText("From");

        jLabel48.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel48.setForeground(new Color(0, 0, 0));
        jLabel48.setText("To");

        jLabel49.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel49.setForeground(new Color(0, 0, 0));
        jLabel49.setText("Driver");

        jLabel50.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel50.setForeground(new Color(0, 0, 0));
        jLabel50.setText("Owner");

        cartbutton.setText("Add to cart");
        // Same path as pressing Enter in the quantity, HSN, to-pay or remarks field: insert the
        // cart row, advance the GR number, then run the stock check.
        cartbutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cartbuttonActionPerformed(evt);
            }
        });

        jButton2.setText("Cancel Challan");
        // Hides the form and deletes the cart and salesman rows for the current number.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        remove.setText("Remove Cart Item");
        // Deletes the cart row whose id the last table click stored in the id field.
        remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(datecopy, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(date, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel56)
                                .addGap(2, 2, 2)
                                .addComponent(permit, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addComponent(jLabel29))
                            .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addGap(37, 37, 37)
                                .addComponent(jLabel46)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(bill, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vehicleno, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cname, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel47)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(from, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                .addGap(42, 42, 42)
                                .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(cto, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel45)
                            .addComponent(jLabel49)))
                    .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                        .addGap(49, 49, 49)
                        .addComponent(cartbutton)
                        .addPreferredGap(ComponentPlacement.RELATED, 471, Short.MAX_VALUE)
                        .addComponent(jButton2)
                        .addGap(103, 103, 103)))
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(contact, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driver, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 47, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remove)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel55, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(gst, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel50)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(owner, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)))
                        .addGap(49, 49, 49)
                        .addComponent(jLabel28)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(id, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addGap(28, 28, 28))
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(datecopy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(date, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel29, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bill, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel55, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(gst, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(cname, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel45, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel56, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(permit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.TRAILING, jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(vehicleno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel46, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(from, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel47, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(driver, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel49, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(owner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel50, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cartbutton)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(remove)
                        .addComponent(jButton2)))
                .addGap(5, 5, 5)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane holds only jPanel5, which in turn holds every other panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame from the preferred sizes set in the layouts above.
        pack();
    }

    /**
     * A JComboBox reports a selection change as a DESELECTED event followed by a SELECTED event,
     * so each change runs the name lookup twice, and the second run is the one that sets the
     * fields.
     */
    private void inameItemStateChanged(ItemEvent evt) {
        get_item_details_by_iname();
    }
    /**
     * Works out the remaining stock for the selected item as the opening_balance quantity minus
     * the sum of that item's quantities in cart, then compares it with qty2. For example, an
     * opening quantity of 30 and cart lines of 10 and 12 leave 8; with qty2 at 1 that falls in the
     * 6-to-20 band, so a low-stock notice appears, the amount is computed and the cart button is
     * enabled. Because a remaining quantity of 0 is already below any qty2 of 1 or more, the "Out
     * of Stock" branch is reached only when qty2 is 0 or less.
     */
    public void get_quantity_details1() {
        // These locals have the same names as the float fields declared below and hide them, so
        // this method leaves those fields unchanged.
        int total_opening_qty = 0, total_sale_qty = 0;
        fetch_query("select * from opening_balance where item_name ='"
                + iname.getSelectedItem() + "'");
        try {
            if (rs.next()) {
                String qty5 = rs.getString("qty");

                // With no opening_balance row the opening quantity stays 0; a stored value with a
                // decimal point, such as 5.0, makes parseInt throw NumberFormatException.
                total_opening_qty = Integer.parseInt(qty5);
            }

            fetch_query("select * from cart where item_name ='"
                    + iname.getSelectedItem() + "'");
            while (rs.next()) {
                String qty56 = rs.getString("quantity");
                int getqty56 = Integer.parseInt(qty56);
                total_sale_qty += getqty56;
            }
            int remaining_quantity = total_opening_qty - total_sale_qty;
            if (remaining_quantity < qty2) {
                JOptionPane.showMessageDialog(null, "Sorry cannot proceed .Available Stock:" + remaining_quantity);
                cartbutton.setEnabled(false);
            } else if (remaining_quantity <= 20 && remaining_quantity > 5) {
                JOptionPane.showMessageDialog(null, "Your stock is going out of stock.Remaining Stock:" + remaining_quantity);
                amount2 = rate2 * qty2;
                tgst = cgstpercent2 + sgstpercent2;
                // Adds the combined GST percentage on top of the base amount: rate 100, qty 2 and
                // 9 plus 9 percent give 200 + 18 × 200 / 100 = 236.
                amount2 = amount2 + (tgst * amount2) / 100;
                cartbutton.setEnabled(true);
            } else if (remaining_quantity == 0) {

                JOptionPane.showMessageDialog(null, "Out of Stock");

                cartbutton.setEnabled(false);
            } else {
                amount2 = rate2 * qty2;
                tgst = cgstpercent2 + sgstpercent2;
                amount2 = amount2 + (tgst * amount2) / 100;
                cartbutton.setEnabled(true);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Working values shared by update_on_add, update_on_substract and get_quantity_details; each
     * of those methods sets them back to 0 before or after its update, so no value carries from
     * one call to the next.
     */
    float total_opening_qty = 0, total_sale_qty = 0, orate = 0, remaining_quantity = 0, total_stock_qty = 0;
    int left, new1;

    static int i;

    /**
     * Lowers the stored opening_balance quantity of the selected item by the total quantity of
     * that item in cart, then sets its value to the new quantity times the stored rate. For
     * example, a stored qty of 50 with cart lines of 5 and 3 becomes 42, and at a rate of 10 the
     * value becomes 420. The whole cart total is subtracted from whatever quantity is stored at
     * the time, so the method must run once per change; running it again with the same cart lowers
     * the quantity again.
     */
    public void update_on_add() {
        try {
            total_opening_qty = 0;
            total_sale_qty = 0;
            orate = 0;
            remaining_quantity = 0;
            total_stock_qty = 0;
            fetch_query("select * from cart where item_name ='"
                    + iname.getSelectedItem() + "'");
            while (rs.next()) {
                String qty56 = rs.getString("quantity");
                float getqty56 = Float.parseFloat(qty56);
                total_sale_qty += getqty56;
            }
            fetch_query("select  qty,rate from opening_balance  where "
                    + "item_name ='"
                    + iname.getSelectedItem() + "'");
            if (rs.next()) {
                String qty5 = rs.getString("qty");
                orate = Float.parseFloat(rs.getString("rate"));
                total_stock_qty = Float.parseFloat(qty5);
                float remaining = total_stock_qty - total_sale_qty;
                float remaining_amount = remaining * orate;
                update("update opening_balance set qty='" + remaining + "'"
                        + ",value='" + remaining_amount + "'"
                        + " where item_name='"
                        + iname.getSelectedItem() + "'");
                total_opening_qty = 0;
                total_sale_qty = 0;
                orate = 0;
                remaining_quantity = 0;
                total_stock_qty = 0;
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Mirror of update_on_add: adds the item's cart total back onto the stored opening quantity
     * and recomputes the value at the stored rate, so 42 with a cart total of 8 and a rate of 10
     * becomes 50 and 500. Cart quantities are parsed with parseInt here, so a fractional quantity
     * such as 1.5 throws NumberFormatException before any update is made.
     */
    public void update_on_substract() {

        total_opening_qty = 0;
        total_sale_qty = 0;
        orate = 0;
        remaining_quantity = 0;
        total_stock_qty = 0;
        try {
            fetch_query("select * from cart where item_name ='"
                    + iname.getSelectedItem() + "'");
            while (rs.next()) {

                String qty56 = rs.getString("quantity");
                float getqty56 = Integer.parseInt(qty56);
                total_sale_qty += getqty56;

            }

            fetch_query("select  qty,rate from opening_balance  where "
                    + "item_name ='"
                    + iname.getSelectedItem() + "'");
            if (rs.next()) {
                String qty5 = rs.getString("qty");
                orate = Float.parseFloat(rs.getString("rate"));

                total_stock_qty = Float.parseFloat(qty5);
                float remaining = total_stock_qty + total_sale_qty;
                float remaining_amount = (remaining) * orate;
                update("update opening_balance set qty='" + remaining + "'"
                        + ",value='" + remaining_amount + "' "
                        + "where item_name='"
                        + iname.getSelectedItem() + "'");
                total_opening_qty = 0;
                total_sale_qty = 0;
                orate = 0;
                remaining_quantity = 0;
                total_stock_qty = 0;
            }

        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs after every cart insert. It reads the selected item's opening quantity and rate into
     * the shared fields, then picks a notice from remaining_quantity: a value between 6 and 20
     * shows a low-stock message and enables the cart button, 0 or less shows "Out of Stock", and a
     * value below qty2 shows nothing.
     */
    public void get_quantity_details() {

        // Uses the name selected at the time of the call, which is still the item that was just
        // added, because reset clears only the code and quantity fields.
        fetch_query("select * from opening_balance where item_name =?", iname.getSelectedItem());
        try {
            if (rs.next()) {
                String qty5 = rs.getString("qty");
                orate = Float.parseFloat(rs.getString("rate"));
                total_opening_qty = Integer.parseInt(qty5);
            }

            if (remaining_quantity < qty2) {

            } else {

                if (remaining_quantity <= 20 && remaining_quantity > 5) {
                    JOptionPane.showMessageDialog(null, "Your stock is going out of stock.Remaining Stock:" + remaining_quantity);
                    cartbutton.setEnabled(true);

                } else if (remaining_quantity == 0 || remaining_quantity < 0) {

                    JOptionPane.showMessageDialog(null, "Out of Stock");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void qtyKeyReleased(KeyEvent evt) {
        if (qty.getText().equals("")) {
        }
    }

    private void icodeCaretUpdate(CaretEvent evt) {

    }

    /**
     * Enter in the code field runs the lookup that keeps the typed code and does not change the
     * selected item name.
     */
    private void icodeActionPerformed(ActionEvent evt) {
        get_item_details_by_icode_taxbifibre();
    }

    /**
     * Loads a clicked cart line back into the item fields. The first model column is taken as the
     * row id, so this depends on id being the first column that select * returns from
     * challan_cart.
     */
    private void jTable3MouseClicked(MouseEvent evt) {
        int row = jTable3.getSelectedRow();
        String table_click = (jTable3.getModel().getValueAt(row, 0).toString());
        String sql = "select * from challan_cart  where id=?";
        fetch_query(sql, table_click);
        try {
            if (rs.next()) {
                // read first: picking the item name runs a query of its own, which replaces rs
                String cart_id = rs.getString("id");
                String item_name = rs.getString("item_name");
                String item_code = rs.getString("item_code");
                String quantity = rs.getString("quantity");

                id.setText(cart_id);
                iname.setSelectedItem(item_name);
                // The code and quantity are set after the name on purpose: selecting the name runs
                // the name lookup, which overwrites the code and sets the quantity to 1, so
                // setting them afterwards keeps the values stored on the cart line.
                icode.setText(item_code);
                qty.setText(quantity);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    static int c = 0;
    static int res;

    static int wordcount(String s) {
        char[] ch = new char[s.length()];
        i = 0;
        while (i < s.length()) {
            c++;

            i++;
        }
        return c;
    }

    /**
     * Left-justifies s in a field n characters wide by building a format such as %1$-5s, so
     * padRight("ab", 5) gives "ab" followed by three spaces. A longer string is returned whole,
     * not cut, and an n below 1 makes String.format throw because the pattern then has no valid
     * width.
     */
    public static String padRight(String s, int n) {
        return String.format("%1$-" + n + "s", s);

    }

    /**
     * Fills the compiled report at filename with the given parameters over the open connection,
     * shows it in a JasperViewer window, sends it to the printer, and then adds a JRViewer for the
     * same print to the content pane. Any failure in loading the driver, filling, viewing or
     * printing is shown to the user as a message dialog holding the exception text.
     */
    public void print_report(String filename, HashMap parameter) {
        try {

            Class.forName("com.mysql.jdbc.Driver");
            JasperPrint jp = JasperFillManager.fillReport(filename, parameter, con);
            JRViewer viewer = new JRViewer(jp);
            // false: closing the viewer window leaves the application running.
            JasperViewer.viewReport(jp, false);
            // true: the print dialog is shown before the report is sent to the printer
            JasperPrintManager.printReport(jp, true);

            Container c1 = getContentPane();
            c1.add(viewer);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // Runs after both success and failure, because it sits outside the try block.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    }
    private JRadioButton a4;
    private JRadioButton a42;
    private JRadioButton a6;
    private JTextField bill;
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JButton cartbutton;
    private JComboBox cname;
    private JTextField contact;
    private JTextField cto;
    private JLabel date;
    private DateChooserCombo datecopy;
    private JTextField driver;
    private JTextField from;
    private JButton genbill;
    private JTextField gr;
    private JTextField group_name;
    private JTextField gst;
    private JTextField gtfreight;
    private JTextField gtopay;
    private JTextField gtotal2;
    private JTextField hsn;
    private JTextField icode;
    private JTextField id;
    private JComboBox iname;
    private JButton jButton2;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel32;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel50;
    private JLabel jLabel52;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JLabel jLabel59;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane3;
    private JTable jTable3;
    private JRadioButton no;
    private JTextField owner;
    private JTextField permit;
    private JTextField qty;
    private JTextField remarks;
    private JButton remove;
    /**
     * Static, so every challan frame shares this one reference, and the initComponents of each
     * newly built frame replaces it.
     */
    public static JButton save;
    private JButton new_challan;
    private JTextField tfreight;
    private JRadioButton thermal;
    private JTextField topay;
    private JTextField unit;
    private JTextField vehicleno;
    private JRadioButton yes;

    /**
     * Reads report_path from the first row of the path table and appends the report file name, so
     * the stored path must end with a separator; for example "/reports/" with A4 gives
     * "/reports/challan.jasper". The page-size choice maps A4 to challan.jasper, Thermal to
     * thermal_new.jasper, A6 to small_format.jasper and A4/2 to billa42aishsnigst_new.jasper.
     * Every branch also needs Yes selected, so with No selected nothing is printed.
     */
    private void genbillActionPerformed(ActionEvent evt) {
        try {
            fetch_query("select * from path");
            if (rs.next()) {
                String report_path = rs.getString("report_path");
                // The challan number is passed as an Integer under spara1; text that is not a
                // whole number makes parseInt throw NumberFormatException, which the SQLException
                // handler does not catch.
                param.put("spara1", Integer.parseInt(bill.getText()));
                if (a4.isSelected() && yes.isSelected() == true) {
                    print_report(report_path + "challan.jasper", param);
                } else if (thermal.isSelected() && yes.isSelected() == true) {
                    print_report(report_path + "thermal_new.jasper", param);
                } else if (a6.isSelected() && yes.isSelected() == true) {
                    print_report(report_path + "small_format.jasper", param);
                } else if (a42.isSelected() && yes.isSelected() == true) {
                    print_report(report_path + "billa42aishsnigst_new.jasper", param);
                }
            }

        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Computes, in SQL, the opening quantity minus the sum of the item's cart quantities for the
     * given invoice, shows that number in a dialog, and writes it back as the new opening quantity
     * with value set to quantity times rate. For example, an opening quantity of 40 and cart lines
     * of 3 and 2 on that invoice give 35, and at a rate of 12 a value of 420. The grouping by item
     * name yields at most one row for the single item asked for.
     */
    public void on_add_update_opening_balance(String itemname, String inv) {
        fetch_query("select o.item_name as oname,o.qty-sum(c.quantity) as quantity5,o.rate as rate5 from opening_balance o,cart c "
                + "where o.item_name='" + itemname + "'"
                + "and c.item_name='" + itemname + "'"
                + "and c.invoice='" + inv + "' group by oname ");
        String left_qty = null;
        // This local orate hides the orate field, so the shared field is not changed here.
        float cqty = 0, orate = 0;
        try {
            while (rs.next()) {
                left_qty = rs.getString("quantity5");
                cqty = Float.parseFloat(left_qty);
                JOptionPane.showMessageDialog(null, cqty);
                orate = Float.parseFloat(rs.getString("rate5"));
                float remaining_amount = cqty * orate;
                update("update opening_balance set qty='" + cqty + "'"
                        + ",value='" + remaining_amount + "' "
                        + "where item_name='" + rs.getString("oname") + "'");
                left_qty = null;
                cqty = 0;
                orate = 0;
            }
            itemname = null;
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Adds cart quantity back to an item's opening balance and recomputes its value at the stored
     * rate: an opening quantity of 35, a cart quantity of 3 and a rate of 12 give 38 and 456. Only
     * the first row of the joined opening_balance and cart rows is used, so each call adds back a
     * single cart quantity.
     */
    public void on_remove_update_opening_balance(String itemname, String inv) {
        fetch_query("select * from opening_balance,cart "
                + "where opening_balance.item_name='" + itemname + "'"
                + "and cart.invoice='" + inv + "' ");
        try {
            if (rs.next()) {
                float cqty = Float.parseFloat(rs.getString("quantity"));
                float oqty = Float.parseFloat(rs.getString("qty"));
                float orate = Float.parseFloat(rs.getString("rate"));
                float remaining_qty = oqty + cqty;
                float remaining_amount = remaining_qty * orate;
                update("update opening_balance set qty='" + remaining_qty + "'"
                        + ",value='" + remaining_amount + "' "
                        + "where item_name='" + rs.getString("item_name") + "'");
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * For each grouped row, writes the difference of two totals into opening_balance for that
     * row's cart item: sqty, the sum of stock quantities, minus cqty, the sum of cart quantities.
     * The subqueries are not tied to the outer row, so both totals cover every stock and cart pair
     * with matching names, and every row writes the same difference, valued at that row's stock
     * rate.
     */
    public void update_opening_balance1() {
        fetch_query("Select cart.item_name as cartitem,"
                + "stock.rate as rte,"
                + "(select sum(stock.quantity) from stock,cart where stock.item_name=cart.item_name ) as sqty,"
                + "(select sum(cart.quantity) from stock,cart where stock.item_name=cart.item_name ) as cqty "
                + "from stock,cart "
                + "group by stock.item_name");
        try {
            while (rs.next()) {
                float sqty1 = Float.parseFloat(rs.getString("sqty"));
                float cqty1 = Float.parseFloat(rs.getString("cqty"));
                float orate = Float.parseFloat(rs.getString("rte"));
                float remaining_qty = sqty1 - cqty1;
                float remaining_amount = remaining_qty * orate;
                update("update opening_balance set qty='" + remaining_qty + "'"
                        + ",value='" + remaining_amount + "' "
                        + "where item_name='" + rs.getString("cartitem") + "'");

            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void a4StateChanged(ChangeEvent evt) {

    }

    private void hsnKeyReleased(KeyEvent evt) {

    }

    private void yesStateChanged(ChangeEvent evt) {
    }

    private void icodeKeyReleased(KeyEvent evt) {
    }

    /**
     * Leaving the code field runs the lookup that also selects the matching item name.
     */
    private void icodeFocusLost(FocusEvent evt) {
        get_item_details_by_code();
    }

    private void datecopyOnSelectionChange(SelectionChangedEvent evt) {
        get_date_format();
    }

    private void inameKeyReleased(KeyEvent evt) {
    }

    /**
     * Resets the form for a new challan. Unlike new_bill in the constructor, next_bill takes the
     * highest invoice in challan_bills rather than the newest row's invoice; with invoices 7 and
     * 12, where the newest row holds 7, new_bill gives 8 but next_bill gives 13. next_bill runs
     * first so that the table, totals and header calls below read the new number.
     */
    private void new_challanActionPerformed(ActionEvent evt) {
        next_bill();
        new_gr();
        get_customer_name();
        get_date_format();
        get_table_value();
        genbill.setEnabled(false);
        get_prev_bill_details();
        // Generate Bill ends up enabled, because this call comes after the disable two lines
        // above.
        genbill.setEnabled(true);
        save.setEnabled(true);
        cartbutton.setEnabled(true);
        remove.setEnabled(true);
        iname.grabFocus();
        AutoCompleteDecorator.decorate(iname);
        AutoCompleteDecorator.decorate(cname);
        // Selecting Cash fires the consignee lookup, which clears the contact field unless the
        // customer table holds a customer named Cash.
        cname.setSelectedItem("Cash");
        iname.setSelectedItem("");
    }

    private void inameActionPerformed(ActionEvent evt) {
    }

    private void inameKeyPressed(KeyEvent evt) {
    }

    private void inameFocusLost(FocusEvent evt) {
    }

    private void a42StateChanged(ChangeEvent evt) {
    }

    /**
     * Adds up the freight and to-pay amounts of every cart row for the current number, rounding
     * each value up to a whole number first. For example, freight of 120.4 and 80 gives 121 + 80 =
     * 201, shown as "201.0" because stotal is a float; to-pay of 10.2 and 5 gives 11 + 5 = 16,
     * shown as "16" because topaytotal is an int. It then clears the code and quantity fields and
     * moves focus to the name combo.
     */
    public void get_sub_total() {
        stotal = 0;
        int topaytotal = 0;
        fetch_query("select * from challan_cart where invoice=?", bill.getText());
        try {
            while (rs.next()) {
                String tfreight = rs.getString("tfreight");

                // A null tfreight makes parseFloat throw NullPointerException and an empty one
                // throws NumberFormatException; neither is caught here, so the totals keep their
                // earlier text.
                float tfreight1 = (float) Math.ceil(Float.parseFloat(tfreight));
                stotal = stotal + tfreight1;
                String topay = rs.getString("topay");
                float topay1 = (float) Math.ceil(Float.parseFloat(topay));
                topaytotal = (int) (topaytotal + topay1);
            }
            gtfreight.setText("" + stotal);
            topaytotal = (int) Math.ceil(topaytotal);
            gtopay.setText("" + topaytotal);
            reset();
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

        iname.grabFocus();
    }

    /**
     * Enter in the quantity field inserts the row first, so it is stored with the GR number
     * currently shown, and only then does new_gr move the field on to the next number.
     */
    private void qtyKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            {
                add_data_to_cart();
                new_gr();
                get_quantity_details();
            }
        }
    }

    /**
     * Inserts one cart row from the current form values, reloads the table, recalculates the
     * totals and clears the code and quantity fields. get_values runs first so that the snapshot
     * fields match the form; if the quantity text is empty or not a number, its parseFloat throws
     * and no row is inserted.
     */
    public void add_data_to_cart() {
        stotal = 0;
        get_values();
        String sql = "INSERT INTO `challan_cart` "
                + "(`invoice`,"
                + "`item_code`, "
                + "`item_name`,`group_name`, "
                + "`quantity`, "
                + "`hsn`, "
                + "`unit`, "
                + "`item_date`, "
                + "`tfreight`, "
                + "`topay`, "
                + "`remarks`, "
                + "`gr`) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        // The twelve values must stay in the order of the column list above: invoice, item_code,
        // item_name, group_name, quantity, hsn, unit, item_date, tfreight, topay, remarks and gr.
        // The first three and the quantity come from the get_values snapshot; the rest are read
        // straight from the widgets.
        add_to_cart(sql, bill11, icode11, iname11, group_name.getText(), qty2, hsn.getText(), unit.getText(), date.getText(), tfreight.getText(), topay.getText(), remarks.getText(), gr.getText());
        get_table_value();
        iname.grabFocus();
        fetch_query("select * from challan_cart where invoice=?", bill.getText());
        get_sub_total();
        reset();
    }

    /**
     * Same insert as add_data_to_cart, but it does not call get_values, so the invoice, code, name
     * and quantity come from whatever the last get_values call stored; focus then returns to the
     * code field instead of the name combo.
     */
    public void add_data_to_cart_icode() {
        String sql = "INSERT INTO `challan_cart` "
                + "(`invoice`,"
                + "`item_code`, "
                + "`item_name`,`group_name`, "
                + "`quantity`, "
                + "`hsn`, "
                + "`unit`, "
                + "`item_date`, "
                + "`tfreight`, "
                + "`topay`, "
                + "`remarks`, "
                + "`gr`) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

        add_to_cart(sql, bill11, icode11, iname11, group_name.getText(), qty2, hsn.getText(), unit.getText(), date.getText(), tfreight.getText(), topay.getText(), remarks.getText(), gr.getText());
        get_table_value();
        icode.grabFocus();

        fetch_query("select * from challan_cart where invoice=?", bill.getText());
        get_sub_total();
        reset();
    }

    private void unitCaretUpdate(CaretEvent evt) {

    }

    private void unitFocusLost(FocusEvent evt) {
    }

    private void unitActionPerformed(ActionEvent evt) {
    }

    private void unitKeyReleased(KeyEvent evt) {
    }

    /**
     * Fills contact and GST number from the customer row whose name equals the selected or typed
     * consignee. When no row matches, contact is cleared but GST keeps its earlier text. Like the
     * item combo, it runs twice for each selection change, once for the deselect event and once
     * for the select event.
     */
    private void cnameItemStateChanged(ItemEvent evt) {
        fetch_query("select * from customer where name = ?", cname.getSelectedItem());
        try {
            if (rs.next()) {
                contact.setText("" + rs.getString("contact"));
                gst.setText(rs.getString("gst"));
            } else {
                contact.setText("");
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void cnameFocusLost(FocusEvent evt) {
    }

    private void cnameActionPerformed(ActionEvent evt) {
    }

    private void cnameKeyPressed(KeyEvent evt) {
    }

    private void cnameKeyReleased(KeyEvent evt) {
    }

    private void qtyFocusGained(FocusEvent evt) {

    }

    private void icodeKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_SPACE) {

        }

    }

    private void a6StateChanged(ChangeEvent evt) {
    }

    private void new_challanKeyPressed(KeyEvent evt) {
    }

    /**
     * Enter in the HSN field follows the same add, new GR and stock-check path as the cart button.
     */
    private void hsnKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            add_data_to_cart();
            new_gr();
            get_quantity_details();
        }
    }

    /**
     * Writes the header for the number in the bill field: if challan_bills already has that
     * invoice, eight fields are updated and the stored date is kept; otherwise a new row is
     * inserted together with the date label's text. Generate Bill is enabled afterwards in every
     * case, including after an SQLException.
     */
    private void saveActionPerformed(ActionEvent evt) {

        try {
            fetch_query("select * from challan_bills where invoice=?", bill.getText());
            if (rs.next()) {

                // The arguments follow the SET order (customer name, contact, permit, vehicle
                // number, from, to, driver, owner), with the invoice last for the WHERE clause.
                update("UPDATE`challan_bills` set  `customer_name` = ?, "
                        + "`contact` =?,"
                        + " `permit` =?, "
                        + "`vehicleno` =? , "
                        + "`cfrom` =?,"
                        + " `cto` =?, "
                        + "`driver` =?,"
                        + "`owner` =?"
                        + " WHERE `challan_bills`.`invoice` = ?;", cname.getSelectedItem(), contact.getText(), permit.getText(), vehicleno.getText(), from.getText(), cto.getText(), driver.getText(), owner.getText(), bill.getText());
                JOptionPane.showMessageDialog(null, "Record updated");

            } else {
                String sql = "INSERT INTO"
                        + "`challan_bills` "
                        + "( `date`, "
                        + "`invoice`, "
                        + "`customer_name`, "
                        + "`contact`,"
                        + "`vehicleno`,"
                        + " `permit`, "
                        + "`cfrom`, "
                        + "`cto`,"
                        + " `driver`, "
                        + "`owner` "
                        + ") "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                // Here the vehicle number comes before the permit, matching this insert's column
                // list rather than the update's order.
                insert_query(sql, date.getText(), bill.getText(), cname.getSelectedItem(), contact.getText(), vehicleno.getText(), permit.getText(), from.getText(), cto.getText(), driver.getText(), owner.getText());
                JOptionPane.showMessageDialog(null, "Challan Saved Successfully");
            }

        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

        genbill.setEnabled(true);
    }

    private void group_nameKeyPressed(KeyEvent evt) {

    }

    private void group_nameKeyReleased(KeyEvent evt) {
    }

    private void cartbuttonActionPerformed(ActionEvent evt) {
        add_data_to_cart();
        new_gr();
        get_quantity_details();

    }

    /**
     * Hides the frame and then deletes every challan_cart and challan_salesman_details row for the
     * current number. The challan_bills header is not deleted here, so a challan that was already
     * saved keeps its header row.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        fetch_query("select * from challan_cart where invoice=?", bill.getText());
        String item1 = "";
        try {
            while (rs.next()) {
                item1 = rs.getString("item_code");
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

        setVisible(false);
        delete_data("delete from challan_cart where invoice=?", bill.getText());
        delete_data("delete from challan_salesman_details where invoice=?", bill.getText());

    }

    /**
     * Deletes the cart row whose id the last table click put in the id field, then reloads the
     * table and recalculates the totals from what remains. Before any click the id field holds
     * "0".
     */
    private void removeActionPerformed(ActionEvent evt) {
        delete_entry("challan_cart", id.getText());
        fetch_query("select * from cart where invoice=?", bill.getText());
        try {
            stotal = 0;
            while (rs.next()) {

                String amt = rs.getString("net_amount");
                float amt1 = (Float.parseFloat(amt));
                stotal = stotal + (int) amt1;

            }
            reset();
            get_table_value();
            // Runs after the table reload and sets stotal again from the freight of the remaining
            // cart rows.
            get_sub_total();

        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void tfreightCaretUpdate(CaretEvent evt) {

    }

    private void tfreightFocusLost(FocusEvent evt) {

    }

    private void tfreightActionPerformed(ActionEvent evt) {
    }

    private void tfreightKeyPressed(KeyEvent evt) {
    }

    private void tfreightKeyReleased(KeyEvent evt) {
    }

    private void topayCaretUpdate(CaretEvent evt) {

    }

    private void topayFocusLost(FocusEvent evt) {
    }

    private void topayActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter in the to-pay field inserts the row with the to-pay value just typed, then advances
     * the GR number and runs the stock check.
     */
    private void topayKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            add_data_to_cart();

            new_gr();
            get_quantity_details();
        }
    }

    private void topayKeyReleased(KeyEvent evt) {

    }

    private void remarksCaretUpdate(CaretEvent evt) {
    }

    private void remarksFocusLost(FocusEvent evt) {
    }

    private void remarksActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter in the remarks field follows the same add, new GR and stock-check path.
     */
    private void remarksKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            add_data_to_cart();
            new_gr();
            get_quantity_details();
        }
    }

    private void remarksKeyReleased(KeyEvent evt) {

    }

    /**
     * Sets the GR field to the highest gr in all of challan_cart plus one, regardless of invoice.
     * An empty table makes IFNULL supply 1001, so the first GR shown is 1002; a highest value of
     * 1050 gives 1051.
     */
    public void new_gr() {
        String sql2 = "select IFNULL(max(gr),1001) as gr from challan_cart  order by id desc limit 1";
        fetch_query(sql2);
        try {
            if (rs.next()) {
                String lastGr = rs.getString("gr");
                int nextGr = Integer.parseInt(lastGr);
                nextGr++;
                gr.setText("" + nextGr);
            } else {
                int firstBill = 1;
                bill.setText("" + firstBill);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Treats each keystroke in the challan number as a request to open that challan: it reloads
     * the totals, the table and the header for the number typed so far. A saved header disables
     * Save and enables Generate Bill; a number with no header enables both.
     */
    private void billKeyReleased(KeyEvent evt) {

        try {
            get_sub_total();
            // get_sub_total ends by focusing the name combo, so focus is handed back to the number
            // field after the current event finishes and typing can continue there.
            SwingUtilities.invokeLater(bill::grabFocus);
            fetch_query("Select * from challan_cart   where  invoice=?", bill.getText());
            jTable3.setModel(DbUtils.resultSetToTableModel(rs));
            fetch_query("select * from soldby where invoice=?", bill.getText());
            if (rs.next()) {

            }
            fetch_query("select * from challan_bills where invoice=? limit 1", bill.getText());
            if (rs.next()) {
                // read first: picking the customer runs a query of its own, which replaces rs
                String customer_name = rs.getString("customer_name");
                String contact1 = rs.getString("contact");
                String vehicleno1 = rs.getString("vehicleno");
                String permit1 = rs.getString("permit");
                String cfrom1 = rs.getString("cfrom");
                String cto1 = rs.getString("cto");
                String driver1 = rs.getString("driver");
                String owner1 = rs.getString("owner");
                cname.setSelectedItem(customer_name);
                contact.setText(contact1);
                vehicleno.setText(vehicleno1);
                permit.setText(permit1);
                from.setText(cfrom1);
                cto.setText(cto1);
                driver.setText(driver1);
                owner.setText(owner1);
                save.setEnabled(false);
                genbill.setEnabled(true);

            } else {

                genbill.setEnabled(true);
                save.setEnabled(true);

            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void grKeyPressed(KeyEvent evt) {

    }

    private void grKeyReleased(KeyEvent evt) {
    }

    /**
     * Copies the form into the snapshot fields used by the cart insert. The quantity text is
     * parsed as a float: "2.5" gives 2.5, while empty or non-numeric text throws
     * NumberFormatException, which stops add_data_to_cart before its insert.
     */
    public void get_values() {
        date11 = date.getText();
        bill11 = bill.getText();
        cname11 = (String) cname.getSelectedItem();
        icode11 = icode.getText();
        iname11 = (String) iname.getSelectedItem();
        qty1 = qty.getText();
        qty2 = Float.parseFloat(qty1);
    }

    /**
     * Clears only the code and sets the quantity back to 1; name, HSN, unit, freight, to-pay and
     * remarks keep their values, ready for the next line.
     */
    public void reset() {

        icode.setText("");

        qty.setText("1");
    }

    /**
     * Uses the highest invoice in challan_bills; IFNULL turns an empty table into 0, so the first
     * challan is numbered 1, and a highest invoice of 12 gives 13.
     */
    public void next_bill() {
        String sql2 = "select IFNULL(max(invoice),0) as inv from challan_bills";
        fetch_query(sql2);
        try {
            if (rs.next()) {
                String lastInvoice = rs.getString("inv");
                int nextInvoice = Integer.parseInt(lastInvoice);
                nextInvoice++;
                bill.setText("" + nextInvoice);
            } else {
                int firstBill = 1;
                bill.setText("" + firstBill);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Uses the invoice of the row with the highest id, not the highest invoice; an empty table
     * falls through to the else branch and starts at 1.
     */
    public void new_bill() {
        String sql2 = "select * from challan_bills  order by id desc limit 1";
        fetch_query(sql2);
        try {
            if (rs.next()) {
                String lastInvoice = rs.getString("invoice");
                int nextInvoice = Integer.parseInt(lastInvoice);
                nextInvoice++;
                bill.setText("" + nextInvoice);
            } else {
                int firstBill = 1;
                bill.setText("" + firstBill);
            }
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Looks up the first stock row whose item_name equals the selected entry and, on a match, sets
     * the quantity to 1 and fills code, HSN, unit and group from it. A name with no stock row,
     * such as "--Select--" unless stock holds that name, leaves the fields unchanged.
     */
    public void get_item_details_by_iname() {
        try {
            fetch_query("select * from stock where item_name=?  ", iname.getSelectedItem());
            if (rs.next()) {
                // Every column is copied into locals before the settings query below, which
                // replaces rs; the field updates further down read only these locals.
                String rate3 = rs.getString("selling_price");
                float drate3 = Float.parseFloat(rate3);
                String iname3 = rs.getString("item_code");
                String gst3 = rs.getString("gst");
                String hsn2 = rs.getString("hsn");
                String unit2 = rs.getString("unit");
                String group1 = rs.getString("group_name");
                float gstRate = Float.parseFloat(gst3);
                float halfGst = gstRate / 2;
                fetch_query("select * from settings");

                if (clothval == 1) {

                } else {
                    fetch_query1("select * from bill_format");
                }
                qty.setText("1");
                icode.setText("" + iname3);
                hsn.setText("" + hsn2);
                unit.setText(unit2);
                group_name.setText("" + group1);
            }

            amount2 = 0;
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Looks up stock by the exact typed code and refreshes quantity, code, HSN and unit without
     * touching the selected name, so no name lookup runs after it. As in the name lookup, the
     * columns are copied into locals before the settings query replaces rs.
     */
    public void get_item_details_by_icode_taxbifibre() {
        try {
            fetch_query("select * from stock where item_code=?  ", icode.getText());
            if (rs.next()) {
                String itemname = rs.getString("item_name");
                String rate3 = rs.getString("selling_price");
                float drate3 = Float.parseFloat(rate3);
                String icode3 = rs.getString("item_code");
                String gst3 = rs.getString("gst");
                String hsn2 = rs.getString("hsn");
                String batch1 = rs.getString("batch");
                String expiry = rs.getString("expiry_date");
                String unit2 = rs.getString("unit");
                float gstRate = Float.parseFloat(gst3);
                float halfGst = gstRate / 2;
                fetch_query("select * from settings");

                if (clothval == 1) {

                } else {
                    fetch_query1("select * from bill_format");
                }
                qty.setText("1");
                icode.setText("" + icode3);

                hsn.setText("" + hsn2);
                unit.setText(unit2);
            }

            amount2 = 0;
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Code lookup that also selects the stock item's name. That selection fires the name lookup,
     * which sets the code, quantity, HSN, unit and group again from the first stock row with that
     * name.
     */
    public void get_item_details_by_icode() {
        try {
            fetch_query("select * from stock where item_code='" + icode.getText() + "'  ");
            if (rs.next()) {
                String itemname = rs.getString("item_name");
                String rate3 = rs.getString("selling_price");
                float drate3 = Float.parseFloat(rate3);
                String icode3 = rs.getString("item_code");
                String gst3 = rs.getString("gst");
                String hsn2 = rs.getString("hsn");
                String batch1 = rs.getString("batch");
                String expiry = rs.getString("expiry_date");
                String unit2 = rs.getString("unit");
                float gstRate = Float.parseFloat(gst3);
                float halfGst = gstRate / 2;
                fetch_query("select * from settings");

                if (clothval == 1) {

                } else {
                    fetch_query1("select * from bill_format");
                }
                iname.setSelectedItem("" + itemname);
                qty.setText("1");
                hsn.setText("" + hsn2);
                unit.setText(rs.getString("unit"));
            }

            amount2 = 0;
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Does the same as get_item_details_by_icode, but selects the name and fills quantity and code
     * before the settings query runs.
     */
    public void get_item_details_by_icode1() {
        try {
            fetch_query("select * from stock where item_code='" + icode.getText() + "'  ");
            if (rs.next()) {
                String itemname = rs.getString("item_name");
                String rate3 = rs.getString("selling_price");
                String icode3 = rs.getString("item_code");
                String gst3 = rs.getString("gst");
                String hsn2 = rs.getString("hsn");
                String batch1 = rs.getString("batch");
                String expiry = rs.getString("expiry_date");
                String unit2 = rs.getString("unit");
                float gstRate = Float.parseFloat(gst3);
                float halfGst = gstRate / 2;
                iname.setSelectedItem("" + itemname);
                qty.setText("1");
                icode.setText("" + icode3);

                fetch_query("select * from settings");

                if (clothval == 1) {

                } else {
                    fetch_query1("select * from bill_format");
                }
                hsn.setText("" + hsn2);
                unit.setText(rs.getString("unit"));
            }

            amount2 = 0;
        } catch (SQLException ex) {
            Logger.getLogger(challan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Traces the price back out of a GST-inclusive amount: z = amount × 100 / (100 + total GST),
     * rounded to two decimals, then multiplied by the quantity. With rate 100, qty 2 and 18
     * percent total GST, the amount is 200 and z = 200 × 100 / 118 ≈ 169.49, which times 2 gives
     * 338.98. amount2 is set back to 0 at the end.
     */
    public void get_rate_without_gst() {
        get_values();

        amount2 = rate2 * qty2;
        tgst = cgstpercent2 + sgstpercent2 + igst2;
        float y = 100 + tgst;
        float t = qty2;

        float z = amount2 * 100 / y;
        z = (float) (Math.round(z * 100.0) / 100.0);
        z = z * t;
        amount2 = 0;

    }

    /**
     * DbUtils builds the table model from the result's metadata, so the table shows challan_cart's
     * columns in database order; jTable3MouseClicked relies on this when it reads the id from the
     * first column.
     */
    public void get_table_value() {
        fetch_query("Select * from challan_cart  where  invoice=?", bill.getText());
        jTable3.setModel(DbUtils.resultSetToTableModel(rs));
    }
}
