/*
 * Formats timestamps, dates and epoch-millisecond longs as strings using one shared pattern that
 * callers can replace at runtime. Each call builds a fresh SimpleDateFormat from whatever pattern
 * is current.
 */
package ru.evdaren.utilities

import java.sql.Timestamp
import java.text.SimpleDateFormat

@SuppressWarnings("GroovyUnusedDeclaration")
public class DateUtil {

    private static String DATE_FORMAT="yyyy-MM-dd HH:mm"

    /**
     * The field is static, so the new pattern applies to all later calls in the class, not just
     * the caller's.
     */
    public static void setDateFormat(String dateFormat){
        DATE_FORMAT = dateFormat
    }


    @SuppressWarnings("UnnecessaryQualifiedReference")
    public static String dateFormat(Timestamp date){
        SimpleDateFormat df  = new SimpleDateFormat(DATE_FORMAT)
        return df.format(date)
    }

    public static String dateFormat(Date date){
        SimpleDateFormat df  = new SimpleDateFormat(DATE_FORMAT)
        return df.format(date)
    }


    public static String dateFormat(Long date){
        SimpleDateFormat df  = new SimpleDateFormat(DATE_FORMAT)
        return df.format(date)
    }

}
