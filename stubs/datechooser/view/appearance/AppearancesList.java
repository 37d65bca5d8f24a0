/* Stand-in for the datechooser library's AppearancesList (no registry serves it). */
package datechooser.view.appearance;

public class AppearancesList {

    public AppearancesList(String name, ViewAppearance[] appearances) {
    }
}
