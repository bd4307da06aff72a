package beta.framework.android.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.R;

/**
 * List adapter with an empty row and a loader. With no data it shows one row: the empty view, or
 * a loader in its place while updating. With data it shows the data rows and, while updating, one
 * loader row after them. Subclasses give the data count (mGetItemCount), their view types
 * (mGetItemViewType, zero or positive) and holders (mOnCreateViewHolder or
 * onCreateDefaultViewHolder).
 */
public abstract class RecyclerViewAdapterWithLoader extends RecyclerView.Adapter<RecyclerViewAdapterWithLoader.ViewHolder> {

    protected static final int EMPTY_ITEM = -1;
    protected static final int EMPTY_LOADING_ITEM = -2;
    protected static final int LOADER_ITEM = -3;

    protected final Context context;
    protected final Resources resources;
    protected final LayoutInflater inflater;
    protected boolean isUpdating;
    private String noDataText;
    private Integer loaderColor;

    public RecyclerViewAdapterWithLoader(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract int mGetItemCount();

    protected int mGetItemViewType(int position) {
        return 0;
    }

    protected ViewHolder mOnCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(inflater, parent);
    }

    /**
     * Holder for data rows of a subclass that has one row type. Null unless overridden.
     */
    protected ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    protected View onCreateEmptyItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.empty_view, parent, false);
    }

    protected View onCreateLoaderItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.loader_view, parent, false);
    }

    @Override
    public int getItemCount() {
        int count = mGetItemCount();
        if (count == 0) return 1;
        return count + (isUpdating ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mGetItemCount() == 0) {
            return isUpdating ? EMPTY_LOADING_ITEM : EMPTY_ITEM;
        }
        if (position >= mGetItemCount()) {
            return LOADER_ITEM;
        }
        return mGetItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case EMPTY_ITEM:
                return new EmptyViewHolder(onCreateEmptyItemView(inflater, parent));
            case EMPTY_LOADING_ITEM:
                return new EmptyLoadingViewHolder(onCreateLoaderItemView(inflater, parent));
            case LOADER_ITEM:
                return new LoaderViewHolder(onCreateLoaderItemView(inflater, parent));
            default:
                return mOnCreateViewHolder(inflater, parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.unbind();
    }

    /**
     * Shows or hides the loader; the list is redrawn only when the state changes.
     */
    public void setUpdating(boolean updating) {
        if (isUpdating == updating) return;
        isUpdating = updating;
        notifyDataSetChanged();
    }

    /**
     * Text of the default empty row.
     */
    public void setNoDataText(String text) {
        noDataText = text;
        if (mGetItemCount() == 0) notifyDataSetChanged();
    }

    public void setLoaderColor(@ColorRes int colorRes) {
        loaderColor = resources.getColor(colorRes);
        notifyDataSetChanged();
    }

    /**
     * Unbinds every holder still attached to the list, e.g. before the list goes away.
     */
    public void unbindAll(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ViewHolder) ((ViewHolder) holder).unbind();
        }
    }

    private void tintLoader(View itemView) {
        if (loaderColor == null) return;
        ProgressBar progressBar = itemView.findViewById(R.id.progress);
        if (progressBar != null && progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(loaderColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {
        }

        public void unbind() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    public class EmptyViewHolder extends ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            TextView text = itemView.findViewById(R.id.text);
            if (text != null && noDataText != null) text.setText(noDataText);
        }
    }

    public class EmptyLoadingViewHolder extends ViewHolder {

        public EmptyLoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            tintLoader(itemView);
        }
    }

    public class LoaderViewHolder extends ViewHolder {

        public LoaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            tintLoader(itemView);
        }
    }
}
