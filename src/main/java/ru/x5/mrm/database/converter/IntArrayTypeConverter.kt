/*
 * Stores an IntArray in Room as comma-joined text, e.g. [1, 2] as 1,2.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter

class IntArrayTypeConverter {
    @TypeConverter
    fun fromString(stringListString: String): IntArray {
        // Empty text maps back to an empty array. A non-integer entry throws
        // NumberFormatException.
        return if (stringListString.isEmpty()) intArrayOf() else stringListString.split(",").map { it.toInt() }
            .toIntArray()
    }

    @TypeConverter
    fun toString(intArray: IntArray): String {
        return intArray.joinToString(separator = ",")
    }
}
