/*
 * Confirms a phone change with an SMS code. The new number comes from the argument bundle, and
 * creating the view requests a verification code whose response data is kept. The user's entry
 * must match that data's key. A match sends the update through MaterialRepository, whose result
 * comes back to onSend. onSend either shows a success dialog that returns to the profile screen or
 * clears the pending call. onDestroy cancels both requests.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.GeneralUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.request.VerificationCodeRequest;
import mobi.renvelin.android.model.response.SmsContentResponse;
import mobi.renvelin.android.model.response.SmsResponse;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_sms_check)
public class PhoneSmsCheckFragment extends MainBaseFragment<PhoneSmsCheckFragment.ViewHolder> {

    /**
     * Pending phone-update request; while it is non-null, a save tap returns without sending
     * another.
     */
    Call<UserResponse> sendPharmCall;
    Call<SmsResponse> callNewPhone;
    /**
     * Stays null until a code request succeeds, so any entry made before then is treated as wrong.
     */
    SmsContentResponse data;

    private String newPhoneArg;
    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getString(R.string.profile_verification_code));
        if (!GeneralUtils.isNullOrEmpty(newPhoneArg)) bholder.newPhone.setText(newPhoneArg);
        getConfirmationCode();
    }

    @Override
    protected void unpackArguments(Bundle args) {
        // Bundle.getString gives null for a missing key, and onViewCreated then leaves the phone
        // label as it is.
        newPhoneArg = args.getString("args_enw_phone");
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.newPhone)
        TextView newPhone;

        @BindView(R.id.smsCode)
        TextView smsCode;

        @BindView(R.id.repeat)
        TextView repeat;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.repeat)
        public void onRepeat(){
            // Only a visible link requests a new code, and it is hidden right after. Nothing in
            // this class shows it again, so this button resends at most once per view.
            if (repeat.getVisibility() != View.INVISIBLE) getConfirmationCode();
            repeat.setVisibility(View.INVISIBLE);
        }

        public void onSend (boolean isSuccess) {
            // On failure the call is cancelled and cleared, so the next save tap can send again.
            // On success sendPharmCall stays set, so later taps are ignored.
            if (isSuccess) {
                MDialogsManager.showInfoDialog(getContext(), getContext().getString(R.string.numberСhanged),
                        isRetry -> onDialogWarnClicked(true));
            } else {
                ApiUtils.cancelCall(sendPharmCall);
                sendPharmCall = null;
            }
        }

        @OnClick(R.id.saveNewNumber)
        public void onSaveNewNumber() {
            try {
                // An empty entry, a missing response or a mismatch shows the error dialog. For
                // example, "0123" parses to 123 and passes when data.key is 123. "12a", or a
                // number beyond the int range, throws NumberFormatException, which is caught below
                // with the same dialog.
                if (GeneralUtils.isNullOrEmpty(smsCode.getText().toString()) || data == null
                        || Integer.parseInt(smsCode.getText().toString()) != data.key) {
                    MDialogsManager.showInfoDialog(getContext(), getContext().getString(R.string.numberСhangedCodError),
                            isRetry -> onDialogWarnClicked(false));
                } else {
                    if (sendPharmCall != null) return;
                    ApiUtils.cancelCall(sendPharmCall);

                    sendPharmCall = MaterialRepository.getInstance().updatePhone(getContext(),newPhoneArg,this::onSend);
                }
            } catch (NumberFormatException e) {
                MDialogsManager.showInfoDialog(getContext(), getContext().getString(R.string.numberСhangedCodError),
                        isRetry -> onDialogWarnClicked(false));
            }
        }

        /**
         * Only the success dialog navigates, popping back to the profile screen; the error dialog
         * passes false and leaves the user here to retry.
         */
        private void onDialogWarnClicked(boolean isSuccess) {
            if (isSuccess) {
                popToScreen(Screen.PROFILE);
            }
        }
    }

    private void getConfirmationCode() {

        // The earlier code request is cancelled first, so a late reply cannot overwrite data set
        // by the newer one.
        ApiUtils.cancelCall(callNewPhone);
        callNewPhone = ApiCrm.getInstance().getVerificationCode(new VerificationCodeRequest(SPManager.getUserId(),"changephone", newPhoneArg));

        callNewPhone.enqueue(new MCallback<SmsResponse>(getContext()) {
            @Override
            protected void onSuccess(SmsResponse response) {
                GeneralUtils.showToast(response.getUserMessage());
                data = response.getData();
            }
        });
    }

    @Override
    public void onDestroy() {
        ApiUtils.cancelCall(sendPharmCall);
        ApiUtils.cancelCall(callNewPhone);
        super.onDestroy();
    }
}
