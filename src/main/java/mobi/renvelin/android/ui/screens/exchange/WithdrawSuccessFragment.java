/*
 * Reads a title, two amounts, a message and an image resource from the arguments in
 * unpackArguments, and puts them on the views in onViewCreated, so the views show whatever was
 * stored there. The done button and the back key both leave through handleBackPressed, which pops
 * back to the first of three screens it can find.
 */
package mobi.renvelin.android.ui.screens.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.GeneralUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.ui.base.MainBaseFragment;

/**
 * Shown after a points transfer to a Fishka card or to LikiWiki went through: the points moved,
 * the amount to be credited and the server's message.
 */
@Container(layout = R.layout.fragment_withdraw_success)
public class WithdrawSuccessFragment extends MainBaseFragment<WithdrawSuccessFragment.ViewHolder> {

    private String title;
    private int value;
    private int valueEnrollment;
    private String msg;
    private int image;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        super.unpackArguments(args);

        // Missing strings become empty and missing ints become 0.
        title = args.getString("args_withdraw_title", "");
        value = args.getInt("args_withdraw_value");
        valueEnrollment = args.getInt("args_withdraw_value_enrollment");
        msg = args.getString("args_withdraw_msg", "");
        image = args.getInt("args_withdraw_image");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An image value of 0 means no image was passed, so the image from the layout stays in
        // place.
        if (image != 0)
            bholder.imageView.setImageResource(image);
        bholder.titleTv.setText(title);
        // Both format strings take an int: a value of 500 fills the placeholder with 500, and a
        // missing value shows 0.
        bholder.valueTv.setText(getString(R.string.withdraw_success_value, value));
        bholder.enrollmentTv.setText(getString(R.string.withdraw_success_enrollment, valueEnrollment));
        bholder.msgTv.setText(msg);
        // The message row is hidden when the text is empty, which includes the default used when
        // the message is missing.
        bholder.msgTv.setVisibility(GeneralUtils.isNullOrEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    /**
     * Back leaves the whole transfer flow: to the card or LikiWiki details, else to the exchange.
     */
    @Override
    public boolean handleBackPressed() {
        // FISHKA_DETALS is tried first, then LIKIWIKI_DETALS, then EXCHANGE, and the first screen
        // that popToScreen reaches ends the search. If none is reached, the result of the last
        // popToScreen call is returned.
        if (popToScreen(Screen.FISHKA_DETALS)) {
            return true;
        }
        if (popToScreen(Screen.LIKIWIKI_DETALS)) {
            return true;
        }
        return popToScreen(Screen.EXCHANGE);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.withdraw_success_image)
        ImageView imageView;

        @BindView(R.id.withdraw_success_title)
        TextView titleTv;

        @BindView(R.id.withdraw_success_value)
        TextView valueTv;

        @BindView(R.id.withdraw_success_enrollment)
        TextView enrollmentTv;

        @BindView(R.id.withdraw_success_msg)
        TextView msgTv;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.withdraw_success_btn)
        public void onDoneClick() {
            // When handleBackPressed returns false, done falls back to a plain single back step.
            if (!handleBackPressed())
                backPressed();
        }
    }
}
