/* Stand-in for the datechooser library's ViewAppearance (no registry serves it). */
package datechooser.view.appearance;

import datechooser.view.BackRenderer;
import datechooser.view.appearance.swing.SwingCellAppearance;

public class ViewAppearance {

    /**
     * The constructor here keeps none of its arguments, unlike the library's ViewAppearance, which
     * stores these cell looks for drawing.
     */
    public ViewAppearance(String name, SwingCellAppearance usual, SwingCellAppearance selected,
            SwingCellAppearance now, SwingCellAppearance scroll, SwingCellAppearance caption,
            SwingCellAppearance disabled, BackRenderer renderer, boolean supportTransparency,
            boolean supportDisabled) {
    }
}
