package mobi.renvelin.android.ui.screens.exchange;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.utils.SPManager;

/**
 * Fills the withdraw block of the Fishka and LikiWiki withdraw screens: the user's points and the
 * amount to move, changed in steps of 100 between 100 and the whole hundreds the user holds.
 */
public class WithdrawViewController {

    public static final int STEP = 100;

    private final Context context;
    private final Listener listener;
    private final int maxPoints;
    private int pointsToWithdraw;

    private final TextView valueTv;
    private final View minusBtn;
    private final View plusBtn;
    private final View exchangeBox;

    /**
     * withdrawView is the layout_withdraw_points block that the screen's layout includes.
     */
    public WithdrawViewController(Context context, View withdrawView, Listener listener) {
        this.context = context;
        this.listener = listener;

        int points = (int) SPManager.getUser().getPoints();
        // Only whole hundreds can be moved: 1250 points allow at most 1200.
        maxPoints = points / STEP * STEP;
        pointsToWithdraw = Math.min(STEP, maxPoints);

        ((TextView) withdrawView.findViewById(R.id.withdraw_points_available))
                .setText(context.getString(R.string.withdraw_points_available, points));
        valueTv = withdrawView.findViewById(R.id.withdraw_points_value);
        minusBtn = withdrawView.findViewById(R.id.withdraw_minus);
        plusBtn = withdrawView.findViewById(R.id.withdraw_plus);
        exchangeBox = withdrawView.findViewById(R.id.withdraw_exchange_box);

        minusBtn.setOnClickListener(v -> setPointsToWithdraw(pointsToWithdraw - STEP));
        plusBtn.setOnClickListener(v -> setPointsToWithdraw(pointsToWithdraw + STEP));
        updateViews();
    }

    public int getPointsToWithdraw() {
        return pointsToWithdraw;
    }

    public void showEchangeBox(boolean show) {
        exchangeBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setPointsToWithdraw(int points) {
        // Out-of-range steps are ignored, so the amount stays between 100 and the maximum.
        if (points < STEP || points > maxPoints) return;
        pointsToWithdraw = points;
        updateViews();
        if (listener != null) listener.onPointsChanged(pointsToWithdraw);
    }

    private void updateViews() {
        valueTv.setText(context.getString(R.string.withdraw_points_value, pointsToWithdraw));
        minusBtn.setEnabled(pointsToWithdraw - STEP >= STEP);
        plusBtn.setEnabled(pointsToWithdraw + STEP <= maxPoints);
    }

    public interface Listener {
        void onPointsChanged(int points);
    }
}
