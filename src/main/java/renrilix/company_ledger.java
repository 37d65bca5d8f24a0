/*
 * Shows a party ledger with two tables: credit rows from credit_ledger on the left, and payment
 * rows from payment_voucher or credit_payment on the right. It also shows credit, debit and
 * balance totals, which SQL sums and Java subtracts. The constructor builds the widgets, calls
 * open_connection before any query, copies both picked dates into labels as year-month-day text,
 * and appends supplier names to the party combo. Each filter handler calls fetch_query or
 * fetch_query1 and reads the inherited rs or rs1 straight after, so each table model is built
 * before the next query is issued; the order inside each handler matters. Report buttons read a
 * folder from the path table, add filters to the shared param1 map, and hand both to print_report,
 * which fills a JasperReports file over the inherited con.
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

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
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
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Everything used here without a declaration (fetch_query, fetch_query1, insert_query,
 * exporttoexcel, open_connection, rs, rs1, con) is inherited from get_fetch_update, so changes to
 * those members affect every handler below.
 */
public class company_ledger extends get_fetch_update
{
	/**
	 * The order matters: the widgets must exist before get_date_format and get_supplier_name write
	 * into them, open_connection runs before the first query, and the decorator is applied last so
	 * it sees the full item list.
	 */
	public company_ledger()
	{ 
		initComponents();
		open_connection();
		get_date_format();
		get_supplier_name();
		// The SwingX decorator completes text typed into the editable pname against the combo's
		// items, including the supplier names just appended.
		AutoCompleteDecorator.decorate(pname);
	}

	/**
	 * Appends each supplier_name row to pname after the two seeded entries, and a repeated name
	 * appears twice. The model already has a selected item, so addItem does not change the
	 * selection, and no item event or ledger query fires at startup. With zero rows, only the
	 * seeded entries remain. On SQLException the names added so far stay and the error is logged.
	 */
	public void get_supplier_name()
	{
		fetch_query("select * from suppliers ");
		try 
		{
	  		while (rs.next())
	  			{
	  				pname.addItem(rs.getString("supplier_name"));
	  			}
	  	} catch (SQLException ex)
	  		{
	  			Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
	  		}
	}
	/**
	 * Writes both pickers into the labels as four-digit year, two-digit month and two-digit day
	 * joined by dashes. Zero padding makes text order match calendar order, which the date range
	 * filters rely on when they compare columns with this text. The labels are also sent to
	 * reports as spara1 and spara2. Each call rewrites both labels, whichever picker changed.
	 */
	public void get_date_format()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date3 = sdf.format(dte2cop.getSelectedDate().getTime());
        String date4 = sdf.format(dte1cop.getSelectedDate().getTime());
        dte2.setText(date3);
        dte1.setText(date4);
    }
	/**
	 * Creates every widget, sets its text, font and colour, routes each listener to a private
	 * handler below, and lays out the panel; it runs no queries.
	 */
	@SuppressWarnings("unchecked")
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
        jButton9 = new JButton();
        jButton8 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jLabel8 = new JLabel();
        obalance = new JTextField();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jLabel9 = new JLabel();
        prev_balance = new JTextField();
        jButton14 = new JButton();
        jButton15 = new JButton();

        setClosable(true);
        setIconifiable(true);
        setTitle("Companies Ledger");
       
        jPanel1.setBackground(new Color(255, 255, 204));

        jLabel11.setFont(new Font("Tahoma", 1, 12));
        jLabel11.setText("From");
        
        // Of the three listeners on each picker, only the selection listener does work; the
        // cursor-move and commit handlers are empty.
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

        jLabel14.setFont(new Font("Tahoma", 1, 12));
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


        jLabel6.setFont(new Font("Tahoma", 1, 12));
        jLabel6.setText("Party's Name");
        
        // The combo is editable, so a typed name that is not in the list comes back from
        // getSelectedItem and goes straight into the where clauses as the party.
        pname.setEditable(true);
        // These two entries come before the supplier names. pnameItemStateChanged compares the
        // selection with the literal "Bank" to choose its branch, so this text must keep that
        // exact spelling and case.
        pname.setModel(new DefaultComboBoxModel<>(new String[] { "Select  Name", "Bank" }));
        // A JComboBox sends one event for the deselected item and one for the selected item. The
        // handler does not check which, so a single change runs its queries twice, both times
        // against the new selection.
        pname.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent evt) {
                pnameItemStateChanged(evt);
            }
        });

        jButton5.setBackground(new Color(204, 255, 204));
        jButton5.setFont(new Font("Tahoma", 3, 12));
        jButton5.setText("Filter By Party Name");
        jButton5.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton4.setBackground(new Color(204, 255, 204));
        jButton4.setFont(new Font("Tahoma", 3, 12));
        // getResource returns null when the image is missing from the classpath, and
        // ImageIcon(URL) then throws. The frame cannot be built without
        // /img/if_printer_289614.png, and the same holds for the three other print buttons.
        jButton4.setIcon(new ImageIcon(getClass()
                 .getResource("/img/if_printer_289614.png")));
        jButton4.setText("Print Credit report");
        jButton4.addActionListener(new ActionListener() {
           
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // This placeholder model of four empty rows and generic titles is shown only until the
        // first filter. Each filter replaces it with a DbUtils model whose columns are those of
        // the query.
        ltable.setModel(new DefaultTableModel(
            new Object[][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(ltable);

        // The same placeholder is used for the payment side; its real columns also come from
        // whichever query last filled it.
        ltable2.setModel(new DefaultTableModel(
            new Object[][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane2.setViewportView(ltable2);

        jLabel1.setFont(new Font("Tahoma", 1, 12));
        jLabel1.setText("Credit");

        jLabel2.setFont(new Font("Tahoma", 1, 12));
        jLabel2.setText("Debit");
        
        // Each total starts as "0", so the Float.parseFloat calls in the handlers have numeric
        // text even before any sum query has run.
        creditamt.setText("0");

        debitamt.setText("0");

        jLabel3.setFont(new Font("Tahoma", 1, 12));
        jLabel3.setText("Credit");

        jLabel4.setFont(new Font("Tahoma", 1, 12));
        jLabel4.setText("Debit");

        jLabel5.setFont(new Font("Tahoma", 1, 12));
        jLabel5.setText("Balance");
        
        balance.setText("0");

        jLabel7.setFont(new Font("Tahoma", 1, 12));
        jLabel7.setText("Mode");

        // Only "Bank" triggers work in modeItemStateChanged and jButton6. "Cash", the placeholder
        // and the single-space entry leave the tables and totals unchanged.
        mode.setModel(new DefaultComboBoxModel<>(new String[] { "Select  Name", "Bank", "Cash", " " }));
        mode.addItemListener(new ItemListener() {
          
            public void itemStateChanged(ItemEvent evt) {
                modeItemStateChanged(evt);
            }
        });

        jButton6.setBackground(new Color(204, 255, 204));
        jButton6.setFont(new Font("Tahoma", 3, 12));
        jButton6.setText("Filter By Party Mode");
        jButton6.addActionListener(new ActionListener() {
           
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setBackground(new Color(204, 255, 204));
        jButton7.setFont(new Font("Tahoma", 3, 12));
        jButton7.setText("Filter By Party Name & Mode");
        jButton7.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton9.setBackground(new Color(204, 255, 204));
        jButton9.setFont(new Font("Tahoma", 3, 12));
        jButton9.setText("Export To Excel Debit Entry");
        jButton9.addActionListener(new ActionListener() {
          
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton8.setBackground(new Color(204, 255, 204));
        jButton8.setFont(new Font("Tahoma", 3, 12));
        jButton8.setText("Export To Excel Credit Entry");
        jButton8.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton10.setBackground(new Color(0, 0, 0));
        jButton10.setFont(new Font("Tahoma", 3, 12));
        jButton10.setForeground(new Color(255, 255, 0));
        jButton10.setText("Filter By Date");
        jButton10.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setBackground(new Color(204, 255, 204));
        jButton11.setFont(new Font("Tahoma", 3, 12));
        jButton11.setText("Filter By Date & name");
        jButton11.addActionListener(new ActionListener() {
           
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Tahoma", 1, 12));
        jLabel8.setText("Opening_Balance");
        // The opening amount typed here is stored by jButton12, which parses it as a float, and is
        // reset to "0" after each add.
        obalance.setText("0");

        jButton12.setBackground(new Color(204, 255, 204));
        jButton12.setFont(new Font("Tahoma", 3, 12));
        jButton12.setText("Add");
        jButton12.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setBackground(new Color(204, 255, 204));
        jButton13.setFont(new Font("Tahoma", 3, 12));
        jButton13.setIcon(new ImageIcon(getClass()
                .getResource("/img/if_printer_289614.png")));
        jButton13.setText("Print Debit report");
        jButton13.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jLabel9.setFont(new Font("Tahoma", 1, 12));
        jLabel9.setText("Prev. Balance");
        // Users cannot edit this field. Only get_prev_balance fills it, and jButton12 parses it as
        // the base for the new running balance.
        prev_balance.setEditable(false);
        prev_balance.setText("0");

        jButton14.setBackground(new Color(204, 255, 204));
        jButton14.setFont(new Font("Tahoma", 3, 12));
        jButton14.setIcon(new ImageIcon(getClass()
                .getResource("/img/if_printer_289614.png")));
        jButton14.setText("Account Summary by Date");
        jButton14.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        
        jButton15.setBackground(new Color(204, 255, 204));
        jButton15.setFont(new Font("Tahoma", 3, 12));
        jButton15.setIcon(new ImageIcon(getClass()
                .getResource("/img/if_printer_289614.png")));
        jButton15.setText("Account Summary by Name");
        jButton15.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        // Horizontal layout, top to bottom: the From picker and label, the To picker and label,
        // the party and mode combos, and the filter buttons. Next come the two tables side by
        // side, with ltable fixed at 560 pixels and ltable2 taking the remaining width. Then the
        // totals row with the export buttons, the previous and opening balance row with Add and
        // the print buttons, and the two summary buttons right-aligned at the bottom.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
            GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                
                .addGroup(jPanel1Layout.createParallelGroup(
                    GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addGap(18, 18, 18)
                        
                        .addGroup(jPanel1Layout.createParallelGroup(
                            GroupLayout.Alignment.LEADING)
                            .addComponent(jSeparator1)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                
                                .addGroup(jPanel1Layout.createParallelGroup(
                                    GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        
                                        .addGroup(jPanel1Layout.createParallelGroup(
                                            GroupLayout.Alignment.LEADING)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(dte1cop, GroupLayout.PREFERRED_SIZE,
                                                    89, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                    LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(dte1, GroupLayout.PREFERRED_SIZE,
                                                    90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                    LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jLabel14)
                                                .addPreferredGap(
                                                    LayoutStyle.ComponentPlacement.RELATED))
                                            .addGroup(GroupLayout.Alignment.TRAILING,
                                                jPanel1Layout.createSequentialGroup()
                                                .addComponent(jButton10,
                                                    GroupLayout.PREFERRED_SIZE,
                                                    167, GroupLayout.PREFERRED_SIZE)
                                                .addGap(14, 14, 14)))
                                    
                                        .addGroup(jPanel1Layout.createParallelGroup(
                                            GroupLayout.Alignment.LEADING)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(dte2cop, GroupLayout.PREFERRED_SIZE,
                                                    89, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                    LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(
                                                    GroupLayout.Alignment.TRAILING)
                                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                                        .addComponent(dte2, GroupLayout.PREFERRED_SIZE,
                                                            78, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(
                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jLabel6)
                                                        .addPreferredGap(
                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(pname, GroupLayout.PREFERRED_SIZE,
                                                            163, GroupLayout.PREFERRED_SIZE))
                                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                                        .addComponent(jLabel7)
                                                        .addPreferredGap(
                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(mode, GroupLayout.PREFERRED_SIZE,
                                                            163, GroupLayout.PREFERRED_SIZE))))
                                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE,
                                                58, GroupLayout.PREFERRED_SIZE))
                                    
                                        .addGroup(jPanel1Layout.createParallelGroup(
                                            GroupLayout.Alignment.LEADING)
                                            .addGroup(GroupLayout.Alignment.TRAILING,
                                                jPanel1Layout.createSequentialGroup()
                                                .addPreferredGap(
                                                    LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE,
                                                    98, GroupLayout.PREFERRED_SIZE)
                                                .addGap(148, 148, 148))
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                
                                                .addGroup(jPanel1Layout.createParallelGroup(
                                                    GroupLayout.Alignment.TRAILING, false)
                                                    .addGroup(GroupLayout.Alignment.LEADING,
                                                        jPanel1Layout.createSequentialGroup()
                                                        .addGap(18, 18, 18)
                                                        .addComponent(jButton6,
                                                            GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                            Short.MAX_VALUE))
                                                    .addGroup(GroupLayout.Alignment.LEADING,
                                                        jPanel1Layout.createSequentialGroup()
                                                        .addGap(18, 18, 18)
                                                        .addComponent(jButton5,
                                                            GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                            Short.MAX_VALUE)))
                                                 .addPreferredGap(
                                                    LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(
                                                    GroupLayout.Alignment.LEADING, false)
                                                    .addComponent(jButton7,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                    .addComponent(jButton11,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)))))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE,
                                            50, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(creditamt, GroupLayout.PREFERRED_SIZE,
                                            115, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                        
                                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE,
                                            50, GroupLayout.PREFERRED_SIZE)
                                        .addGap(19, 19, 19)
                                        .addComponent(debitamt, GroupLayout.PREFERRED_SIZE,
                                            115, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE,
                                            50, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(balance, GroupLayout.PREFERRED_SIZE,
                                            115, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jButton8)
                                        .addGap(10, 10, 10)
                                        .addComponent(jButton9))
                                     
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(68, 68, 68)
                                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE,
                                            117, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(prev_balance, GroupLayout.PREFERRED_SIZE,
                                            115, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE,
                                            117, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(obalance, GroupLayout.PREFERRED_SIZE,
                                            115, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jButton12, GroupLayout.PREFERRED_SIZE,
                                            88, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jButton4)
                                        .addPreferredGap(
                                            LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton13)
                                        ))
                                .addGap(0, 48, Short.MAX_VALUE))))
                                
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE,
                                560, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(jScrollPane2)))
                .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel1Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton15)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jButton14)
                    .addGap(94, 94, 94))
        );
       
        // Vertical layout: the rows stack in the same order and both tables are fixed at 303
        // pixels high. The final container gap has a minimum of 27 and grows to take up any extra
        // height.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
            GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                
                  .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                   .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                   .addComponent(jLabel6)
                   .addComponent(pname, GroupLayout.PREFERRED_SIZE,
                      GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(jButton5)
                  .addComponent(jButton11))
                 .addComponent(dte1cop, GroupLayout.Alignment.LEADING,
                      GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                 .addComponent(jLabel11, GroupLayout.Alignment.LEADING,
                      GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                      Short.MAX_VALUE)
                 .addComponent(dte1, GroupLayout.PREFERRED_SIZE, 25,
                      GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false) 
                  .addComponent(dte2cop, GroupLayout.Alignment.LEADING,GroupLayout.PREFERRED_SIZE, 26, Short.MAX_VALUE) 
                  .addComponent(jLabel14, GroupLayout.Alignment.LEADING,GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))                         
             .addComponent(dte2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      
                .addGroup(jPanel1Layout.createParallelGroup(
                   GroupLayout.Alignment.BASELINE)
                   .addComponent(jLabel7)
                   .addComponent(mode, GroupLayout.PREFERRED_SIZE,
                       GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                   .addComponent(jButton6)
                   .addComponent(jButton7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(
                    GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2)
                    .addComponent(jButton10)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(
                    GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE,
                        303, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE,
                        303, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE,
                    10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(
                    GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton8)
                        .addComponent(jButton9))
                    .addGroup(jPanel1Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addComponent(creditamt, GroupLayout.PREFERRED_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(debitamt, GroupLayout.PREFERRED_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)
                        .addComponent(balance, GroupLayout.PREFERRED_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5)
                        .addComponent(jLabel3)))
               
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(
                    GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addComponent(prev_balance, GroupLayout.PREFERRED_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel9))
                    .addGroup(jPanel1Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addComponent(obalance, GroupLayout.PREFERRED_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel8)
                        .addComponent(jButton12)
                    .addComponent(jButton4)
                    .addComponent(jButton13)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton14)
                    .addComponent(jButton15))
                .addContainerGap(27, Short.MAX_VALUE)));

        // The content pane holds only jPanel1, which stretches in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
            GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(
            GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE));
        
        // Sizes the frame to the preferred sizes that the two layouts compute.
        pack();
    }

    
    /**
     * Moving the cursor inside the picker needs no action; the labels change only when a selection
     * is made.
     */
    private void dte1copOnCursorMove(CursorMoveEvent evt) {
        
    }

    /**
     * Rewrites both labels, because get_date_format always formats both pickers.
     */
    private void dte1copOnSelectionChange(SelectionChangedEvent evt) {
        get_date_format();
    }

    private void dte1copOnCommit(CommitEvent evt) {
       
    }

    private void dte2copOnCursorMove(CursorMoveEvent evt) {
        
    }

    /**
     * The same refresh as for the From picker, so the To label updates as soon as a date is
     * chosen.
     */
    private void dte2copOnSelectionChange(SelectionChangedEvent evt) {
        get_date_format();
    }

    private void dte2copOnCommit(CommitEvent evt) {
    	
    }
 

    /**
     * Refreshes the previous balance first, then loads both tables for the selected party. For
     * "Bank" only the tables reload and the totals keep their earlier values. For any other party
     * the debit field gets sum(net) from credit_ledger, the credit field gets sum(amount) from
     * payment_voucher, and the balance is debit minus credit. For example, sums of 1500 and 400
     * give a balance of "1100.0".
     */
    private void pnameItemStateChanged(ItemEvent evt) {
    	
    	get_prev_balance();
    	try
    	{
    		// Java equals is an exact, case-sensitive comparison, so a typed "bank" takes the else
    		// branch and gets totals.
    		if(pname.getSelectedItem().equals("Bank"))
    		{
    			// Both branches run the same two table queries; only the totals are skipped here.
    			fetch_query("select * from credit_ledger where company_name=? ", pname.getSelectedItem());
    			ltable.setModel(DbUtils.resultSetToTableModel(rs));
		  
    			fetch_query1("select * from payment_voucher  where party_name=? ", pname.getSelectedItem());
    			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));

    		}
    		else
    		{
    			// ltable's model is built from rs before the next fetch_query runs, so it captures
    			// the ledger rows and not a later sum.
    			fetch_query("select * from credit_ledger where company_name=? ", pname.getSelectedItem());
    			ltable.setModel(DbUtils.resultSetToTableModel(rs));
    			fetch_query1("select  * from payment_voucher  where party_name=? ", pname.getSelectedItem());
    			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));
    			// IFNULL turns the null that sum returns over zero rows into 0, so a party with no
    			// credit_ledger rows sets the field to 0 rather than to null text.
    			fetch_query("select  IFNULL(sum(net),0) as debit from credit_ledger where company_name=? ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				debitamt.setText(rs.getString("debit"));
    			}
    			fetch_query("select  IFNULL(sum(amount),0) as credit  from payment_voucher  where party_name=? ", pname.getSelectedItem());
    			// If no row came back, the field keeps its earlier text, and that stale value is
    			// then used in the subtraction.
    			if (rs.next()) 
    			{
    				creditamt.setText(rs.getString("credit"));
    			} 
    			// A non-numeric field throws NumberFormatException, which this catch for
    			// SQLException does not handle, so the balance is not updated.
    			float creditamt1 = Float.parseFloat(creditamt.getText());
	        	float debitamt1 = Float.parseFloat(debitamt.getText());
	        
				
	        	// Debit minus credit here. jButton5 puts the two sums into opposite fields and
	        	// subtracts the other way round, so both show sum(net) minus sum(amount).
	        	float total = debitamt1-creditamt1;
	        	balance.setText("" + total);
	        
    		}
    	} catch (SQLException ex)
    	{
    		Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
    	}
    	
    	
    	
    	
    }


    /**
     * Reloads the selected party's tables and totals, then prints the party-wise report. The
     * report part is in its own try, so it still runs when a query above throws SQLException.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
    	
	    try
	    {
			fetch_query("select * from credit_ledger where company_name=? ", pname.getSelectedItem());
			ltable.setModel(DbUtils.resultSetToTableModel(rs));
			fetch_query1("select * from payment_voucher  where party_name=? ", pname.getSelectedItem());
			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));
	        // Here sum(net) goes into the credit field, the reverse of the party change handler.
	        fetch_query("select  IFNULL(sum(net),0) as credit from credit_ledger where company_name=? ", pname.getSelectedItem());
	        if (rs.next()) 
	        {
	        	creditamt.setText(rs.getString("credit"));
	        }
	        fetch_query("select  IFNULL(sum(amount),0) as Debit  from payment_voucher  where party_name=? ", pname.getSelectedItem());
	        if (rs.next()) 
	        {
	        	debitamt.setText(rs.getString("Debit"));
	        }
	        float creditamt1 = Float.parseFloat(creditamt.getText());
	        float debitamt1 = Float.parseFloat(debitamt.getText());
        
			
	        // With credit 1500 and debit 400 this gives 1100.0, which the concatenation shows as
	        // "1100.0".
	        float total = creditamt1 - debitamt1;
	        balance.setText("" + total);
		
	    } catch (SQLException ex)
	    {
	    	Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
	    }
	    	    
	   // Only the first row of the path table is used. Its report_path is joined to the file name
	   // with no separator added, so the stored folder must end with one. An empty path table
	   // skips the report without any message.
	   fetch_query("select * from path");
	   
	   try 
	   {
		   if (rs.next()) 
		   {
			   String report_path = rs.getString("report_path");
			 	// param1 is shared, so spara1 and spara2 from an earlier date report are still in
			 	// the map when this report is filled.
			 	param1.put("spara3", pname.getSelectedItem());
			 	
			 	print_report(report_path + "company_ledger_report_party_wise.jasper", param1);
		   }
	   } catch (SQLException ex) 
	   {
		   Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
	   }
	    
	}

    /**
     * Prints ltable as currently shown, scaled to the page width in portrait, with a header built
     * from the credit and balance fields. Run a filter first so the header matches the rows. The
     * local variable mode hides the mode combo field inside this method.
     */
    public void print_credit_table() {
        boolean fitWidth = true;
        boolean showPrintDialog = true;
        boolean interactive = true;

        JTable.PrintMode mode = fitWidth ? JTable.PrintMode.FIT_WIDTH : JTable.PrintMode.NORMAL;
        MessageFormat footer = new MessageFormat("For any query call 01234567890/09876543210");
        // The header is a MessageFormat pattern, so a brace or single quote in the inserted text
        // would be read as pattern syntax; the numeric totals contain neither.
        MessageFormat header = new MessageFormat("Credit Amount Rs." + creditamt.getText() + "/Balance Amount   Rs." + balance.getText() + "");

        try {
            PrintRequestAttributeSet set = new HashPrintRequestAttributeSet();
            set.add(OrientationRequested.PORTRAIT);
            // With interactive set, a status dialog shows while printing. The boolean result,
            // which is false on cancel, is ignored. Any exception, including PrinterException, is
            // printed to standard error only.
            ltable.print(mode, header, footer, showPrintDialog, set, interactive, null);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Prints ltable2 the same way as print_credit_table, with a header that shows only the debit
     * total.
     */
    public void print_debit_table() {
        boolean fitWidth = true;
        boolean showPrintDialog = true;
        boolean interactive = true;

        JTable.PrintMode mode = fitWidth ? JTable.PrintMode.FIT_WIDTH : JTable.PrintMode.NORMAL;
        MessageFormat footer = new MessageFormat("This is computer genrated report just for tally the accounts.For any query call 01234567890/09876543210");
        MessageFormat header = new MessageFormat("Debit Amount  Rs." + debitamt.getText() + "");

        try {
            PrintRequestAttributeSet set = new HashPrintRequestAttributeSet();
            set.add(OrientationRequested.PORTRAIT);
            ltable2.print(mode, header, footer, showPrintDialog, set, interactive, null);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
    	print_credit_table();
    }

    
    /**
     * Acts only while mode shows "Bank". It loads credit_ledger with renamed columns and the
     * party's credit_payment rows where mode is 'Bank', then sets the balance to credit minus
     * debit. The selection is read when the handler runs, so both events of a switch to Bank run
     * the queries and a switch away runs none.
     */
    private void modeItemStateChanged(ItemEvent evt) {
    	
    	if(mode.getSelectedItem().equals("Bank"))
    	{
    		try
    		{
    			// The aliases become the column headers that DbUtils gives ltable, so renaming
    			// them changes what users see.
    			fetch_query("select chno as Challan_No, date ,topay,dc,dd,driver as Driver,credit as Credit from credit_ledger where company_name=? ", pname.getSelectedItem());
    			ltable.setModel(DbUtils.resultSetToTableModel(rs));
    			fetch_query1("select  date , mode,bank as Bank,chno as Cheque,debit_amount as Debit,narration as Narration from credit_payment  where party=? and mode='Bank' ", pname.getSelectedItem());
    			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));
    			fetch_query("select  IFNULL(sum(credit),0) as credit from credit_ledger where company_name=? ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				creditamt.setText(rs.getString("credit"));
    			}
    			fetch_query("select  IFNULL(sum(debit_amount),0) as Debit  from credit_payment  where party=? and mode='Bank' ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				debitamt.setText(rs.getString("Debit"));
    			}
    			float creditamt1 = Float.parseFloat(creditamt.getText());
    			float debitamt1 = Float.parseFloat(debitamt.getText());
    			balance.setText("" + (creditamt1 - debitamt1));
    			// The two sums and the balance are computed again; with unchanged tables the
    			// fields end with the same values as after the first pass.
    			fetch_query("select  IFNULL(sum(credit),0) as credit from credit_ledger where company_name=? ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				creditamt.setText(rs.getString("credit"));
    			}
    			fetch_query("select  IFNULL(sum(debit_amount),0) as Debit  from credit_payment  where party=? and mode='Bank' ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				debitamt.setText(rs.getString("Debit"));
    			}
			
    			 creditamt1 = Float.parseFloat(creditamt.getText());
    			 debitamt1 = Float.parseFloat(debitamt.getText());
    			balance.setText("" + (creditamt1 - debitamt1));
    		} catch (SQLException ex)
    		{
    			Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
    		}
    	}        
    }

   
    /**
     * Runs the same queries and totals as the first pass of modeItemStateChanged, and does nothing
     * unless mode shows "Bank".
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        
    	if(mode.getSelectedItem().equals("Bank"))
    	{
    		try
    		{
    			fetch_query("select chno as Challan_No, date ,topay,dc,dd,driver as Driver,credit as Credit from credit_ledger where company_name=? ", pname.getSelectedItem());
    			ltable.setModel(DbUtils.resultSetToTableModel(rs));
    			fetch_query1("select  date , mode,bank as Bank,chno as Cheque,debit_amount as Debit,narration as Narration from credit_payment  where party=? and mode='Bank' ", pname.getSelectedItem());
    			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));
    			fetch_query("select  IFNULL(sum(credit),0) as credit from credit_ledger where company_name=? ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				creditamt.setText(rs.getString("credit"));
    			}
    			fetch_query("select  IFNULL(sum(debit_amount),0) as Debit  from credit_payment  where party=? and mode='Bank' ", pname.getSelectedItem());
    			if (rs.next()) 
    			{
    				debitamt.setText(rs.getString("Debit"));
    			}
    			float creditamt1 = Float.parseFloat(creditamt.getText());
    			float debitamt1 = Float.parseFloat(debitamt.getText());
			
    				
    			balance.setText("" + (creditamt1 - debitamt1));
			
    		} catch (SQLException ex)
    		{
    			Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
    		}
    	}
    }

    
    /**
     * Runs the same Bank-only queries as jButton6 but without checking the mode combo, so the
     * filter is always Bank whatever mode shows.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
       
     try
	    {
			fetch_query("select chno as Challan_No, date ,topay,dc,dd,driver as Driver,credit as Credit from credit_ledger where company_name=? ", pname.getSelectedItem());
			ltable.setModel(DbUtils.resultSetToTableModel(rs));
			fetch_query1("select  date , mode,bank as Bank,chno as Cheque,debit_amount as Debit,narration as Narration from credit_payment  where party=?  and mode='Bank'", pname.getSelectedItem());
			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));	
	        fetch_query("select  IFNULL(sum(credit),0) as credit from credit_ledger where company_name=? ", pname.getSelectedItem());
	        if (rs.next()) 
	        {
	        	creditamt.setText(rs.getString("credit"));
	        }
	        fetch_query("select  IFNULL(sum(debit_amount),0) as Debit  from credit_payment  where party=?  and mode='Bank' ", pname.getSelectedItem());
	        if (rs.next()) 
	        {
	        	debitamt.setText(rs.getString("Debit"));
	        }
	        float creditamt1 = Float.parseFloat(creditamt.getText());
	        float debitamt1 = Float.parseFloat(debitamt.getText());
		
				
	        float total = creditamt1 - debitamt1;
	        balance.setText("" + total);
		
	    } catch (SQLException ex)
	    {
	    	Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
	    }
    }

    /**
     * Exports ltable2 to a file named after today in underscore form, in the folder
     * export_to_excel_data under the working directory. The backslash is a separator only on
     * Windows; elsewhere java.io.File treats it as part of the file name. Every export on the same
     * day uses the same name.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        Date date = new Date();
	    DateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
	    String date1 = sdf.format(date);
	    
	    try {
	    	 exporttoexcel(ltable2, new File("export_to_excel_data\\company_ledger_debit_"+date1+".xls"));
		} catch (IOException ex) {
			Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
		}
    }

    /**
     * Exports ltable the same way as the debit export, under the company_ledger_credit_ prefix.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
       Date date = new Date();
	   DateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
	   String date1 = sdf.format(date);
	   
	   try {
	    	 exporttoexcel(ltable, new File("export_to_excel_data\\company_ledger_credit_"+date1+".xls"));
		} catch (IOException ex) {
			Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
		}
      
	   
    }

    /**
     * Filters both tables by the From and To label text on their date columns, including both ends
     * and ignoring the party. The credit total sums credit_ledger.credit and the debit total sums
     * payment_voucher.debit_amount; the balance is credit minus debit.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
       
       try
       {
			fetch_query("select * from credit_ledger where  date >= ? AND date<= ?  ", dte1.getText(), dte2.getText());
			ltable.setModel(DbUtils.resultSetToTableModel(rs));
			fetch_query1("select * from payment_voucher  where  date >= ? AND date<= ? ", dte1.getText(), dte2.getText());
			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));
	        fetch_query("select  IFNULL(sum(credit),0) as credit from credit_ledger where  date >= ? AND date<= ? ", dte1.getText(), dte2.getText());
	        if (rs.next()) 
	        {
	        	creditamt.setText(rs.getString("credit"));
	        }
	        fetch_query("select  IFNULL(sum(debit_amount),0) as Debit  from payment_voucher where date >= ? AND date<= ? ", dte1.getText(), dte2.getText());
	        if (rs.next()) 
	        {
	        	debitamt.setText(rs.getString("Debit"));
	        }
	        float creditamt1 = Float.parseFloat(creditamt.getText());
	        float debitamt1 = Float.parseFloat(debitamt.getText());
        
			
	        float total = creditamt1 - debitamt1;
	        balance.setText("" + total);
		
	    } catch (SQLException ex)
	    {
	    	Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
	    }
    }

    /**
     * A raw map shared by every report handler. Keys are added and never removed, so a map passed
     * to print_report can carry spara1 and spara2 left by an earlier date report.
     */
    HashMap param1 = new HashMap();

    
    /**
     * Fills the compiled report at filename with the given parameters over the inherited con. It
     * opens the result in a JasperViewer window, offers it to a printer, and adds a JRViewer to
     * this frame's content pane. Any exception, such as a missing file or driver class, shows only
     * its message in a dialog.
     */
    public void print_report(String filename, HashMap parameter) {

        try {

            // If the driver class is not on the classpath, this throws ClassNotFoundException,
            // which goes to the dialog before any fill is attempted.
            Class.forName("com.mysql.jdbc.Driver");
             
            JasperPrint jp = JasperFillManager.fillReport(filename, parameter, con);

            JRViewer viewer = new JRViewer(jp);
           
            // false means closing the viewer window does not exit the JVM.
            JasperViewer.viewReport(jp, false);
            // true shows the print dialog before printing, so users can cancel.
            JasperPrintManager.printReport(jp, true);
            Container c1 = getContentPane();
            c1.add(viewer);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    private JTextField balance;
    private JTextField creditamt;
    private JTextField debitamt;
    /**
     * Holds the From date text that the range filters and reports read; only get_date_format
     * writes it.
     */
    private JLabel dte1;
    private DateChooserCombo dte1cop;
    /**
     * Holds the To date text, which is used as the inclusive upper bound.
     */
    private JLabel dte2;
    private DateChooserCombo dte2cop;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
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
    /**
     * Credit side: rows from credit_ledger, read by the credit print and the credit export.
     */
    private JTable ltable;
    /**
     * Payment side: rows from payment_voucher or credit_payment, read by the debit print and the
     * debit export.
     */
    private JTable ltable2;
    /**
     * Raw combo whose "Bank" entry gates modeItemStateChanged and jButton6.
     */
    private JComboBox mode;
    private JTextField obalance;
    /**
     * Raw editable combo whose selected item, typed or chosen, is the party parameter in nearly
     * every query.
     */
    private JComboBox pname;
    private JTextField prev_balance;

    

    
    /**
     * Filters by date range and party, then prints the dated party report. credit_ledger is
     * compared on inv_date while payment_voucher uses date, so the two tables can cover rows
     * stamped differently. The totals are sum(net) and sum(amount), and the balance is credit
     * minus debit.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
        
        try 
        {
			// The arguments bind the placeholders in order as From, To and party, so changing the
			// where clause means reordering the arguments to match.
			fetch_query("select * from credit_ledger where  inv_date >= ? AND inv_date<= ?  AND company_name=?", dte1.getText(), dte2.getText(), pname.getSelectedItem());
			ltable.setModel(DbUtils.resultSetToTableModel(rs));
			 fetch_query1("select party_name as Company, date , payment_mode,bank as Bank,cheque_no as Cheque,amount as Debit,remark as Narration from payment_voucher  where  date >= ? AND date<= ? AND party_name=? ", dte1.getText(), dte2.getText(), pname.getSelectedItem());
			ltable2.setModel(DbUtils.resultSetToTableModel(rs1));	
	        fetch_query("select  IFNULL(sum(net),0) as credit from credit_ledger where  inv_date >= ? AND inv_date<= ? AND company_name=?", dte1.getText(), dte2.getText(), pname.getSelectedItem());
	        if (rs.next()) 
	        {
	        	creditamt.setText(rs.getString("credit"));
	        }
	        fetch_query("select  IFNULL(sum(amount),0) as Debit  from payment_voucher where date >= ? AND date<= ? AND party_name=?", dte1.getText(), dte2.getText(), pname.getSelectedItem());
	        if (rs.next()) 
	        {
	        	debitamt.setText(rs.getString("Debit"));
	        }
	        float creditamt1 = Float.parseFloat(creditamt.getText());
	        float debitamt1 = Float.parseFloat(debitamt.getText());
		
				
	        float total = creditamt1 - debitamt1;
	        balance.setText("" + total);
		
        } catch (SQLException ex)
        {
        	Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
            
    
        // The report step runs even if the queries above failed, and it sets all three keys, so no
        // stale date remains for this report.
        fetch_query("select * from path");
       
       try 
       {
    	   if (rs.next()) 
    	   {
    		   String report_path = rs.getString("report_path");
    		   param1.put("spara1", dte1.getText());
    		   param1.put("spara2", dte2.getText());	
    		 	param1.put("spara3", pname.getSelectedItem());
    		 	print_report(report_path + "company_ledger_report.jasper", param1);
    	   }
       } catch (SQLException ex) 
       {
    	   Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
       }
            
    }
    
    /**
     * Shows the balance from the party's company_account row with the highest id. For example,
     * with rows id 7 balance 250 and id 9 balance 300 it shows "300". With no row it shows "0",
     * and IFNULL turns a null balance into 0. It runs on every party change and after each opening
     * balance is added.
     */
    public void get_prev_balance()
    {
    	String query="Select IFNULL(balance,0) as balance from company_account where name=? order by id DESC limit 1";
    	fetch_query(query, pname.getSelectedItem());
    	try 
    	{
    		if(rs.next())
    		{
    			prev_balance.setText(""+rs.getString("balance"));
    		}
    		else
    		{
    			prev_balance.setText(""+0);
    		}
		} catch (SQLException ex)
    	{	
    		Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
    	}
    }
    /**
     * Records an opening balance in two inserts. The first is a credit_ledger row with net set to
     * the typed amount and stock_type 'Opening Balance', dated by the From label. The second is a
     * company_account row whose balance is the previous balance plus that amount. prev_balance
     * must already belong to the selected party, which the party change handler ensures.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
       insert_query("INSERT INTO `credit_ledger` ( `company_name`, `uid`, `po`, `supplier_inv`, `inv_date`, `subtotal`, `gst`, `net`, `stock_type`) VALUES ( ?, '0', '0', '0', ?, '0', '0', ?, 'Opening Balance');", pname.getSelectedItem(), dte1.getText(), obalance.getText());
       // Parsing happens after the first insert is issued, so non-numeric text in either field
       // throws here, skipping the second insert and the message.
       float value1 =Float.parseFloat(prev_balance.getText());
       float value2=Float.parseFloat(obalance.getText());
       float total = value1+value2;
       // The running balance is passed as a float: for example, a previous balance of 250 and an
       // entered 100 store 350.0, with the 100 also recorded as dr.
       insert_query("INSERT INTO `company_account` (`challan`, `date`, `name`, `narration`, `dr`, `cr`, `balance`) VALUES ('', ?, ?, 'Opening Balance Added', ?, '0', ?);", dte1.getText(), pname.getSelectedItem(), obalance.getText(), total);
       JOptionPane.showMessageDialog(null,"Opening Balance added successfully.Kindly reopen the ledger. ");
       // Reads the company_account row just added back into prev_balance, so the next add builds
       // on the new total.
       get_prev_balance();
       obalance.setText("0");
       
    }

    
    private void jButton13ActionPerformed(ActionEvent evt) {
       print_debit_table();
    }

    
    /**
     * Prints the account summary for the selected party between the From and To dates, setting all
     * three report keys.
     */
    private void jButton14ActionPerformed(ActionEvent evt) {
       
    	fetch_query("select * from path");
        
        try 
        {
     	   if (rs.next()) 
     	   {
     		   String report_path = rs.getString("report_path");
     		   param1.put("spara1", dte1.getText());
     		   param1.put("spara2", dte2.getText());
     		   param1.put("spara3", pname.getSelectedItem());
     		
     		 	print_report(report_path + "account_summary_by_name_date.jasper", param1);
     	   }
        } catch (SQLException ex) 
        {
     	   Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
    
    }
    
    /**
     * Prints the party's account summary with only spara3 set; any spara1 and spara2 from earlier
     * reports stay in param1 and go to the report too.
     */
    private void jButton15ActionPerformed(ActionEvent evt) {
        
    	fetch_query("select * from path");
        
        try 
        {
     	   if (rs.next()) 
     	   {
     		   String report_path = rs.getString("report_path");
     		   param1.put("spara3", pname.getSelectedItem());
     		 	print_report(report_path + "account_summary_by_name.jasper", param1);
     	   }
        } catch (SQLException ex) 
        {
     	   Logger.getLogger(company_ledger.class.getName()).log(Level.SEVERE, null, ex);
        }
    
    }
    
}
