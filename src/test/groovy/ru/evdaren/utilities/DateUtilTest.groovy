/*
 * Checks that DateUtil formats one fixed instant the same way through its Timestamp, Date and Long
 * overloads, and that a pattern set by setDateFormat applies to later calls. Each test forces the
 * default time zone to UTC, so the expected strings do not depend on the host.
 */
package ru.evdaren.utilities

import org.junit.After
import org.junit.Before
import org.junit.Test

import java.sql.Timestamp

import static org.junit.Assert.assertEquals

public class DateUtilTest {

    private TimeZone zone
    // 2024-03-05 07:08:09 UTC
    private static final long MILLIS = 1709622489000L

    @Before
    public void setUp(){
        zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    public void tearDown(){
        // The pattern is shared static state, so it is reset to the default that the first test
        // expects; otherwise the order of tests would change the results.
        DateUtil.setDateFormat("yyyy-MM-dd HH:mm")
        TimeZone.setDefault(zone)
    }

    @Test
    public void formatsTimestampDateAndLongWithDefaultPattern(){
        // The default pattern has no seconds, so 07:08:09 prints as "07:08".
        assertEquals("2024-03-05 07:08", DateUtil.dateFormat(new Timestamp(MILLIS)))
        assertEquals("2024-03-05 07:08", DateUtil.dateFormat(new Date(MILLIS)))
        assertEquals("2024-03-05 07:08", DateUtil.dateFormat(MILLIS))
    }

    @Test
    public void setDateFormatAppliesToLaterCalls(){
        DateUtil.setDateFormat("dd.MM.yyyy HH:mm:ss")
        assertEquals("05.03.2024 07:08:09", DateUtil.dateFormat(new Date(MILLIS)))
        assertEquals("05.03.2024 07:08:09", DateUtil.dateFormat(MILLIS))
    }
}
