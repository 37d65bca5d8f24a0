/*
 * Shows a six-tab settings window that loads company bill details, file paths, SMS login, module
 * switches and remote server details from database tables, and writes each tab back through its
 * own Save button. The constructor builds every component, then get_table fills the Formatting,
 * Network Setup, SMS Details and Synchronization tabs and get_customize_details fills the
 * Customize tab. Each save handler first runs a select through the inherited fetch_query, checks
 * rs for an existing row, and then either updates or inserts, so these handlers add a row only to
 * an empty table. Every read relies on rs holding the result of the fetch_query called just before
 * it, so no other query may run between a fetch and the rs calls that read it. User text passes
 * through sqlText before it is spliced into SQL strings, and the Reset tab empties whole tables
 * with truncate statements.
 */
package renrilix;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

public class bill_setting extends get_order {
/**
 * Scratch flags for the Customize tab. jButton4ActionPerformed turns each ticked box into 1 and
 * each unticked one into 0, then writes them into the settings row. No other method reads them,
 * and they keep the values of the last save between clicks.
 */
int clothval=0,multicomp=0,godownval=0,shoes=0,compose=0; 
    /**
     * Order matters here. initComponents creates every field and box, and only after that can
     * get_table and get_customize_details write database values into them; calling the loaders
     * first would hit null components. When a table is empty, its loader leaves that tab at the
     * defaults set in initComponents.
     */
    public bill_setting() {
        initComponents();
        get_table();
        get_customize_details();
    }
    
    /**
     * Builds six tabs in this order: Formatting, Network Setup, Customize, SMS Details, Reset and
     * Synchronization. Each tab is a JPanel with its own GroupLayout; the method then puts the
     * tabbed pane in the content pane and packs the window. Every text field gets an Enter
     * listener, and every Save or Reset button gets a listener that forwards to the matching
     * handler below.
     */
    private void initComponents() {
        // All components are created here first, before any layout, listener or property code
        // refers to them.
        jTabbedPane1= new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        cname= new JTextField();
        jLabel2 = new JLabel();
        address= new JTextField();
        jLabel3 = new JLabel();
        contact = new JTextField();
        jLabel4 = new JLabel();
        gst = new JTextField();
        jLabel5= new JLabel();
        jLabel6 = new JLabel();
        bank= new JTextField();
        jLabel7 = new JLabel();
        t1 = new JTextField();
        t2 = new JTextField();
        t3= new JTextField();
        jButton1 = new JButton();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        id = new JTextField();
        jLabel10= new JLabel();
        state=new JComboBox();
        jLabel15= new JLabel();
        pincode = new JTextField();
        jPanel2 = new JPanel();
        jLabel11 = new JLabel();
        bpath = new JTextField();
        jLabel12 = new JLabel();
        rpath = new JTextField();
        jButton3 = new JButton();
        jPanel3 = new JPanel();
        jButton4 = new JButton();
        cloth_module = new JCheckBox();
        multicompany= new JCheckBox();
        godownmodule= new JCheckBox();
        shoe_module= new JCheckBox();
        composite = new JCheckBox();
        pagetype = new JComboBox<>();
        jLabel21 = new JLabel();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        sms_username= new JTextField();
        jLabel14 = new JLabel();
        sms_password= new JTextField();
        jButton5 = new JButton();
        jPanel5 = new JPanel();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10= new JButton();
        jPanel6 = new JPanel();
        jLabel16 = new JLabel();
        ipadd= new JTextField();
        jLabel17 = new JLabel();
        remote_username= new JTextField();
        jButton11 = new JButton();
        jLabel18 = new JLabel();
        remotepass= new JTextField();
        jLabel19 = new JLabel();
        remotedb= new JTextField();
        jLabel20 = new JLabel();
        hname= new JTextField();

        // EXIT_ON_CLOSE ends the whole JVM when this window closes, not just this window. If
        // another window opens this one, closing it also ends everything else running in that JVM.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Bill Format");
        // The window opens with its top-left corner at (250, 200) on screen; pack at the end of
        // this method sets its size.
        setLocation(new Point(250, 200));

        // Each tab panel sets its own background colour; this one is a pink built from RGB 255,
        // 153, 153.
        jPanel1.setBackground(new Color(255, 153, 153));

        // Font style 1 is Font.BOLD, so these labels and fields show 11-point bold Tahoma.
        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("Company Name");

        cname.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        // Pressing Enter in this field fires this listener, which forwards to an empty handler.
        // Typed values are read only when a Save button runs, so Enter saves nothing.
        cname.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cnameActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("Address");

        address.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        address.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addressActionPerformed(evt);
            }
        });

        jLabel3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("Contact");

        contact.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        contact.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                contactActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("GST No.");

        gst.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        // The GST field starts with the text GST No., and jLabel5 asks users to keep that keyword.
        // get_table replaces this text with the stored gst column whenever bill_format has a row.
        gst.setText("GST No.");
        gst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gstActionPerformed(evt);
            }
        });

        jLabel5.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setText("Note:Do not delete the keyword \"GST No.\" ");

        jLabel6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("Bank Details");

        bank.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        bank.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bankActionPerformed(evt);
            }
        });

        jLabel7.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("Terms & Conditions");

        // t1, t2 and t3 are three separate lines of terms and conditions. jButton1ActionPerformed
        // saves each into the column of the same name.
        t1 .setFont(new Font("Tahoma", 1, 11)); // NOI18N
        t1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                t1ActionPerformed(evt);
            }
        });

        t2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        t2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                t2ActionPerformed(evt);
            }
        });

        t3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        t3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                t3ActionPerformed(evt);
            }
        });

        jButton1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        // The icon is loaded from the classpath. If the resource is absent, getResource returns
        // null and the ImageIcon constructor throws, so the window is never built. Every Save and
        // Reset button uses this same icon.
        jButton1.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton1.setText("Save");
        // Save on the Formatting tab writes all bill_format fields at once through
        // jButton1ActionPerformed.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Times New Roman", 1, 12)); // NOI18N
        jLabel8.setText("Bill Formatting");

        // The ID field shows the id of the bill_format row that get_table loaded; the Formatting
        // save puts its text into the WHERE clause of the update.
        jLabel9.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("ID");

        jLabel10.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setText("State");

        // The model lists Indian states and union territories as plain strings. The chosen string
        // is stored unchanged in bill_format.state, and get_table can reselect it only if the
        // stored text matches an entry exactly.
        state.setModel(new  DefaultComboBoxModel(new String[] { "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chhattisgarh", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal", "Andaman and Nicobar", "Chandigarh", "Dadra and Nagar Haveli", "Daman and Diu", "Lakshadweep", "Delhi", "Puducherry" }));
        // The item listener forwards to an empty handler, so changing the state runs nothing until
        // Save is pressed.
        state.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                stateItemStateChanged(evt);
            }
        });

        jLabel15.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel15.setText("Pin Code");

        pincode.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        pincode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pincodeActionPerformed(evt);
            }
        });

        // Formatting tab layout. Labels are fixed at 95 px, so the fields to their right start in
        // one column. cname has a preferred width of 675 px and can widen, contact and gst are
        // held at 364 px, and the Save button sits 301 px in with a width of 215 px.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(26, 26, 26)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(bank, GroupLayout.DEFAULT_SIZE, 703, Short.MAX_VALUE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(t1))))
                            .addComponent(t3, GroupLayout.Alignment.TRAILING)
                            .addComponent(t2)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(301, 301, 301)
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jLabel8)
                                .addGap(237, 237, 237)
                                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(id, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                                .addGap(29, 29, 29))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(contact, GroupLayout.PREFERRED_SIZE, 364, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jLabel15)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(pincode, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(state, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                            .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(gst, GroupLayout.PREFERRED_SIZE, 364, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(cname, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                                            .addComponent(address))))
                                .addGap(0, 0, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // Rows are baseline-aligned from top to bottom: title with ID, company name, address,
        // contact with pin code, GST with its note, state, bank, the three terms lines and Save.
        // The bottom gap is preferred at 28 px.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9)
                    .addComponent(id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(cname, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(address, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(contact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15)
                    .addComponent(pincode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(gst, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addGap(8, 8, 8)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(state, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(bank, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(t1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(t2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(t3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap(28, Short.MAX_VALUE))
        );

        // Tabs show in the order they are added, so Formatting is the first tab and is selected
        // when the window opens.
        jTabbedPane1.addTab("Formatting", jPanel1);

        // Network Setup, SMS Details, Reset and Synchronization all use the same peach colour, RGB
        // 255, 204, 153.
        jPanel2.setBackground(new Color(255, 204, 153));

        jLabel11.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("Backup Path");

        // bpath and rpath hold two directory paths. jButton3ActionPerformed stores them in the
        // path table as backup_path and report_path.
        bpath.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        bpath.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bpathActionPerformed(evt);
            }
        });

        jLabel12.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel12.setText("Reports Path");

        rpath.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        rpath.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rpathActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton3.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton3.setText("Save");
        // Save on the Network Setup tab writes both paths through jButton3ActionPerformed and
        // shows no confirmation message.
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Both path fields share one column with a preferred width of 675 px, next to 95 px
        // labels. The Save button sits below them at the same 301 px offset used on the Formatting
        // tab.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(301, 301, 301)
                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(bpath, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                            .addComponent(rpath))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel11)
                    .addComponent(bpath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel12)
                    .addComponent(rpath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 70, Short.MAX_VALUE)
                .addComponent(jButton3)
                .addGap(199, 199, 199))
        );

        // This second tab, titled Network Setup, holds the backup and report path fields.
        jTabbedPane1.addTab("Network Setup", jPanel2);

        // The Customize tab uses a darker orange, RGB 255, 102, 51.
        jPanel3.setBackground(new Color(255, 102, 51));

        jButton4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton4.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton4.setText("Save");
        // Save on the Customize tab writes all five boxes and the page type together through
        // jButton4ActionPerformed.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // The five check boxes map one-to-one onto the settings columns cloth, shoes, godown,
        // multicomp and composite. Only their selected state at save time matters, so their empty
        // click handlers change nothing.
        cloth_module.setText("Enable System for Clothes");
        cloth_module.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cloth_moduleActionPerformed(evt);
            }
        });

        multicompany.setText("Enable Multi-Company Module");
        multicompany.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                multicompanyActionPerformed(evt);
            }
        });

        // godownmodule and shoe_module have no listeners at all. Like the other boxes, they are
        // read only when Save is pressed.
        godownmodule.setText("Enable Godown Module");

        shoe_module.setText("Enable System for Shoes");

        composite.setText("Enable Composit Scheme");
        composite.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                compositeActionPerformed(evt);
            }
        });

        // The page type list has four fixed entries. The chosen text, such as A4/2, is stored in
        // settings.pagetype, and get_customize_details reselects it by matching that exact text.
        pagetype.setModel(new DefaultComboBoxModel(new String[] { "A4", "A4/2", "A6", "Thermal" }));

        jLabel21.setText("Set default Page Type");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The cloth box, the page type label and the page type combo share the first row; a gap
        // preferred at 297 px pushes the label and combo to the right. The other four boxes stack
        // below, each on its own row.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(301, 301, 301)
                                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(godownmodule, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(multicompany, GroupLayout.PREFERRED_SIZE, 304, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(shoe_module)
                                    .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addComponent(cloth_module)
                                        .addPreferredGap(ComponentPlacement.RELATED, 297, Short.MAX_VALUE)
                                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))))) 
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(pagetype, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(composite, GroupLayout.PREFERRED_SIZE, 304, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically the boxes follow in this order: cloth, shoes, godown, multi-company,
        // composite. A stretchable gap preferred at 106 px sits above Save, with 96 px below it.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cloth_module)
                    .addComponent(pagetype, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel21))

                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(shoe_module)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(godownmodule)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(multicompany)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(composite)
                .addPreferredGap(ComponentPlacement.RELATED, 106, Short.MAX_VALUE)

                
                .addComponent(jButton4)
                .addGap(96, 96, 96))
        );

        // Customize is the third tab.
        jTabbedPane1.addTab("Customize", jPanel3);

        jPanel4.setBackground(new Color(255, 204, 153));

        jLabel13.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("Username");

        // jButton5ActionPerformed reads this field and the password field below and writes them
        // into the sms columns uname and pwd.
        sms_username.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        sms_username.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sms_usernameActionPerformed(evt);
            }
        });

        jLabel14.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("Password");

        sms_password.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        sms_password.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sms_passwordActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton5.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton5.setText("Save");
        // Save on the SMS Details tab. It is the only Save button here that reports success in a
        // message dialog.
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // Same arrangement as the Network Setup tab: two 95 px labels, fields with a preferred
        // width of 675 px, and Save 301 px in.
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(301, 301, 301)
                        .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(sms_username, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                            .addComponent(sms_password))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel13)
                    .addComponent(sms_username, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(sms_password, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 70, Short.MAX_VALUE)
                .addComponent(jButton5)
                .addGap(199, 199, 199))
        );

        // SMS Details is the fourth tab.
        jTabbedPane1.addTab("SMS Details", jPanel4);

        jPanel5.setBackground(new Color(255, 204, 153));

        jButton6.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton6.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        // Each of the five Reset buttons clears tables directly when clicked, with no confirmation
        // step. Reset Database covers every table that the other four buttons clear.
        jButton6.setText("Reset Database");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton7.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton7.setText("Reset Stock");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton8.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton8.setText("Reset Billing");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton9.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton9.setText("Reset items and Stock");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton10.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton10.setText("Reset Opening Balance");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // The Reset buttons sit in one column 32 px from the left edge, each 215 px wide, with a
        // gap preferred at 601 px to their right.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton10, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton9, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton8, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(601, Short.MAX_VALUE))
        );
        // Top to bottom, the buttons are Reset Database, Reset Stock, Reset Billing, Reset items
        // and Stock, and Reset Opening Balance.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton6)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jButton7)
                .addGap(13, 13, 13)
                .addComponent(jButton8)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jButton9)
                .addGap(18, 18, 18)
                .addComponent(jButton10)
                .addContainerGap(113, Short.MAX_VALUE))
        );

        // Reset is the fifth tab.
        jTabbedPane1.addTab("Reset", jPanel5);

        jPanel6.setBackground(new Color(255, 204, 153));

        jLabel16.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("IP Address");

        // The Synchronization fields hold the remote server's hostname, IP address, username,
        // password and database name. jButton11ActionPerformed stores them in the remote_server
        // table.
        ipadd.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        ipadd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ipaddActionPerformed(evt);
            }
        });

        jLabel17.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("Remote Username");

        remote_username.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        remote_username.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                remote_usernameActionPerformed(evt);
            }
        });

        jButton11.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton11.setIcon(new  ImageIcon(getClass().getResource("/img/icons/icons8_Positive_28px.png"))); // NOI18N
        jButton11.setText("Save");
        // Save on the Synchronization tab writes all five remote fields through
        // jButton11ActionPerformed.
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jLabel18.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("Remote Password");

        remotepass.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        remotepass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                remotepassActionPerformed(evt);
            }
        });

        jLabel19.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("Remote Database");

        remotedb.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        remotedb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                remotedbActionPerformed(evt);
            }
        });

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("Hostname");

        hname.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        hname.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                hnameActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // The hostname, IP address, username and database fields are 398 or 399 px wide. The
        // password and database labels are right-aligned against their fields, and Save sits 191
        // px in.
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel18)
                                    .addComponent(jLabel19))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(remotedb, GroupLayout.PREFERRED_SIZE, 398, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(remotepass)
                                        .addGap(1, 1, 1))))
                            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addGroup(jPanel6Layout.createSequentialGroup()
                                    .addComponent(jLabel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(hname, GroupLayout.PREFERRED_SIZE, 398, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel6Layout.createSequentialGroup()
                                    .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(ipadd, GroupLayout.PREFERRED_SIZE, 399, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remote_username, GroupLayout.PREFERRED_SIZE, 399, GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(191, 191, 191)
                        .addComponent(jButton11, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(313, Short.MAX_VALUE))
        );
        // Top to bottom: hostname, IP address, remote username, remote password and remote
        // database, then Save 18 px below, with a gap preferred at 149 px underneath.
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel20)
                    .addComponent(hname, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel16)
                    .addComponent(ipadd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(remote_username, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(remotepass, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(remotedb, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jButton11)
                .addContainerGap(149, Short.MAX_VALUE))
        );

        // Synchronization is the sixth and last tab.
        jTabbedPane1.addTab("Synchronization", jPanel6);

        // The content pane holds only the tabbed pane. It is held at a preferred width of 853 px
        // and fills the height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 853, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );

        // pack sizes the window to the preferred sizes worked out by the layouts above, so its
        // width follows the 853 px tabbed pane.
        pack();
    }

    /**
     * Reset Database empties eleven tables, one truncate after another: bookings, bills, cart,
     * opening balances, payments, stock, items, suppliers, godown stock, customer bill details and
     * expenses. It sends each statement through fetch_query and shows no message. The bill_format,
     * settings, path, sms and remote_server tables that this window edits are not in the list, so
     * saved settings remain.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        fetch_query("truncate customer_booking");
        fetch_query("truncate bills");
        fetch_query("truncate cart");
        fetch_query("truncate opening_balance");
        fetch_query("truncate payment");
        fetch_query("truncate stock");
        fetch_query("truncate items");
        fetch_query("truncate suppliers");
        fetch_query("truncate godown_stock");
        fetch_query("truncate customer_bill_details");
        fetch_query("truncate expenses");
    }

    /**
     * Saves the SMS login. A one-row probe of the sms table decides whether to rewrite the stored
     * values or insert the first row, and a message dialog confirms either way. An SQLException
     * raised inside the try is logged and no dialog appears.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        try {
            // limit 1 is enough because the code checks only whether a row exists. rs is read
            // right after this call, so no other query may run in between.
            fetch_query("select * from sms limit 1");
            // When a row exists, the update below has no WHERE clause, so it sets uname and pwd on
            // every row of sms.
            if (rs.next()) {
                // The Username and Password fields map to the uname and pwd columns.
                update("UPDATE `sms` SET `uname` = '" + sqlText(sms_username.getText()) + "', `pwd` = '" + sqlText(sms_password.getText()) + "' ");
                JOptionPane.showMessageDialog(null, "Settings saved successfully");
            } else {
                // Reached only when the sms table is empty; this inserts the single row that later
                // saves update.
                insert_query("INSERT INTO`sms` (`uname`, `pwd`) VALUES ('" + sqlText(sms_username.getText()) + "', '" + sqlText(sms_password.getText()) + "')");
                JOptionPane.showMessageDialog(null, "Settings saved successfully");
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void sms_passwordActionPerformed(ActionEvent evt) {
    }

    private void sms_usernameActionPerformed(ActionEvent evt) {
    }

    private void multicompanyActionPerformed(ActionEvent evt) {
    }

    private void cloth_moduleActionPerformed(ActionEvent evt) {
    }

    /**
     * Saves the Customize tab into the settings table. Each box becomes a 0 or 1 flag, and the
     * flags plus the selected page type are written either over the first settings row or as a new
     * row. Nothing is shown on success; an SQLException is logged.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        try {
            // All five flags are set back to 0 on every save. Without this, a box that was ticked
            // and saved once would keep writing 1 after it is unticked.
            clothval = multicomp = godownval = shoes = compose = 0;
            // Example: with Clothes and Shoes ticked and the rest clear, the flags end as clothval
            // 1, multicomp 0, godownval 0, shoes 1, compose 0.
            if (cloth_module.isSelected()) {
                clothval = 1;
            }
            if (multicompany.isSelected()) {
                multicomp = 1;
            }
            if (godownmodule.isSelected()) {
                godownval = 1;
            }
            if (shoe_module.isSelected()) {
                shoes = 1;
            }
            if (composite.isSelected()) {
                compose = 1;
            }
            // Any existing row sends the save down the update branch. The update touches the row
            // that was read. The insert branch runs only when the table is empty.
            fetch_query("select * from settings");
            if (rs.next()) {
                // Flags are written as quoted strings, so the example above stores cloth='1',
                // shoes='1' and '0' in the other three columns. get_customize_details later ticks
                // any box whose column is not the text 0. rs.getString("id") is read while rs
                // still holds the row from the select above.
                update("UPDATE `settings` SET `cloth` = '" + clothval + "', `multicomp` = '" + multicomp + "', `godown` = '" + godownval + "', `shoes` = '" + shoes + "', `composite` = '" + compose + "',`pagetype` = '"+sqlText(pagetype.getSelectedItem())+"' WHERE `settings`.`id` = '" + sqlText(rs.getString("id")) + "';");
            } else {
                // Runs only when settings is empty. It creates the row that every later save
                // updates by its id.
                insert_query("INSERT INTO `settings` ( `cloth`, `multicomp`, `godown`, `shoes` ,`composite`,`pagetype`) VALUES ( '" + clothval + "','" + multicomp + "', '" + godownval + "', '" + shoes + "', '" + compose + "','"+sqlText(pagetype.getSelectedItem())+"');");
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Saves the backup and report paths. An existing row in path is rewritten; otherwise one is
     * inserted. No message is shown, and an SQLException inside the try is logged.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        try {
            fetch_query("select * from path limit 1");
            if (rs.next()) {
                // There is no WHERE clause here, so both columns are set on every row of path.
                update("UPDATE `path` SET `backup_path` = '" + sqlText(bpath.getText()) + "', `report_path` = '" + sqlText(rpath.getText()) + "' ");
            } else {
                // Example: a typed backup path of D:\backup appears in the SQL text as D:\\backup,
                // because sqlText doubles each backslash.
                insert_query("INSERT INTO`path` (`backup_path`, `report_path`) VALUES ('" + sqlText(bpath.getText()) + "', '" + sqlText(rpath.getText()) + "')");
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Empty; rpath is read only by the Network Setup save.
     */
    private void rpathActionPerformed(ActionEvent evt) {
    }

    private void bpathActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty; the state selection is read only when the Formatting tab is saved, so switching
     * states runs no query.
     */
    private void stateItemStateChanged(ItemEvent evt) {
    }

    /**
     * Saves the Formatting tab into bill_format. When a row exists, the row whose id matches the
     * ID field is updated; otherwise a new row is inserted. Afterwards get_table reloads the text
     * fields of every tab from the database.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // sql stays null only if the select or rs.next throws, and in that case the catch runs
        // before sql is used.
        String sql = null;
        try {
            fetch_query("select * from bill_format");
            // Any row in bill_format sends the save down the update branch. Which row that update
            // changes is decided by the ID field, not by the row just read.
            if (rs.next()) {
                // Example: if get_table loaded id 1, the update ends with where id='1'. If the ID
                // field is edited to 5, the update targets row 5 instead, and if no row 5 exists,
                // no row changes.
                sql = "update bill_format set cname='" + sqlText(cname.getText()) + "',address='" + sqlText(address.getText()) + "',pincode='" + sqlText(pincode.getText()) + "',"
                        + "contact='" + sqlText(contact.getText()) + "',gst='" + sqlText(gst.getText()) + "',state='" + sqlText(state.getSelectedItem()) + "',"
                        + "bank='" + sqlText(bank.getText()) + "',t1='" + sqlText(t1.getText()) + "',t2='" + sqlText(t2.getText()) + "',t3='" + sqlText(t3.getText()) + "' where id='" + sqlText(id.getText()) + "'";
            } else {
                // Runs only when bill_format is empty. Afterwards get_table loads the new row,
                // including its id column, into the fields, so the next save takes the update
                // branch.
                sql = "INSERT INTO`bill_format` (`cname`, `address`,`pincode`, `contact`, `gst`,`state`, `bank`, `t1`, `t2`, `t3`) VALUES ('" + sqlText(cname.getText()) + "', '" + sqlText(address.getText()) + "', '" + sqlText(pincode.getText()) + "', '" + sqlText(contact.getText()) + "', '" + sqlText(gst.getText()) + "','" + sqlText(state.getSelectedItem()) + "', '" + sqlText(bank.getText()) + "', '" + sqlText(t1.getText()) + "', '" + sqlText(t2.getText()) + "', '" + sqlText(t3.getText()) + "');";
            }
            // Whichever branch built sql, that one statement runs through insert_query.
            insert_query(sql);
            // Reloading here also replaces any unsaved edits on the Network Setup, SMS Details and
            // Synchronization tabs with their stored values, because get_table fills those tabs
            // too.
            get_table();
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void t3ActionPerformed(ActionEvent evt) {
    }

    private void t2ActionPerformed(ActionEvent evt) {
    }

    private void t1ActionPerformed(ActionEvent evt) {
    }

    private void bankActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty; the gst text is saved exactly as typed, including the GST No. keyword the note asks
     * users to keep.
     */
    private void gstActionPerformed(ActionEvent evt) {
    }

    private void contactActionPerformed(ActionEvent evt) {
    }

    private void addressActionPerformed(ActionEvent evt) {    }

    private void cnameActionPerformed(ActionEvent evt) {
    }

    /**
     * Reset Stock empties only the stock table.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        fetch_query("truncate stock");
    }

    /**
     * Reset Billing empties bills, cart and customer_bill_details together, leaving stock, items
     * and payments as they are.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        fetch_query("truncate bills");
        fetch_query("truncate cart");
        fetch_query("truncate customer_bill_details");
    }

    /**
     * Reset items and Stock clears stock first, then items; both tables end empty.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        fetch_query("truncate stock");
        fetch_query("truncate items");
    }

    /**
     * Reset Opening Balance empties opening_balance; the spaces after the table name inside the
     * string do not change which table is named.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
        fetch_query("truncate opening_balance   ");
    }


    private void pincodeActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty; the IP address is stored as typed, with no format check.
     */
    private void ipaddActionPerformed(ActionEvent evt) {
    }

    private void remote_usernameActionPerformed(ActionEvent evt) {   
    }

    /**
     * Saves the Synchronization tab. If remote_server already has a row, all five columns are
     * rewritten; otherwise one row is inserted. No message is shown, and an SQLException inside
     * the try is logged.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
        try {
            // rs is read immediately after this select, so no other query may run between it and
            // rs.next().
            fetch_query("select * from remote_Server");
            if (rs.next()) {
                // There is no WHERE clause, so hostname, ip_address, remote_usrname,
                // remote_password and remote_db are set on every row. The column spelling
                // remote_usrname must match the one get_table reads.
                update("UPDATE`remote_server` SET `hostname` = '" + sqlText(hname.getText()) + "',`ip_address` = '" + sqlText(ipadd.getText()) + "', `remote_usrname` = '" + sqlText(remote_username.getText()) + "', `remote_password` = '" + sqlText(remotepass.getText()) + "',"
                        + " `remote_db` = '" + sqlText(remotedb.getText()) + "' ");
            } else {
                // Reached only when the probe found no row. It inserts the five values in the same
                // order as the form, hostname first.
                insert_query("INSERT INTO`remote_server` ( `hostname`, `ip_address`, `remote_usrname`, `remote_password`, `remote_db`) VALUES ('" + sqlText(hname.getText()) + "', '" + sqlText(ipadd.getText()) + "', '" + sqlText(remote_username.getText()) + "', '" + sqlText(remotepass.getText()) + "', '" + sqlText(remotedb.getText()) + "');");
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void remotepassActionPerformed(ActionEvent evt) {
    }

    private void remotedbActionPerformed(ActionEvent evt) {
    }

    private void hnameActionPerformed(ActionEvent evt) { 
    }

    /**
     * Empty; the composite box's state is read only in jButton4ActionPerformed.
     */
    private void compositeActionPerformed(ActionEvent evt) {
    }

    /**
     * Turns any value into text for splicing between single quotes in SQL. String.valueOf maps
     * null to the four letters null; then each backslash is doubled and each single quote is
     * doubled. Example: Kid's Wear becomes Kid''s Wear. It is used for getText values and for
     * combo getSelectedItem results alike.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    private JTextField address;
    private JTextField bank;
    private JTextField bpath;
    private JTextField sms_username;
    private JCheckBox cloth_module;
    private JTextField cname;
    private JCheckBox composite;
    private JTextField contact;
    private JCheckBox godownmodule;
    private JTextField gst;
    private JTextField hname;
    /**
     * Holds the id of the loaded bill_format row as text; the Formatting save compares it with the
     * id column in its WHERE clause.
     */
    private JTextField id;
    private JTextField ipadd;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
     private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JTabbedPane jTabbedPane1;
    private JCheckBox multicompany;
    /**
     * pagetype is typed as JComboBox<String>, while state uses the raw JComboBox type; both hold
     * only strings from their fixed lists.
     */
    private JComboBox<String> pagetype;
    private JTextField pincode;
    private JTextField remote_username;
    private JTextField remotedb;
    private JTextField remotepass;
    private JTextField rpath;
    private JTextField sms_password;
    private JCheckBox shoe_module;
    private JComboBox state;
    private JTextField t1;
    private JTextField t2;
    private JTextField t3;
    // End of variables declaration 
    public void get_customize_details() {
        // Fills the Customize tab from the first settings row. Each flag column ticks its box
        // unless its text is exactly 0, and the page type combo is set to the stored text. With no
        // row, every box stays clear and the page type stays at its first entry, A4.
        try {
            fetch_query("select * from settings");
            if (rs.next()) {
               // Any value other than 0 counts as on, so a stored 1 or 2 both tick the box.
               if(rs.getString("cloth").equals("0")){
                   cloth_module.setSelected(false);
               }
               else{
                   cloth_module.setSelected(true);
               }
               if(rs.getString("multicomp").equals("0")){
                   multicompany.setSelected(false);
               }
               else{
                    multicompany.setSelected(true);
               }
               if(rs.getString("godown").equals("0")){
                   godownmodule.setSelected(false);
               }
               else{
                    godownmodule.setSelected(true);
               }
               if(rs.getString("shoes").equals("0")){
                   shoe_module.setSelected(false);
               }
               else{
                    shoe_module.setSelected(true);
               }
               // Same rule as the four blocks above, written as one negated test.
               composite.setSelected(!rs.getString("composite").equals("0"));
               // If the stored page type is not one of the four list entries, the combo keeps its
               // current selection, because a non-editable JComboBox ignores items outside its
               // list.
               pagetype.setSelectedItem(rs.getString("pagetype"));
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
     
    }
    
    /**
     * Fills four tabs from four tables in turn: bill_format, path, sms and remote_server, reading
     * only the first row of each. Each block has its own try, so an SQLException in one is logged
     * and the later blocks still run. A table with no rows leaves its fields as they were.
     */
    public void get_table() {
        // Each block reads rs straight after its own fetch_query, so the four fetch-then-read
        // pairs must stay in this order and must not interleave.
        fetch_query("select * from bill_format");
        try {
            if (rs.next()) {
                // The id goes into the ID field, where jButton1ActionPerformed picks it up for its
                // update.
                id.setText(rs.getString("id"));
                cname.setText(rs.getString("cname"));
                address.setText(rs.getString("address"));
                pincode.setText(rs.getString("pincode"));
                contact.setText(rs.getString("contact"));
                // When the stored text matches none of its entries, setSelectedItem leaves the
                // State combo unchanged, at Andhra Pradesh by default.
                state.setSelectedItem(rs.getString("state"));
                gst.setText(rs.getString("gst"));
                bank.setText(rs.getString("bank"));
                t1.setText(rs.getString("t1"));
                t2.setText(rs.getString("t2"));
                t3.setText(rs.getString("t3"));               
             }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
        // path supplies backup_path and report_path for the Network Setup tab.
        fetch_query("select * from path");
        try {
            if (rs.next()) {
                bpath.setText(rs.getString("backup_path"));
                rpath.setText(rs.getString("report_path"));                
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
        // sms supplies uname and pwd for the SMS Details tab.
        fetch_query("select * from sms");
        try {
            if (rs.next()) {
                sms_username.setText(rs.getString("uname"));
                sms_password.setText(rs.getString("pwd"));                
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
        // remote_server supplies the five Synchronization fields; remote_usrname is read under the
        // same spelling that jButton11ActionPerformed writes.
        fetch_query("select * from remote_server");
        try {
            if (rs.next()) {
                hname.setText(rs.getString("hostname"));
                ipadd.setText(rs.getString("ip_address"));
                remote_username.setText(rs.getString("remote_usrname"));
                remotepass.setText(rs.getString("remote_password"));
                remotedb.setText(rs.getString("remote_db"));
            }
        } catch (SQLException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs the window on its own: it tries to switch to the Nimbus look and feel, then builds and
     * shows bill_setting on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            // The loop stops at the first look and feel named Nimbus. If none is installed, the
            // default look and feel stays and nothing is logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four failures from setLookAndFeel is only logged; the window still opens
            // with whatever look and feel is active.
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(bill_setting.class.getName()).log(Level.SEVERE, null, ex);
        }
        // invokeLater runs the constructor on the event dispatch thread, so the database loads in
        // get_table and get_customize_details also run there before the window appears.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new bill_setting().setVisible(true);
            }
        });
    }
}
