/*
 * Adds a fixed header row at adapter position 0 on top of the data rows of the loader-aware
 * adapter, so every adapter position is one more than its data position. getItemCount and
 * getItemViewType share that offset. With no data they expose exactly two rows: the header and a
 * single empty or loading row. onBindViewHolder then stretches that row to fill the list height
 * left below the header.
 */
package mobi.renvelin.android.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

public abstract class BaseAdapterWithHeader extends BaseRecyclerAdapter {
    /**
     * Header view-type code; it is negative so it stays apart from the type codes subclasses
     * return for data rows.
     */
    protected static final int HEADER_ITEM = -4;

    public BaseAdapterWithHeader(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewAdapterWithLoader.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_ITEM) {
            // The header row is built by the overridable hook rather than by the base adapter.
            return onCreateHeaderViewHolder(inflater, parent);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterWithLoader.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!(holder instanceof EmptyViewHolder) && !(holder instanceof EmptyLoadingViewHolder)) {
            return;
        }

        // Stretch the empty/loading item to fill the rest of the list below the header
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once; otherwise requestLayout would trigger
                // another global layout and call it again in a loop.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewParent parent = holder.itemView.getParent();

                // A row that is already detached has no parent height to measure against, so it is
                // left unchanged.
                if (parent == null) {
                    return;
                }

                // For example, a parent 1000 px tall with this row's top at 300 px gives the row a
                // height of 700 px.
                holder.itemView.getLayoutParams().height = ((View) parent).getHeight() - holder.itemView.getTop();
                holder.itemView.requestLayout();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int realCount = getRealCount();

        if (position == 0) {
            return HEADER_ITEM;
        }

        // realCount of 1 means no data rows, so position 1 is the only row left; it reports -2
        // while updating and -1 otherwise.
        if (realCount == 1) {
            return isUpdating ? -2 : -1;
        }

        // Past the last data row; for example, with 3 data rows, positions 1 to 3 are data and
        // position 4 (4 - 3 = 1) gets -3.
        if (position - mGetItemCount() >= 1) {
            return -3;
        }

        return mGetItemViewType(position);
    }

    @Override
    public int getItemCount() {
        int realCount = getRealCount();

        // Header plus one empty or loading row.
        if (realCount == 1) {
            return 2;
        }

        // One extra trailing row is counted only while isUpdating is set.
        return realCount + (isUpdating ? 1 : 0);
    }

    /**
     * Data count plus one for the header.
     */
    protected int getRealCount() {
        return mGetItemCount() + 1;
    }

    /**
     * Converts an adapter position to a data index by removing the header offset, so position 1
     * maps to index 0.
     */
    public int getDataPosition(int position) {
        return position - 1;
    }

    /**
     * Position 0 always reports HEADER_ITEM, so this hook is what creates that row's holder.
     */
    protected ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public static abstract class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
