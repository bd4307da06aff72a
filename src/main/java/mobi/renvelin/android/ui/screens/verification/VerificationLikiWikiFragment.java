/*
 * Specializes the SMS verification screen for withdrawing points to LikiWiki. It requests a code,
 * sent to the stored user's phone, as soon as the view is created and again on each retry. A
 * confirmed code triggers a transaction request carrying the typed code, the amount from the
 * arguments and the user's LikiWiki token. On success it opens the withdraw-success screen with
 * the returned values. The withdraw request is cancelled in onDestroy, while the base class
 * cancels the code request in onDestroyView.
 */
package mobi.renvelin.android.ui.screens.verification;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.crmapi.request.TransactionRequest;
import mobi.renvelin.android.model.crmapi.response.TransactionResponse;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Deprecated
public class VerificationLikiWikiFragment extends BaseVerificationFragment<VerificationLikiWikiFragment.ViewHolder> {

    public class ViewHolder extends BaseVerificationFragment.ViewHolder {

        @Override
        @OnClick(R.id.verification_retry_btn)
        public void onRetryClick() {
            // The base call hides the retry button before the new code is requested, and the
            // button shows again one minute after the new response.
            super.onRetryClick();

            sendCode("LikiWiki", SPManager.getUser().getPhone());
        }

        public ViewHolder(View v) {
            super(v);
        }
    }

    private int value;
    private Call<TransactionResponse> withdrawCall;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle b) {
        // The amount reads as 0 when the argument is absent.
        value = b.getInt("args_withdraw_value");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sendCode("LikiWiki", SPManager.getUser().getPhone());

        bholder.titleNumberTv.setText(getString(R.string.exchange_likiwiki));
        bholder.verificationMsg.setText(getString(R.string.fishka_enter_confirmation_code));
        bholder.verificationBtn.setButtonText(getString(R.string.fishka_withdraw_points));
    }

    @Override
    protected void onVerified() {
        withdrawPoints();
    }

    private void withdrawPoints() {
        // Cancelling first keeps at most one withdraw request pending.
        cancelWithdrawCall();

        bholder.verificationBtn.showProgress(true);
        withdrawCall = ApiCrm.getInstance().executeTransaction(
                new TransactionRequest(
                        inputCode,
                        "LikiWiki",
                        SPManager.getUserId(),
                        value,
                        SPManager.getUser().getLikiwikiAuthToken()));
        withdrawCall.enqueue(new MCallback<TransactionResponse>(getContext()) {
            @Override
            protected void onSuccess(TransactionResponse body) {
                final String title = getString(R.string.exchange_likiwiki);
                loadScreen(Screen.WITHDRAW_SUCCESS, Screen.WITHDRAW_SUCCESS.createBundleArgs(title, body.getData().getValue(), body.getData().getAmountToEnrollment(), body.getError().getMsg(),
                        R.drawable.img_likiwiki));
            }

            @Override
            protected void onFinally() {
                // The callback can outlive the view, so the button is touched only while isAlive
                // returns true.
                if (isAlive())
                    bholder.verificationBtn.showProgress(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        cancelWithdrawCall();
        super.onDestroy();
    }

    private void cancelWithdrawCall() {
        if (withdrawCall != null && !withdrawCall.isCanceled())
            withdrawCall.cancel();
    }
}
