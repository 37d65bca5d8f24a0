/*
 * Stand-in for the datechooser library's DateChooserCombo, which no package registry serves: a
 * date spinner holding one date, today at first, with the members the screens call.
 */
package datechooser.beans;

import datechooser.events.CommitEvent;
import datechooser.events.CommitListener;
import datechooser.events.CursorMoveEvent;
import datechooser.events.CursorMoveListener;
import datechooser.events.SelectionChangedEvent;
import datechooser.events.SelectionChangedListener;
import datechooser.view.appearance.AppearancesList;
import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class DateChooserCombo extends JSpinner {

    private final List<Object> listeners = new ArrayList<>();

    public DateChooserCombo() {
        super(new SpinnerDateModel());
        setEditor(new JSpinner.DateEditor(this, "yyyy-MM-dd"));
        // a change of date is a move of the cursor, a selection and its commit at once
        addChangeListener(evt -> {
            for (Object listener : new ArrayList<>(listeners)) {
                if (listener instanceof CursorMoveListener) {
                    ((CursorMoveListener) listener).onCursorMove(new CursorMoveEvent(this));
                }
                if (listener instanceof SelectionChangedListener) {
                    ((SelectionChangedListener) listener).onSelectionChange(new SelectionChangedEvent(this));
                }
                if (listener instanceof CommitListener) {
                    ((CommitListener) listener).onCommit(new CommitEvent(this));
                }
            }
        });
    }

    public Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.setTime((Date) getValue());
        return date;
    }

    /** The date as yyyy-MM-dd. */
    public String getText() {
        return new SimpleDateFormat("yyyy-MM-dd").format((Date) getValue());
    }

    public void addCursorMoveListener(CursorMoveListener listener) {
        listeners.add(listener);
    }

    public void addSelectionChangedListener(SelectionChangedListener listener) {
        listeners.add(listener);
    }

    public void addCommitListener(CommitListener listener) {
        listeners.add(listener);
    }

    /** The spinner has one look; the view is taken and not used. */
    public void setCurrentView(AppearancesList view) {
    }

    public void setCalendarBackground(Color color) {
        ((JSpinner.DefaultEditor) getEditor()).getTextField().setBackground(color);
    }
}
