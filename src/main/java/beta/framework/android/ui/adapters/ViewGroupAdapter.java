/*
 * Keeps a ViewGroup filled with one child view per adapter item, using view holders that a
 * subclass creates. with() attaches the LinearLayout and triggers a full build, and until then
 * both notify methods do nothing. The viewHolders list is kept in the same order as the
 * container's children, so as long as only this adapter adds children, a list index and a child
 * index name the same item. notifyItemChanged relies on this when it swaps a holder.
 */
package beta.framework.android.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public abstract class ViewGroupAdapter<VH extends ViewGroupAdapter.ViewHolder> {

    /**
     * Holders in display order; entry i owns child view i of viewGroup.
     */
    private final ArrayList<VH> viewHolders = new ArrayList<>();

    private Context context;
    private Resources resources;
    private LayoutInflater inflater;
    private ViewGroup viewGroup;

    protected Context getContext() {
        return context;
    }

    protected Resources getResources() {
        return resources;
    }

    protected ViewGroup getViewGroup() {
        return viewGroup;
    }

    /**
     * Must run before the notify methods have any effect; it caches the context, inflater and
     * resources that onCreateViewHolder and getResources use, then builds every item.
     */
    public void with(LinearLayout linearLayout) {
        this.viewGroup = linearLayout;
        this.context = linearLayout.getContext();
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        notifyDataSetChanged();
    }

    private void createViews() {
        for (int itemPosition = 0; itemPosition < getItemsCount(); itemPosition++) {
            createView(itemPosition);
        }
    }

    private void createView(int itemPosition) {

        // Get the type.
        int type = getItemType(itemPosition);

        // Create view holder.
        VH holder = onCreateViewHolder(inflater, itemPosition, viewGroup, type);
        // The holder records its type so notifyItemChanged can later tell whether it can be reused
        // for the item's new type.
        holder.type = type;
        holder.bind(itemPosition);

        viewHolders.add(holder);
        viewGroup.addView(holder.getItemView());
    }

    public void notifyDataSetChanged() {
        if (viewGroup == null) {
            return;
        }

        // Every old holder is unbound before it is dropped, then the list is rebuilt from
        // getItemsCount, so a count change such as 3 to 5 items is only picked up here.
        for (VH viewHolder : viewHolders) {
            viewHolder.unbind();
        }

        viewHolders.clear();
        viewGroup.removeAllViews();
        createViews();
    }

    public void notifyItemChanged(int position) {
        if (viewGroup == null) {
            return;
        }

        // Only existing positions are updated; with 3 holders, position 3 is ignored even if
        // getItemsCount now returns 4.
        if (position < 0 || position >= viewHolders.size()) {
            return;
        }

        int type = getItemType(position);
        // For the same type the existing view is rebound in place; otherwise a new holder replaces
        // the old one at the same index in both the list and the container.
        if (viewHolders.get(position).type == type) {
            viewHolders.get(position).bind(position);
        } else {
            viewHolders.get(position).unbind();
            VH holder = onCreateViewHolder(inflater, position, viewGroup, type);
            holder.type = type;
            holder.bind(position);
            removeView(position);
            addView(position, holder);
        }

    }

    /**
     * Changes the list and the container together so their indices stay aligned.
     */
    private void addView(int position, VH holder) {
        viewHolders.add(position, holder);
        viewGroup.addView(holder.itemView, position);
    }

    /**
     * Mirrors addView, removing from both the container and the list at the same index.
     */
    private void removeView(int position) {
        viewGroup.removeViewAt(position);
        viewHolders.remove(position);
    }

    /**
     * Unbinds the holders but leaves their views attached and the list intact.
     */
    public void onDestroy() {
        for (VH viewHolder : viewHolders) {
            viewHolder.unbind();
        }
    }

    public int getItemType(int position) {
        return 0;
    }

    public abstract int getItemsCount();

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, int position, ViewGroup viewGroup, int type);

    /**
     * Non-static, so getViewPosition can read the adapter's viewGroup.
     */
    public abstract class ViewHolder implements View.OnClickListener {

        View itemView;
        int type;

        int getType() {
            return type;
        }

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * Returns -1 once the view is no longer a child, for example after notifyItemChanged has
         * swapped it out.
         */
        public int getViewPosition() {
            return viewGroup.indexOfChild(itemView);
        }

        public void bind(int position) {
            // empty
        }

        public void unbind() {
            // empty
        }

        @Override
        public void onClick(View v) {
            // empty
        }

    }

}
