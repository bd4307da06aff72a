/*
 * Shows the withdraw form for one card: the card number from the arguments as a title, a
 * WithdrawViewController over the withdraw layout, and a button whose state depends on the saved
 * user. onViewCreated reads the user from SPManager once for the phone check and once for the
 * points balance. The button is enabled only at 100 points or more. Pressing it takes the amount
 * from the controller and opens the password verification screen with the card number and that
 * amount. The link button opens the rules URL through an ACTION_VIEW intent.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.exchange.WithdrawViewController;
import mobi.renvelin.android.utils.SPManager;

@Container(layout = R.layout.fragment_fishka_withdraw)
public class FishkaWithdrawFragment extends MainBaseFragment<FishkaWithdrawFragment.ViewHolder> {

    private String cardNumber;
    private WithdrawViewController withdrawController;
    private boolean hasPhone;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle args) {

        // Defaults to an empty string when the key is missing, so the title shows no number rather
        // than null.
        cardNumber = args.getString("args_card_number", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // Without a context nothing below runs, so the controller, button text, button state and
        // title are all left unset.
        if (context == null) {
            return;
        }
        withdrawController = new WithdrawViewController(context, bholder.withdrawView, null);
        hasPhone = SPManager.getUser().hasPhone();
        // Default button text, replaced below when the user has no phone.
        bholder.withdrawBtn.setButtonText(getString(R.string.fishka_withdraw_points));
        // With no phone, handleIfHasPhone changes the button text and shows the no-phone message.
        if (!hasPhone) handleIfHasPhone();
        // Independent of the phone check. With 99 points the button is disabled; with 100 it is
        // enabled.
        boolean enableWithdrawBtn = SPManager.getUser().getPoints() >= 100;
        enableWithdrawBtn(enableWithdrawBtn);

        bholder.titleTv.setText(getString(R.string.fishka_card_number_semicolon, cardNumber));
    }

    private void enableWithdrawBtn(boolean enable) {
        bholder.withdrawBtn.setEnabled(enable);
    }

    private void handleIfHasPhone() {
        // Text and message follow hasPhone, which onViewCreated sets before calling this.
        bholder.withdrawBtn.setButtonText(getString(hasPhone ? R.string.get_code : R.string.fishka_add_phone));
        showPhoneMsg(!hasPhone);
    }

    private void showPhoneMsg(boolean show) {
        bholder.noPhoneView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.layout_withdraw)
        View withdrawView;

        @BindView(R.id.fishka_withdraw_btn)
        ButtonWithLoader withdrawBtn;

        @BindView(R.id.title_card_number)
        TextView titleTv;

        @BindView(R.id.no_phone_msg)
        View noPhoneView;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.fishka_withdraw_btn)
        public void withdrawClick() {
            // Read at click time, so the amount currently entered in the withdraw layout is sent.
            int points = withdrawController.getPointsToWithdraw();
            loadScreen(Screen.FISHKA_PASSWORD_VERIFICATION, Screen.FISHKA_PASSWORD_VERIFICATION.createBundleArgs(cardNumber, points));
        }

        @OnClick(R.id.fishka_link_btn)
        public void linkClick() {

            String url = getResources().getString(R.string.fishka_rules_link);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }
}
