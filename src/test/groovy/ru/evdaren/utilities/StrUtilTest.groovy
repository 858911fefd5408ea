/*
 * Checks StrUtil's byte-size formatting and its conversion between integer lists and compact range
 * strings in both directions. The default locale is pinned to US around each test so that sizes
 * use a point as the decimal separator.
 */
package ru.evdaren.utilities

import org.junit.After
import org.junit.Before
import org.junit.Test

import static org.junit.Assert.assertEquals
import static org.junit.Assert.assertNull

public class StrUtilTest {

    private Locale locale

    @Before
    public void setUp(){
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    public void tearDown(){
        Locale.setDefault(locale)
    }

    @Test
    public void formatByte2Str(){
        assertEquals("1023 B", StrUtil.formatByte2Str(1023))
        // 1536 / 1024 = 1.5, shown with one decimal and the KB unit, while values under 1024 stay
        // in whole bytes.
        assertEquals("1.5 KB", StrUtil.formatByte2Str(1536))
        assertEquals("1.0 GB", StrUtil.formatByte2Str(1024L * 1024 * 1024))
    }

    @Test
    public void list2StrArrayFromStringSortsAndDropsRepeats(){
        // The input is sorted and the second 5 is dropped, so 3,4,5,6,7 collapse to "3-7" and
        // 13,14,15 to "13-15".
        assertEquals("1,3-7,9,13-15,20,22", StrUtil.List2StrArray("1,5,4,3,7,15,6,9,13,14,22,20,5"))
        // An empty item between commas is skipped rather than causing a failure.
        assertEquals("1,3", StrUtil.List2StrArray("1,,3"))
        assertEquals("", StrUtil.List2StrArray(""))
    }

    @Test
    public void list2StrArrayFromList(){
        // A null list gives null, while an empty list gives an empty string.
        assertNull(StrUtil.List2StrArray((List) null))
        assertEquals("", StrUtil.List2StrArray([]))
        assertEquals("7", StrUtil.List2StrArray([7]))
        List list = [20, 1, 2, 4, 5, 6, 9, 15, 16, 17, 18, 19]
        // Even a two-number run such as 1,2 is written as a range.
        assertEquals("1-2,4-6,9,15-20", StrUtil.List2StrArray(list))
        // The caller's list is left unsorted.
        assertEquals(20, list[0])
    }

    @Test
    public void strArray2List(){
        // The class argument sets the element type, so ranges expand to Integer here and to Long
        // below, and the empty segment is skipped.
        assertEquals([1, 2, 4, 5, 6, 9], StrUtil.StrArray2List("1-2,,4-6,9", Integer))
        assertEquals([3L, 4L, 5L, 8L], StrUtil.StrArray2List("3-5,8", Long))
        assertNull(StrUtil.StrArray2List(null, Integer))
    }
}
