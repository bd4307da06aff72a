/*
 * Runs a password-confirmed points withdrawal for one of two screens, chosen by comparing
 * getScreenName with the FISHKA and LIKI password verification screens. The confirm button stays
 * disabled while the password field is empty. Pressing it builds the matching transaction request
 * from the password, the user id, the amount, and either the card number or the LikiWiki token. On
 * success it opens the withdraw-success screen with a title and image chosen for the same screen.
 * The progress indicator is cleared when the request finishes or when no request could be built,
 * and leaving the view cancels any pending request.
 */
package mobi.renvelin.android.ui.screens.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.supportclass.STextWatcher;
import beta.framework.android.ui.views.ButtonWithLoader;
import beta.framework.android.util.GeneralUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.crmapi.request.TransactionFishkaRequest;
import mobi.renvelin.android.model.crmapi.request.TransactionRequest;
import mobi.renvelin.android.model.crmapi.response.TransactionResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_verification_fishka)
public class VerificationPasswordFragment extends MainBaseFragment<VerificationPasswordFragment.ViewHolder> {

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.title_number)
        TextView titleNumberTv;
        @BindView(R.id.pass)
        EditText pass;
        @BindView(R.id.verification_btn)
        ButtonWithLoader verificationBtn;

        @OnClick(R.id.verification_btn)
        public void onVerificationClick() {
            withdrawPoints();
        }

        public ViewHolder(View v) {
            super(v);
        }
    }

    private String cardNumber;
    private int value;
    private Call<TransactionResponse> withdrawCall;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle b) {
        super.unpackArguments(b);

        // The card number defaults to an empty string and is used only in the FISHKA title and
        // request.
        cardNumber = b.getString("args_card_number", "");
        // A missing amount reads as 0.
        value = b.getInt("args_withdraw_value");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bholder.titleNumberTv.setText(getTitle());
        // The button state is set before the watcher is added, so the button starts disabled when
        // the field is empty.
        updateVerificationBtn();

        bholder.pass.addTextChangedListener(new STextWatcher() {
            @Override
            public void onTextChanged(String str) {
                updateVerificationBtn();
            }
        });
    }

    private String getTitle() {
        // A screen name that matches neither password screen gives an empty title.
        if (GeneralUtils.compareStrings(Screen.FISHKA_PASSWORD_VERIFICATION.toString(), getScreenName()))
            return getString(R.string.fishka_card_number_semicolon, cardNumber);
        else if (GeneralUtils.compareStrings(Screen.LIKI_PASSWORD_VERIFICATION.toString(), getScreenName()))
            return getString(R.string.exchange_likiwiki);
        else
            return "";
    }

    private void updateVerificationBtn() {
        final boolean isPassNotEmpty = !getPass().isEmpty();

        bholder.verificationBtn.setEnabled(isPassNotEmpty);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending withdrawal once its view is gone; the callback also
        // checks isAlive before it touches the button.
        cancelWithdrawCall();

        super.onDestroyView();
    }

    private String getPass() {
        return bholder.pass.getText().toString();
    }

    private void withdrawPoints() {
        cancelWithdrawCall();

        bholder.verificationBtn.showProgress(true);
        withdrawCall = getTransactionCall();

        // No call is built for a screen name other than the two password screens, so the progress
        // shown just above is turned off and nothing is sent.
        if (withdrawCall == null) {
            bholder.verificationBtn.showProgress(false);
            return;
        }

        withdrawCall.enqueue(new MCallback<TransactionResponse>(getContext()) {
            @Override
            protected void onSuccess(TransactionResponse body) {
                final String title = getTitle();
                // Only the FISHKA screen gets its own image; every other screen name falls back to
                // the LikiWiki image.
                final int imgId = GeneralUtils.compareStrings(Screen.FISHKA_PASSWORD_VERIFICATION.toString(), getScreenName()) ?
                        R.drawable.img_withdraw_2 : R.drawable.img_likiwiki;

                loadScreen(Screen.WITHDRAW_SUCCESS, Screen.WITHDRAW_SUCCESS.createBundleArgs(title, body.getData().getValue(), body.getData().getAmountToEnrollment(), body.getError().getMsg(), imgId));
            }

            @Override
            protected void onFinally() {
                // The view may be gone by the time the request completes, so the button is touched
                // only while isAlive returns true.
                if (isAlive())
                    bholder.verificationBtn.showProgress(false);
            }
        });
    }

    /**
     * Builds the request for the current screen, or returns null when the screen name matches
     * neither password screen. For example, the LIKI screen puts the password in the slot where
     * the SMS flow puts the code, together with the fixed provider name.
     */
    private Call<TransactionResponse> getTransactionCall() {
        if (GeneralUtils.compareStrings(Screen.FISHKA_PASSWORD_VERIFICATION.toString(), getScreenName())) {
            return ApiCrm.getInstance().executeTransaction(
                    new TransactionFishkaRequest(
                            getPass(),
                            SPManager.getUserId(),
                            value,
                            cardNumber));
        } else if (GeneralUtils.compareStrings(Screen.LIKI_PASSWORD_VERIFICATION.toString(), getScreenName())) {
            return ApiCrm.getInstance().executeTransaction(
                    new TransactionRequest(
                            getPass(),
                            "LikiWiki",
                            SPManager.getUserId(),
                            value,
                            SPManager.getUser().getLikiwikiAuthToken()));
        } else
            return null;
    }

    private void cancelWithdrawCall() {
        if (withdrawCall != null && !withdrawCall.isCanceled())
            withdrawCall.cancel();
    }
}
