/*
 * Converts between epoch milliseconds and yyyy-MM-dd HH:mm:ss text, and compares times by calendar
 * day, week and month in the device's default calendar. It also builds labels such as today,
 * yesterday, a full date, a month or a week title, and the createWhenTitle overloads combine the
 * parsers with checkIfSameDay and checkIfPrevDay against the current time. convertDateToWhen
 * measures the distance to a target time in several units at once, and When.getTrimValue picks the
 * largest unit that is not zero.
 */
package beta.framework.android.util;

import android.content.Context;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings({"unused"})
public class TimeUtils {

    public static final long MILLIS_IN_SECOND = 1000;
    public static final long MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60;
    public static final long MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60;
    public static final long MILLIS_IN_DAY = MILLIS_IN_HOUR * 24;
    public static final long DAYS_IN_WEEK = 7L;
    // These are fixed approximations: a month counts as 30 days and a year as 365.
    public static final long DAYS_IN_MONTH = 30L;
    public static final long DAYS_IN_YEAR = 365L;

    // No zone is set on the formatter, so it prints in the default zone: 12:00 UTC prints 14:00 at
    // UTC+2.
    public static String convertUTCTimeToHoursMinutes(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", LocaleUtils.getLocale());
        return sdf.format(new Date(date));
    }

    public static long convertUTCTimeToLocalMillis(String utcTime) {

        // Input is read as UTC and the result is plain epoch millis; null, empty or unparsable
        // text gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;

        if (utcTime != null && !utcTime.isEmpty()) {
            try {
                date = sdf.parse(utcTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return (date != null ? date.getTime() : 0);
        }

        return 0;
    }

    // Re-renders a UTC timestamp in the default zone with the same pattern, so 12:00:00 UTC
    // becomes 14:00:00 at UTC+2. Null, empty or unparsable input is returned unchanged.
    public static String convertUTCTimeToLocal(String utcTime) {

        SimpleDateFormat sdfBackend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfBackend.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;

        if (utcTime != null && !utcTime.isEmpty()) {
            try {
                date = sdfBackend.parse(utcTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return utcTime;
            }

            SimpleDateFormat sdfClient = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.getLocale());
            return sdfClient.format(date);
        }

        return utcTime;
    }

    public static String convertMillisToDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.getLocale());
        return sdf.format(new Date(millis));
    }

    //Useful if need to parse string to millis value
    public static long convertDateToMillis(String date) {
        // Parsed in the default zone, unlike convertUTCTimeToLocalMillis; failures and empty input
        // return 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.getLocale());

        long time = 0;

        if (date != null && !date.isEmpty()) {
            try {
                time = dateFormat.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    // True when itemTime falls on the calendar day after referenceTime. The reference is moved
    // forward one day and then year and day of year are compared; Calendar.add carries across the
    // year boundary.
    public static boolean checkIfPrevDay(long itemTime, long referenceTime) {

        Calendar itemCal = Calendar.getInstance();
        itemCal.setTimeInMillis(itemTime);

        Calendar referenceCal = Calendar.getInstance();
        referenceCal.setTimeInMillis(referenceTime);
        referenceCal.add(Calendar.DAY_OF_YEAR, 1);

        boolean isPrev = itemCal.get(Calendar.YEAR) == referenceCal.get(Calendar.YEAR) &&
                itemCal.get(Calendar.DAY_OF_YEAR) == referenceCal.get(Calendar.DAY_OF_YEAR);

        return isPrev;
    }

    // Year and day of year are read in the default zone, so the result depends on the device's
    // time zone.
    public static boolean checkIfSameDay(long itemTime, long referenceTime) {
        Calendar itemCal = Calendar.getInstance();

        itemCal.setTimeInMillis(itemTime);

        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(referenceTime);

        boolean isSameDay = itemCal.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR) &&
                itemCal.get(Calendar.DAY_OF_YEAR) == curCalendar.get(Calendar.DAY_OF_YEAR);

        return isSameDay;
    }

    // The calendar year, the week year from getWeekYear and WEEK_OF_YEAR must all match; week
    // numbering follows the default locale's first day of week.
    public static boolean checkIfSameWeek(long itemTime, long referenceTime) {
        Calendar itemCal = Calendar.getInstance();

        itemCal.setTimeInMillis(itemTime);

        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(referenceTime);

        boolean isSameDay = itemCal.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR) &&
                getWeekYear(itemCal) == getWeekYear(curCalendar) &&
                itemCal.get(Calendar.WEEK_OF_YEAR) == curCalendar.get(Calendar.WEEK_OF_YEAR);

        return isSameDay;
    }

    public static boolean checkIfSameMonth(long itemTime, long referenceTime) {
        Calendar itemCal = Calendar.getInstance();

        itemCal.setTimeInMillis(itemTime);

        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(referenceTime);

        boolean isSameMonth = itemCal.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR) &&
                itemCal.get(Calendar.MONTH) == curCalendar.get(Calendar.MONTH);

        return isSameMonth;
    }

    public static String createWhenTitle(String date, boolean isUtc) {
        return createWhenTitle(FrameworkLoader.getContext(), date, isUtc);
    }

    public static String createWhenTitle(Context context, String date, boolean isUtc) {
        // Null or empty input is returned as is; text that fails to parse becomes 0 and is
        // formatted as the day of the epoch.
        if (GeneralUtils.isNullOrEmpty(date)) {
            return date;
        }

        long itemTime = 0;

        if (isUtc) {
            itemTime = convertUTCTimeToLocalMillis(date);
        } else {
            itemTime = convertDateToMillis(date);
        }

        long curTime = System.currentTimeMillis();

        if (checkIfSameDay(itemTime, curTime)) {
            return context.getResources().getString(R.string.today);
        } else {
            // This argument order asks whether now is the day after itemTime, which means the item
            // was yesterday.
            if (checkIfPrevDay(curTime, itemTime)) {
                return context.getResources().getString(R.string.yesterday);
            }

            // Tomorrow, later days and anything before yesterday show the day, the full month name
            // and the year in the app locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", LocaleUtils.getLocale());
            return sdf.format(new Date(itemTime));
        }
    }

    public static String createWhenTitle(long itemTime) {
        return createWhenTitle(FrameworkLoader.getContext(), itemTime);
    }

    public static String createWhenTitle(Context context, long itemTime) {
        long curTime = System.currentTimeMillis();

        if (checkIfSameDay(itemTime, curTime)) {
            return context.getResources().getString(R.string.today);
        } else {
            if (checkIfPrevDay(curTime, itemTime)) {
                return context.getResources().getString(R.string.yesterday);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", LocaleUtils.getLocale());
            return sdf.format(new Date(itemTime));
        }
    }

    public static String createWhenTitleMonth(long itemTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", LocaleUtils.getLocale());
        return sdf.format(new Date(itemTime));
    }

    public static String createWhenTitleWeek(long itemTime) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(itemTime);

        // The week year comes first, so a late-December day counted in week 1 of year Y+1 is
        // titled with Y+1; Locale.ENGLISH keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%d. Week %d", getWeekYear(calendar), calendar.get(Calendar.WEEK_OF_YEAR));
    }

    // Year to which the calendar's WEEK_OF_YEAR belongs.
    private static int getWeekYear(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Week 1 reported in December belongs to the next year, and week 52 or 53 reported in
        // January belongs to the previous one.
        if (week == 1 && month == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week >= 52 && month == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }

    public static When convertDateToWhen(long endTime) {
        When when = new When();

        // A positive diff means endTime is ahead; a negative diff means it has passed.
        long diff = endTime - System.currentTimeMillis();

        // Each unit divides the whole diff separately and is not a remainder, so 90 minutes gives
        // HOURS 1, MINUTES 90 and SECONDS 5400. Division truncates toward zero, so minus 90
        // minutes gives HOURS -1.
        long years = diff / 31556735156L;
        long months = diff / 2592000000L;
        long days = diff / MILLIS_IN_DAY;
        long hours = diff / MILLIS_IN_HOUR;
        long minutes = diff / MILLIS_IN_MINUTE;
        long seconds = diff / MILLIS_IN_SECOND;
        long millis = diff;

        // All seven units are stored, so a When built here never takes getValue's missing-key
        // branch.
        when.values.put(When.TimeFormat.MILLIS, millis);
        when.values.put(When.TimeFormat.SECONDS, seconds);
        when.values.put(When.TimeFormat.MINUTES, minutes);
        when.values.put(When.TimeFormat.HOURS, hours);
        when.values.put(When.TimeFormat.DAYS, days);
        when.values.put(When.TimeFormat.MONTHS, months);
        when.values.put(When.TimeFormat.YEARS, years);

        return when;
    }

    public static class When {
        public final HashMap<TimeFormat, Long> values = new HashMap<>();

        public enum TimeFormat {
            MILLIS,
            SECONDS,
            MINUTES,
            HOURS,
            DAYS,
            MONTHS,
            YEARS;

            /**
             * Largest unit first; getTrimValue depends on this order.
             */
            public static TimeFormat[] getDescending() {
                return new TimeFormat[]{YEARS, MONTHS, DAYS, HOURS, MINUTES, SECONDS, MILLIS};
            }

            public static TimeFormat[] getAscending() {
                return new TimeFormat[]{MILLIS, SECONDS, MINUTES, HOURS, DAYS, MONTHS, YEARS};
            }
        }

        /**
         * T is a non-static inner class, so each T is tied to a When instance; value keeps its
         * sign, and isPast reads it.
         */
        public class T {
            protected final long value;
            protected final TimeFormat timeFormat;

            public T(long value, TimeFormat timeFormat) {
                this.value = value;
                this.timeFormat = timeFormat;
            }

            public long getValueUnsigned() {
                return Math.abs(value);
            }

            public long getValue() {
                return value;
            }

            public TimeFormat getTimeFormat() {
                return timeFormat;
            }

            public boolean isPast() {
                return value < 0;
            }
        }

        public long getValue(TimeFormat timeFormat) {
            // Absent units read as 0, which getTrimValue treats as empty.
            if (!values.containsKey(timeFormat)) {
                return 0;
            }

            return values.get(timeFormat);
        }

        public long getValueUnsigned(TimeFormat timeFormat) {
            return Math.abs(getValue(timeFormat));
        }

        /**
         * Scans from YEARS down and returns the first non-zero unit. For example, 90 minutes gives
         * T(1, HOURS), and minus 90 minutes gives T(-1, HOURS) with isPast true; when every unit
         * is zero the result is T(0, MILLIS).
         */
        public T getTrimValue() {

            TimeFormat timeFormatFound = TimeFormat.MILLIS;
            long foundValue = 0;

            for (TimeFormat timeFormat : TimeFormat.getDescending()) {
                long tempValue = getValue(timeFormat);

                if (tempValue != 0) {
                    timeFormatFound = timeFormat;
                    foundValue = tempValue;
                    break;
                }
            }

            return new T(foundValue, timeFormatFound);
        }
    }
}
