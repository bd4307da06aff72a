package mobi.renvelin.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Card row that slides left to show the button lying under it. The last child is the card, the
 * first the button; a release past half of the button's width leaves the card open, otherwise it
 * slides back.
 */
public class SwipeShowButtonFishkaView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeShowButtonFishkaView(Context context) {
        this(context, null);
    }

    public SwipeShowButtonFishkaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View card() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private float openOffset() {
        return getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View card = card();
        if (card == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = card.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View card = card();
        if (card == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + ev.getX() - downX;
                card.setTranslationX(Math.max(-openOffset(), Math.min(0, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean open = -card.getTranslationX() > openOffset() / 2;
                card.animate().translationX(open ? -openOffset() : 0).setDuration(150).start();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Closes the card at once, without animation.
     */
    public void resetCardImmediately() {
        View card = card();
        if (card == null) return;
        card.animate().cancel();
        card.setTranslationX(0);
    }
}
