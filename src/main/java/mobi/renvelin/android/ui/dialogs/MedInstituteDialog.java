/*
 * Shows one medical institution and lets the user pick it. unpackArguments reads the
 * MedicalInstitution from "args_med_institute", and onViewCreated fills in its name and address.
 * The add button passes that same object to the callback. The callback is held on the instance and
 * comes from setCallback, which MDialogsManager.showMedInstituteDialog calls before showing the
 * dialog.
 */
package mobi.renvelin.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.MedicalInstitution;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment;
import mobi.renvelin.android.utils.SPManager;

public class MedInstituteDialog extends MainBaseDialogFragment<MedInstituteDialog.ViewHolder> {

    private MedicalInstitution point;
    private MedInstituteDialogCallback callback;

    @Override
    protected void unpackArguments(Bundle arguments) {
        point = arguments.getParcelable("args_med_institute");

        // A missing argument falls back to a default-constructed institution, so point is never
        // null in onViewCreated or onAddClick.
        if (point == null) {
            point = new MedicalInstitution();
        }
    }

    @Override
    protected int onCreateLayout() {
        return R.layout.dialog_med_institute;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fields shown depend on the stored specialization. The isPharm branch reads name and
        // address from the institution itself and relabels the button. The other branch reads them
        // from its medical translation and keeps the layout's button text.
        if (SPManager.getSpecialization().isPharm()) {
            bholder.addBtn.setButtonText(getString(R.string.visit_create_specialist_choose));
            bholder.pointNameTv.setText(point.getName());
            bholder.pointAddressTv.setText(point.getAddress());
        } else {
            bholder.pointNameTv.setText(point.getMedicalTranslation().getName());
            bholder.pointAddressTv.setText(point.getMedicalTranslation().getAddress());
        }
    }

    public void setCallback(MedInstituteDialogCallback callback) {
        this.callback = callback;
    }

    public interface MedInstituteDialogCallback {

        void onMedInstituteSelected(MedicalInstitution institution);
    }

    public class ViewHolder extends MainBaseDialogFragment.ViewHolder {

        @BindView(R.id.point_name)
        TextView         pointNameTv;
        @BindView(R.id.point_address)
        TextView         pointAddressTv;
        @BindView(R.id.point_add_btn)
        ButtonWithLoader addBtn;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.point_add_btn)
        public void onAddClick() {
            // With no callback set, a click does nothing; in neither case is the dialog dismissed
            // here.
            if (callback == null) {
                return;
            }

            callback.onMedInstituteSelected(point);
        }
    }
}
