/* Stand-in for the datechooser library's BackRenderer (no registry serves it): a type only. */
package datechooser.view;

public interface BackRenderer {
}
