/*
 * Dialog that collects a loyalty card number and the last phone digits, then sends them to the CRM
 * API to check the card. It switches among three panels: the input form, the success message and
 * the failure message. Results go to an optional Callback. While the view exists, a global layout
 * listener on the activity's decor view watches the visible window height. When the keyboard
 * opens, it lifts the card by the keyboard height. onDestroyView cancels any pending request and
 * removes that listener, so onViewCreated and onDestroyView must stay paired.
 */
package mobi.renvelin.android.ui.dialogs;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import beta.framework.android.ui.views.ButtonWithLoader;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.model.crmapi.request.FishkaCheckCardRequest;
import mobi.renvelin.android.model.crmapi.response.FishkaCheckResponse;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

public class AddFishkaDialog extends MainBaseDialogFragment<AddFishkaDialog.ViewHolder> {
    /**
     * Exact length the phone field must have; shorter or longer input is rejected silently.
     */
    private static final int PHONE_DIGIT_COUNT = 4;

    /**
     * Panel ids used by changeLayoutTo; exactly one of the three panels is visible at a time.
     */
    private static final int ADDING = 0;
    private static final int OK = 1;
    private static final int FAIL = 2;

    private String cardNumber;
    private String phoneNumber;
    private Callback callback;
    /**
     * Kept so a newer request or view destruction can cancel the one in flight.
     */
    private Call<FishkaCheckResponse> checkFishkaCall;
    /**
     * Reused on every layout pass to avoid allocating a Rect each time.
     */
    private final Rect windowVisibleDisplayFrame = new Rect();
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * The visible window height from the previous layout pass; a drop or rise compared with this
     * value signals the keyboard opening or closing.
     */
    private int lastVisibleDecorViewHeight;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int onCreateLayout() {
        return R.layout.dialog_add_fishka;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The success and failure texts are set once here and stay until the view is destroyed.
        bholder.okTv.setText(getResources().getString(R.string.fishka_success));
        bholder.failTv.setText(getResources().getString(R.string.fishka_fail));

        final Activity activity = getActivity();

        // With no activity there is no decor view to observe, so keyboard tracking is skipped.
        if (activity == null) {
            return;
        }

        final View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
        // Seeds the baseline before the listener exists, so the first layout pass compares against
        // a real height.
        lastVisibleDecorViewHeight = windowVisibleDisplayFrame.height();

        // Detects keyboard show/hide by watching the visible height of the window
        globalLayoutListener = () -> {
            decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
            final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

            // Zero means there was no usable earlier measurement, so this pass only records the
            // height.
            if (lastVisibleDecorViewHeight != 0) {
                if (lastVisibleDecorViewHeight > visibleDecorViewHeight) {
                    // For example, a decor view 2000 px tall with the visible frame ending at 1200
                    // px gives a keyboard height of 800 px.
                    final int currentKeyboardHeight = decorView.getHeight() - windowVisibleDisplayFrame.bottom;
                    onKeyboardChanged(true, currentKeyboardHeight);
                } else if (lastVisibleDecorViewHeight < visibleDecorViewHeight) {
                    onKeyboardChanged(false, 0);
                }
            }

            // Updated on every pass so each change is reported once, not repeatedly.
            lastVisibleDecorViewHeight = visibleDecorViewHeight;
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void onKeyboardChanged(boolean isOpen, int currentKeyboardHeight) {
        // The card's bottom margin equals the keyboard height while open and is reset to 0 when it
        // closes, which keeps the card above the keyboard.
        final int nav = isOpen ? currentKeyboardHeight : 0;
        final ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) bholder.cardView.getLayoutParams();
        layoutParams1.setMargins(0, 0, 0, nav);
        bholder.cardView.setLayoutParams(layoutParams1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a late response from changing panels on views that no longer
        // exist.
        cancelCheckFishkaCall();

        final Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // The decor view outlives the dialog, so the listener must be removed explicitly or it
        // would keep calling into this fragment.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    private boolean validateInput() {
        // Reads the fields into cardNumber and phoneNumber first, so addFishka sends exactly the
        // validated values.
        extractDetails();

        if (MGeneralUtils.isNullOrEmpty(cardNumber)) {
            return false;
        }

        if (MGeneralUtils.isNullOrEmpty(phoneNumber)) {
            return false;
        }

        // For example, "12" fails (length 2) and "1234" passes; a failed check shows no message.
        return phoneNumber.length() == PHONE_DIGIT_COUNT;
    }

    private void extractDetails() {
        cardNumber = bholder.fishkaNumberEt.getText().toString();
        phoneNumber = bholder.phoneNumberEt.getText().toString();
    }

    private void changeLayoutTo(int layout) {
        bholder.addLayout.setVisibility(layout == ADDING ? View.VISIBLE : View.GONE);
        bholder.okLayout.setVisibility(layout == OK ? View.VISIBLE : View.GONE);
        bholder.failLayout.setVisibility(layout == FAIL ? View.VISIBLE : View.GONE);
    }

    private void resetEditFields() {
        bholder.phoneNumberEt.setText("");
        bholder.fishkaNumberEt.setText("");
    }

    private void cancelCheckFishkaCall() {
        // Skips a call that is already cancelled or was never made.
        if (checkFishkaCall != null && !checkFishkaCall.isCanceled()) {
            checkFishkaCall.cancel();
        }
    }

    private void addFishka() {
        // Any earlier request is cancelled before a new one replaces the stored call.
        cancelCheckFishkaCall();
        bholder.addBtn.showProgress(true);
        // Uses the user id from SPManager and the card and phone values read during validation.
        checkFishkaCall = ApiCrm.getInstance().fishkaCheckCard(new FishkaCheckCardRequest(SPManager.getUserId(), cardNumber, phoneNumber));
        checkFishkaCall.enqueue(new MCallback<FishkaCheckResponse>(getContext()) {
            @Override
            protected void onSuccess(FishkaCheckResponse body) {
                // The success panel is shown even when no callback is set.
                changeLayoutTo(OK);

                if (callback == null) {
                    return;
                }

                callback.onFishkaAdded(true);
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
                // Runs after the parent failure handling and switches to the failure panel.
                handleFishkaFailed();
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                // Runs on both success and failure, so the add button's spinner always stops.
                bholder.addBtn.showProgress(false);
            }
        });
    }

    private void handleFishkaFailed() {
        changeLayoutTo(FAIL);

        if (callback == null) {
            return;
        }

        callback.onFishkaAdded(false);
    }

    public interface Callback {

        void onFishkaAdded(boolean success);
    }

    /**
     * An inner class so the click handlers can reach the dialog's state and methods directly.
     */
    public class ViewHolder extends MainBaseDialogFragment.ViewHolder {
        @BindView(R.id.add_fishka_layout)
        View addLayout;
        @BindView(R.id.dialog_card_view)
        CardView cardView;
        @BindView(R.id.layout_adding_fail)
        View failLayout;
        @BindView(R.id.ok_layout)
        View okLayout;
        @BindView(R.id.add_fishka_btn)
        ButtonWithLoader addBtn;
        @BindView(R.id.ok_text)
        TextView okTv;
        @BindView(R.id.fail_text)
        TextView failTv;
        @BindView(R.id.fishka_number_edit)
        EditText fishkaNumberEt;
        @BindView(R.id.fishka_digits_edit)
        EditText phoneNumberEt;

        @OnClick(R.id.add_fishka_btn)
        public void onAddClick() {
            // An invalid form sends nothing and leaves the panels unchanged.
            if (validateInput()) {
                addFishka();
            }
        }

        @OnClick(R.id.fishka_number)
        public void onFishkaEdit() {
            UIUtils.showKeyboard(fishkaNumberEt, getActivity());
        }

        @OnClick(R.id.fishka_phone_digits)
        public void onLastDigitsEdit() {
            UIUtils.showKeyboard(phoneNumberEt, getActivity());
        }

        @OnClick(R.id.doc_retry_btn)
        public void onRetryClick() {
            // Clears both fields before the form comes back, so a retry starts with empty input.
            resetEditFields();
            changeLayoutTo(ADDING);
        }

        public ViewHolder(View view) {
            super(view);
        }
    }
}
