/*
 * Manages bank records in a window that pairs an edit form with a table listing the rows of the
 * bank table. Saving a new bank writes three related rows, to bank, payment and bank_balance, all
 * tied to the opening balance. Updating a bank rewrites its payment and bank_balance rows, which
 * it finds through the bank's previous name together with fixed mode and narration strings.
 * Clicking a table row loads that record into the form, and Delete passes the ID field to the
 * inherited delete helper. Queries go through the inherited fetch_query, insert_query and update
 * methods, and results arrive in the shared result set rs.
 */
package renrilix;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

public class bank extends get_fetch_update {

    /**
     * The order matters: the table must exist (initComponents) and the connection must be open
     * before get_bank_details can query and replace the table model.
     */
    public bank() {
        initComponents();
        open_connection();
        get_bank_details();
    }

         
    /**
     * Builds the form fields, the Save, Update and Delete buttons, and the table, and wires each
     * button and the table clicks to their handlers.
     */
    private void initComponents() {

        jLabel26 = new JLabel();
        name = new JTextField();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        code = new JTextField();
        account = new JTextField();
        jLabel29 = new JLabel();
        branch = new JTextField();
        save = new JButton();
        jButton11 = new JButton();
        jScrollPane1 = new JScrollPane();
        bank_details = new JTable();
        update = new JButton();
        jLabel30 = new JLabel();
        id = new JTextField();
        jLabel31 = new JLabel();
        obalance = new JTextField();

        setBackground(new Color(204, 204, 255));
        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setTitle("Bank Details");
        setToolTipText("");

        jLabel26.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel26.setText("Bank Name");

        jLabel27.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel27.setText("A/C No.");

        jLabel28.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel28.setText("IFSC Code");

        jLabel29.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel29.setText("Branch");

        save.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        save.setIcon(new ImageIcon(getClass().getResource("/img/plus.png"))); // NOI18N
        save.setMnemonic('s');
        save.setText("Save");
        save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        jButton11.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jButton11.setIcon(new ImageIcon(getClass().getResource("/img/delete.png"))); // NOI18N
        jButton11.setText("Delete");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        // A placeholder model with four generic headings; get_bank_details replaces it straight
        // away in the constructor.
        bank_details.setModel(new DefaultTableModel(new Object[][] {}, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        // A click on a row copies that bank's stored values into the form fields, so they can then
        // be edited with Update or removed with Delete.
        bank_details.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bank_detailsMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(bank_details);

        update.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        update.setIcon(new ImageIcon(getClass().getResource("/img/edit-validated-icon.png"))); // NOI18N
        update.setText("Update");
        update.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateActionPerformed(evt);
            }
        });

        jLabel30.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel30.setText("ID");

        jLabel31.setFont(new Font("Tahoma", 1, 10));
        jLabel31.setText("Opening Balance");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel31)
                        .addComponent(jLabel29, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(name, GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(branch)
                            .addComponent(obalance)
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(save, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                                .addComponent(update)
                                .addGap(31, 31, 31)
                                .addComponent(jButton11))
                            .addComponent(account)
                            .addComponent(code)))
                    .addGap(18, 18, 18)
                    .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(id, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(114, Short.MAX_VALUE))
                .addComponent(jScrollPane1, Alignment.TRAILING)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel29, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(branch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(account, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(code, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(obalance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(save)
                            .addComponent(jButton11))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(4, 4, 4)
                            .addComponent(update, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)))
                    .addGap(18, 18, 18)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 204, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        pack();
    }
    
    /**
     * Re-reads the entire bank table and turns the result set into a fresh table model; it is
     * called after every save, delete and update so the list matches the database.
     */
    public void get_bank_details(){
        fetch_query("Select *  from bank ");
        bank_details.setModel(DbUtils.resultSetToTableModel(rs));
    }

    /**
     * Refuses a name that is already stored and otherwise creates the bank, its opening-balance
     * payment entry and its opening bank_balance entry, then refreshes the table. All three
     * inserts take their values from the form as typed text.
     */
    private void saveActionPerformed(ActionEvent evt) {
        try {
            // An exact-match lookup on the name; any returned row means the name is taken, and
            // nothing is inserted.
            fetch_query("select * from bank where name=?", name.getText());
            if(rs.next()){
                JOptionPane.showMessageDialog(null, "This Bank Name already exist in records.Try with another name!!");
            } else{
                // One timestamp, formatted as year/month/day, is used for both the payment row and
                // the bank_balance row, so the two rows share the same date.
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd");
                LocalDateTime now = LocalDateTime.now();
                String sql = "INSERT INTO`bank` ( `name`, `branch`, `account`, `code`, `opening_balance`) VALUES (?, ?, ?, ?, ?);";
                insert_query(sql, name.getText(), branch.getText(), account.getText(), code.getText(), obalance.getText());
                // The literal mode 'Opening Balance' is what updateActionPerformed later uses,
                // together with the name, to find this payment row again.
                String sql1 = "INSERT INTO`payment` (`party_name`,`date`,`payment_mode`, `amount`) VALUES (?, ?, 'Opening Balance', ?);";
                insert_query(sql1, name.getText(), dtf.format(now), obalance.getText());
                // The opening amount is written as both credit and balance, with debit fixed at
                // '0'. The narration 'Opening Balance Added' is the key that updateActionPerformed
                // uses to find this row again.
                String sql3 = "INSERT INTO `bank_balance` ( `name`, `account`, `credit`, `debit`, `balance`, `narration`, `date`) VALUES ( ?, ?,"
                        + " ?, '0', ?,"
                        + " 'Opening Balance Added', ?)";
                insert_query(sql3, name.getText(), account.getText(), obalance.getText(), obalance.getText(), dtf.format(now));
                get_bank_details();
            }
        } catch (SQLException ex) {
            // This handler sees only the SQLException thrown by the duplicate check's rs.next().
            Logger.getLogger(bank.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        // Deletion is keyed on the ID field, which is filled by clicking a table row; if the field
        // was never filled, its current text is what gets passed.
        delete_entry("bank", id.getText());
        get_bank_details();
    }

    /**
     * Treats column 0 of the selected row as the bank id and reloads that record from the
     * database, rather than copying the cells straight from the table.
     */
    private void bank_detailsMouseClicked(MouseEvent evt) {
        int row = bank_details.getSelectedRow();
        // This needs a selected row; column 0 is the first column returned by the "Select *" in
        // get_bank_details.
        String table_click = bank_details.getModel().getValueAt(row, 0).toString();
        String sql = "select * from bank  where id='" + table_click + "'";
        try
        {
            fetch_query(sql);
            if (rs.next()) 
            {
                // Fills all six fields, including id, so that Update and Delete act on this
                // record.
                id.setText(rs.getString("id"));
                name.setText(rs.getString("name"));
                branch.setText(rs.getString("branch"));
                account.setText(rs.getString("account"));
                code.setText(rs.getString("code"));
                obalance.setText(rs.getString("opening_balance"));
                
            }
           
        } 
        catch (Exception e) {
            // Any failure while loading the record is shown in a dialog, and the form keeps
            // whatever it held before.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Edits the bank row by id, then rewrites the matching opening-balance rows in payment and
     * bank_balance. The stored name has to be read before the bank UPDATE, because the two
     * follow-up updates find their rows by that old name.
     */
    private void updateActionPerformed(ActionEvent evt) {
        // name before the edit, to find this bank's opening balance payment
        String old_name = "";
        try {
            // If no bank has this id, old_name stays empty, so the two follow-up updates match
            // only rows whose name is the empty string.
            fetch_query("select * from bank where id=?", id.getText());
            if (rs.next()) {
                old_name = rs.getString("name");
            }
        } catch (SQLException ex) {
            Logger.getLogger(bank.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Parameters bind in order: the five form values, then the id that goes into the WHERE
        // clause.
        update("UPDATE`bank` SET `name` = ?, `branch` = ?, `account` = ?, `code` = ?, `opening_balance` = ? WHERE `bank`.`id` = ?;", name.getText(), branch.getText(), account.getText(), code.getText(), obalance.getText(), id.getText());
        get_bank_details();
        // Renames the payment entry and sets its amount to the new opening balance, matching on
        // the old name plus the 'Opening Balance' mode written by Save.
        update("update payment set party_name=?,amount=? where party_name=? and payment_mode='Opening Balance'", name.getText(), obalance.getText(), old_name);
        // Keeps credit and balance equal to the new opening balance, as they were at creation, and
        // finds the row by the old name plus the narration written by Save.
        update("update bank_balance set name=?,account=?,credit=?,balance=? where name=? and narration='Opening Balance Added'", name.getText(), account.getText(), obalance.getText(), obalance.getText(), old_name);
    }


    private JTextField account;
    private JTextField branch;
    private JTextField code;
    private JTextField id;
    private JButton jButton11;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JScrollPane jScrollPane1;
    private JTextField name;
    private JTextField obalance;
    private JButton save;
    /**
     * Its model is replaced on every refresh; column 0 is read as the row's id by the click
     * handler.
     */
    private JTable bank_details;
    private JButton update;
}
