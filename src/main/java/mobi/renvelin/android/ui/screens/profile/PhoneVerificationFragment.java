/*
 * Screen with a phone label and a verification-code input. Tapping the edit-phone button runs
 * validate, which copies the input's text into code and flags the field when that text is null or
 * empty. editPhone sends the stored phone, with the user id, through the auth API. It keeps the
 * Call in phoneCall, and onDestroyView cancels that call so no reply is handled for a view that is
 * gone.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV2;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.model.request.EditPhoneRequest;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.views.TripleStateEditText;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_phone_verification)
public class PhoneVerificationFragment extends MainBaseFragment<PhoneVerificationFragment.ViewHolder> {
    private String phone;
    private String code;

    /**
     * Tracks a single edit request; starting a new one cancels the previous one first.
     */
    private Call<UserResponse> phoneCall;

    @Override
    protected mobi.renvelin.android.ui.screens.profile.PhoneVerificationFragment.ViewHolder onCreateViewHolder(View v)  {
        return new ViewHolder(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ApiUtils.cancelCall(phoneCall);
    }

    /**
     * extractData has to run before the check, otherwise code would still hold the text from the
     * previous tap.
     */
    private boolean validate(){
        extractData();
        // state 2 marks the field as erroneous
        if (MGeneralUtils.isNullOrEmpty(code)) {
            bholder.codeEt.setState(2);
            return false;
        }

        return true;
    }

    private void extractData(){
        code    = bholder.codeEt.getSText();
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.new_phone) TextView phoneTv;
        @BindView(R.id.code_et) TripleStateEditText codeEt;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The boolean from validate is discarded here, so a tap only marks an empty code field.
         */
        @OnClick(R.id.edit_phone_btn)
        public void onEditPhone(){
            validate();
        }

        @OnClick(R.id.send_code_btn)
        public void onSendCodeAgain(){
        }
    }

    private void sendCode(){
    }

    private void editPhone(){

        // Cancelling before reassigning keeps phoneCall pointing at the one live request.
        ApiUtils.cancelCall(phoneCall);
        phoneCall = ApiV2.getAuthInstance().editPhone(SPManager.getUserId(), new EditPhoneRequest(phone));

        phoneCall.enqueue(new MCallback<UserResponse>() {
            @Override
            protected void onSuccess(UserResponse response) {

            }
        });
    }
}
