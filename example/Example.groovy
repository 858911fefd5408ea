/*
 * Calls each job of the library once and prints the result. Run with: mvn -q compile gplus:execute
 */
import ru.evdaren.utilities.DateUtil
import ru.evdaren.utilities.FilePartReader
import ru.evdaren.utilities.StrUtil

import java.sql.Timestamp

// One timestamp feeds all three dateFormat overloads, so the Date, Timestamp and Long lines should
// print the same text.
long now = System.currentTimeMillis()
println "DateUtil.dateFormat(Date): " + DateUtil.dateFormat(new Date(now))
println "DateUtil.dateFormat(Timestamp): " + DateUtil.dateFormat(new Timestamp(now))
println "DateUtil.dateFormat(Long): " + DateUtil.dateFormat(now)
// setDateFormat changes the pattern shared by later dateFormat calls, so only the following line
// uses "dd.MM.yyyy".
DateUtil.setDateFormat("dd.MM.yyyy")
println "DateUtil.dateFormat after setDateFormat(\"dd.MM.yyyy\"): " + DateUtil.dateFormat(new Date(now))

println "StrUtil.formatByte2Str(1536): " + StrUtil.formatByte2Str(1536)
// The input is sorted, the repeated 5 is dropped and consecutive numbers collapse, giving
// "1,3-5,7"; StrArray2List below expands such ranges back into a list.
println "StrUtil.List2StrArray(\"1,5,4,3,7,5\"): " + StrUtil.List2StrArray("1,5,4,3,7,5")
println "StrUtil.List2StrArray([9,1,2,4,5,6]): " + StrUtil.List2StrArray([9, 1, 2, 4, 5, 6])
println "StrUtil.StrArray2List(\"1-2,4-6,9\", Integer): " + StrUtil.StrArray2List("1-2,4-6,9", Integer)

File file = File.createTempFile("example", ".txt")
file.deleteOnExit()
// "Hello, " takes 7 bytes in UTF-8 and each Cyrillic letter takes 2, so the file is 14 bytes long
// and offset 7 starts at "м".
file.setText("Hello, мир!", "UTF-8")
FilePartReader all = FilePartReader.ReadAll(file, 7)
// Without a charset the reader decodes with the platform default, which may garble the Cyrillic
// bytes.
all.setCharset("UTF-8")
println "FilePartReader.ReadAll(file, 7): " + all.readString() + ", lastByte " + all.getLastByte()
// No charset is set here because bytes 0 to 5 are the plain ASCII "Hello".
FilePartReader window = FilePartReader.Read(file, 0, 5)
println "FilePartReader.Read(file, 0, 5): " + window.readString() + ", lastByte " + window.getLastByte()
// The last 7 bytes are "мир!", so this prints the same text as ReadAll from offset 7.
FilePartReader tail = FilePartReader.ReadReverse(file, 7)
tail.setCharset("UTF-8")
println "FilePartReader.ReadReverse(file, 7): " + tail.readString() + ", lastByte " + tail.getLastByte()
