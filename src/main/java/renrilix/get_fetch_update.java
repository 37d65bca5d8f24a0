package renrilix;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Base of the program's internal frames: a connection to the database named in db.properties,
 * the rows of the last fetch_query in rs (of fetch_query1 in rs1), and the statements the screens
 * send. Nothing here throws a checked exception to the screens; errors are logged.
 */
public class get_fetch_update extends JInternalFrame {

    public Connection con;
    public ResultSet rs;
    public ResultSet rs1;
    private PreparedStatement st;
    private PreparedStatement st1;

    /** Opens a connection to the database of the setting in db.properties. */
    public static Connection connect() throws SQLException {
        Properties setting = new Properties();
        try (InputStream in = get_fetch_update.class.getResourceAsStream("/db.properties")) {
            setting.load(in);
        } catch (IOException ex) {
            throw new SQLException(ex);
        }
        // the given inserts put '' into number and date columns, which strict mode refuses
        setting.setProperty("jdbcCompliantTruncation", "false");
        return DriverManager.getConnection(setting.getProperty("url"), setting);
    }

    public void open_connection() {
        try {
            con = connect();
        } catch (SQLException ex) {
            Logger.getLogger(get_fetch_update.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Runs one statement, opening the connection on first use; the values fill its ? marks. */
    private PreparedStatement run(String sql, Object... values) throws SQLException {
        if (con == null) {
            open_connection();
        }
        PreparedStatement statement = con.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        statement.execute();
        return statement;
    }

    /** Leaves the rows in rs; a statement without rows, such as TRUNCATE, leaves rs null. */
    public void fetch_query(String sql, Object... values) {
        try {
            if (st != null) {
                st.close();
            }
            st = run(sql, values);
            rs = st.getResultSet();
        } catch (SQLException ex) {
            Logger.getLogger(get_fetch_update.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** As fetch_query, with the rows in rs1, so that rs stays open. */
    public void fetch_query1(String sql, Object... values) {
        try {
            if (st1 != null) {
                st1.close();
            }
            st1 = run(sql, values);
            rs1 = st1.getResultSet();
        } catch (SQLException ex) {
            Logger.getLogger(get_fetch_update.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Runs a statement without rows on a statement of its own, so rs and rs1 stay open; the values fill its ? marks. */
    public void insert_query(String sql, Object... values) {
        try {
            run(sql, values).close();
        } catch (SQLException ex) {
            Logger.getLogger(get_fetch_update.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void update(String sql, Object... values) {
        insert_query(sql, values);
    }

    public void add_to_cart(String sql, Object... values) {
        insert_query(sql, values);
    }

    public void delete_data(String sql, Object... values) {
        insert_query(sql, values);
    }

    public void delete_entry(String table, String id) {
        try {
            run("delete from " + table + " where id=?", id).close();
        } catch (SQLException ex) {
            Logger.getLogger(get_fetch_update.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Writes the table's column names and rows, tab-separated, one line a row. */
    public void exporttoexcel(JTable table, File file) throws IOException {
        try (FileWriter out = new FileWriter(file)) {
            for (int c = 0; c < table.getColumnCount(); c++) {
                out.write(table.getColumnName(c) + "\t");
            }
            out.write("\n");
            for (int r = 0; r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    Object value = table.getValueAt(r, c);
                    out.write((value == null ? "" : value.toString()) + "\t");
                }
                out.write("\n");
            }
        }
    }
}
