/*
 * Bottom navigation bar that keeps a list of items and a row of child views in the same order, so
 * an item's index is also its child's index. setItems inflates one view per item and lets the item
 * bind its icons, click handler, enabled state and selection, and clicks map the tapped child back
 * to its item. Selection is held both in each item's isSelected flag and in the child view's
 * selected state, and select updates the two together. Tapping the selected item reports a repeat
 * click; tapping another item that has a screen selects it and reports a click.
 */
package beta.framework.android.ui.views;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import beta.framework.android.R;
import beta.framework.android.controls.bottomnavigation.NavigationItem;
import beta.framework.android.controls.bottomnavigation.NavigationItemClickListener;
import beta.framework.android.controls.screencontrols.ScreenI;

import java.util.ArrayList;

public class NavigationView extends FrameLayout implements View.OnClickListener {
    /**
     * Parallel to the children of linearLayout: index i here describes child i there.
     */
    protected final ArrayList<BaseNavigationItem> items = new ArrayList<>();
    protected LayoutInflater inflater;
    protected LinearLayout linearLayout;
    protected NavigationItemClickListener listener;

    public NavigationView(Context context) {
        super(context);
        init();
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void init() {
        inflater = LayoutInflater.from(getContext());
        // The layout returned by getNavigationViewRes must have a LinearLayout at its root, or
        // this cast fails.
        linearLayout = (LinearLayout) inflater.inflate(getNavigationViewRes(), this, false);
        addView(linearLayout);

        // With state saving off, the framework does not restore selection; it comes from the
        // items' flags on the next bind.
        setSaveEnabled(false);
        setWillNotDraw(false);
    }

    /**
     * Every selected item is cleared first, so at most one stays selected; idx must be a valid
     * item index.
     */
    public void select(int idx) {
        for (int i = 0; i < items.size(); i++) {
            BaseNavigationItem item = items.get(i);
            if (item.isSelected) {
                setSelected(linearLayout.getChildAt(i), false);
                item.isSelected = false;
            }
        }

        BaseNavigationItem item = items.get(idx);

        item.isSelected = true;

        setSelected(linearLayout.getChildAt(idx), true);
    }

    protected int getNavigationViewRes() {
        return R.layout.navigation_view;
    }

    protected void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped item by its child position, which relies on items and children sharing
        // the same order.
        int childIndex = linearLayout.indexOfChild(v);

        BaseNavigationItem item = items.get(childIndex);

        // A tap on the item already shown as selected counts as a repeat click and changes
        // nothing.
        if (v.isSelected()){
            if (listener != null) {
                listener.repeatClick(item);
            }
            return;
        }

        // bind disables items that have no screen, and this check also ignores them if a click
        // arrives anyway.
        if (item.getScreen() == null){
            return;
        }

        select(childIndex);

        if (listener != null) {
            listener.click(item);
        }
    }

    /**
     * The list itself is copied while the item objects are shared, and every child view is
     * rebuilt.
     */
    public void setItems(ArrayList<? extends BaseNavigationItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyItemsChanged();
    }

    public void changeLastItem(BaseNavigationItem item) {
        if (items.isEmpty()) {
            return;
        }
        changeItem(items.size() - 1, item);
    }

    /**
     * Copies the new item's fields into the existing item instead of replacing it, then rebinds
     * that child. A position past the end of either the items or the children is ignored.
     */
    public void changeItem(int position, BaseNavigationItem item) {
        if (items.size() <= position || linearLayout.getChildCount() <= position) {
            return;
        }
        items.get(position).copyFrom(item);
        notifyItemChanged(position);
    }

    public void notifyItemChanged(int position) {
        View itemView = linearLayout.getChildAt(position);

        items.get(position).bind(itemView, this);
    }

    /**
     * Rebuilds every child from scratch, so the selection shown comes only from each item's
     * isSelected flag.
     */
    protected void notifyItemsChanged() {
        linearLayout.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            BaseNavigationItem item = items.get(i);
            View view = inflater.inflate(item.getViewResource(), linearLayout, false);
            linearLayout.addView(view);
            item.bind(view, this);
        }
    }

    public void setItemClickListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    public static class SimpleNavigationItem extends BaseNavigationItem{
        public SimpleNavigationItem(@DrawableRes int drawableRes, @DrawableRes int selectedDrawableRes, ScreenI screen, boolean isSelected) {
            super(drawableRes, selectedDrawableRes, screen, isSelected);
        }
    }

    public abstract static class BaseNavigationItem implements NavigationItem {
        protected boolean isSelected;
        protected ScreenI screen;
        @DrawableRes
        protected int drawableRes;
        @DrawableRes
        protected int selectedDrawableRes;

        public BaseNavigationItem(@DrawableRes int drawableRes, @DrawableRes int selectedDrawableRes, ScreenI screen, boolean isSelected) {
            this.drawableRes = drawableRes;
            this.selectedDrawableRes = selectedDrawableRes;
            this.screen = screen;
            this.isSelected = isSelected;
        }

        public void copyFrom(BaseNavigationItem item) {
            drawableRes = item.drawableRes;
            selectedDrawableRes = item.selectedDrawableRes;
            screen = item.screen;
            isSelected = item.isSelected;
        }

        public int getViewResource() {
            return R.layout.navigation_view_item;
        }

        /**
         * Views other than ImageView get only the click listener, the enabled state and the
         * selection.
         */
        protected void bind(View itemView, View.OnClickListener listener) {
            if (itemView == null) {
                return;
            }

            if (itemView instanceof ImageView) {
                // The state list shows selectedDrawableRes while the view is selected and
                // drawableRes otherwise, so setSelected on the view swaps the icon.
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{android.R.attr.state_selected}, itemView.getResources().getDrawable(selectedDrawableRes));
                drawable.addState(new int[]{-android.R.attr.state_selected}, itemView.getResources().getDrawable(drawableRes));
                ((ImageView) itemView).setImageDrawable(drawable);
            }

            itemView.setOnClickListener(listener);

            itemView.setEnabled(getScreen() != null);

            itemView.setSelected(isSelected);
        }

        /**
         * Changes only the flag; the view keeps its state until the item is bound again.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public ScreenI getScreen() {
            return screen;
        }
    }
}
