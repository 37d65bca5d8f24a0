/* Stand-in for the datechooser library's LabelPainter (no registry serves it). */
package datechooser.view.appearance.swing;

public class LabelPainter {
}
