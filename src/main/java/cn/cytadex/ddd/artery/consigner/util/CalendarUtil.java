/*
 * Converts between epoch milliseconds, Date objects and text in fixed patterns, and builds
 * duration strings and day lists. Most output goes through getDateTimeString, which sets strict
 * mode and the GMT+8 zone on the formatter it is given. The static formatters are shared, so those
 * settings stay on them for later calls. Methods that format a millisecond string add
 * App.mServerTimeOffset first, while the Date overloads, getCurTime and getDateToString do not.
 * parseTime, parseDate and getDate return 0 or null on bad input instead of throwing.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间类工具
 */
public class CalendarUtil
{
    private static final String	TAG	= CalendarUtil.class.getSimpleName();
    private static SimpleDateFormat mFormat	= new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat mFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat mFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat mFormatDate	= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static SimpleDateFormat mFormatDate2	= new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());




    /**
     * 日期格式化
     */
    public static  String getDateTimeString(Date date, SimpleDateFormat df)
    {
        // Both settings are applied to the caller's formatter object itself, so passing a shared
        // static formatter changes it for every later parse or format call on it.
        df.setLenient(false);
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));//修改时区
        return df.format(date);
    }


    /**
     * 服务器时间转时分秒
     */
    public static String format(long time)
    {
        // Delegates to convert, so negative input yields an empty string.
        return convert(time);

    }
    /**************************
     * 时间单位换算
     * @param time           要转换的毫秒数
     * @return               天时分秒的字符串
     **************************/
    private static String convert(long time)
    {
        String str = "";
        if (time < 0)
        {
            return str;
        }

        int minute;
        int second;
        // Works in whole seconds, so the millisecond remainder is dropped; for 90061000 ms, temp
        // is 90061, giving day 1, hour 25 % 24 = 1, minute 1501 % 60 = 1 and second 1, so the
        // result is 1天1时1分1秒.
        long temp = time / 1000L;
        int day = (int) (temp / 60 / 60 / 24);
        int hour = (int) (temp / 60 / 60 % 24);
        minute = (int) (temp / 60 % 60);
        second = (int) (temp % 60);

        // Each unit is appended only when nonzero, so 3600000 ms gives just 1时, and zero or
        // anything under 1000 ms gives an empty string.
        if(day!=0)
        {
            str += day + "天";
        }
        if(hour!=0)
        {
            str += hour + "时";
        }
        if(minute!=0)
        {
            str += minute + "分";
        }
        if(second!=0)
        {
            str += second + "秒";
        }

        return str;
    }



    public static long parseTime(String time, SimpleDateFormat format)
    {
        long timeLong = 0;
        Date date = null;
        try {
            // Parsing uses the given formatter's current zone and leniency, which
            // getDateTimeString may already have changed on a shared instance.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves date null, and the method returns 0 rather than throwing.
        if(date == null)
        {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        timeLong = calendar.getTimeInMillis();
        return timeLong;

    }

    public static Date parseDate(String time)
    {
        Date date = null;
        try {
            // Expects yyyy-MM-dd text and returns null when parsing fails.
            date = mFormatDate.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    //获得当前年月日时分秒
    public static String getCurTime(){
        // Uses the device clock without App.mServerTimeOffset and formats with seconds in GMT+8.
        long time_long = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time_long);
        return getDateTimeString(calendar.getTime(), mFormat3);
    }

    //获取往后天数对应的时间
    public static String getDateByAdd(int day){
        long time_long = System.currentTimeMillis();
        // The 1000L literal makes the product long, so large day counts do not overflow int; day 1
        // adds 86400000 ms, and a negative day moves backwards.
        time_long += day*1000L*60*60*24;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time_long);
        return getDateTimeString(calendar.getTime(), mFormatDate);
    }
    /**
     * Same as getDateByAdd, but formats the result with the yyyy年MM月dd日 pattern.
     */
    public static String getDateByAdd3(int day){
        long time_long = System.currentTimeMillis();
        time_long += day*1000L*60*60*24;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time_long);
        return getDateTimeString(calendar.getTime(), mFormatDate2);
    }

    /***
     * 获取当前的服务器时间
     * @return 1452762884000
     */
    public static long getCurTimestamp()
    {
        // Shifts the device clock by App.mServerTimeOffset, the same offset the string formatters
        // add.
        long timestamp = System.currentTimeMillis() + App.mServerTimeOffset;
        return timestamp;
    }

    /***
     * 时间戳转成年月日时分
     * @param time 1452762884000L
     * @return 2016-01-14 14:14
     */
    public static String formatTime(String time)
    {
        String timeS;
        // Null or empty input gives an empty string; any other text must be a whole number of
        // milliseconds, or Long.parseLong throws NumberFormatException.
        if(TextUtils.isEmpty(time))
        {
            timeS = "";
        }
        else
        {
            long timeL = Long.parseLong(time) + App.mServerTimeOffset;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeL);
            timeS = getDateTimeString(calendar.getTime(), mFormat);
        }
        return timeS;
    }
    /***
     * Date转成年月日时分
     * @return 2016-01-14 14:14
     */
    public static String formatTime(Date time)
    {
        String timeS;
        // Formats the Date as it is, without adding App.mServerTimeOffset.
        if(time == null)
        {
            timeS = "";
        }
        else
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time.getTime());
            timeS = getDateTimeString(calendar.getTime(), mFormat);
        }
        return timeS;
    }
    /***
     * 时间戳转成年月日
     * @param time 1452762884000L
     * @return 2016-01-14
     */
    public static String formatDate(String time)
    {
        String timeS;
        if(TextUtils.isEmpty(time))
        {
            timeS = "";
        }
        else
        {
            // Adds App.mServerTimeOffset before formatting, and shares formatTime(String)'s
            // handling of empty and non-numeric input.
            long timeL = Long.parseLong(time) + App.mServerTimeOffset;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeL);
            timeS = getDateTimeString(calendar.getTime(), mFormatDate);
        }
        return timeS;
    }

    /***
     * Date转成年月日
     * @return 2016-01-14
     */
    public static String formatDate(Date date)
    {
        String timeS;
        if(date == null)
        {
            timeS = "";
        }
        else
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timeS = getDateTimeString(calendar.getTime(), mFormatDate);
        }
        return timeS;
    }
    /*** 获得当前日期的时间戳 */
    public static long getCurDate()
    {
        long curTime = 0L;
        Calendar calendar = Calendar.getInstance();
        // Zeroing hour, minute, second and millisecond gives the start of today in the device's
        // default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        curTime = calendar.getTimeInMillis();
        return curTime;
    }
    /*** 获得当前日期的格式化时间 */
    public static String getCurFormatDate()
    {
        // The midnight value goes through formatDate(String), so App.mServerTimeOffset is added
        // and the date is printed in GMT+8 rather than in the device zone.
        return formatDate("" + getCurDate());
    }
    /***
     * 时间戳转成月日时分
     * @param time 1452762884000L
     * @return 01月14日 02:14
     */
    public static String formatMonthDay(String time)
    {
        String timeS;
        if(TextUtils.isEmpty(time))
        {
            timeS = "";
        }
        else
        {
            // A new 12-hour (hh) formatter is built on each call, so the GMT+8 setting from
            // getDateTimeString does not reach the shared formatters.
            SimpleDateFormat mFormatDate	= new SimpleDateFormat("MM月dd日 hh:mm", Locale.getDefault());
            long timeL = Long.parseLong(time) + App.mServerTimeOffset;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeL);
            timeS = getDateTimeString(calendar.getTime(), mFormatDate);
            timeS = timeS.replace("PM", "下午").replace("AM", "上午").replace("pm", "下午").replace("am", "上午");
        }
        return timeS;
    }

    /**
     * @Title: isDateBigger
     * @Description: 比较两个字符串代表的日期大小
     * @param date
     * @param reference
     */
    public static boolean isDateBigger(String date, String reference)
    {
        boolean flag = false;
        // Compares only the yyyy-MM-dd part; if either string fails to parse, the method returns
        // false.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date);
            dt2 = sdf.parse(reference);
        } catch (ParseException e) {
            e.printStackTrace();
            return flag;
        }
        // Equal dates count as bigger, so two identical strings return true.
        if (dt1.getTime()>=dt2.getTime()) {
            flag = true;
        }else if (dt1.getTime()<dt2.getTime()) {
            flag = false;
        }
        return flag;
    }

    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        // Formats in the device's default time zone with no offset, since it bypasses
        // getDateTimeString.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //判断date是否在time前后minMin到maxMin分钟的范围内
    public static boolean checkTime(Date date,Date time,int minMin,int maxMin){
        // The window runs from time plus minMin to time plus maxMin minutes, with both ends
        // inclusive; with time at 10:00, minMin -5 and maxMin 10, any date from 09:55 to 10:10
        // returns true.
        Calendar calendar1=Calendar.getInstance();
        calendar1.setTime(time);
        calendar1.add(Calendar.MINUTE,minMin);

        Calendar calendar2=Calendar.getInstance();
        calendar2.setTime(time);
        calendar2.add(Calendar.MINUTE,maxMin);

        long current=date.getTime();
        if(calendar1.getTimeInMillis()<=current&&current<=calendar2.getTimeInMillis()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 毫秒戳转Date
     * @param dateStr
     * @return
     */
    public static Date getDate(String dateStr) {
        Date date = null;
        // Null, empty or non-numeric input returns null, and no offset is added.
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                long dateLong = Long.parseLong(dateStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateLong);
                date = calendar.getTime();
            }catch (Exception e) {
                date = null;
            }
        }
        return date;
    }

    public static String formatMonthDate(String time)
    {
        String timeS;
        if(TextUtils.isEmpty(time))
        {
            timeS = "";
        }
        else
        {
            // Shows month and day only, using a new formatter built on each call.
            SimpleDateFormat mFormatDate	= new SimpleDateFormat("MM月dd日", Locale.getDefault());
            long timeL = Long.parseLong(time) + App.mServerTimeOffset;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeL);
            timeS = getDateTimeString(calendar.getTime(), mFormatDate);
            timeS = timeS.replace("PM", "下午").replace("AM", "上午").replace("pm", "下午").replace("am", "上午");
        }
        return timeS;
    }

    /***
     * 时间戳转成月日时分
     * @param time 1452762884000L
     * @return 01月14日 14:14
     */
    public static String formatMonthDayTo24(String time)
    {
        String timeS;
        if(TextUtils.isEmpty(time))
        {
            timeS = "";
        }
        else
        {
            // Uses the 24-hour HH pattern, so an afternoon hour such as 14 stays 14.
            SimpleDateFormat mFormatDate	= new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
            long timeL = Long.parseLong(time) + App.mServerTimeOffset;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeL);
            timeS = getDateTimeString(calendar.getTime(), mFormatDate);
            timeS = timeS.replace("PM", "下午").replace("AM", "上午").replace("pm", "下午").replace("am", "上午");
        }
        return timeS;
    }

    //获得两个时间相差的日期
    public static long daysBetween(Date from, Date to) {
        // Returns from minus to in days; integer division truncates toward zero, so a 36-hour gap
        // gives 1, and a to later than from gives a negative count.
        return (from.getTime() - to.getTime()) / (60 * 60 * 24 * 1000);
    }

    public static String[] getDaysBetweenArrays(Date firstDate,Date lastDate) {
        // The day count is truncated, then one is added so both ends are included; two dates 2
        // days apart give dayDiff 2 and an array of 3 entries.
        long dayDiff = (lastDate.getTime() - firstDate.getTime()) / 86400000;
        int absDiffDay = (int) (Math.abs(dayDiff) + 1);
        String[] list = new String[absDiffDay];
        long nd = 1000 * 24 * 60 * 60;
        for (int i = 0; i < absDiffDay; i++) {
            long before = 0;
            // When lastDate is the earlier one, the list starts at lastDate, so the entries run
            // forward in time either way.
            if(dayDiff >= 0){
                before  = firstDate.getTime() + i * nd;
            }else{
                before  = lastDate.getTime() + i * nd;
            }
            Date tmpDate = new Date(before);
            // mFormatDate is used directly, so its zone is GMT+8 once getDateTimeString has been
            // given it, and the default zone before that.
            String tmpDatestr = mFormatDate.format(tmpDate);
            list[i] = tmpDatestr;
            // Each entry is also printed to standard output.
            System.out.println("日期列表: "+tmpDatestr);
        }
        return list;
    }

}
