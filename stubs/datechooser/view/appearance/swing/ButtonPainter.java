/* Stand-in for the datechooser library's ButtonPainter (no registry serves it). */
package datechooser.view.appearance.swing;

public class ButtonPainter {
}
