/* Stand-in for the datechooser library's SwingCellAppearance (no registry serves it). */
package datechooser.view.appearance.swing;

import java.awt.Color;
import java.awt.Font;

public class SwingCellAppearance {

    public SwingCellAppearance(Font font, Color foreground, Color cursor, boolean cursorBorder,
            boolean enabled, Object painter) {
    }
}
