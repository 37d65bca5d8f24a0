/*
 * Lists bills paid on credit in a table, with the total credited, the payments received from those
 * customers and the balance left. Each search runs a query through the inherited fetch_query and
 * then reads the inherited rs, so every read must follow its own query, and each new query
 * replaces the rows the previous one left. Search limits bills and payments to the date picked in
 * dte. Search All totals every credit bill and payment and lists all credit bills. Print sends the
 * table to a printer in landscape, with the three totals shown on screen copied into its page
 * header.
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
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTable.PrintMode;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import net.proteanit.sql.DbUtils;

/**
 * Gets fetch_query and the shared rs from get_fetch_update; the three read-only text fields hold
 * the last computed totals, which Printtable later reads back.
 */
public class credit_sale extends get_fetch_update {

 

    /**
     * Builds and lays out the widgets only; no query runs until a button is pressed, so at first
     * the table has no rows, two totals show 0 and the balance is blank.
     */
    public credit_sale() {
       
        initComponents();
       
    }

    /**
     * Creates the widgets, routes each listener to a handler method of this class, arranges them
     * with GroupLayout on desktopPane, then places desktopPane in the content pane. pack comes
     * last because it sizes the frame from the preferred sizes those layouts report.
     */
    private void initComponents() {

        desktopPane = new JDesktopPane();
        jScrollPane2 = new JScrollPane();
        table = new JTable();
        jButton2 = new JButton();
        jLabel8 = new JLabel();
        credit_amount = new JTextField();
        jLabel9 = new JLabel();
        dte = new DateChooserCombo();
        jButton3 = new JButton();
        credit_balance = new JTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        payment_recieved = new JTextField();
        jButton4 = new JButton();

        setBackground(new Color(204, 255, 204));
        setClosable(true);
        setTitle("Credit Sale Report");



        desktopPane.setBackground(new Color(204, 255, 255));

        table.setBorder(BorderFactory.createBevelBorder(0));
        table.setForeground(new Color(0, 102, 102));
        table.addMouseListener(new MouseAdapter() {
            @Override
			public void mouseClicked(MouseEvent evt) {
                tableMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(table);

        jButton2.setBackground(new Color(0, 0, 0));
        jButton2.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton2.setForeground(new Color(0, 153, 153));
        // The icon has to be on the classpath under /img; if getResource finds nothing it returns
        // null, the ImageIcon constructor fails, and the frame is never built.
        jButton2.setIcon(new ImageIcon(getClass().getResource("/img/if_printer_289614.png"))); // NOI18N
        jButton2.setText("Print");
        jButton2.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel8.setText("Total Credit Amount");

        credit_amount.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        credit_amount.setText("0");
        credit_amount.setCaretColor(new Color(255, 255, 255));
        credit_amount.setDisabledTextColor(new Color(0, 0, 0));
        // Disabled fields work as read-only displays, and the disabled text colour keeps the
        // figure black instead of greyed out.
        credit_amount.setEnabled(false);
        credit_amount.setSelectedTextColor(new Color(0, 0, 0));

        jLabel9.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setText("Select date");

        // Cursor moves, selection changes and commits in the date picker each go to their own
        // handler below; a search reads the date only when a button is pressed.
        dte.addCursorMoveListener(new CursorMoveListener() {
            @Override
            public void onCursorMove(CursorMoveEvent cursorMoveEvent) {
                dteOnCursorMove(cursorMoveEvent);
            }
        });
        dte.addSelectionChangedListener(new SelectionChangedListener() {
            @Override
            public void onSelectionChange(SelectionChangedEvent selectionChangedEvent) {
                dteOnSelectionChange(selectionChangedEvent);
            }
        });
        dte.addCommitListener(new CommitListener() {
            @Override
            public void onCommit(CommitEvent commitEvent) {
                dteOnCommit(commitEvent);
            }
        });

        jButton3.setBackground(new Color(0, 0, 0));
        jButton3.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton3.setForeground(new Color(0, 153, 153));
        jButton3.setText("Search");
        jButton3.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        credit_balance.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        credit_balance.setCaretColor(new Color(255, 255, 255));
        // When disabled, the balance is drawn in red, which sets it apart from the two black
        // totals.
        credit_balance.setDisabledTextColor(new Color(255, 0, 0));
        credit_balance.setEnabled(false);

        jLabel10.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel10.setText("Balance");

        jLabel11.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel11.setText("Total payment Recieved");

        payment_recieved.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        payment_recieved.setText("0");
        payment_recieved.setCaretColor(new Color(255, 255, 255));
        payment_recieved.setDisabledTextColor(new Color(0, 0, 0));
        payment_recieved.setEnabled(false);

        jButton4.setBackground(new Color(0, 0, 0));
        jButton4.setFont(new Font("Tahoma", 3, 12)); // NOI18N
        jButton4.setForeground(new Color(0, 153, 153));
        jButton4.setText("Search All");
        jButton4.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout desktopPaneLayout = new GroupLayout(desktopPane);
        desktopPane.setLayout(desktopPaneLayout);
        // Three rows share one trailing-aligned column: the totals row, the table fixed at 864 px,
        // and the controls row, which is pinned left by a 206 px gap. The stretchable gap before
        // Print pushes that button to the right edge.
        desktopPaneLayout.setHorizontalGroup(
            desktopPaneLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(desktopPaneLayout.createSequentialGroup()
                    .addGroup(desktopPaneLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(desktopPaneLayout.createSequentialGroup()
                            .addGap(53, 53, 53)
                            .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(credit_amount, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(payment_recieved, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                            .addGap(49, 49, 49)
                            .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(credit_balance, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
                        .addGroup(desktopPaneLayout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 864, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.LEADING, desktopPaneLayout.createSequentialGroup()
                            .addGap(206, 206, 206)
                            .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(dte, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                    .addGap(43, 43, 43))
        );
        // From top to bottom: the controls row after a 24 px gap, then the table at a fixed height
        // of 283 px, then the totals row, whose labels and fields share a common baseline.
        desktopPaneLayout.setVerticalGroup(
            desktopPaneLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, desktopPaneLayout.createSequentialGroup()
                    .addGap(24, 24, 24)
                    .addGroup(desktopPaneLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(desktopPaneLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jButton3)
                            .addComponent(jButton2)
                            .addComponent(jButton4))
                        .addGroup(desktopPaneLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(dte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel9)))
                    .addGap(18, 18, 18)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE)
                    .addGap(25, 25, 25)
                    .addGroup(desktopPaneLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel8)
                        .addComponent(credit_amount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel10)
                        .addComponent(credit_balance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel11)
                        .addComponent(payment_recieved, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(27, Short.MAX_VALUE))
        );

        // Every child sits on the same default layer of the desktop pane, so none of them is drawn
        // over another.
        desktopPane.setLayer(jScrollPane2, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jButton2, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jLabel8, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(credit_amount, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jLabel9, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(dte, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jButton3, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(credit_balance, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jLabel10, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jLabel11, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(payment_recieved, JLayeredPane.DEFAULT_LAYER);
        desktopPane.setLayer(jButton4, JLayeredPane.DEFAULT_LAYER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(desktopPane)
        );
        // desktopPane keeps its preferred height, and any extra height in the frame stays empty
        // below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(desktopPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
        
    }

    /**
     * Prints the table's current rows using the figures currently shown in the three total fields.
     * Running a search first keeps the header in step with the rows.
     */
    public void Printtable()
        {
        boolean fitWidth = true;
        boolean showPrintDialog = true;
        boolean interactive = true;

        // With fitWidth true, FIT_WIDTH is chosen, which shrinks the columns to fit the page width
        // instead of splitting them across pages.
        PrintMode mode = fitWidth ? PrintMode.FIT_WIDTH : PrintMode.NORMAL;

        MessageFormat footer = new MessageFormat("This is computer genrated report just for tally the accounts.For any query call 01234567890/01234567891");

        // MessageFormat treats text in single quotes as literal and drops the quotes. For example,
        // a total of 1500.50 prints as Net Credit Amount Rs.1500.50, and any braces in a value are
        // never read as format placeholders.
        MessageFormat header = new MessageFormat("Net Credit Amount Rs."+"'" +credit_amount.getText()+"'"+" Payment Recieved "+ "'"+payment_recieved.getText()+"' Credit Balance "+"'"+credit_balance.getText()+"'  ");

   
        try{
        
        
         // Landscape gives the wide bills table more room across the page.
         PrintRequestAttributeSet set = new HashPrintRequestAttributeSet();
        set.add(OrientationRequested.LANDSCAPE);
        // Shows the print dialog and prints through the default service, since the last argument
        // is null. Any failure, including a printer error, ends in a message box showing only the
        // exception's message.
        table.print(mode, header, footer, showPrintDialog, set , interactive, null);
        
        }catch(Exception e){JOptionPane.showMessageDialog(null, e.getMessage());}
        }

    private void tableMouseClicked(MouseEvent evt) {
       
       
    }

    /**
     * Prints exactly what the table and total fields show at this moment.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        
       Printtable();
    }

    private void dteOnCursorMove(CursorMoveEvent cursorMoveEvent) {
        
    }

    private void dteOnSelectionChange(SelectionChangedEvent selectionChangedEvent) {
        
    }

    private void dteOnCommit(CommitEvent commitEvent) {
      
    }
    /**
     * Puts every credit bill dated dt2 into the table and sums sub_total as a float in a local
     * variable. Callers work out their own totals with BigDecimal from separate queries.
     */
    public void search_by_date(String dt2)
    {
      
        float amt=0;
       fetch_query("select * from bills where payment_mode='Credit' AND date='"+dt2+"' ");
        // Builds the table model from the rows held in rs at this point.
        table.setModel(DbUtils.resultSetToTableModel(rs));
        try {
            while(rs.next())
            {
                    String get_amt=rs.getString("sub_total");
                   // Float.parseFloat throws NumberFormatException on a null or non-numeric
                   // sub_total, and the SQLException handler below does not catch it.
                   float amt2=Float.parseFloat(get_amt);
                    amt+=amt2;
                
            }
        } catch (SQLException ex) {
            Logger.getLogger(credit_sale.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Search: fills the table for the chosen date, then totals that day's credit bills, the
     * payments received and the balance. It runs a new query for each figure because each read
     * advances rs.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        BigDecimal amt=BigDecimal.ZERO;
        try {
            
            String dt1=dte.getText();
            search_by_date(dt1);
            // A fresh query is run for the totals because search_by_date has already read the
            // earlier rows. The date is compared as text, so dte's text has to match the way
            // bills.date is stored, or no rows are found.
            fetch_query("select * from bills  where date='"+dt1+"' and  payment_mode='Credit' ");
            while(rs.next())
            {
                    String get_amt=rs.getString("sub_total");
                    // BigDecimal keeps the amounts exact: 1000.10 plus 500.40 gives 1500.50, with
                    // no float rounding. A null or non-numeric sub_total throws
                    // NumberFormatException, which the handler does not catch.
                    amt=amt.add(new BigDecimal(get_amt));
                
            }
            credit_amount.setText(""+amt);
            // Sums payments made on the chosen date by any party that appears as a customer on a
            // credit bill. Here the date goes to fetch_query as a separate argument. IFNULL turns
            // the sum over zero rows into 0, so received is never null and the subtraction below
            // always has a value.
            fetch_query("select IFNULL(sum(amount),0) as received from payment where date=? and party_name in (select customer_name from bills where payment_mode='Credit')", dt1);
            if(rs.next())
            {
                payment_recieved.setText(rs.getString("received"));
                // Balance equals credit minus received. For example, 1500.50 minus 400 shows
                // 1100.50, and payments larger than the credit give a negative balance.
                credit_balance.setText(""+amt.subtract(rs.getBigDecimal("received")));
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(credit_sale.class.getName()).log(Level.SEVERE, null, ex);
        }
       

    }
    

    /**
     * Search All: totals ignore the date and cover every credit bill and every payment by credit
     * customers. The table ends up listing all credit bills.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
       
        BigDecimal amt=BigDecimal.ZERO;
        try {
            
            String dt1=dte.getText();
           
            // This briefly fills the table with the picked date's rows; the query at the end of
            // this method replaces them.
            search_by_date(dt1);
            fetch_query("select * from bills  where  payment_mode='Credit' ");
            while(rs.next())
            {
                    String get_amt=rs.getString("sub_total");
                    amt=amt.add(new BigDecimal(get_amt));
                
            }
            credit_amount.setText(""+amt);
            // Uses the same customer match as Search, but without a date condition. IFNULL still
            // yields 0 when no payment matches.
            fetch_query("select IFNULL(sum(amount),0) as received from payment where party_name in (select customer_name from bills where payment_mode='Credit')");
            if(rs.next())
            {
                payment_recieved.setText(rs.getString("received"));
                credit_balance.setText(""+amt.subtract(rs.getBigDecimal("received")));
            }
            // A new query is needed because the summing loop and the payment query have moved rs
            // past the bill rows. Loading the model last leaves all credit bills on screen.
            fetch_query("select * from bills  where  payment_mode='Credit'");
            table.setModel(DbUtils.resultSetToTableModel(rs));
           
        } catch (SQLException ex) {
            Logger.getLogger(credit_sale.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }

   
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane2;
    private JDesktopPane desktopPane;
    /**
     * Its getText value is pasted unchanged into the date conditions of both searches.
     */
    private DateChooserCombo dte;
    private JTable table;
    /**
     * The total credited from the last search, shown as BigDecimal text and read back by
     * Printtable for the header.
     */
    private JTextField credit_amount;
    /**
     * Starts blank and is filled only when the payment query returns a row.
     */
    private JTextField credit_balance;
    private JTextField payment_recieved;
}
