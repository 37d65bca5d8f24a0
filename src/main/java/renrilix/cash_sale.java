/*
 * Builds a closable window that lists the cash-paid bills for one chosen date, shows their summed
 * sub_total and prints the list. Pressing Search reads the date picker's text and calls
 * search_by_date to load the matching rows of bills into the table. It then queries the same rows
 * again to add up sub_total into the total field. Both steps call the inherited fetch_query and
 * then read the inherited rs field, so each query must be followed directly by its own reading of
 * rs. Print sends the table to a printer with the current total in the page header, so the header
 * reflects the last search.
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
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import net.proteanit.sql.DbUtils;

public class cash_sale extends get_fetch_update {

    /**
     * Creates new form cash_sale
     */
    public cash_sale() {
        // Only builds the widgets, so the table stays empty and the total shows 0 until Search
        // runs.
        initComponents();
        
    }
     
    
    @SuppressWarnings("unchecked")
    // <editor-fold desc="Generated Code">                          
    private void initComponents() {

        desktopPane = new JDesktopPane();
        jScrollPane2 = new JScrollPane();
        table = new JTable();
        jButton2 = new JButton();
        jLabel8 = new JLabel();
        cash_balance = new JTextField();
        jLabel9 = new JLabel();
        dte = new DateChooserCombo();
        jButton3 = new JButton();

        setClosable(true);
        setTitle("Cash Sale Report");

        desktopPane.setBackground(new Color(204, 255, 255));

        table.setBorder(BorderFactory.createBevelBorder(0));
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tableMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(table);

        jButton2.setBackground(new Color(0, 0, 0));
        jButton2.setFont(new Font("Tahoma", 3, 12));
        jButton2.setForeground(new Color(0, 102, 102));
        // getResource returns null if the image is not on the classpath, and the ImageIcon
        // constructor then throws, so the window cannot be built without this file.
        jButton2.setIcon(new ImageIcon(getClass().getResource("/img/if_printer_289614.png"))); // NOI18N
        jButton2.setText("Print");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Tahoma", 1, 12));
        jLabel8.setForeground(new Color(0, 51, 51));
        jLabel8.setText("Total Cash Amount");

        // The total field is disabled so it cannot be edited, and the disabled text colour keeps
        // the figure black. Its starting text "0" is also what Printtable puts in the header
        // before any search.
        cash_balance.setFont(new Font("Tahoma", 1, 12));
        cash_balance.setText("0");
        cash_balance.setCaretColor(new Color(255, 255, 255));
        cash_balance.setDisabledTextColor(new Color(0, 0, 0));
        cash_balance.setEnabled(false);
        cash_balance.setSelectedTextColor(new Color(0, 0, 0));

        jLabel9.setFont(new Font("Tahoma", 1, 12));
        jLabel9.setForeground(new Color(0, 102, 102));
        jLabel9.setText("Select date");

        // The date picker events go to empty handlers, so picking a date runs no query; only the
        // Search button does.
        dte.addCursorMoveListener(new CursorMoveListener() {
            public void onCursorMove(CursorMoveEvent evt) {
                dteOnCursorMove(evt);
            }
        });
        dte.addSelectionChangedListener(new SelectionChangedListener() {
            public void onSelectionChange(SelectionChangedEvent evt) {
                dteOnSelectionChange(evt);
            }
        });
        dte.addCommitListener(new CommitListener() {
            public void onCommit(CommitEvent evt) {
                dteOnCommit(evt);
            }
        });

        jButton3.setBackground(new Color(0, 0, 0));
        jButton3.setFont(new Font("Tahoma", 3, 12));
        jButton3.setForeground(new Color(0, 102, 102));
        jButton3.setText("Search");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // The table area has a fixed preferred size of 864 by 283, with the date, Search and Print
        // row above it and the total row below it.
        GroupLayout desktopPaneLayout = new GroupLayout(desktopPane);
        desktopPane.setLayout(desktopPaneLayout);
        desktopPaneLayout.setHorizontalGroup(
            desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(desktopPaneLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dte, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addGap(175, 175, 175)
                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(91, 91, 91))
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 864, GroupLayout.PREFERRED_SIZE)
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                        .addGap(59, 59, 59)
                        .addComponent(cash_balance, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)))
                .addGap(43, 43, 43))
        );
        desktopPaneLayout.setVerticalGroup(
            desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, desktopPaneLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton2)
                        .addComponent(jLabel9)
                        .addComponent(jButton3)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(cash_balance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(24, 24, 24))
        );
        // All widgets share the desktop pane's default layer, so no widget is drawn above another
        // by layer order.
        desktopPane.setLayer(jScrollPane2, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jButton2, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jLabel8, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(cash_balance, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jLabel9, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(dte, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jButton3, JLayeredPane.DEFAULT_LAYER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(desktopPane)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(desktopPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Sizes the window to the preferred sizes set by the two layouts above.
        pack();
    }// </editor-fold>                        

    /**
     * Table clicks reach this handler, which does nothing, so selecting a row has no further
     * effect.
     */
    private void tableMouseClicked(MouseEvent evt) {
        

        }                                  

    public void Printtable() {
        // Print the jTable
        // These Items are for setting up the pageHeader and pageFooters
        // some configuration Stuff
        boolean fitWidth = true;
        // showPrintDialog lets the user pick a printer or cancel, and interactive shows a progress
        // dialog while pages are produced.
        boolean showPrintDialog = true;
        boolean interactive = true;

        // Set the mode of printout (FIT_WIDTH or NORMAL)
        JTable.PrintMode mode = (fitWidth ? JTable.PrintMode.FIT_WIDTH : JTable.PrintMode.NORMAL);

        // Set up the text for the header and footer.
        MessageFormat footer = new MessageFormat("This is computer genrated report just for tally the accounts.For any query call 01234567890/09876543210");
        // The total is read from the field at print time, so the header shows the last Search
        // result, or 0 if none has run. MessageFormat gives braces and single quotes in its
        // pattern a special meaning, but a BigDecimal figure contains neither.
        MessageFormat header = new MessageFormat("Net Cash Amount   Rs." + cash_balance.getText() + "");

        try {
            // Landscape attribute set; not passed to the print call below
            PrintRequestAttributeSet aset;
            aset = new HashPrintRequestAttributeSet();
            aset.add(OrientationRequested.LANDSCAPE);

            // FIT_WIDTH scales the table down when it is wider than the page. The boolean result,
            // which is false when the user cancels, is ignored, and printer or headless errors end
            // in the catch below.
            table.print(mode, header, footer, showPrintDialog, null, interactive, null);

        } catch (Exception excp) {
            excp.printStackTrace();
        }

    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Prints whatever the table currently shows, even before any search has filled it.
        Printtable();
    }                                         

    private void dteOnCursorMove(CursorMoveEvent evt) {                                 
    }                                

    private void dteOnSelectionChange(SelectionChangedEvent evt) {                                      
    }                                     

    private void dteOnCommit(CommitEvent evt) {                             
    }                            

    /**
     * Loads into the table the cash bills whose date column equals dt2 as text, so dt2 must match
     * the stored date format exactly. A null dt2 is concatenated as the text null.
     */
    public void  search_by_date(String dt2){
       float  amt=0.0f;
       // Escape quotes so the date text cannot break out of the SQL literal
       String safeDate = dt2 == null ? null : dt2.replace("'", "''");
    
       fetch_query("select * from bills where payment_mode='By Cash' AND date='"+safeDate+"' ");
          table.setModel(DbUtils.resultSetToTableModel(rs));
        
         try {
        while (rs.next()){
            
            // A null sub_total makes parseFloat throw NullPointerException, and text that is not a
            // number makes it throw NumberFormatException. Neither is a SQLException, so either
            // one leaves this method.
            String get_amt=rs.getString("sub_total");
            float amt2=Float.parseFloat(get_amt);
            amt+=amt2;
        }
    } catch (SQLException ex) {
        // A failed read is logged, and the table keeps the model it was already given.
        Logger.getLogger(cash_sale.class.getName()).log(Level.SEVERE, null, ex);
    }
        
    }
    /**
     * Runs on Search: it fills the table through search_by_date, then runs its own query with the
     * same two filters to build the total. A fresh query is needed because the first result set
     * has already been read into the table model.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        
       // Exact decimal sum, for example sub_totals "500.00" and "750.50" give "1250.50", and a
       // day with no cash bills gives "0".
       BigDecimal  amt=BigDecimal.ZERO;
       try {
        String dt1= dte.getText();
         search_by_date(dt1);
       
       // dt1 is escaped again here because the escaped copy made in search_by_date is local to
       // that method.
       String safeDate = dt1 == null ? null : dt1.replace("'", "''");
           
       // This query replaces rs, so from here on rs holds the rows being summed, not the ones
       // shown in the table.
       fetch_query("select * from bills  where date='"+safeDate+"' and  payment_mode='By Cash' ");
       
       while(rs.next()){
           
           
           String get_amt=rs.getString("sub_total");
           // new BigDecimal keeps each string's scale, and add keeps the larger scale, so the sum
           // shows as many decimals as the longest value. A null sub_total throws
           // NullPointerException and non-numeric text throws NumberFormatException, and the
           // SQLException catch handles neither.
           amt=amt.add(new BigDecimal(get_amt));
          
       }
       
       // Reached only when every row was read without error; otherwise the field keeps its
       // previous value.
       cash_balance.setText(""+amt+"");
    } catch (SQLException ex) {
        // A query or read error is logged, and the table and total stay as the earlier steps left
        // them.
        Logger.getLogger(cash_sale.class.getName()).log(Level.SEVERE, null, ex);
    }
    } 
    // Variables declaration - do not modify                     
    private JTextField cash_balance;
    private JDesktopPane desktopPane;
    /**
     * Its text, not a parsed date, is what both queries compare with the date column.
     */
    private DateChooserCombo dte;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane2;
    /**
     * Its model is replaced on each search, and Printtable prints it.
     */
    private JTable table;
    // End of variables declaration                   
}
