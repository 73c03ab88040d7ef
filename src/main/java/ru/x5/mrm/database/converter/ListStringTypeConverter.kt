/*
 * Stores a List<String> in Room as one string with items joined by |||.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter

class ListStringTypeConverter {
    private val delimiter = "|||"

    @TypeConverter
    fun fromString(stringListString: String): List<String> {
        // Blank text, including whitespace only, reads back as an empty list. A list holding one
        // empty string therefore reads back empty.
        return if (stringListString.isBlank()) emptyList() else stringListString.split(delimiter).map { it }
    }

    @TypeConverter
    fun toString(stringList: List<String>): String = stringList.joinToString(separator = delimiter)
}
