package mobi.renvelin.android.ui.views.timerPip;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a TimerCircle's sector from its current angle to newAngle, evenly over the animation's
 * duration (so a countdown of N ms empties the circle in N ms).
 */
public class TimerCircleAngleAnimation extends Animation {

    private final TimerCircle circle;
    private final float oldAngle;
    private final float newAngle;

    public TimerCircleAngleAnimation(int newAngle, TimerCircle circle) {
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
        this.circle = circle;
        setInterpolator(new LinearInterpolator());
        setFillAfter(true);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        circle.setAngle(oldAngle + (newAngle - oldAngle) * interpolatedTime);
    }
}
