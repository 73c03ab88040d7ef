/*
 * Stores a List<Int> in Room as comma-joined text and parses it back.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter

class ListIntTypeConverter {
    @TypeConverter
    fun fromString(stringListString: String): List<Int> {
        // Empty text yields an empty list, matching what an empty list is written as.
        return if (stringListString.isEmpty()) emptyList() else stringListString.split(",").map { it.toInt() }
    }

    @TypeConverter
    fun toString(listInt: List<Int>): String {
        return listInt.joinToString(separator = ",")
    }
}
