package d.e.a.a;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Stands in for utilcode's {@code TimeUtils} under its obfuscated name d.e.a.a.N: hands on to the served
 * com.blankj.utilcode.util.TimeUtils.
 */
public final class N {
    private N() {
    }

    /** date2String(date, format) */
    public static String a(Date date, DateFormat format) {
        return TimeUtils.date2String(date, format);
    }

    /** getFriendlyTimeSpanByNow(time), time in "yyyy-MM-dd HH:mm:ss" */
    public static String a(String time) {
        return TimeUtils.getFriendlyTimeSpanByNow(time);
    }

    /** getFriendlyTimeSpanByNow(time, format) */
    public static String a(String time, DateFormat format) {
        return TimeUtils.getFriendlyTimeSpanByNow(time, format);
    }

    /** getNowMills */
    public static long b() {
        return TimeUtils.getNowMills();
    }
}
