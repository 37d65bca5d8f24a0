/* Stand-in for the datechooser library's event of the same name (no registry serves it). */
package datechooser.events;

import java.util.EventObject;

public class SelectionChangedEvent extends EventObject {

    public SelectionChangedEvent(Object source) {
        super(source);
    }
}
