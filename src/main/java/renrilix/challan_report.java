/*
 * Runs a date-range report window in which two date pickers feed yyyy-MM-dd strings into two
 * labels, and the queries read those label texts, not the pickers. Search loads bills with payment
 * mode 'Purchase' into the table, then adds up the quantity of matching 'Purchase' stock rows into
 * the Total Qty field. Print sends the table to a printer with that total as the page header.
 * Every query goes through the inherited fetch_query, after which the code reads the shared rs
 * result set, so each query replaces the rows the previous one left there.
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
import java.awt.print.PrinterException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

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
import javax.swing.border.BevelBorder;

import net.proteanit.sql.DbUtils;

public class challan_report extends get_fetch_update{
  /**
   * Builds the widgets first, because get_date_format reads the pickers and labels and would hit
   * null fields if called earlier. It then seeds both labels with the pickers' initial dates, so a
   * search works without touching the pickers.
   */
  public challan_report(){
   initComponents();
   get_date_format();
   
  }
  /**
   * Fills the table with every bills column for rows whose payment_mode equals type and whose date
   * lies between the two bounds, both ends included. The bounds go into the SQL as quoted strings
   * in the yyyy-MM-dd form the labels hold.
   */
  public void search_by_date(String datefrom,String dateto,String type){
      float amt=0;
      // The values are pasted inside single quotes in the SQL text, so a value that itself
      // contains a single quote ends the literal early and the statement fails.
      fetch_query("select * from bills where payment_mode='"+type+"' AND date>='"+datefrom+ "' AND date<='"+dateto+"' ");
      // Builds a new table model from the rows fetch_query left in rs, replacing whatever the
      // table showed before.
      tbl.setModel(DbUtils.resultSetToTableModel(rs));
  }
  public void get_table_value(){
      // Yields one row per item_name with its quantities summed as Qty, over cart rows whose
      // item_date falls within the label bounds, both ends included.
      fetch_query("Select item_name ,sum(quantity) as Qty,net_amount from cart where item_date>='"+from_date.getText()+"' AND item_date<='"+to_date.getText()+"' group by item_name ");
      tbl.setModel(DbUtils.resultSetToTableModel(rs));//from get_fetch_update class
  }
  /**
   * Writes each picker's selected day into its label as yyyy-MM-dd, with month and day zero-padded
   * to two digits. Both labels are rewritten on every call, whichever picker changed.
   */
  public void get_date_format(){
     SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
     String date0=sdf.format(from.getSelectedDate().getTime());
     String date1=sdf.format(to.getSelectedDate().getTime());
     from_date.setText(date0);
     to_date.setText(date1);
  }
    /**
     * Creates every widget, routes its events to the private handlers below and lays it out. It
     * must finish before anything reads from, to, the labels or tbl.
     */
    private void initComponents() {

        desktopPane3 = new JDesktopPane();
        jScrollPane5 = new JScrollPane();
        tbl = new JTable();
        jButton10 = new JButton();
        jLabel18 = new JLabel();
        from = new DateChooserCombo();
        jButton11 = new JButton();
        from_date = new JLabel();
        to_date = new JLabel();
        to = new DateChooserCombo();
        jLabel19 = new JLabel();
        jLabel3 = new JLabel();
        total_qty = new JTextField();

        setIconifiable(true);
        setMaximizable(true);
        setTitle("Challan Report");
        desktopPane3.setBackground(new Color(255, 255,204));
        tbl.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Clicks on the table go to tblMouseClicked, whose body is empty, so a click has no
        // effect.
        tbl.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tblMouseClicked(evt);
            }
        });

        jScrollPane5.setViewportView(tbl);

        jButton10.setBackground(new Color(0, 0, 0));
        jButton10.setFont(new Font("Tahoma", 3, 12)); 
        jButton10.setForeground(new Color(255, 255, 255));
        // If this icon is not on the classpath, getResource returns null, ImageIcon throws, and
        // the window cannot be built.
        jButton10.setIcon(new ImageIcon(getClass().getResource("/img/icons/icons8_Receipt_28px.png"))); // NOI18N
        jButton10.setText("Print");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jLabel18.setFont(new Font("Tahoma", 1, 12)); 
        jLabel18.setText("From");

        // Each picker gets three listeners, but only the selection-change one does work: it
        // refreshes both date labels. The cursor-move and commit handlers are empty.
        from.addCursorMoveListener(new CursorMoveListener() {
            public void onCursorMove(CursorMoveEvent evt) {
                fromOnCursorMove(evt);
            }
        });
        from.addSelectionChangedListener(new SelectionChangedListener() {
            public void onSelectionChange(SelectionChangedEvent evt) {
                fromOnSelectionChange(evt);
            }
        });
        from.addCommitListener(new CommitListener() {
            public void onCommit(CommitEvent evt) {
                fromOnCommit(evt);
            }
        });

        jButton11.setBackground(new Color(0, 0, 0));
        jButton11.setFont(new Font("Tahoma", 3, 12)); 
        jButton11.setForeground(new Color(255, 255, 255));
        jButton11.setIcon(new ImageIcon(getClass().getResource("/img/icons/icons8_Search_28px.png"))); // NOI18N
        jButton11.setText("Search");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        to.addCursorMoveListener(new CursorMoveListener() {
            public void onCursorMove(CursorMoveEvent evt) {
                toOnCursorMove(evt);
            }
        });
        to.addSelectionChangedListener(new SelectionChangedListener() {
            public void onSelectionChange(SelectionChangedEvent evt) {
                toOnSelectionChange(evt);
            }
        });
        to.addCommitListener(new CommitListener() {
            public void onCommit(CommitEvent evt) {
                toOnCommit(evt);
            }
        });

        jLabel19.setFont(new Font("Tahoma", 1, 12)); 
        jLabel19.setText("To");

        jLabel3.setFont(new Font("Tahoma", 1, 12)); 
        jLabel3.setText("Total Qty");

        total_qty.setFont(new Font("Tahoma", 1, 12)); // NOI18N

        // The top row holds the From label, picker and formatted date, then the same for To, then
        // Search and Print. The table sits below at a fixed 864 by 283, and the Total Qty label
        // and field sit beneath it toward the right.
        GroupLayout desktopPane3Layout = new GroupLayout(desktopPane3);
        desktopPane3.setLayout(desktopPane3Layout);
        desktopPane3Layout.setHorizontalGroup(
            desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(desktopPane3Layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addGroup(desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, desktopPane3Layout.createSequentialGroup()
                        .addGroup(desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(desktopPane3Layout.createSequentialGroup()
                                .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(from, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(from_date, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(to, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(to_date, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                .addComponent(jButton11, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jButton10, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                .addGap(73, 73, 73))
                            .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 864, GroupLayout.PREFERRED_SIZE))
                        .addGap(43, 43, 43))
                    .addGroup(GroupLayout.Alignment.TRAILING, desktopPane3Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(18, 18, 18)
                        .addComponent(total_qty, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
                        .addGap(307, 307, 307))))
        );
        desktopPane3Layout.setVerticalGroup(
            desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, desktopPane3Layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel18, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton11)
                        .addComponent(jButton10, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addComponent(from_date, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(from, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(to, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(to_date, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel19, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 121, Short.MAX_VALUE)
                .addGroup(desktopPane3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(total_qty)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                .addGap(31, 31, 31))
        );

        // Puts every child on the desktop pane's default layer, so none is stacked above another.
        desktopPane3.setLayer(jScrollPane5, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(jButton10, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(jLabel18, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(from, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(jButton11, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(from_date, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(to_date, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(to, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(jLabel19, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(jLabel3, JLayeredPane.DEFAULT_LAYER);
        desktopPane3.setLayer(total_qty, JLayeredPane.DEFAULT_LAYER);

        // The content pane holds only desktopPane3, pushed against the trailing edge by a
        // stretchable leading gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(desktopPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(desktopPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 36, Short.MAX_VALUE))
        );

        // Sizes the window to the preferred sizes set by the two layouts above.
        pack();
    }
    private void tblMouseClicked(MouseEvent evt) {
      
    }
 
   
    /**
     * Prints the table as it stands, using the rows from the last search, or none if no search has
     * run.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
        try {
            // Scales columns to fit the page width and uses "Total Qty" plus the field's current
            // text as the header, with no footer. The print dialog is shown and printing is
            // interactive. The field's text is printed even if the user edited it by hand.
            tbl.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat("Total Qty " + total_qty.getText()), null, true, null, true, null);
        } catch (PrinterException ex) {
            Logger.getLogger(challan_report.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
   
    private void fromOnCursorMove(CursorMoveEvent evt) {
       
    }
    /**
     * Any change in the From picker immediately updates the label the next search will read.
     */
    private void fromOnSelectionChange(SelectionChangedEvent evt) {
       get_date_format();
    }
   
    private void fromOnCommit(CommitEvent evt) {
      
    }
    /**
     * Sums stock quantities for the chosen range into the Total Qty field, after the table has
     * been filled with the matching Purchase bills.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
        // Starts at zero on every click, so totals from earlier searches never carry over.
        float purchased_qty=0.0f;
     try {
         // Must run before the stock query: both queries share rs, and the table model has to be
         // built from the bills rows before the stock rows replace them.
         search_by_date(from_date.getText(), to_date.getText(), "Purchase");
          fetch_query("select * from stock  where date>='"+from_date.getText()+ "' and date<='"+to_date.getText()+"' and stock_type='Purchase' ");
          // Adds up the quantity column row by row. For example, rows holding "2.5" and "4" give 0
          // + 2.5 = 2.5, then 2.5 + 4 = 6.5.
          while(rs.next()){
          String get_amt=rs.getString("quantity");
          // The quantity is read as text and parsed. A null or non-numeric value throws an
          // unchecked exception that the catch below does not handle, and the field keeps its old
          // text.
          float amt2=Float.parseFloat(get_amt);
          purchased_qty=purchased_qty+amt2;
          }
          // Shows the float's default string form, such as "6.5", or "0.0" when no stock rows
          // match.
          total_qty.setText(purchased_qty+"");
          purchased_qty=0.0f;
         
      } catch (SQLException ex) {
          // A database error is logged, and the field keeps whatever it showed before. The table
          // may already hold the new bills rows.
          Logger.getLogger(challan_report.class.getName()).log(Level.SEVERE, null, ex);
      }
      
    }//search
    private void toOnCursorMove(CursorMoveEvent evt) {
        
    }
    private void toOnSelectionChange(SelectionChangedEvent evt) {
       get_date_format();
    }
    private void toOnCommit(CommitEvent evt) {
        
    }
   
    /**
     * An editable field, so its text, and therefore the printed header, may differ from the last
     * computed sum.
     */
    private JTextField total_qty;
    private JDesktopPane desktopPane3;
    private DateChooserCombo from;
    /**
     * This label and to_date hold the formatted bounds that every query reads, so they are the
     * real search inputs. The pickers only update them.
     */
    private JLabel from_date;
    private JButton jButton10;
    private JButton jButton11;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel3;
    private JScrollPane jScrollPane5;
    /**
     * Its model is replaced wholesale on every search. No rows are kept between searches.
     */
    private JTable tbl;
    private DateChooserCombo to;
    private JLabel to_date;
    
   
}
