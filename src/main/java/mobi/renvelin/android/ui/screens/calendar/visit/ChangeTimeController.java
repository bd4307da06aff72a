package mobi.renvelin.android.ui.screens.calendar.visit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import beta.framework.android.FrameworkLoader;

import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.utils.MTimeUtils;

/**
 * Holds a visit's start time and duration and lets the user change them: date and time through
 * pickers, duration through a popup of multiples of the visit interval. Times are kept in the
 * device's zone and read back in seconds.
 */
public class ChangeTimeController {

    public interface DatePickerCallBack {
        void datePicked(int year, int month, int day);
    }

    public interface TimePickerCallBack {
        void timePicked(int hour, int minute);
    }

    private final Context context;
    private final Calendar start = Calendar.getInstance();
    private long durationMillis;
    private int visitType;
    private boolean hasInitialTime;
    private TextView dateTv, timeTv, durationTv;

    public ChangeTimeController(Context context, long timeFromMillis, FragmentManager fragmentManager) {
        this.context = context;
        start.setTimeInMillis(timeFromMillis);
        durationMillis = intervalMinutes() * 60_000L;
    }

    /** The visit interval in minutes (the server gives it in seconds), at least one minute. */
    private static int intervalMinutes() {
        return Math.max(1, FrameworkLoader.getVisitInterval() / 60);
    }

    /**
     * Every start time on the visit-interval grid over one day, for the time picker.
     */
    public static Timepoint[] generateAvailableTimes() {
        int step = intervalMinutes();
        ArrayList<Timepoint> times = new ArrayList<>();
        for (int minutes = 0; minutes < 24 * 60; minutes += step) {
            times.add(new Timepoint(minutes / 60, minutes % 60));
        }
        return times.toArray(new Timepoint[0]);
    }

    public void setInitialDuration(long durationMillis) {
        if (durationMillis > 0) this.durationMillis = durationMillis;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }

    public void setHasInitialTime(boolean hasInitialTime) {
        this.hasInitialTime = hasInitialTime;
    }

    /**
     * Fills the layout with the date, time and duration fields. Without an initial time the start
     * is the next interval step from now.
     */
    public void create(View layout, boolean showType) {
        if (!hasInitialTime) {
            int step = intervalMinutes();
            start.setTimeInMillis(System.currentTimeMillis());
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            start.add(Calendar.MINUTE, step - start.get(Calendar.MINUTE) % step);
        }
        if (!(layout instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) layout;
        dateTv = addField(group, v -> MDialogsManager.showDatePickerDialog(context, this::onDatePicked,
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)));
        timeTv = addField(group, v -> MDialogsManager.showTimePickerDialog(context, this::onTimePicked,
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)));
        durationTv = addField(group, v -> new DurationPopup(context, v, durations(), minutes -> {
            durationMillis = minutes * 60_000L;
            updateViews();
        }).show());
        updateViews();
    }

    private TextView addField(ViewGroup group, View.OnClickListener listener) {
        TextView field = new TextView(context);
        field.setOnClickListener(listener);
        group.addView(field);
        return field;
    }

    private long[] durations() {
        long[] result = new long[8];
        for (int i = 0; i < result.length; i++) result[i] = (long) intervalMinutes() * (i + 1);
        return result;
    }

    private void onDatePicked(int year, int month, int day) {
        start.set(year, month, day);
        updateViews();
    }

    private void onTimePicked(int hour, int minute) {
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        updateViews();
    }

    private void updateViews() {
        if (dateTv == null) return;
        dateTv.setText(MTimeUtils.convertMillisToDate(start.getTimeInMillis()));
        timeTv.setText(MTimeUtils.formatTimeRange(start.getTimeInMillis(), start.getTimeInMillis() + durationMillis));
        durationTv.setText(context.getString(R.string.visit_duration_minutes, durationMillis / 60_000L));
    }

    public long getTimeFromInSec() {
        return start.getTimeInMillis() / 1000L;
    }

    public long getTimeToInSec() {
        return (start.getTimeInMillis() + durationMillis) / 1000L;
    }

    /**
     * Drops the views; the held time stays readable.
     */
    public void destroy() {
        dateTv = timeTv = durationTv = null;
    }
}
