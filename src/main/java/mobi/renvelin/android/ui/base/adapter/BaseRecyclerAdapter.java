/*
 * Shared base for the app's list adapters that supplies the inflated empty-state row and a bounds
 * check on data positions.
 */
package mobi.renvelin.android.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import mobi.renvelin.android.R;

public abstract class BaseRecyclerAdapter extends RecyclerViewAdapterWithLoader {

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * Checks against the data count, not the adapter count; with 3 items, -1 and 3 are invalid and
     * 0 to 2 are valid.
     */
    protected boolean isPositionInvalid(int position) {
        return position < 0 || position >= mGetItemCount();
    }

    @Override
    protected View onCreateEmptyItemView(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates the row with the parent's layout params without attaching it,
        // which leaves attachment to the RecyclerView.
        return inflater.inflate(R.layout.list_item_empty, parent, false);
    }
}
