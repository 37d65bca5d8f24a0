/* Stand-in for the datechooser library's event of the same name (no registry serves it). */
package datechooser.events;

import java.util.EventObject;

public class CursorMoveEvent extends EventObject {

    public CursorMoveEvent(Object source) {
        super(source);
    }
}
