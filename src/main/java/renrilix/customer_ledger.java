/*
 * Shows a customer's account ledger in two tables: bills on the left and payment or receipt rows
 * on the right, with credit, debit and balance totals computed from SQL sums. Each filter handler
 * runs queries through the inherited fetch_query and fetch_query1, which leave their results in
 * the shared rs and rs1 fields. Every table model must therefore be built from a result before the
 * next query of the same kind replaces it. The two date choosers write yyyy-MM-dd text into
 * labels, and the date filters read those labels as query bounds. Other handlers print the bills
 * table, fill and print a compiled report, export either table to a spreadsheet file, and record
 * an opening balance that feeds the previous-balance figure.
 */
package renrilix;

import datechooser.beans.DateChooserCombo;
import datechooser.events.CommitEvent;
import datechooser.events.CommitListener;
import datechooser.events.CursorMoveEvent;
import datechooser.events.CursorMoveListener;
import datechooser.events.SelectionChangedEvent;
import datechooser.events.SelectionChangedListener;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Extends get_fetch_update to reuse its connection and query helpers; the fields rs, rs1 and con
 * and the methods fetch_query, fetch_query1, insert_query and exporttoexcel used below are not
 * declared in this class, so they come from there.
 */
public class customer_ledger extends get_fetch_update{

    /**
     * Creates new form ledger
     */
    public customer_ledger() {
        // Components must exist before anything fills them, so this runs first. The connection is
        // opened before get_customer_name queries the customer table, and the date labels are then
        // set from the choosers' initial selections.
        initComponents();
        open_connection();
        get_customer_name();
        get_date_format();
        // Decorating after the names are loaded lets typed text complete against the full list in
        // the editable combo.
        AutoCompleteDecorator.decorate(pname);
                
    }
    
    /**
     * Appends every customer name after the two fixed entries set in initComponents, so the
     * "Select  Name" prompt stays at index 0. It reads rs right after fetch_query, before any
     * other query can replace that result.
     */
    public void get_customer_name(){

           fetch_query("select * from customer ");

        try {
            while(rs.next())
            { 
                pname.addItem(rs.getString("name"));
                
            }
        } catch (SQLException ex) {
            // A failed read is only logged; names already added stay in the list.
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
       /**
        * Copies both chooser dates into the labels as yyyy-MM-dd text, the form the date filters
        * bind as bounds. It runs at start-up and on every selection change of either chooser, so
        * the labels follow the current choices.
        */
       public void get_date_format(){
    
       
       
     SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
       
       // getSelectedDate gives a Calendar and getTime turns it into a Date for formatting; the To
       // chooser fills dte2 and the From chooser fills dte1.
       String date3= sdf.format(dte2cop.getSelectedDate().getTime());
       String date4= sdf.format(dte1cop.getSelectedDate().getTime());
       
       dte2.setText(date3);
       dte1.setText(date4);
       
    }
    
    
       
       
  
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel11 = new JLabel();
        dte1cop = new DateChooserCombo();
        dte1 = new JLabel();
        jLabel14 = new JLabel();
        dte2cop = new DateChooserCombo();
        dte2 = new JLabel();
        jLabel6 = new JLabel();
        pname = new JComboBox<>();
        jButton5 = new JButton();
        jButton4 = new JButton();
        jScrollPane1 = new JScrollPane();
        ltable = new JTable();
        jScrollPane2 = new JScrollPane();
        ltable2 = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        creditamt = new JTextField();
        debitamt = new JTextField();
        jSeparator1 = new JSeparator();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        balance = new JTextField();
        jLabel7 = new JLabel();
        mode = new JComboBox<>();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jLabel8 = new JLabel();
        obalance = new JTextField();
        jButton12 = new JButton();
        jLabel9 = new JLabel();
        prev_balance = new JTextField();

        // Lets the user close the window from its title bar.
        setClosable(true);
        setTitle("Customer Ledger");

        jPanel1.setBackground(new Color(255, 255, 204));

        jLabel11.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel11.setText("From");

        // Only the selection-change listeners do work; the cursor-move and commit handlers they
        // call are empty.
        dte1cop.addCursorMoveListener(new CursorMoveListener() {
            public void onCursorMove(CursorMoveEvent evt) {
                dte1copOnCursorMove(evt);
            }
        });
        dte1cop.addSelectionChangedListener(new SelectionChangedListener() {
            public void onSelectionChange(SelectionChangedEvent evt) {
                dte1copOnSelectionChange(evt);
            }
        });
        dte1cop.addCommitListener(new CommitListener() {
            public void onCommit(CommitEvent evt) {
                dte1copOnCommit(evt);
            }
        });

        jLabel14.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel14.setText("To");

        dte2cop.addCursorMoveListener(new CursorMoveListener() {
            public void onCursorMove(CursorMoveEvent evt) {
                dte2copOnCursorMove(evt);
            }
        });
        dte2cop.addSelectionChangedListener(new SelectionChangedListener() {
            public void onSelectionChange(SelectionChangedEvent evt) {
                dte2copOnSelectionChange(evt);
            }
        });
        dte2cop.addCommitListener(new CommitListener() {
            public void onCommit(CommitEvent evt) {
                dte2copOnCommit(evt);
            }
        });

        jLabel6.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setText("Party's Name");

        // Editable so the user can type a name, which AutoCompleteDecorator completes from the
        // loaded items; whatever text ends up selected is what the queries receive.
        pname.setEditable(true);
        pname.setModel(new DefaultComboBoxModel<>(new String[] { "Select  Name", "Bank" }));
        // A selection change reloads the ledger at once. Swing sends both a deselect and a select
        // event for one change, and the handler does not inspect the event, so its queries run for
        // each event using the current selection.
        pname.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                pnameItemStateChanged(evt);
            }
        });

        jButton5.setBackground(new Color(204, 204, 204));
        jButton5.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton5.setText("Filter By Party Name");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton4.setBackground(new Color(204, 204, 204));
        jButton4.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton4.setIcon(new ImageIcon(getClass().getResource("/img/if_printer_289614.png"))); // NOI18N
        jButton4.setText("Print");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Four-row placeholder models that show until a query replaces them through DbUtils.
        ltable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(ltable);

        ltable2.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane2.setViewportView(ltable2);

        jLabel1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Debit");

        jLabel2.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setText("Credit");

        // The totals start at "0" so parsing them as floats succeeds even before any query has
        // filled them.
        creditamt.setText("0");

        debitamt.setText("0");

        jLabel3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setText("Debit");

        jLabel4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel4.setText("Credit");

        jLabel5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setText("Balance");

        balance.setText("0");

        jLabel7.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel7.setText("Mode");

        // Each entry text is passed unchanged as the mode value in the mode queries, including
        // "All" and the single-space entry.
        mode.setModel(new DefaultComboBoxModel<>(new String[] { "All", "By Cash", "By Cheque", "Bank Transfer", " " }));
        // As with the name combo, changing the mode reloads the right-hand table immediately.
        mode.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                modeItemStateChanged(evt);
            }
        });

        jButton6.setBackground(new Color(204, 204, 204));
        jButton6.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton6.setText("Filter By Party Mode");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setBackground(new Color(204, 204, 204));
        jButton7.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton7.setText("Filter By Party Name & Mode");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setBackground(new Color(204, 204, 204));
        jButton8.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton8.setText("Export To Excel Credit Entry");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setBackground(new Color(204, 204, 204));
        jButton9.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton9.setText("Export To Excel Debit Entry");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setBackground(new Color(0, 0, 0));
        jButton10.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton10.setForeground(new Color(255, 255, 0));
        jButton10.setText("Filter By Date");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setBackground(new Color(204, 204, 204));
        jButton11.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton11.setText("Filter By Date & name");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel8.setText("Opening_Balance");

        obalance.setText("0");

        jButton12.setBackground(new Color(204, 204, 204));
        jButton12.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton12.setText("Add");
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jLabel9.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setText("Prev. Balance");

        // Read-only because get_prev_balance fills it from the account table and jButton12 parses
        // it to compute the new running balance.
        prev_balance.setEditable(false);
        prev_balance.setText("0");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // In these layout calls -1 is GroupLayout.DEFAULT_SIZE and -2 is
        // GroupLayout.PREFERRED_SIZE. A triple such as (-2, 89, -2) fixes a component at 89
        // pixels, while (-1, -1, Short.MAX_VALUE) lets it grow to fill the free space.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jSeparator1)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(dte1cop, -2, 89, -2)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(dte1, -2, 90, -2))
                                    .addComponent(jButton10))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel14)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(dte2cop, -2, 89, -2))
                                    .addComponent(jLabel2, -2, 98, -2))
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(136, 136, 136)
                                                .addComponent(jLabel7)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(mode, -2, 163, -2))
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(dte2, -2, 78, -2)
                                                .addPreferredGap(ComponentPlacement.RELATED, 48, Short.MAX_VALUE)
                                                .addComponent(jLabel6)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(pname, -2, 163, -2)))
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(18, 18, 18)
                                                .addComponent(jButton5, -2, 167, -2)
                                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                .addComponent(jButton11)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(jButton4, -2, 92, -2))
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(18, 18, 18)
                                                .addComponent(jButton6, -2, 167, -2)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jButton7))))
                                    .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                        .addComponent(jLabel1, -2, 58, -2)
                                        .addGap(288, 288, 288))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel4, -2, 50, -2)
                                        .addGap(18, 18, 18)
                                        .addComponent(creditamt, -2, 115, -2)
                                        .addGap(19, 19, 19)
                                        .addComponent(jLabel3, -2, 50, -2)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(debitamt, -2, 115, -2))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel9, -2, 117, -2)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(prev_balance, -2, 115, -2)))
                                .addGap(18, 18, 18)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel8, -2, 117, -2)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(obalance, -2, 115, -2)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(jButton12, -2, 88, -2))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel5, -2, 50, -2)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(balance, -2, 115, -2)
                                        .addGap(18, 18, 18)
                                        .addComponent(jButton8)
                                        .addGap(10, 10, 10)
                                        .addComponent(jButton9))))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, -2, 560, -2)
                        .addGap(18, 18, 18)
                        .addComponent(jScrollPane2)))
                .addContainerGap())
        );
        // Vertically, the filter rows sit above the two tables, which share a fixed height of 303
        // pixels. The separator, the totals row and the opening-balance row follow below them.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel6)
                            .addComponent(pname, -2, -1, -2)
                            .addComponent(jButton5)
                            .addComponent(jButton4)
                            .addComponent(jButton11))
                        .addComponent(dte1cop, Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                        .addComponent(jLabel11, Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                        .addComponent(dte1, -2, 25, -2))
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(dte2cop, Alignment.LEADING, -1, 26, Short.MAX_VALUE)
                        .addComponent(jLabel14, Alignment.LEADING, -2, 25, -2))
                    .addComponent(dte2, Alignment.TRAILING, -2, 25, -2))
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(jLabel7)
                                    .addComponent(mode, -2, -1, -2)
                                    .addComponent(jButton6)
                                    .addComponent(jButton7))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(jLabel1))
                            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jButton10)))
                        .addPreferredGap(ComponentPlacement.UNRELATED))
                    .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel2)
                        .addGap(3, 3, 3)))
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jScrollPane2, -2, 303, -2)
                    .addComponent(jScrollPane1, -2, 303, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSeparator1, -2, 10, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(creditamt, -2, -1, -2)
                    .addComponent(debitamt, -2, -1, -2)
                    .addComponent(jLabel4)
                    .addComponent(balance, -2, -1, -2)
                    .addComponent(jLabel5)
                    .addComponent(jButton8)
                    .addComponent(jButton9)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(prev_balance, -2, -1, -2)
                        .addComponent(jLabel9))
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(obalance, -2, -1, -2)
                        .addComponent(jLabel8)
                        .addComponent(jButton12)))
                .addContainerGap(43, Short.MAX_VALUE))
        );

        // The content pane holds only jPanel1, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, -1, -1, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, -1, -1, Short.MAX_VALUE)
        );

        // pack sizes the window to the preferred sizes computed by the layouts above.
        pack();
    }// </editor-fold>                        

    /**
     * No action on cursor moves; the labels change only when a date is actually selected.
     */
    private void dte1copOnCursorMove(CursorMoveEvent evt) {                                     
        
    }                                    

    private void dte1copOnSelectionChange(SelectionChangedEvent evt) {                                          
       // Rewrites both labels, not just From, because get_date_format always sets the pair.
       get_date_format();
    }                                         

    private void dte1copOnCommit(CommitEvent evt) {                                 
    }                                

    private void dte2copOnCursorMove(CursorMoveEvent evt) {                                     
    }                                    

    private void dte2copOnSelectionChange(SelectionChangedEvent evt) {                                          
      get_date_format();
    }                                         

    private void dte2copOnCommit(CommitEvent evt) {                                 
    }                                

    /**
     * Loads all bills and payments for the selected party and computes the totals, refreshing the
     * previous balance from customer_account first. Credit is the sum of sub_total over that
     * party's bills whose payment_mode is Credit, and debit is the sum of payment amounts for the
     * party.
     */
    private void pnameItemStateChanged(ItemEvent evt) {                                       
       get_prev_balance();
        try {
             fetch_query("select *  from bills  where customer_name=? ", pname.getSelectedItem());
             
             // The bills model must be built now, because the credit query below reuses rs and
             // replaces this result.
             ltable.setModel(DbUtils.resultSetToTableModel(rs));

             
             // fetch_query1 fills rs1, so the payments result survives the two rs queries that
             // follow.
             fetch_query1("select  * from payment  where party_name=? ", pname.getSelectedItem());
             
             ltable2.setModel(DbUtils.resultSetToTableModel(rs1)); 
             
             
             // IFNULL turns the NULL sum of an empty set into 0, so a party with no credit bills
             // still gets numeric text that parses below.
             fetch_query("select  IFNULL(sum(sub_total),0) as credit from bills where customer_name=? AND payment_mode='Credit' ", pname.getSelectedItem());
             // An aggregate without GROUP BY yields one row, so next normally succeeds; without a
             // row the field would keep its earlier text.
             if(rs.next()){
              creditamt.setText(rs.getString("credit"));
             }
             
             fetch_query("select  IFNULL(sum(amount),0) as Debit  from payment  where party_name=? ", pname.getSelectedItem());
             if(rs.next())
             {
                debitamt.setText(rs.getString("Debit"));
                
             }
             // Balance is credit minus debit: credit text "1500" and debit text "600.50" parse to
             // 1500.0 and 600.5, giving 899.5. Only SQLException is caught, so text that cannot be
             // parsed throws NumberFormatException out of the handler.
             float creditamt1=Float.parseFloat(creditamt.getText());
             float debitamt1=Float.parseFloat(debitamt.getText());
             float total = creditamt1-debitamt1;
             
             // The concatenation uses Float.toString, so a whole number shows with a trailing .0,
             // as in "900.0".
             balance.setText(""+total );
        } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }                                      
   // Fills the compiled report, shows it in a viewer and sends it to the printer
   public void print_report(String filename, HashMap param){
      // Nothing is returned; any exception from loading the driver, filling, viewing or printing
      // ends here as a message dialog showing its message.
      try {
            // Loads the JDBC driver class by name; the fill below then runs the report's query
            // over the inherited con.
            Class.forName("com.mysql.jdbc.Driver");
            // filename must name a compiled report file, and param supplies the values for the
            // report's parameters.
            JasperPrint jp=JasperFillManager.fillReport(filename,param,con);
            JRViewer viewer=new JRViewer(jp);
            
            // Passing false keeps the application running when this viewer window is closed.
            JasperViewer.viewReport(jp,false);
            // Passing true shows the print dialog first, so the user can choose a printer or
            // cancel.
            JasperPrintManager.printReport(jp, true);
            
            // An embedded viewer of the same filled report is also added to this window's content
            // pane.
            Container c1= this.getContentPane();
            c1.add(viewer);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            
           
        }
    }
   
   
   /**
    * Report parameters kept across calls; jButton5 overwrites its spara3 entry before each print,
    * so that key always carries the current party.
    */
   HashMap param1=new HashMap();
   
    // Variables declaration - do not modify                     
    private JTextField balance;
    /**
     * These text fields double as storage: the balance code parses creditamt and debitamt back
     * from their text.
     */
    private JTextField creditamt;
    private JTextField debitamt;
    /**
     * Holds the From date as yyyy-MM-dd text; the date filters and the opening-balance inserts
     * read it.
     */
    private JLabel dte1;
    private DateChooserCombo dte1cop;
    /**
     * Holds the To date text used as the inclusive upper bound of the date filters.
     */
    private JLabel dte2;
    private DateChooserCombo dte2cop;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JTable ltable;
    private JTable ltable2;
    /**
     * Raw JComboBox, so getSelectedItem returns an Object that is passed directly as a query
     * argument.
     */
    private JComboBox mode;
    private JTextField obalance;
    /**
     * Editable party list; typed text that matches no customer makes the queries return no rows,
     * and the sums then fall back to 0.
     */
    private JComboBox pname;
    private JTextField prev_balance;
    // End of variables declaration                   

    private void jButton5ActionPerformed(ActionEvent evt) {                                         
        // Repeats the party load and totals of pnameItemStateChanged, so the screen shows that
        // party's figures when the report prints afterwards.
        get_prev_balance();
      try {
             fetch_query("select *  from bills  where customer_name=? ", pname.getSelectedItem());
             
             ltable.setModel(DbUtils.resultSetToTableModel(rs));

             
             fetch_query1("select  * from payment  where party_name=? ", pname.getSelectedItem());
             
             ltable2.setModel(DbUtils.resultSetToTableModel(rs1)); 
             
             
             fetch_query("select  IFNULL(sum(sub_total),0) as credit from bills where customer_name=? AND payment_mode='Credit' ", pname.getSelectedItem());
             if(rs.next()){
              creditamt.setText(rs.getString("credit"));
             }
             
             fetch_query("select  IFNULL(sum(amount),0) as Debit  from payment  where party_name=? ", pname.getSelectedItem());
             if(rs.next())
             {
                debitamt.setText(rs.getString("Debit"));
                
             }
             float creditamt1=Float.parseFloat(creditamt.getText());
             float debitamt1=Float.parseFloat(debitamt.getText());
             float total = creditamt1-debitamt1;
             
             balance.setText(""+total );
        } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The path table supplies the report folder; only its first row is read.
        fetch_query("select * from path");
        
         try {
             // With no row in path, nothing is printed and no message appears.
             if(rs.next())
             {
               
               // report_path is joined directly with the file name, so the stored folder must end
               // with a path separator for the result to point inside it.
               String report_path=rs.getString("report_path");
               
               // spara3 passes the selected party to the report, and the key must match the
               // report's parameter name.
               param1.put("spara3",pname.getSelectedItem());
               
               print_report(report_path+"customer_ledger_partywise.jasper",param1);
             
             }
         } catch (SQLException ex) {
             Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
         }
  
    }                                        

    /**
     * Prints the bills table only, scaled to the page width, with the current totals in the header
     * and footer text.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        // MessageFormat treats braces and single quotes as pattern syntax, so these strings must
        // contain neither; numeric totals do not.
        MessageFormat header = new MessageFormat("Credit Rs." + creditamt.getText() + " Debit Rs." + debitamt.getText());
        MessageFormat footer = new MessageFormat("Balance Rs." + balance.getText() + "   For any query call 01234567890/09876543210");
        try {
            // The arguments show the print dialog, print interactively and use the default print
            // service. No page numbers appear because neither header nor footer holds a {0}
            // placeholder.
            ltable.print(JTable.PrintMode.FIT_WIDTH, header, footer, true, null, true, null);
        } catch (PrinterException ex) {
            // Print failures are only logged; a cancelled dialog makes print return false without
            // an exception.
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                        

    /**
     * Reloads the right-hand table with every payment row of the selected mode, whatever the
     * party. No bill query runs in this view, so credit and balance are set to 0.
     */
    private void modeItemStateChanged(ItemEvent evt) {                                      
        
          try {
              // fetch_query1 fills rs1, which is turned into the table model before rs is reused
              // below.
              fetch_query1("select  *  from payment  where mode=?", mode.getSelectedItem());
              
              ltable2.setModel(DbUtils.resultSetToTableModel(rs1)); 
              
              // Credit is forced to "0" in this view.
              creditamt.setText("0");
      // The debit figure is summed from reciept rows of this mode, while the table above lists
      // payment rows.
      fetch_query("select  IFNULL(sum(amount),0) as Debit  from reciept  where mode=? ", mode.getSelectedItem());
      if(rs.next())
      {
          debitamt.setText(rs.getString("Debit"));
          
      }
             float creditamt1=Float.parseFloat(creditamt.getText());
             float debitamt1=Float.parseFloat(debitamt.getText());
             balance.setText(0+"" );
             creditamt1=Float.parseFloat(creditamt.getText());
             debitamt1=Float.parseFloat(debitamt.getText());
             balance.setText(0+"" );
              } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
              }
    }                                     

    /**
     * Acts only when "Bank Transfer" is chosen; for any other mode the click does nothing.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {                                         
        if(mode.getSelectedItem().equals("Bank Transfer")){
            
        try {

             // Columns are renamed in SQL, so the table shows headings such as Date, RNo and Bank,
             // with the amount shown under Credit.
             fetch_query1("select  date as Date,reciept_no as RNo,grno as GRNo,mode,bank_name as Bank ,cheque_no as Cheque,amount  as Credit from reciept  where mode=?", mode.getSelectedItem());
              
            
             ltable2.setModel(DbUtils.resultSetToTableModel(rs1)); 
             
            
             creditamt.setText("0");
      // The same receipt amounts are summed into the debit field, while credit and balance read 0.
      fetch_query("select  IFNULL(sum(amount),0) as Debit  from reciept  where mode=? ", mode.getSelectedItem());
      if(rs.next())
      {
          debitamt.setText(rs.getString("Debit"));
          
      }
             float creditamt1=Float.parseFloat(creditamt.getText());
             float debitamt1=Float.parseFloat(debitamt.getText());
             balance.setText(0+"" );
             creditamt1=Float.parseFloat(creditamt.getText());
             debitamt1=Float.parseFloat(debitamt.getText());
             balance.setText(0+"" );
              } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
              }
           

        }

        
    }                                        

    /**
     * Combines party and mode: bills are filtered by party only, while the payment rows and the
     * debit sum are filtered by both.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {                                         
        
            try {
             fetch_query("select *  from bills  where customer_name=? ", pname.getSelectedItem());
             
             ltable.setModel(DbUtils.resultSetToTableModel(rs));

             
             // Both placeholders are bound in order, party first and then mode.
             fetch_query1("select  * from payment  where party_name=?  and mode=?", pname.getSelectedItem(), mode.getSelectedItem());
             
             ltable2.setModel(DbUtils.resultSetToTableModel(rs1)); 
             
             
             fetch_query("select  IFNULL(sum(sub_total),0) as credit from bills where customer_name=? AND payment_mode='Credit' ", pname.getSelectedItem());
             if(rs.next()){
              creditamt.setText(rs.getString("credit"));
             }
             
             // Debit is summed from reciept rather than payment, so the listed rows and this total
             // come from different tables.
             fetch_query("select  IFNULL(sum(amount),0)  as Debit  from reciept  where party_name=? and mode=? ", pname.getSelectedItem(), mode.getSelectedItem());
             if(rs.next())
             {
                debitamt.setText(rs.getString("Debit"));
                
             }
             // Balance is credit minus debit: a credit of 2000 and a debit of 750 give "1250.0".
             float creditamt1=Float.parseFloat(creditamt.getText());
             float debitamt1=Float.parseFloat(debitamt.getText());
             float total = creditamt1-debitamt1;
             
             balance.setText(""+total );
        } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }                                        

    /**
     * Exports the bills table to a spreadsheet file named with today's date in yyyy_MM_dd form,
     * under the export_to_excel_data folder relative to the working directory.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {                                         
       
        Date date = new java.util.Date();
       DateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
       String date1=sdf.format(date);
       
       
       try {
           // The backslash separator is kept in the name as written, and two exports on the same
           // day produce the same file name.
           exporttoexcel(ltable,new File("export_to_excel_data\\customer_ledger_credit_"+date1+".xls"));
       } catch (IOException ex) {
           Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
       }
    }                                        

    /**
     * Same export for the payments table, using a debit file name.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {                                         
       Date date = new java.util.Date();
       DateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
       String date1=sdf.format(date);
       
       
       try {
           // Exports whatever ltable2 currently shows, so the file matches the last filter that
           // was applied.
           exporttoexcel(ltable2,new File("export_to_excel_data\\customer_ledger_debit_"+date1+".xls"));
       } catch (IOException ex) {
           Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
       }
    }                                        

    /**
     * Filters both tables to the From–To range across all parties, inclusive at both ends. If From
     * is later than To, no row matches and both sums become 0.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {                                          
       try {
            // The labels hold yyyy-MM-dd text from get_date_format, which is bound as both bounds
            // here.
            fetch_query("select * from bills  where invdate>=?  AND invdate<=?", dte1.getText(), dte2.getText());
            ltable.setModel(DbUtils.resultSetToTableModel(rs));           


             fetch_query1("select *  from payment  where  date>=?  AND date<=?", dte1.getText(), dte2.getText());             
            ltable2.setModel(DbUtils.resultSetToTableModel(rs1)); 

             // Only credit-mode bills within the range count toward the credit total.
             fetch_query("select  IFNULL(sum(sub_total),0) as credit from bills where invdate>=?  AND invdate<=? AND payment_mode='Credit'", dte1.getText(), dte2.getText());
             if(rs.next()){
              creditamt.setText(rs.getString("credit"));
             }
             
                        
             fetch_query("select  IFNULL(sum(amount),0) as Debit  from payment  where  date>=?  AND date<=? ", dte1.getText(), dte2.getText());
             if(rs.next())
             {
                debitamt.setText(rs.getString("Debit"));
                
             }
             
             float creditamt1=Float.parseFloat(creditamt.getText());
             float debitamt1=Float.parseFloat(debitamt.getText());
             // Credit minus debit for the range: 3000 and 1200 give "1800.0".
             float total = creditamt1-debitamt1;
             balance.setText(""+total );
                  
        } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
         
    }                                         

    /**
     * Date range plus party. The party is read once into a local, so all four queries bind the
     * same value.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {                                          
        Object party = pname.getSelectedItem();
        try {
            fetch_query("select * from bills where invdate>=? AND invdate<=? AND customer_name=?", dte1.getText(), dte2.getText(), party);
            ltable.setModel(DbUtils.resultSetToTableModel(rs));
            fetch_query1("select * from payment where date>=? AND date<=? AND party_name=?", dte1.getText(), dte2.getText(), party);
            ltable2.setModel(DbUtils.resultSetToTableModel(rs1));
            fetch_query("select IFNULL(sum(sub_total),0) as credit from bills where invdate>=? AND invdate<=? AND payment_mode='Credit' AND customer_name=?", dte1.getText(), dte2.getText(), party);
            if (rs.next()) {
                creditamt.setText(rs.getString("credit"));
            }
            fetch_query("select IFNULL(sum(amount),0) as Debit from payment where date>=? AND date<=? AND party_name=?", dte1.getText(), dte2.getText(), party);
            if (rs.next()) {
                debitamt.setText(rs.getString("Debit"));
            }
            // Same credit minus debit as the other filters: 1200 and 200 give "1000.0".
            balance.setText("" + (Float.parseFloat(creditamt.getText()) - Float.parseFloat(debitamt.getText())));
        } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                         
  /**
   * Sets prev_balance to the party's total credits minus total debits in customer_account. The
   * aggregate folds all matching rows into one, so ORDER BY and LIMIT act on that single row. With
   * no rows for the name both sums are NULL and IFNULL yields 0; cr values 5000 and 1000 with a dr
   * of 2000 give 4000.
   */
  public void get_prev_balance(){
     
      String query="Select IFNULL(sum(cr)-sum(dr),0)  as balance from customer_account where name=? order by id DESC limit 1";
      
      fetch_query(query, pname.getSelectedItem());
      
        try {
            // An aggregate query returns a row even when nothing matches, so the else branch
            // covers only the case of no row at all.
            if(rs.next())
            {
                prev_balance.setText(""+rs.getString("balance"));
                
            }else{
                
                prev_balance.setText("0");
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(customer_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
      
  } 
    /**
     * Records an opening balance for the selected party, dated with the From date. It writes two
     * rows: a debit_consign entry with the amount as subtotal and '0' in the other columns, and a
     * customer_account entry that credits the amount and stores a running balance.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {                                          
     
        insert_query("INSERT INTO `tms`.`debit_consign` ( `item_date`, `invoice`, `from`, `gr`, `nag`, `weight`, `particulars`, `freight`, `dc`, `lc`, `oc`, `subtotal`, `name`, `consigner_name`, `pmarka`, `grvalue`) VALUES "
                 + "( ?, '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', ?, ?, '0', '0', '0');", dte1.getText(), obalance.getText(), pname.getSelectedItem());
        
        // prev_balance is read before it is refreshed, so the new balance is the old total plus
        // the amount; prev 3000 and opening 500 give 3500.0. Both texts must parse as floats, and
        // the first insert has already run by then.
        float value1=Float.parseFloat(prev_balance.getText());
        
        float value2=Float.parseFloat(obalance.getText());
        
        float total=value1+value2;
        
        // The cr column gets the entered text and balance gets the computed float, while inv is
        // left empty.
        insert_query("INSERT INTO `customer_account` (`inv`, `date`, `name`, `narration`, `cr`, `dr`, `balance`) VALUES "
                + "('', ?, ?, 'Opening Balance Added', ?, '0', ?);", dte1.getText(), pname.getSelectedItem(), obalance.getText(), total);
        
        
         JOptionPane.showMessageDialog(null,"Opening Balance added successfully.Kindly reopen the ledger. ");
         
         // Refreshes prev_balance so it now includes the amount just credited.
         get_prev_balance();
         
         // Resetting the amount to 0 means another click would record a zero opening balance
         // rather than repeat this one.
         obalance.setText("0");
        
        
         JOptionPane.showMessageDialog(null,"Opening Balance added successfully.kidly reopen the ledger. ");
    }                                         
}
