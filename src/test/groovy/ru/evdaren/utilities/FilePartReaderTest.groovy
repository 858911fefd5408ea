/*
 * Exercises FilePartReader's three factories against a ten-byte ASCII file whose byte N is the
 * digit N, so the expected text reads directly as offsets. Each case checks the decoded text and
 * getLastByte, the exclusive end offset reached, clamped to the file length. The last case shows
 * that setCharset only changes how the same read bytes are decoded.
 */
package ru.evdaren.utilities

import org.junit.After
import org.junit.Before
import org.junit.Test

import java.nio.charset.Charset

import static org.junit.Assert.assertEquals

public class FilePartReaderTest {

    private File file

    @Before
    public void setUp(){
        file = File.createTempFile("FilePartReaderTest", ".txt")
        file.setText("0123456789", "US-ASCII")
    }

    @After
    public void tearDown(){
        file.delete()
    }

    @Test
    public void readAllFromOffsetToEnd(){
        FilePartReader reader = FilePartReader.ReadAll(file, 3)
        assertEquals("3456789", reader.readString())
        // lastByte is the end offset: offset 3 plus the 7 bytes read gives 10.
        assertEquals(10, reader.getLastByte())
    }

    @Test
    public void readWindowClampedAndPastEnd(){
        FilePartReader window = FilePartReader.Read(file, 2, 3)
        assertEquals("234", window.readString())
        assertEquals(5, window.getLastByte())

        // 8 + 5 = 13 runs past the 10-byte file, so the window stops at 10 and returns "89".
        FilePartReader clamped = FilePartReader.Read(file, 8, 5)
        assertEquals("89", clamped.readString())
        assertEquals(10, clamped.getLastByte())

        // Starting past the end yields empty text rather than an error, and lastByte stays at the
        // file length.
        FilePartReader pastEnd = FilePartReader.Read(file, 12, 5)
        assertEquals("", pastEnd.readString())
        assertEquals(10, pastEnd.getLastByte())
    }

    @Test
    public void readReverseLastBytes(){
        FilePartReader tail = FilePartReader.ReadReverse(file, 4)
        assertEquals("6789", tail.readString())
        assertEquals(10, tail.getLastByte())

        // A count larger than the file returns the whole file.
        FilePartReader whole = FilePartReader.ReadReverse(file, 50)
        assertEquals("0123456789", whole.readString())
        assertEquals(10, whole.getLastByte())
    }

    @Test
    public void setCharsetChangesDecodingOfReadBytes(){
        // "мир" is six UTF-8 bytes, and each readString call below decodes those same bytes again.
        file.setText("мир", "UTF-8")
        FilePartReader reader = FilePartReader.ReadAll(file, 0)
        reader.setCharset("UTF-8")
        assertEquals("мир", reader.readString())
        reader.setCharset("windows-1251")
        assertEquals(new String("мир".getBytes("UTF-8"), "windows-1251"), reader.readString())
        // An empty charset name falls back to the platform default charset.
        reader.setCharset("")
        assertEquals(new String("мир".getBytes("UTF-8"), Charset.defaultCharset()), reader.readString())
        reader.setCharset("windows-1251")
        // Null also clears the earlier windows-1251 choice rather than keeping it, so decoding
        // goes back to the default.
        reader.setCharset(null)
        assertEquals(new String("мир".getBytes("UTF-8"), Charset.defaultCharset()), reader.readString())
    }
}
