/*
 * Shows a popup menu anchored to a view that offers two visit types, reports the pick as an int to
 * a DurationPopup.TypeListener, and tracks whether the menu is open.
 */
package mobi.renvelin.android.ui.screens.calendar.visit;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import mobi.renvelin.android.R;

public class VisitTypePopup {
    private View view;
    private DurationPopup.TypeListener listener;
    private PopupMenu popupMenu;
    private boolean isShowing;

    private VisitTypePopup() {
    }

    public VisitTypePopup(Context context, View view, DurationPopup.TypeListener listener) {
        this.listener = listener;
        this.view = view;
        popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.visit_type_popup);
        // type_real maps to 1 and type_call to 2. Any other item returns false, so the click is
        // not consumed.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.type_real:
                    handleItemClick(1);
                    return true;
                case R.id.type_call:
                    handleItemClick(2);
                    return true;
            }
            return false;
        });
        // Resets the flag on every dismissal, so isShowing falls back to false whether the menu
        // closes by a pick or by a tap outside it.
        popupMenu.setOnDismissListener(menu -> isShowing = false);
    }

    public void show() {
        // Guards against a missing menu, which the private constructor would leave.
        if (popupMenu == null)
            return;
        isShowing = true;
        popupMenu.show();
    }

    public boolean isShowing() {
        return isShowing;
    }

    private void handleItemClick(int type) {
        // With no listener, a pick still closes the menu but reports nothing.
        if (listener == null)
            return;
        listener.onTupeSelected(type);
    }
}
