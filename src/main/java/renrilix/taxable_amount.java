/*
 * Shows a closable window titled Taxable Amount where the user picks a From and a To date and
 * presses Search to total the sub_total column of the bills rows dated in that range. The
 * constructor builds every widget first and then calls the inherited open_connection. Queries run
 * through the inherited fetch_query, and their rows are read from the inherited rs field. Each
 * search adds up sub_total as floats and writes the sum into the Total Sale field. The Expenses,
 * Net Profit/Loss and Taxable Amount fields are read-only and start at 0.
 */
package renrilix;

import datechooser.beans.DateChooserCombo;
import datechooser.events.CommitEvent;
import datechooser.events.CommitListener;
import datechooser.events.CursorMoveEvent;
import datechooser.events.CursorMoveListener;
import datechooser.events.SelectionChangedEvent;
import datechooser.events.SelectionChangedListener;
import datechooser.view.BackRenderer;
import datechooser.view.appearance.AppearancesList;
import datechooser.view.appearance.ViewAppearance;
import datechooser.view.appearance.swing.ButtonPainter;
import datechooser.view.appearance.swing.LabelPainter;
import datechooser.view.appearance.swing.SwingCellAppearance;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Window subclass of get_fetch_update that reuses its connection, query helper and result set
 * rather than holding its own database state.
 */
public class taxable_amount extends get_fetch_update {

     
    /**
     * Widgets are created before the connection is opened, so the form is fully built even if
     * opening the connection fails.
     */
    public taxable_amount() {
        initComponents();
        open_connection();
    }

    /**
     * Creates, styles and lays out all widgets and wires the date-chooser and button events to the
     * private handlers below; pack at the end sizes the window to the layout.
     */
    private void initComponents() {

        desktopPane = new JDesktopPane();
        jLabel9 = new JLabel();
        from = new DateChooserCombo();
        jButton3 = new JButton();
        jLabel12 = new JLabel();
        tsale = new JTextField();
        expenses = new JTextField();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        taxable = new JTextField();
        jLabel15 = new JLabel();
        net_profit = new JTextField();
        jSeparator1 = new JSeparator();
        jLabel10 = new JLabel();
        to = new DateChooserCombo();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setClosable(true);
        setTitle("Taxable Amount");
        setToolTipText("");
        // The icon is looked up from the classpath root, so the image must be packaged under
        // /img/icons for the window to build.
        setFrameIcon(new ImageIcon(getClass().getResource("/img/icons/icons8_Bank_28px.png")));

        desktopPane.setBackground(new Color(204, 255, 204));

        // Style 1 is Font.BOLD; every caption label uses the same bold 12-point font.
        jLabel9.setFont(new Font("Tahoma", 1, 12)); 
        jLabel9.setText("From");

        // Gives only the From chooser a custom look made of six cell appearances and no back
        // renderer; the To chooser keeps the component's default appearance.
        from.setCurrentView(new AppearancesList("Dali",new ViewAppearance[] {new ViewAppearance("custom", new SwingCellAppearance(new Font("Dialog", 1, 12), new Color(51, 51, 51), new Color(0, 0, 255), false, true, new ButtonPainter()), new SwingCellAppearance(new Font("Dialog", 1, 12), new Color(51, 51, 51), new Color(0, 0, 255), true, true, new ButtonPainter()), new SwingCellAppearance(new Font("Dialog", 1, 12), new Color(0, 0, 255), new Color(0, 0, 255), false, true, new ButtonPainter()), new SwingCellAppearance(new Font("Dialog", 1, 12), new Color(128, 128, 128), new Color(0, 0, 255), false, true, new LabelPainter()), new SwingCellAppearance(new Font("Dialog", 1, 12), new Color(51, 51, 51), new Color(0, 0, 255), false, true, new LabelPainter()), new SwingCellAppearance(new Font("Dialog", 1, 12), new Color(51, 51, 51), new Color(255, 0, 0), false, false, new ButtonPainter()), (BackRenderer)null, false, true)}));
        from.setCalendarBackground(new Color(255, 255, 255));
        // Each date-chooser event is forwarded to a private method so its handling can live
        // outside this builder.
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

        jButton3.setBackground(new Color(0, 0, 0));
        // Style 3 is Font.BOLD combined with Font.ITALIC; the Search button is drawn yellow on
        // black.
        jButton3.setFont(new Font("Tahoma", 3, 12)); 
        jButton3.setForeground(new Color(255, 255, 0));
        jButton3.setText("Search");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new Font("Tahoma", 1, 12)); 
        jLabel12.setText("Total Sale");

        // The result fields are disabled so the user cannot type into them, and the disabled text
        // colour is set to black so the values stay readable rather than greyed out.
        tsale.setFont(new Font("Tahoma", 1, 12)); 
        // Each result field starts with the text 0 until a search writes a value.
        tsale.setText("0");
        tsale.setCaretColor(new Color(255, 255, 255));
        tsale.setDisabledTextColor(new Color(0, 0, 0));
        tsale.setEnabled(false);
        tsale.setSelectedTextColor(new Color(0, 0, 0));

        expenses.setFont(new Font("Tahoma", 1, 12)); 
        expenses.setText("0");
        expenses.setCaretColor(new Color(255, 255, 255));
        expenses.setDisabledTextColor(new Color(0, 0, 0));
        expenses.setEnabled(false);
        expenses.setSelectedTextColor(new Color(0, 0, 0));

        jLabel13.setFont(new Font("Tahoma", 1, 12)); 
        jLabel13.setText("Expenses");

        jLabel14.setFont(new Font("Tahoma", 1, 12)); 
        jLabel14.setText("Net Profit/Loss");

        taxable.setFont(new Font("Tahoma", 1, 12)); 
        taxable.setText("0");
        taxable.setCaretColor(new Color(255, 255, 255));
        taxable.setDisabledTextColor(new Color(0, 0, 0));
        taxable.setEnabled(false);
        taxable.setSelectedTextColor(new Color(0, 0, 0));

        jLabel15.setFont(new Font("Tahoma", 1, 12)); 
        jLabel15.setText("Taxable Amount");

        net_profit.setFont(new Font("Tahoma", 1, 12)); 
        net_profit.setText("0");
        net_profit.setCaretColor(new Color(255, 255, 255));
        net_profit.setDisabledTextColor(new Color(0, 0, 0));
        net_profit.setEnabled(false);
        net_profit.setSelectedTextColor(new Color(0, 0, 0));

        jLabel10.setFont(new Font("Tahoma", 1, 12)); 
        jLabel10.setText("To");

        // The To chooser gets the same three listeners as From, each forwarded to its own handler.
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

        // Lays out the desktop pane with the date row on top, then a separator, then a two-by-two
        // grid of result labels and fields.
        GroupLayout desktopPaneLayout = new GroupLayout(desktopPane);
        desktopPane.setLayout(desktopPaneLayout);
        // Horizontally, the left column of the grid is right-aligned and the right column
        // left-aligned with a 72-pixel right margin. The date row places From, an empty label, To,
        // another empty label and a stretchable gap that pushes Search to the right edge.
        desktopPaneLayout.setHorizontalGroup(
            desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(desktopPaneLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tsale, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(net_profit, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(expenses, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(taxable, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)))
                .addGap(72, 72, 72))
            .addGroup(desktopPaneLayout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(from, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(to, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, desktopPaneLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator1)
                .addContainerGap())
        );
        // Vertically there is a 14-pixel top gap, the date row, a 20-pixel gap, the 17-pixel
        // separator and then two result rows 18 pixels apart. The leftover space goes to the
        // bottom container gap.
        desktopPaneLayout.setVerticalGroup(
            desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, desktopPaneLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                    .addComponent(from, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(to, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                    .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton3, GroupLayout.Alignment.LEADING))
                .addGap(20, 20, 20)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel12)
                            .addComponent(tsale, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel14)
                            .addComponent(net_profit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(desktopPaneLayout.createSequentialGroup()
                        .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel13)
                            .addComponent(expenses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(desktopPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(taxable, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel15))))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Every child is put on the default layer, so none of them overlaps another in the desktop
        // pane's z-order.
        desktopPane.setLayer(jLabel9, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(from, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jButton3, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel12, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(tsale, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(expenses, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel13, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel14, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(taxable, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel15, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(net_profit, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jSeparator1, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel10, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(to, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel1, JLayeredPane.DEFAULT_LAYER.intValue());
        desktopPane.setLayer(jLabel2, JLayeredPane.DEFAULT_LAYER.intValue());

        // The content pane holds only the desktop pane at its preferred size, so the window's size
        // comes from the inner layout.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(desktopPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(desktopPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }

    private void fromOnCursorMove(CursorMoveEvent evt) {

    }

    private void fromOnSelectionChange(SelectionChangedEvent evt) {

    }

    private void fromOnCommit(CommitEvent evt) {

    }

    /**
     * Totals sub_total for bills dated between the two given strings and shows the sum in Total
     * Sale. The strings are passed as query parameters, so they must be in a form the database
     * accepts as dates.
     */
    public void search_by_date(String dt11,String dt21)
    {
    // The sum starts at 0, so a range with no bills shows 0.0.
    float amt=0;
         // SQL BETWEEN includes both ends, so bills dated exactly on either bound are counted.
         fetch_query("select * from bills where  date between ? and ? ", dt11, dt21);
               try {
                   while(rs.next())
                   {
                       // sub_total is read as text and parsed. A null or non-numeric value makes
                       // parseFloat throw an unchecked exception, which the SQLException handler
                       // below does not catch.
                       String get_amt=rs.getString("sub_total");
                       float amt2=Float.parseFloat(get_amt);
                       // Float addition, for example 120.50 plus 79.50 gives 200.0. Long sums of
                       // many values can pick up rounding error in the last digits.
                       amt=amt+amt2;
                   }
              // Concatenating a float with an empty string gives its Java text form, so the field
              // shows 200.0 and not 200.
              tsale.setText(amt+"");
                  
               } catch (SQLException ex) {
               // A database error is logged, and Total Sale keeps whatever text it had before.
               Logger.getLogger(taxable_amount.class.getName()).log(Level.SEVERE, null, ex);
               }  
    }  
    /**
     * Search button handler. It reads both choosers' displayed text, queries bills in that date
     * range and writes the sub_total sum into Total Sale, the same way as search_by_date.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
           float amt = 0;
        try
        {    
        // getText returns the date as the chooser displays it, and that text is used unchanged in
        // the query below.
        String dt1 =from.getText();
        String dt2=to.getText();
         fetch_query("select * from bills  where date between '"+dt1+"'and '"+dt2+"' ");
         
         
        try
        {
            Date date1=new Date(new SimpleDateFormat("dd/MM/yyyy").parse(dt1).getTime());

            JOptionPane.showMessageDialog(null, date1);

        } 
        catch (ParseException ex)
        {
            Logger.getLogger(taxable_amount.class.getName()).log(Level.SEVERE, null, ex);
        }
       // Rows are summed only after the date check above, and a ParseException there is just
       // logged, so summing still happens.
       while(rs.next())
                   {
                       // As in search_by_date, a null or non-numeric sub_total throws outside the
                       // SQLException handler.
                       String get_amt=rs.getString("sub_total");
                       float amt2=Float.parseFloat(get_amt);
                       amt=amt+amt2;
                   }
              // The sum replaces the previous Total Sale text, so repeated searches do not add up
              // across runs.
              tsale.setText(amt+"");
                  
               } catch (SQLException ex)
               {
               // On a database error the failure is logged and the earlier total stays on screen.
               Logger.getLogger(taxable_amount.class.getName()).log(Level.SEVERE, null, ex);
               }
    }
    private void toOnCursorMove(CursorMoveEvent evt)
    {

    }

    private void toOnSelectionChange(SelectionChangedEvent evt) {

    }

    private void toOnCommit(CommitEvent evt)
    {

    } 
    /**
     * The four read-only result fields: tsale holds the summed sales, and the other three keep
     * their initial text in this form.
     */
    private JTextField expenses;
    private JTextField taxable;
    private JTextField net_profit;
    private JDesktopPane desktopPane;
    /**
     * from and to are the range choosers read by the Search handler, and jButton3 is the Search
     * button.
     */
    private DateChooserCombo from;
    private JButton jButton3;
    /**
     * jLabel1 and jLabel2 have no text and act only as fixed-width spacers in the date row.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel9;
    private JSeparator jSeparator1;
    private DateChooserCombo to;
    private JTextField tsale;
   
}
