/*
 * Time helpers: a click throttle that shares one static timestamp across every caller, a per-day
 * counter stored through SPUtils under caller-given keys, and two formatters that turn a second
 * count, passed as an Integer or a numeric String, into clock text.
 */
package com.solnevia.wifiplanet.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于对时间进行处理
 */
public class TimeUtils {

    private static long lastClickTime;

    /**
     * 防止特定View连续点击
     */
    public static boolean isFastClick(int sec) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // True only when at least sec seconds have passed since the previous call; the timestamp
        // is updated on both paths, so taps inside the window keep extending it.
        if (timeD >= sec * 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 是否超过了指定的分享次数
     */
    public static boolean SetNum(int needNumber, String dateKey, String countKey) {

        Date date = new Date();
        String today = new SimpleDateFormat("yyyy年-MM月dd日").format(date);

        String lastShareTime = SPUtils.getString(dateKey, "");
        int number = SPUtils.getInt(countKey, 0);

        // A new day, or no stored date, resets the count to 1 and allows the action; with
        // needNumber 3, the first three calls of a day return true, the fourth returns false, and
        // the count keeps growing after that.
        if (!today.equals(lastShareTime)) {
            //当天第一次点击
            SPUtils.putInt(countKey, 1);
            SPUtils.putString(dateKey, today);
            return true;
        } else {
            SPUtils.putInt(countKey, number + 1);
            if (number + 1 > needNumber) {
                return false;//已经超出了指定的数值
            } else {
                return true;
            }
        }
    }

    /**
     * 时分秒格式化 时分秒
     */
    public static String formatTime(Object timeTemp) {

        // Any other type leaves time at 0 and gives "00:00:00", while a non-numeric String throws
        // NumberFormatException.
        int time = 0;
        if (timeTemp instanceof Integer) {
            time = (int) timeTemp;
        }

        if (timeTemp instanceof String) {
            time = Integer.valueOf((String) timeTemp);
        }

        int s = time % 60;
        int fen = time / 60;
        if (fen > 0) {
            int m = fen % 60;
            int h = fen / 60;
            if (h > 0) {
                // Every field is padded to two digits, so 3725 gives h 1, m 2, s 5 and "01:02:05".
                return (h >= 10 ? h + "" : "0" + h) + ":" + (m >= 10 ? m + "" : "0" + m) + ":" + (s >= 10 ? s + "" : "0" + s);
            } else {
                return "00:" + (m >= 10 ? "" + m : "0" + m) + ":" + (s >= 10 ? "" + s : "0" + s);
            }
        } else {
            return "00:00:" + (s >= 10 ? "" + s : "0" + s);
        }
    }

    /**
     * 时分秒格式化
     */
    public static String formatTime2(Object timeTemp) {

        int time = 0;
        if (timeTemp instanceof Integer) {
            time = (int) timeTemp;
        }

        if (timeTemp instanceof String) {
            time = Integer.valueOf((String) timeTemp);
        }

        int s = time % 60;
        int fen = time / 60;
        if (fen > 0) {
            int m = fen % 60;
            int h = fen / 60;
            if (h > 0) {
                // The leading field is unpadded and the text sits in full-width parentheses: 3725
                // gives "（1:02:05）", 65 gives "（1:05）" and 5 gives "（0:05）".
                return "（" + h + ":" + (m >= 10 ? m + "" : "0" + m) + ":" + (s >= 10 ? s + "）" : "0" + s + "）");
            }
            return "（" + m + ":" + (s >= 10 ? s + "）" : "0" + s + "）");
        } else {
            return "（0:" + (s >= 10 ? s + "）" : "0" + s + "）");
        }
    }
}
