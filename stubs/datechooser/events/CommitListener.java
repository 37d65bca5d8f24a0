/* Stand-in for the datechooser library's listener of the same name (no registry serves it). */
package datechooser.events;

public interface CommitListener {

    void onCommit(CommitEvent evt);
}
