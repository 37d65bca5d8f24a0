/* Stand-in for the datechooser library's event of the same name (no registry serves it). */
package datechooser.events;

import java.util.EventObject;

public class CommitEvent extends EventObject {

    public CommitEvent(Object source) {
        super(source);
    }
}
