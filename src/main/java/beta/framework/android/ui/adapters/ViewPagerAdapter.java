/*
 * Supplies pages to a ViewPager from a pool of reusable view holders grouped by type.
 * instantiateItem takes a free holder of the page's type, creating one through onCreateViewHolder
 * only if none is free, then adds its view and binds it. destroyItem detaches, frees and unbinds
 * that holder. The holder itself is the page key, matched back to its view by isViewFromObject.
 * Holders are never removed from the pool, so each type keeps as many holders as it ever had pages
 * shown at once.
 */
package beta.framework.android.ui.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class ViewPagerAdapter extends PagerAdapter {

    /**
     * Pool keyed by type; each list holds every holder ever created for that type, whether
     * occupied or free.
     */
    private final SparseArray<ArrayList<ViewHolder>> viewHolders = new SparseArray<>();

    protected final Context context;
    protected final LayoutInflater inflater;

    public ViewPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = getFreeViewHolder(getType(position));
        // Marked occupied so later lookups skip this holder until destroyItem frees it.
        holder.isOccupied = true;
        container.addView(holder.getView());
        holder.bind(position);
        return holder;
    }

    private ViewHolder getFreeViewHolder(int type) {
        // Create holder list if it doesn't exist
        ArrayList<ViewHolder> fViewHolders;
        // The first request for a type creates its list; types 0 and 2 give two keys with nothing
        // stored in between.
        if (viewHolders.indexOfKey(type) < 0) {
            fViewHolders = new ArrayList<>();
            viewHolders.append(type, fViewHolders);
        } else {
            fViewHolders = viewHolders.get(type);
        }

        // Try to find a free view for the specified type
        for (ViewHolder viewHolder : fViewHolders) {
            // Returns the first free holder; with pages 0, 1 and 2 of one type shown and page 0
            // destroyed, page 3 reuses page 0's holder.
            if (!viewHolder.isOccupied) return viewHolder;
        }

        // Create new holder if free view wasn't found
        ViewHolder viewHolder = onCreateViewHolder(inflater, type);
        fViewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison of the holder's view with the page view.
        return object instanceof ViewHolder && ((ViewHolder) object).view == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) object;
            container.removeView(holder.getView());
            // Freed before unbinding, so the next instantiateItem for this type can reuse it.
            holder.isOccupied = false;
            holder.unbind();
        }
    }

    /**
     * Unbinds every pooled holder, including free ones already unbound, without detaching views or
     * changing occupancy.
     */
    public void unbindAll() {
        for (int iHolder = 0; iHolder < viewHolders.size(); iHolder++) {
            for (final ViewHolder holder : viewHolders.valueAt(iHolder)) {
                holder.unbind();
            }
        }
    }

    /**
     * By default every page is type 0, so a single pool list is used.
     */
    public int getType(int position) {
        return 0;
    }

    public abstract ViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType);

    public static class ViewHolder {

        private View view;

        private boolean isOccupied;

        public ViewHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public boolean isOccupied() {
            return isOccupied;
        }

        public void bind(int position) {
            // empty
        }

        public void unbind() {
            // empty
        }

    }

}
