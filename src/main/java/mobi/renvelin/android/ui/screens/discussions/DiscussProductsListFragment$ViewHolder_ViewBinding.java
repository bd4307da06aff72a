/*
 * Wires the three views used by the product-list fragment's holder: it looks each one up by id in
 * the source view and assigns it to the holder, after the superclass binds its own views. unbind
 * clears the same fields and then lets the superclass clear its bindings.
 */
package mobi.renvelin.android.ui.screens.discussions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class DiscussProductsListFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
    /**
     * Holds the bound holder until unbind, which sets it to null to mark the bindings as released.
     */
    private DiscussProductsListFragment.ViewHolder target;

    public DiscussProductsListFragment$ViewHolder_ViewBinding(DiscussProductsListFragment.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Utils.findRequiredViewAsType fails if the id is absent or has another type; the quoted
        // text names the field in that error.
        target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", TextView.class);
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.spec_search_et, "field 'inputEt'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spec_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscussProductsListFragment.ViewHolder target = this.target;
        // A second unbind call throws here, because the first call has already set the target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarTitle = null;
        target.inputEt = null;
        target.recyclerView = null;

        // The superclass unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
