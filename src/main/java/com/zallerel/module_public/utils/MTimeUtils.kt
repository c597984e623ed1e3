/*
 * Turns a millisecond duration into an HH:mm:ss string. It splits the value into days, hours,
 * minutes, seconds and milliseconds, then zero-pads each shown field to two digits.
 */
package com.zallerel.module_public.utils

object MTimeUtils {

    fun formatTime(ms: Long): String {
        val day = ms / (1000 * 60 * 60 * 24)
        // Each field subtracts the larger units already counted, so every remainder stays below
        // one unit of the next larger field.
        val hour = (ms - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val minute = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60)
        val second = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000
        val millisecond = ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60) - second * 1000

        val dayStr = (if (day < 10) "0" else "").toString() + day + ""
        // Days are folded into the hour count, so the result is HH:mm:ss with hours possibly above 24
        val hourStr = (if (hour + day * 24 < 10) "0" else "").toString() + (hour + day * 24) + ""
        val minuteStr = (if (minute < 10) "0" else "").toString() + minute + ""
        val secondStr = (if (second < 10) "0" else "").toString() + second + ""
        val millisecondStr = (if (millisecond < 10) "0" else "").toString() + millisecond + ""
        val millisecondStr2 = (if (millisecond < 100) "0" else "").toString() + millisecondStr + ""

        // Only hours, minutes and seconds are returned; for example, 90061000 ms gives day 1, hour
        // 1, minute 1 and second 1, so the result is "25:01:01".
        return "$hourStr:$minuteStr:$secondStr"
    }

}
