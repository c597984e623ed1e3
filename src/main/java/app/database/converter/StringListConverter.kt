/*
 * Room type converter that joins a string list with commas into one column and splits it back on
 * commas; ["A","B"] becomes "A,B", and an empty list becomes an empty string that reads back as an
 * empty list.
 */
package app.database.converter

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun listToString(list: List<String>?): String? {
        // A null list (no fill-in answers) is stored as NULL.
        list ?: return null
        val str = StringBuffer()
        list.forEach {
            str.append(it)
            str.append(",")
        }
        if (str.isNotEmpty()) {
            str.deleteCharAt(str.length - 1)
        }
        return str.toString()
    }

    @TypeConverter
    fun stringToList(str: String?): List<String>? {
        str ?: return null
        val list = mutableListOf<String>()
        if (str.isNotEmpty()) {
            list.addAll(str.split(","))
        }
        return list
    }

}
