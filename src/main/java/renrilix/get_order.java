package renrilix;

import java.sql.ResultSet;

import javax.swing.JFrame;

/**
 * Base of the program's own windows (bill_setting): the same database work as the internal
 * frames, which it hands on to a get_fetch_update of its own.
 */
public class get_order extends JFrame {

    private final get_fetch_update db = new get_fetch_update();
    public ResultSet rs;

    public void fetch_query(String sql, Object... values) {
        db.fetch_query(sql, values);
        rs = db.rs;
    }

    public void insert_query(String sql, Object... values) {
        db.insert_query(sql, values);
    }

    public void update(String sql, Object... values) {
        db.update(sql, values);
    }
}
