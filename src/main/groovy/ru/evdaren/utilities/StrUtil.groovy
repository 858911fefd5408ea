/*
 * Formats byte counts as readable sizes and converts between comma-separated ID lists and compact
 * range strings such as "1-2,4-6,9". The String overload of List2StrArray parses the IDs, removes
 * duplicates and passes them to the List overload. That overload sorts a copy and merges
 * consecutive values into runs. StrArray2List expands such a range string back into a list.
 */
package ru.evdaren.utilities

public class StrUtil {

    //
    // Функция преобразует размер файла в байтах в формат размера, принятый в ОС
    //
    public static String formatByte2Str(long bytes) {
        int unit = 1024
        if (bytes < unit) {
            return bytes + " B"
        }
        // exp is the largest power of 1024 not above bytes, so 1536 gives exp 1 and "1.5 KB".
        int exp = (int) (Math.log(bytes) / Math.log(unit))
        // bytes is at least 1024 here, so exp is at least 1 and exp-1 indexes the prefix letters
        // from K.
        String pre = "KMGTPE".charAt(exp-1)
        pre = pre + "B"
        return String.format("%.1f %s", bytes / Math.pow(unit, exp), pre)
    }

    //
    // Функция для преобразования перечисления идентификаторов в виде строки в список идентификаторов [a-b] в виде строки (Список:"1,5,4,3,7,15,6,9,13,14,22,20" => Строка:"1,3-7,9,13-15,20,22")
    //
    public static String List2StrArray(String str) {
        // Получаем входной список элементов в виде списка (без повторений)
        List list = []
        str.split(",").each{r -> if(r!="") list << (r as Integer)}
        // unique() removes duplicates in place before the list is grouped into runs.
        StrUtil.List2StrArray(list.unique())
    }

    //
    // Функция для преобразования списка идентификаторов в список [a-b] в виде строки (Список:[1,2,4,5,6,9,15,16,17,18,19,20] => Строка:"1-2,4-6,9,15-20")
    //
    public static String List2StrArray(List list) {
        if (list==null) return null
        if (list.size() == 0) return ""
        if (list.size() == 1) return "${list[0]}".toString()

        // Сортируем входной список
        list = list.sort(false)

        // Проходим список, получая список элементов списка в виде [[firstElement,lastElement],...]
        def array = []
        def firstElement = list[0]
        def lastElement = list[0]
        for (int i = 1; i < list.size(); i++) {
            def elem = list[i]
            // A value equal to the successor of the run's end extends the run, so sorted [1,2,4]
            // gives runs [1,2] and [4,4].
            if(lastElement.next()==elem) {
                lastElement = elem
                continue
            }
            array << [firstElement,lastElement]
            firstElement = elem
            lastElement = elem
        }
        // Closes the last run, which the loop leaves open.
        array << [firstElement,lastElement]

        // Проходим список, получая список элементов в виде "1-2,5-7,9-12"
        List strList = []
        array.each{List elem -> elem[0]==elem[1]?strList << elem[0]:strList << "${elem[0]}-${elem[1]}"}

        return strList.join(",")
    }

    //
    // Функция для преобразования списка [a-b] в виде строки в список идентификаторов в виде List (Строка:"1-2,4-6,9,15-20" => Массив:[1,2,4,5,6,9,15,16,17,18,19,20])
    //
    public static List StrArray2List(String strList, Class elemClass) {
        if (strList == null) return null
        def list = strList.split(",")
        List result = []
        // Empty pieces, as in "1,,3", are skipped.
        list.each {String elem -> if(elem=="") return
                           def i = elem.indexOf('-')
                           // elemClass must have a constructor taking a String, such as Integer.
                           if(i==-1) {result << elemClass.newInstance(elem); return}
                           def firstElem = elemClass.newInstance(elem.substring(0,i))
                           // The range includes both ends, so "4-6" adds 4, 5 and 6.
                           def lastElem = elemClass.newInstance(elem.substring(i+1))
                           (firstElem..lastElem).each{subElem -> result << subElem}}
        return result
    }
}
