/*
 * Wraps a PopupMenu whose items are the given minute counts. Each item's id carries its own value,
 * so the click handler returns the id without a lookup.
 */
package mobi.renvelin.android.ui.screens.calendar.visit;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import mobi.renvelin.android.R;

/**
 * Popup menu of visit durations, in minutes; the choice is reported through the listener.
 */
public class DurationPopup {

    /** Receives the visit type picked in VisitTypePopup. */
    public interface TypeListener {
        void onTupeSelected(int type);
    }

    public interface DurationListener {
        void onDurationSelected(long minutes);
    }

    private final PopupMenu popupMenu;

    public DurationPopup(Context context, View view, long[] durationsMinutes, DurationListener listener) {
        popupMenu = new PopupMenu(context, view);
        for (long minutes : durationsMinutes) {
            // The item id is the minute count cast to int, and the label shows the same number.
            // For example, 30 gives id 30 and that label.
            popupMenu.getMenu().add(Menu.NONE, (int) minutes, Menu.NONE,
                    context.getString(R.string.visit_duration_minutes, minutes));
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // Every click is consumed, even when no listener is set.
            if (listener != null) listener.onDurationSelected(item.getItemId());
            return true;
        });
    }

    public void show() {
        popupMenu.show();
    }
}
