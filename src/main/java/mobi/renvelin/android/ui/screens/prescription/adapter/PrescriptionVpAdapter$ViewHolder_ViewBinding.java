/*
 * Binds the RecyclerView field of PrescriptionVpAdapter.ViewHolder to the view with id rvList
 * under the source view, and clears it again on unbind.
 */
package mobi.renvelin.android.ui.screens.prescription.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class PrescriptionVpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PrescriptionVpAdapter.ViewHolder target;

    public PrescriptionVpAdapter$ViewHolder_ViewBinding(PrescriptionVpAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the source has no rvList view of type RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrescriptionVpAdapter.ViewHolder target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
