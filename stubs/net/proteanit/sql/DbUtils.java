/*
 * Stand-in for net.proteanit.sql.DbUtils (rs2xml), which no package registry serves: a small
 * working replacement with the one member the screens call.
 */
package net.proteanit.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DbUtils {

    /** A table model with the result's column labels and all its rows; reads rs to its end. */
    public static TableModel resultSetToTableModel(ResultSet rs) {
        DefaultTableModel model = new DefaultTableModel();
        try {
            ResultSetMetaData meta = rs.getMetaData();
            for (int c = 1; c <= meta.getColumnCount(); c++) {
                model.addColumn(meta.getColumnLabel(c));
            }
            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                for (int c = 1; c <= meta.getColumnCount(); c++) {
                    row.add(rs.getObject(c));
                }
                model.addRow(row);
            }
        } catch (SQLException ex) {
            Logger.getLogger(DbUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
        return model;
    }
}
