/*
 * Turns epoch-millisecond timestamps into display strings, parses a plain date string back into
 * millis, names months and weekdays from string resources, spells out durations with plural
 * resources, and moves Calendar objects to the start of a day or month. Every formatter builds a
 * new SimpleDateFormat on each call, so no formatter state is shared between threads. Those
 * formatters use the locale from LocaleUtils and the device's default time zone, except the GMT
 * clock formatter. The range formatters combine the single-date formatters with Android's
 * DateUtils, and the resource-based methods need AppLoader.applicationContext to be set before
 * they run.
 */
package mobi.renvelin.android.utils;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import beta.framework.android.util.LocaleUtils;
import beta.framework.android.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;

public class MTimeUtils extends TimeUtils {
    /**
     * Prints the two-digit day, the full month name in the LocaleUtils locale, and the four-digit
     * year, in the default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertMillisToDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", LocaleUtils.getLocale());
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * Same date as the method above but all numeric, so a day-of-month of 5 prints as "05"
     * followed by two-digit month and year after dots.
     */
    public static String convertMillisToDateDotSeparator(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", LocaleUtils.getLocale());
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Prefixes the dotted date with the full weekday name in the LocaleUtils locale, so the text
     * language follows that locale, not the device default.
     */
    public static String convertMillisToDateWithWeekDay(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, dd.MM.yyyy", LocaleUtils.getLocale());
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }
    public static String convertMillisToDateWithWeekDayAndFullMonth(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", LocaleUtils.getLocale());
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Forces GMT and no locale, so the input is read as a clock offset: 3,661,000 ms prints
     * "01:01:01" on any device, and 90,000,000 ms (25 hours) wraps to "01:00:00".
     */
    public static String convertUTCTimeToHoursMinutesSecondsGMT(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(new Date(date));
    }

    /**
     * DateUtils shows only the times here and reads the 12/24-hour preference from the application
     * context, so the context must already exist.
     */
    public static String formatTimeRange(long timeStart, long timeEnd) {
        return DateUtils.formatDateRange(
                AppLoader.applicationContext,
                timeStart,
                timeEnd,
                DateUtils.FORMAT_SHOW_TIME
        );
    }

    /**
     * The weekday date comes from the start time alone, so an end on a later day is not reflected
     * in the date part.
     */
    public static String formatTimeRangeWithDate(long timeStart, long timeEnd) {
        return formatTimeRange(timeStart, timeEnd) + " " + convertMillisToDateWithWeekDay(timeStart);
    }

    /**
     * Puts the full date on its own line above the time range, so the caller's view must allow two
     * lines.
     */
    public static String formatTimeRangeWithExtendedDate(long timeStart, long timeEnd) {
        return convertMillisToDateWithWeekDayAndFullMonth(timeStart) + '\n' + formatTimeRange(timeStart, timeEnd);
    }

    @SuppressLint("SimpleDateFormat")
    public static long convertDateWithoutTimeToMillis(String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale());
        long millis = 0;
        if (dateFormat != null && !dateFormat.isEmpty()) {
            try {
                Date date = sdf.parse(dateFormat);
                millis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return millis;
    }

    /**
     * Expects the 0-based Calendar month constant, so 2 gives the March string; any value outside
     * 0 to 11, such as 12, falls to the default and prints as its digits before the year.
     */
    public static String getMonthYearString(int year, int monthInt) {
        int monthResId;
        switch (monthInt) {
            case Calendar.JANUARY:
                monthResId = R.string.january;
                break;

            case Calendar.FEBRUARY:
                monthResId = R.string.february;
                break;

            case Calendar.MARCH:
                monthResId = R.string.march;
                break;

            case Calendar.APRIL:
                monthResId = R.string.april;
                break;

            case Calendar.MAY:
                monthResId = R.string.may;
                break;

            case Calendar.JUNE:
                monthResId = R.string.june;
                break;

            case Calendar.JULY:
                monthResId = R.string.july;
                break;

            case Calendar.AUGUST:
                monthResId = R.string.august;
                break;

            case Calendar.SEPTEMBER:
                monthResId = R.string.september;
                break;

            case Calendar.OCTOBER:
                monthResId = R.string.october;
                break;

            case Calendar.NOVEMBER:
                monthResId = R.string.november;
                break;

            case Calendar.DECEMBER:
                monthResId = R.string.december;
                break;
            default:
                monthResId = -1;
                break;
        }


        // Locale.ENGLISH keeps the year in ASCII digits whatever the device locale is, while the
        // month text still comes from localized resources.
        String month = monthResId == -1 ? String.valueOf(monthInt) : AppLoader.applicationContext.getString(monthResId);
        return String.format(Locale.ENGLISH, "%s %d", month, year);
    }

    /**
     * Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so 0 or 8 returns just the digit.
     */
    public static String getDayOfWeekString(int dayOfWeek) {
        int monthResId;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                monthResId = R.string.sun;
                break;

            case Calendar.MONDAY:
                monthResId = R.string.mon;
                break;

            case Calendar.TUESDAY:
                monthResId = R.string.tue;
                break;

            case Calendar.WEDNESDAY:
                monthResId = R.string.wed;
                break;

            case Calendar.THURSDAY:
                monthResId = R.string.thu;
                break;

            case Calendar.FRIDAY:
                monthResId = R.string.fri;
                break;

            case Calendar.SATURDAY:
                monthResId = R.string.sat;
                break;

            default:
                monthResId = -1;
                break;
        }

        return monthResId != -1 ? AppLoader.applicationContext.getResources().getString(monthResId) : String.valueOf(dayOfWeek);
    }

    /**
     * Drops seconds: 5,430,000 ms gives hours 1 and minutes 30, which prints "1 " plus the hour
     * label, a space, then "30 " plus the minute label. Zero parts are left out, so 45,000 ms
     * returns an empty string.
     */
    public static String createDurationOnlyString(long duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        // Takes the remainder after whole hours, so minutes stay within 0 to 59 no matter how many
        // hours there are.
        long minutes = (duration % (60 * 60 * 1000)) / (60 * 1000);
        // The counts pick the plural form, so 1 and 2 can get different labels; the int cast
        // matters only past about 2 billion hours.
        String hoursLabel = getHoursResString((int) hours);
        String minutesLabel = getMinutesResString((int) minutes);
        // The separating space is added only when both parts are present, so a whole-hour or
        // minutes-only duration has no stray space.
        return String.format(Locale.getDefault(), "%s%s",
                hours == 0 ? "" : String.format(Locale.getDefault(),
                        "%d %s",
                        hours,
                        hoursLabel),
                ((minutes > 0) && hours != 0 ? " " : "")
                        + (minutes == 0 ? "" : String.format(Locale.getDefault(),
                        "%d %s",
                        minutes,
                        minutesLabel)));
    }

    public static String getHoursResString(int hours) {
        return AppLoader.applicationContext.getResources().getQuantityString(R.plurals.hour, hours);
    }

    public static String getMinutesResString(int minutes) {
        return AppLoader.applicationContext.getResources().getQuantityString(R.plurals.minute, minutes);
    }

    /**
     * Gives local midnight of the timestamp's day in the default zone, which lets two timestamps
     * from the same day compare equal.
     */
    public static long getDayFromStart(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        setStartOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Leaves year and month untouched and resets day and time, so a Calendar anywhere in a month
     * lands on its first day at midnight.
     */
    public static void setStartOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Month is Calendar's 0-based value, so the list for a day in January holds 0 in the middle;
     * equal lists mean the same calendar day.
     */
    public static List<Integer> calendarDayToList(Calendar calendar) {
        return Arrays.asList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
