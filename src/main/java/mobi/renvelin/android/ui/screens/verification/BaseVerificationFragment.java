/*
 * Provides the shared SMS-code verification screen. Subclasses call sendCode to request a code,
 * and the user types it into codeEt and presses confirm. A successful response stores the expected
 * numeric code and a transaction value, and it starts a one-minute timer that shows the retry
 * button. On confirm, the typed text is compared with the stored code: a match calls the
 * subclass's onVerified, and otherwise an error is shown until the text changes. Destroying the
 * view removes the pending timer and cancels any code request still in flight.
 */
package mobi.renvelin.android.ui.screens.verification;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.views.ButtonWithLoader;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.model.request.VerificationCodeRequest;
import mobi.renvelin.android.model.response.SmsResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_verification_code)
public abstract class BaseVerificationFragment<VH extends BaseVerificationFragment.ViewHolder> extends MainBaseFragment<VH> {

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.title_number)
        TextView titleNumberTv;
        @BindView(R.id.verification_error_msg)
        TextView errorMsg;
        @BindView(R.id.code_et)
        EditText codeEt;
        @BindView(R.id.verification_msg)
        TextView verificationMsg;
        @BindView(R.id.verification_btn)
        ButtonWithLoader verificationBtn;
        @BindView(R.id.verification_retry_btn)
        View retryBtn;

        @OnClick(R.id.verification_btn)
        public void onVerificationClick() {
            // Validation is local: the entered text is compared with the code from the last
            // response, with no server round trip.
            if (validateCode())
                onVerified();
            else
                handleFailedCode();
        }

        @OnClick(R.id.verification_retry_btn)
        public void onRetryClick() {
            // Here retry only hides the button; a subclass can override this to also request a new
            // code.
            showRetryBtn(false);
        }

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Delay in milliseconds before the retry button appears: 1000 * 60 = 60000, which is one
     * minute.
     */
    private static final int SHOW_RETRY_DELAY = 1000 * 60;
    protected int code;
    protected String inputCode, transaction;
    private Call<SmsResponse> codeCall;
    private final Handler handler = new Handler();
    /**
     * Kept as a field so the same instance can be removed from the handler in onDestroyView.
     */
    private final Runnable showRetryRunnable = () -> showRetryBtn(true);

    protected abstract void onVerified();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UIUtils.showKeyboard(bholder.codeEt, getActivity());
        bholder.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error shown after a failed attempt.
                showError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the pending runnable stops it from changing the retry button after the view is
        // destroyed.
        handler.removeCallbacks(showRetryRunnable);
        cancelCodeCall();
    }

    private boolean validateCode() {
        extractCode();
        // This fails until a code response has set transaction, so typed text cannot match the
        // default code 0 before any response arrives.
        if (inputCode.isEmpty() || transaction == null) return false;
        // The int code is turned into text for the comparison. For example, code 4821 matches
        // "4821" but not "04821" or " 4821".
        return String.valueOf(code).equalsIgnoreCase(inputCode);
    }

    private void extractCode() {
        this.inputCode = bholder.codeEt.getText().toString();
    }

    private void handleFailedCode() {
        showError(true);
    }

    private void showError(boolean isShown) {
        bholder.errorMsg.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    private void showRetryBtn(boolean isVisible) {
        bholder.retryBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void delayRetryBtn() {
        handler.postDelayed(showRetryRunnable, SHOW_RETRY_DELAY);
    }


    protected void sendCode(String namePay, String phone) {
        // Only one code request runs at a time, because a still-pending earlier request is
        // cancelled first.
        cancelCodeCall();

        codeCall = ApiCrm.getInstance().getVerificationCode(new VerificationCodeRequest(SPManager.getUserId(), namePay, phone));
        codeCall.enqueue(new MCallback<SmsResponse>() {
            @Override
            protected void onSuccess(SmsResponse body) {
                code = body.getData().key;
                transaction = body.getData().transaction;
                // The retry timer starts only after a successful response, so a failed request
                // leaves the retry button as it was.
                delayRetryBtn();
            }
        });
    }

    private void cancelCodeCall() {
        if (codeCall != null && !codeCall.isCanceled())
            codeCall.cancel();
    }
}
