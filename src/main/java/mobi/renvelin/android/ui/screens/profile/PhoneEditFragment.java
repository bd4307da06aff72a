/*
 * Shows the user's saved phone in the old-phone field and takes a new number in the other field.
 * The save handler stores the typed number in phone and validates it. Only a valid number opens
 * the SMS-check screen, with that number as its argument. Holder fields are reached through
 * bholder, so they are usable only once the view has been created.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.os.Bundle;
import android.view.View;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.views.PhoneEditText;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.MRegex;
import mobi.renvelin.android.utils.SPManager;

@Container(layout = R.layout.fragment_phone_edit)
public class PhoneEditFragment extends MainBaseFragment<PhoneEditFragment.ViewHolder> {
    private String phone;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getString(R.string.verification_phone_title_1));
        // The old number is read from the locally stored user, not fetched by a request.
        bholder.oldPhoneEt.setText(SPManager.getUser().getPhone());
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.old_phone_et) PhoneEditText oldPhoneEt;
        @BindView(R.id.new_phone_et) PhoneEditText newPhoneEt;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @OnClick(R.id.save_btn)
        public void onSave(){
            // phone must be set before validate, because validate reads the field rather than
            // taking an argument; a rejected number returns before any navigation.
            phone = newPhoneEt.getSText();
            if (!validate()) return;

            loadScreen(Screen.SMS_CHECK,Screen.SMS_CHECK.createBundleArgs(phone));
        }
    }
    /**
     * Rejects in two steps, first null or empty input and then input that fails
     * MRegex.isValidUaCodeTel; either way the new-phone field is flagged and false is returned.
     */
    private boolean validate(){

        // state 2 marks the field as erroneous
        if (MGeneralUtils.isNullOrEmpty(phone)) {
            bholder.newPhoneEt.setState(2);
            return false;
        } else if (!MRegex.isValidUaCodeTel(phone)) {
            bholder.newPhoneEt.setState(2);
            return false;
        }

        return true;
    }
}
