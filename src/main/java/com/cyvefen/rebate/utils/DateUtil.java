package com.cyvefen.rebate.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the backend writes them, "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    public static Date getNow() {
        return new Date();
    }

    /**
     * The date in that text, or null when it is not one.
     */
    public static Date strToDate(String strDate) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate, new ParsePosition(0));
    }

    /**
     * Seconds from second to first: positive when first is later.
     */
    public static long getTwoSec(Date first, Date second) {
        return (first.getTime() - second.getTime()) / 1000;
    }
}
