/*
 * Converts between epoch-millisecond timestamps, clock strings and second-based durations for
 * display. Nearly every method builds its own SimpleDateFormat per call, so no formatter is shared
 * between threads, and formats or parses in the device's default time zone. String timestamps are
 * read as decimal milliseconds: the stamp2Date family returns null for a null input, while the
 * bare parsing overloads throw on bad text. The count-down converters take seconds instead and
 * zero-pad each field. getDateFormatByTimestamp and getToday pick a localized resource string
 * through UIUtil and otherwise fall back to plain date formatting.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;

import com.SelsaNor.Wala.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;

public class TimeUtil {

    /**
     * Returns the current epoch time in milliseconds as a decimal string, the same form that
     * getTimeDifference and the String overloads below parse back.
     */
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        long timeStamp = c.getTimeInMillis();
        return timeStamp + "";
    }

    /**
     * Whole minutes elapsed since inherentTime, a millisecond string, e.g. a stamp 90,000 ms old
     * gives 1. A future stamp gives a negative count because the division truncates toward zero.
     * Long.parseLong throws NumberFormatException on null or non-numeric text.
     */
    public static int getTimeDifference(String inherentTime) {
        Calendar c = Calendar.getInstance();
        long elapsedMillis = c.getTimeInMillis() - Long.parseLong(inherentTime);
        return stamp2min(elapsedMillis);
    }

    /**
     * Truncating division by 60,000, e.g. 150,000 ms gives 2; the int cast keeps only the low 32
     * bits of the long quotient.
     */
    private static int stamp2min(long millis) {
        int min;
        int minuteInMillis = 1000 * 60;
        min = (int) (millis / minuteInMillis);
        return min;
    }

    private static int stamp2hours(long millis) {
        int hours;
        int hourInMillis = 1000 * 60 * 60;
        hours = (int) (millis / hourInMillis);
        return hours;
    }

    /**
     * The day length 86,400,000 still fits in an int, so the divisor does not overflow; e.g.
     * 172,800,000 ms gives 2.
     */
    public static int stamp2day(long millis) {
        int days;
        int dayInMillis = 1000 * 60 * 60 * 24;
        days = (int) (millis / dayInMillis);
        return days;
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm" in the default time zone; null yields null and non-numeric
     * text throws.
     */
    public static String stamp2Date(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (stamp != null) {
            date = s.format(new Date(Long.parseLong(stamp)));
        }
        return date;
    }

    /**
     * Same output as stamp2Date but with Locale.CHINA fixed for the formatter instead of the
     * device locale.
     */
    public static String stamp2DateChina(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (stamp != null) {
            date = s.format(new Date(Long.parseLong(stamp)));
        }
        return date;
    }

    /**
     * NumberUtils.toLong returns 0 for unparseable text, so bad input formats as the epoch date
     * instead of throwing.
     */
    public static String stamp2DateClear(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        if (stamp != null) {
            date = s.format(new Date(NumberUtils.toLong(stamp)));
        }
        return date;
    }

    /**
     * Slash-separated variant of stamp2DateClear, with the same fallback to 0 for unparseable
     * text.
     */
    public static String stampDateClear(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd");
        if (stamp != null) {
            date = s.format(new Date(NumberUtils.toLong(stamp)));
        }
        return date;
    }


    /**
     * Same as stamp2DateClear but with a caller-chosen locale for the formatter.
     */
    public static String stamp2DateClear(String stamp, Locale local) {
        String date = null;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", local);
        if (stamp != null) {
            date = sf.format(new Date(NumberUtils.toLong(stamp)));
        }
        return date;
    }


    /**
     * Zero is treated as "no time" and returns null, unlike the other long-based overloads, which
     * format 0 as the epoch.
     */
    public static String stamp2DateHour(long stamp) {
        String date = null;
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (stamp != 0) {
            date = dataFormat.format(new Date(stamp));
        }
        return date;
    }


    public static String stamp2DateHour(String stamp) {
        String date = null;
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (stamp != null) {
            date = dataFormat.format(new Date(Long.parseLong(stamp)));
        }
        return date;
    }


    /**
     * Time of day only, on a 24-hour clock; the date part is dropped.
     */
    public static String date2Hour(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
        if (stamp != null) {
            date = s.format(new Date(Long.parseLong(stamp)));
        }
        return date;
    }

    public static String date2Hour(long stamp) {
        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
        return s.format(new Date(stamp));
    }

    public static String date2Min(long stamp) {
        SimpleDateFormat s = new SimpleDateFormat("mm:ss");
        return s.format(new Date(stamp));
    }

    public static String date2Stamp(long stamp) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd");
        return s.format(new Date(stamp));
    }

    public static String date3Stamp(long stamp) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        return s.format(new Date(stamp));
    }

    /**
     * Parses "yyyy-MM-dd" as local midnight and returns its epoch milliseconds as a string. Any
     * failure, including a null argument, is caught and printed, and because date starts as new
     * Date() the current time is returned instead.
     */
    public static String date2Stamp(String date2Stamp) {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format.parse(date2Stamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime() + "";
    }

    /**
     * Minutes since midnight for an "HH:mm" string, e.g. "09:30" gives 9*60+30 = 570. On a parse
     * failure date keeps its initial value, so the current local time of day is used instead.
     */
    public static int time2minute(String hour2Minute) {
        int minute;
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("HH:mm");
        try {
            date = format.parse(hour2Minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int hour = date.getHours();
        int min = date.getMinutes();
        minute = hour * 60 + min;
        return minute;
    }


    /**
     * Inverse of time2minute with an unpadded hour: 570 gives "9:30" and 65 gives "1:05"; only the
     * minute gets a leading zero.
     */
    public static String minuet2Time(int minutes) {
        String time;
        int hour = minutes / 60;
        int min = minutes % 60;
        if (min < 10) {
            time = hour + ":" + "0" + min;
        } else {
            time = hour + ":" + min;
        }
        return time;
    }

    public static String getStringTime() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }

    public static String getChinaStringTime() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sf.format(date);
    }


    public static String stampToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Date(time));
    }

    /**
     * Formats the clock time of the instant as "HH:mm:ss" in the default time zone, not a
     * duration.
     */
    public static String stamp13ToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * The pattern comes from the caller; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String stampToDate(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    /**
     * Reads the string as a count of seconds, not milliseconds, e.g. "3725" gives 1 h, 125 s left,
     * 2 min, 5 s, so "01:02:05". The ternaries pad values 1 to 9, print "00" for zero or negative,
     * and print hours of 100 or more in full.
     */
    public static String getStringTime(String timestamp) {
        long timesamp = Long.parseLong(timestamp);
        long hour = timesamp / 3600;
        timesamp = timesamp % 3600;
        long minute = timesamp / 60;
        long second = timesamp % 60;
        String sHour = "00", sMinute = "00", sSecond = "00";
        sHour = String.valueOf(hour);
        sHour = (hour > 0 && hour < 10) ? "0"+hour : (hour > 0 ? String.valueOf(hour) : "00");
        sMinute = String.valueOf(minute);
        sMinute = (minute > 0 && minute < 10) ? "0"+minute : (minute > 0 ? String.valueOf(minute) : "00");
        sSecond = String.valueOf(second);
        sSecond = (second > 0 && second < 10) ? "0"+second : (second > 0 ? String.valueOf(second) : "00");
        return new StringBuilder(sHour).append(":").append(sMinute).append(":").append(sSecond).toString();
    }

    /**
     * Splits milliseconds into days, hours of the day and minutes; the names sHour, sMinute,
     * sSecond hold those three in that order. E.g. 90,061,000 ms gives s 90,061, m 1,501, h 25, so
     * days 1, hour 1, minute 1, which fill the three placeholders of R.string.format_time.
     */
    public static String getStringTime(Context context, long timestamp) {
        long s = timestamp / 1000;
        long m = s / 60;
        long h = m / 60;

        String sHour = String.valueOf(h / 24);
        String sMinute = String.valueOf(h % 24);
        String sSecond = String.valueOf(m % 60);
        String sThird = String.valueOf(s % 60);

        return String.format(context.getString(R.string.format_time), sHour, sMinute, sSecond);
    }

    /**
     * Same computation and resource format as getStringTime(Context, long).
     */
    public static String getNewStringTime(Context context, long timestamp) {
        long s = timestamp / 1000;
        long m = s / 60;
        long h = m / 60;

        String sHour = String.valueOf(h / 24);
        String sMinute = String.valueOf(h % 24);
        String sSecond = String.valueOf(m % 60);
        String sThird = String.valueOf(s % 60);

        return String.format(context.getString(R.string.format_time), sHour, sMinute, sSecond);
    }

    /**
     * Seconds to an optional "<n>day" prefix followed by [HH:]mm:ss, e.g. 90,061 gives day 1, hour
     * 1, minute 1, second 1, so "1day01:01:01", while 59 gives "00:59".
     */
    public static String convertNewSlotMachineCountDown(long second) {
        long day = second / 86400;
        second = second % 86400;
        long hour = second / 3600;
        second = second % 3600;
        long minute = second / 60;
        second = second % 60;

        String sDay = "", sHour = "00", sMinute = "00", sSecond = "00";
        sDay = String.valueOf(day);
        sDay = day > 0 ? day + "day" : "";
        sHour = String.valueOf(hour);
        sHour = (hour > 0 && hour < 10) ? "0"+hour : (hour > 0 ? String.valueOf(hour) : "00");
        sMinute = String.valueOf(minute);
        sMinute = (minute > 0 && minute < 10) ? "0"+minute : (minute > 0 ? String.valueOf(minute) : "00");
        sSecond = String.valueOf(second);
        sSecond = (second > 0 && second < 10) ? "0"+second : (second > 0 ? String.valueOf(second) : "00");

        String s = "";
        StringBuilder stringBuilder  = new StringBuilder();
        stringBuilder.append(sDay);
        // The hour segment is left out when it is zero, so spans under an hour show only mm:ss.
        if (!sHour.equals("00")) {
            stringBuilder.append(sHour).append(":");
        }
        stringBuilder.append(sMinute).append(":").append(sSecond);
        s = stringBuilder.toString();
        return s;
    }

    /**
     * Like convertNewSlotMachineCountDown without a day field, so hours can pass 23: 90,061 gives
     * "25:01:01".
     */
    public static String convertSlotMachineCountDown(long second) {
        long hour = second / 3600;
        second = second % 3600;
        long minute = second / 60;
        second = second % 60;

        String sHour = "00", sMinute = "00", sSecond = "00";
        sHour = String.valueOf(hour);
        sHour = (hour > 0 && hour < 10) ? "0"+hour : (hour > 0 ? String.valueOf(hour) : "00");
        sMinute = String.valueOf(minute);
        sMinute = (minute > 0 && minute < 10) ? "0"+minute : (minute > 0 ? String.valueOf(minute) : "00");
        sSecond = String.valueOf(second);
        sSecond = (second > 0 && second < 10) ? "0"+second : (second > 0 ? String.valueOf(second) : "00");

        String s = "";

        StringBuilder stringBuilder  = new StringBuilder();
        if (!sHour.equals("00")) {
            stringBuilder.append(sHour).append(":");
        }
        stringBuilder.append(sMinute).append(":").append(sSecond);
        s = stringBuilder.toString();
        return s;
    }

    /**
     * Always emits all three fields, e.g. 59 gives "00:00:59".
     */
    public static String convertSlotMachineCount(long second) {
        long hour = second / 3600;
        second = second % 3600;
        long minute = second / 60;
        second = second % 60;

        String sHour = "00", sMinute = "00", sSecond = "00";
        sHour = String.valueOf(hour);
        sHour = (hour > 0 && hour < 10) ? "0"+hour : (hour > 0 ? String.valueOf(hour) : "00");
        sMinute = String.valueOf(minute);
        sMinute = (minute > 0 && minute < 10) ? "0"+minute : (minute > 0 ? String.valueOf(minute) : "00");
        sSecond = String.valueOf(second);
        sSecond = (second > 0 && second < 10) ? "0"+second : (second > 0 ? String.valueOf(second) : "00");

        String s = "";

        s = sHour + ":" + sMinute + ":" + sSecond;
        return s;
    }

    /**
     * Minutes are not capped at 59: 3,725 seconds gives "62:05".
     */
    public static String convertRadioDelayedTime(int second) {
        long minute = second / 60;
        second = second % 60;

        String sMinute = "00", sSecond = "00";

        sMinute = String.valueOf(minute);
        sMinute = (minute > 0 && minute < 10) ? "0"+ minute : (minute > 0 ? String.valueOf(minute) : "00");

        sSecond = String.valueOf(second);
        sSecond = (second > 0 && second < 10) ? "0"+ second : (second > 0 ? String.valueOf(second) : "00");

        return sMinute + ":" + sSecond;
    }

    /**
     * Each unit is rounded down from the one before; months are 30-day blocks and years are 12 of
     * those (360 days). E.g. a delta of 7,200 s gives minutes 120 and hours 2 but days 0, so
     * hour_last with "2". A future timestamp gives a negative delta, fails every test and returns
     * just_now.
     */
    public static String getDateFormatByTimestamp(long timestamp) {
        long delta = System.currentTimeMillis() / 1000 - timestamp/ 1000;
        long minutes = delta / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long studies = days / 30;
        long years = studies / 12;

        // Tests run from the largest unit down, so the first unit that reaches 1 decides the
        // label.
        if (1L <= years) {
            return String.format(UIUtil.getString(R.string.year_last), Math.abs(years) + "");
        } else if (1L <= studies) {
            return String.format(UIUtil.getString(R.string.months_last), Math.abs(studies) + "");
        } else if (1L <= days) {
            return String.format(UIUtil.getString(R.string.day_last), Math.abs(days) + "");
        } else if (1L <= hours) {
            return String.format(UIUtil.getString(R.string.hour_last), Math.abs(hours) + "");
        } else if (1L <= minutes) {
            return String.format(UIUtil.getString(R.string.minutes_last), Math.abs(minutes) + "");
        } else if (1L <= delta) {
            return String.format(UIUtil.getString(R.string.second_last), Math.abs(delta) + "");
        } else {
            return UIUtil.getString(R.string.just_now);
        }
    }

    /**
     * Month and day only, "MM/dd"; null yields null.
     */
    public static String stamp2DateDay(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("MM/dd");
        if (stamp != null) {
            date = s.format(new Date(Long.parseLong(stamp)));
        }
        return date;
    }

    public static String stamp2DateYear(String stamp) {
        String date = null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd");
        if (stamp != null) {
            date = s.format(new Date(Long.parseLong(stamp)));
        }
        return date;
    }

    /**
     * Local midnight of the stamp's day: formatting to "yyyy-MM-dd" drops the time, and parsing
     * back yields 00:00 of that date, e.g. 15:20 becomes 00:00 the same day. A parse failure
     * returns 0.
     */
    public static Long getDayZeroTime(long stamp) {
        long zeroTime;
         SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
        String date = null;
        date = simp.format(new Date(stamp));
        try {
            zeroTime = simp.parse(date).getTime();
            LogUtil.i("TimeUtil","zeroTime ="+zeroTime);
        } catch (ParseException e) {
            e.printStackTrace();
            zeroTime = 0;
            LogUtil.i("TimeUtil","catch");
        }
        return  zeroTime;
    }

    public static String stamp2YMDHM(long stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dataFormat.format(new Date(stamp));
    }

    public static String stamp2YMDHM(String stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Long.valueOf throws on null or non-numeric text; there is no null check here.
        return dataFormat.format(new Date(Long.valueOf(stamp)));
    }

    public static String stamp2HMS(long stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss");
        return dataFormat.format(new Date(stamp));
    }

    public static String stamp2HM(String stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm");
        return dataFormat.format(new Date(Long.valueOf(stamp)));
    }


    public static String stamp2HM(long stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm");
        return dataFormat.format(new Date(stamp));
    }

    public static String stamp2MD(long stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("MM.dd");
        return dataFormat.format(new Date(stamp));
    }



    public static String stamp2MDHM(long stamp) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("MM.dd HH:mm");
        return dataFormat.format(new Date(stamp));
    }

    /**
     * Within the same calendar year, a DAY_OF_YEAR difference of -2 to 2 picks a localized day
     * word followed by "HH:mm"; any other difference, or a different year, gives the full
     * "yyyy-MM-dd HH:mm". A stamp on 31 December seen on 1 January therefore falls into the full
     * form.
     */
    public static String getToday(String stamp){
        Calendar newDay = Calendar.getInstance();
        newDay.setTime(new Date(System.currentTimeMillis()));
        Calendar inputDay = Calendar.getInstance();
        inputDay.setTime(new Date(Long.parseLong(stamp)));
        int newYear = newDay.get(Calendar.YEAR);
        int inputYear = inputDay.get(Calendar.YEAR);
        if (newYear == inputYear) {
            int dayDiffer = (inputDay.get(Calendar.DAY_OF_YEAR)) - (newDay.get(Calendar.DAY_OF_YEAR));
            if (dayDiffer == -2) {
                return UIUtil.getString(R.string.before_day) +" "+ stamp2HM(stamp);
            } else if (dayDiffer == -1) {
                return UIUtil.getString(R.string.yesterday) +" "+ stamp2HM(stamp);
            } else if (dayDiffer == 0) {
                return UIUtil.getString(R.string.today) +" "+ stamp2HM(stamp);
            } else if (dayDiffer == 1) {
                return UIUtil.getString(R.string.tomorrow) +" "+ stamp2HM(stamp);
            } else if (dayDiffer == 2) {
                return UIUtil.getString(R.string.after_day) +" "+ stamp2HM(stamp);
            } else {
                return stamp2YMDHM(stamp);
            }
        } else {
            return stamp2YMDHM(stamp);
        }

    }

    /**
     * True when both instants fall on the same local calendar date, whether or not that date is
     * the current day.
     */
    public static boolean isToday(long startTime, long endTime) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(startTime));
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime));
        if (start.equals(end)) {
            return true;
        }
        return false;
    }

}
