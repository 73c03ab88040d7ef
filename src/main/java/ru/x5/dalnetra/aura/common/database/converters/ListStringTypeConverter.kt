/*
 * Stores a List<String> column as one String joined with U+200C and splits it back on the same
 * character.
 */
package ru.x5.dalnetra.aura.common.database.converters

import androidx.room.TypeConverter

private const val STRING_SEPARATOR = "\u200c"

class ListStringTypeConverter {

    @TypeConverter
    fun intListToString(list: List<String>): String {
        return list.joinToString(separator = STRING_SEPARATOR)
    }

    @TypeConverter
    fun stringToIntList(string: String): List<String> {
        // Elements come back as stored, so an element that itself contains U+200C reads back as
        // several elements. An empty list is stored as an empty string and reads back as a list
        // holding one empty string.
        return string.split(STRING_SEPARATOR)
    }
}
