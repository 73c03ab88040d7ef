/*
 * Stores a List<Int> column as one String, joining the numbers with the invisible character U+200C
 * and splitting on it again when reading.
 */
package ru.x5.dalnetra.aura.common.database.converters

import androidx.room.TypeConverter

/**
 * This constant is private to this file. ListStringTypeConverter declares its own constant with
 * the same character, so both list formats use one separator.
 */
private const val STRING_SEPARATOR = "\u200c"

class ListIntConverter {

    @TypeConverter
    fun intListToString(list: List<Int>): String {
        return list.joinToString(separator = STRING_SEPARATOR)
    }

    @TypeConverter
    fun stringToIntList(string: String): List<Int> {
        // Parts that are not integers are dropped. For example, [3, 7] is stored as 3, U+200C, 7
        // and reads back as [3, 7]. An empty list becomes an empty string, whose single empty part
        // is discarded, so it reads back as an empty list.
        return string.split(STRING_SEPARATOR).mapNotNull { it.toIntOrNull() }
    }
}
