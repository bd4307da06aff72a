/*
 * Lists a visit's planned products; each row shows the product name, a switch for the voiced
 * state, and either an add-competitor button or the chosen competitor's name. The adapter keeps
 * the caller's list itself, so switch changes write straight into those ProductPlan objects. bind
 * fills a recycled row and replaces the switch listener, updateCompetitor picks which competitor
 * view appears, and clicks on either view reach the listener with the row's adapter position.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.ProductPlan;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;
import mobi.renvelin.android.utils.MGeneralUtils;

public class ProductsAdapter extends BaseRecyclerAdapter {
    /**
     * The caller's list instance, read live by the item count and by bind.
     */
    private final ArrayList<ProductPlan> products;
    private ProductsListener listener;

    public ProductsAdapter(Context context, ArrayList<ProductPlan> models,
                           ProductsListener listener) {
        super(context);
        products = models;
        this.listener = listener;
    }

    public interface ProductsListener {
        void onAddCompetitor(int pos);
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProductHolder(inflater.inflate(R.layout.item_visit_product, parent, false));
    }

    @Override
    public int mGetItemCount() {
        return products.size();
    }

    public class ProductHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        @BindView(R.id.product_title) TextView titleTv;
        @BindView(R.id.product_switch) SwitchCompat switcher;

        @BindView(R.id.add_competitor_btn) View addCompetitorBtn;
        @BindView(R.id.competitor) TextView competitor;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.add_competitor_btn, R.id.competitor})
        public void onAddCompetitor() {
            // getAdapterPosition is negative while the row is being removed or before it is laid
            // out, so such clicks are dropped instead of sending a negative index.
            if (listener == null || getAdapterPosition() < 0) return;
            listener.onAddCompetitor(getAdapterPosition());
        }

        @Override
        public void bind(int position) {
            if (isPositionInvalid(position)) return;
            ProductPlan productPlan = products.get(position);
            // The listener is replaced before setChecked below, so if setChecked changes a
            // recycled switch's state the callback updates this row's product, not the product the
            // holder showed before.
            switcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
                productPlan.setInfoVoiced(isChecked);
                updateCompetitor(productPlan);
            });
            titleTv.setText(productPlan.getProductName());
            switcher.setChecked(productPlan.isVoiced());
            updateCompetitor(productPlan);
        }

        private void updateCompetitor(ProductPlan product) {
            // Cases: voiced with neither competitor id nor name shows the button and hides the
            // label; voiced with both shows the label with the name; voiced with only one of them
            // hides both; not voiced hides both.
            boolean addCompetitorVisible = product.isVoiced() &&
                    MGeneralUtils.isNullOrEmpty(product.getCurrentCompetitorId()) &&
                    MGeneralUtils.isNullOrEmpty(product.getCurrentCompetitorName());
            addCompetitorBtn.setVisibility(addCompetitorVisible ? View.VISIBLE : View.GONE);
            boolean competitorVisible = product.isVoiced() &&
                    !MGeneralUtils.isNullOrEmpty(product.getCurrentCompetitorId()) &&
                    !MGeneralUtils.isNullOrEmpty(product.getCurrentCompetitorName());
            competitor.setVisibility(competitorVisible ? View.VISIBLE : View.GONE);
            // Text is set only when the label is shown; a hidden label may keep an earlier row's
            // text.
            if (competitorVisible) competitor.setText(product.getCurrentCompetitorName());
        }
    }
}
