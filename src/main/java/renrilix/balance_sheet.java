/*
 * Builds a "Balance Sheet" window that, on a button click, totals four sets of database rows and
 * prints them as a fixed-layout text report. The four sums are cash bills, credit bills,
 * asset-type expenses and stock net amounts. The class inherits fetch_query and the shared result
 * set rs from get_fetch_update. Each query replaces rs, so every summing loop must finish before
 * the next fetch_query call. The report is rebuilt from scratch in the text area on every click,
 * and the session combo box is shown alongside the button.
 */
package renrilix;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

public class balance_sheet extends get_fetch_update {

    
    /**
     * Widgets are created first, then the inherited database connection is opened; the connection
     * has to be open before the Generate handler runs its queries.
     */
    public balance_sheet() {
        initComponents();
        open_connection();
    }

                            
    /**
     * Lays out the window with GroupLayout: a row holding the session label, combo box and
     * Generate button sits above a scrolling text area 611 pixels tall that receives the report.
     */
    private void initComponents() {

        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jButton3 = new JButton();
        jComboBox1 = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        area = new JTextArea();

        setClosable(true);
        setIconifiable(true);
        setTitle("Balance Sheet");

        jPanel2.setBackground(new Color(204, 255, 255));
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Expense Details", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N

        jLabel5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setText("Session");

        jButton3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton3.setIcon(new ImageIcon(getClass().getResource("/img/if_bill_416404.png"))); // NOI18N
        jButton3.setText("Generate");
        jButton3.setBorder(BorderFactory.createBevelBorder(0, new Color(0, 0, 0), new Color(0, 0, 0), new Color(0, 0, 0), new Color(0, 0, 0)));
        // The Generate button is the only control with a listener; the click is forwarded to
        // jButton3ActionPerformed, which does all the querying and printing.
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // The session list holds a single fixed entry.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "2017-18" }));
        jComboBox1.setBorder(BorderFactory.createBevelBorder(0, new Color(0, 0, 0), new Color(0, 0, 0), new Color(0, 0, 0), new Color(0, 0, 0)));

        area.setBackground(new Color(204, 255, 204));
        area.setColumns(20);
        // This monospaced font applies only until the first report, because the Generate handler
        // switches the area to a proportional font.
        area.setFont(new Font("Monospaced", 1, 12)); // NOI18N
        area.setRows(5);
        jScrollPane1.setViewportView(area);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1)
                    .addContainerGap())
                .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                    .addContainerGap(499, Short.MAX_VALUE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                    .addGap(38, 38, 38)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                    .addGap(132, 132, 132)
                    .addComponent(jButton3)
                    .addGap(326, 326, 326))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton3))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 611, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }                       

    /**
     * Runs four queries in a fixed order (cash bills, credit bills, asset expenses, stock), sums
     * one numeric text column from each, then writes the assets block and the liabilities block
     * into the text area. All sums start at 0, so a query that returns no rows contributes 0.0 to
     * the report.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        float cash_amount = 0, credit_amount = 0, assets_amount = 0, total_assets = 0, stock_amount = 0;
        area.setWrapStyleWord(true);
        area.setLineWrap(true);
        area.setFont(new Font("Times New Roman", Font.BOLD, 14));
        // setText replaces whatever the area already holds, so clicking Generate again redraws the
        // report instead of appending a second copy; every later write uses append.
        area.setText("                                                                                                                            Balance Sheet \n\n");
        
        fetch_query("select * from bills where payment_mode='By Cash' ");
        // Fixed runs of spaces that indent the "Cash" and "Equipments" lines so they line up under
        // the column headings.
        String shgap = "                                                                       ";
        String rsgap = "                                          ";
           
        
        try{
            // Reads the rs left by the fetch_query call above; it must be drained here before the
            // next fetch_query replaces it.
            while( rs.next())
            {
                String st = rs.getString("sub_total");
                // A null sub_total throws NullPointerException and non-numeric text throws
                // NumberFormatException; neither is caught by the SQLException handler, so either
                // one stops the whole report.
                float st1 = Float.parseFloat(st);
                cash_amount +=st1;
                
            }
        
        }
           catch(SQLException ex){
               // A database error is only logged; the partial cash sum is kept and the remaining
               // queries still run.
               Logger.getLogger(balance_sheet.class.getName()).log(Level.SEVERE, null, ex);
           }
        
        // The same summing pattern, applied to bills whose payment_mode is exactly 'Credit'.
        fetch_query("select * from bills where payment_mode='Credit' ");
        
        try{
            while( rs.next())
            {
                String st2 = rs.getString("sub_total");
                float st12 = Float.parseFloat(st2);
                credit_amount +=st12;
                
            }
        
        }
           catch(SQLException ex){
               Logger.getLogger(balance_sheet.class.getName()).log(Level.SEVERE, null, ex);
           }
        
        // Asset expenses are summed from the amount column rather than sub_total.
        fetch_query("select * from expenses  where type='Assets' ");
        
        try{
            while( rs.next())
            {
                String st3 = rs.getString("amount");
                float st13 = Float.parseFloat(st3);
                assets_amount +=st13;
                
            }
        
        }
           catch(SQLException ex){
               Logger.getLogger(balance_sheet.class.getName()).log(Level.SEVERE, null, ex);
           }
        
        // Every stock row is included, with no filter, summing net_amount.
        fetch_query("select * from stock ");
        
        try{
            while( rs.next())
            {
                String st4 = rs.getString("net_amount");
                float st14 = Float.parseFloat(st4);
                stock_amount +=st14;
                
            }
        
        }
           catch(SQLException ex){
               Logger.getLogger(balance_sheet.class.getName()).log(Level.SEVERE, null, ex);
           }
  // The constant 25000 matches the fixed "Equipments Rs.25000/-" line printed below. For example,
  // cash 1200.5, credit 300, assets 0 and stock 500 give total_assets = 1200.5 + 300 + 0 + 500 +
  // 25000 = 27000.5.
  total_assets = assets_amount + credit_amount + cash_amount +stock_amount + 25000;
 
 
// Floats are concatenated with their default string form, so a sum of 1200.5 prints as
// "Rs.1200.5/-" and an empty category prints as "Rs.0.0/-".
area.append("           Assets                             Current Assets                                                                                                                                    Revenue\n                                                                       Cash"+rsgap+"Rs."+cash_amount+"/-\n                                                                       Account Rec.                              Rs."+credit_amount+"/-\n                                                                       Inventories                                Rs."+stock_amount+"/-\n           "+"                                                            Prepaid Expenditure                   Rs."+assets_amount+"/-\n                                                  Non Current Assets\n"+shgap+"Equipments                                Rs.25000/- ");
area.append("\n-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
area.append("           Total Assets                                                                                              Rs."+total_assets+"/-\n");
area.append("-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");

// The liabilities block runs no further queries; its lines reuse the four sums already computed
// above.
area.append("           Liabilities                             Current Liabilities                                                                                                                             Expense\n                                                                       Cash"+rsgap+"Rs."+cash_amount+"/-\n                                                                "+"       Account Payable                        Rs."+credit_amount+"/-\n                                                                       Short Term Loan                       Rs."+stock_amount+"/-\n           "+"                                                            Accrued Expenditure                  "+"Rs."+assets_amount+"/-\n                                                   Equity\n"+shgap+"Shareholder Equity                     Rs.25000/-\n                                                                       "+"Net Profit/Loss                           Rs.20000/- ");
area.append("\n-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
// The total printed here is the same total_assets value that was computed for the assets block.
area.append("           Total Liabilities                                                                                         Rs."+total_assets+"/-\n");
area.append("-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
    }                                      

                   
    /**
     * The report output; only the Generate handler writes to it after construction.
     */
    private JTextArea area;
    private JButton jButton3;
    private JComboBox jComboBox1;
    private JLabel jLabel5;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
}
