package io.github.evvenex.internal.room.converters

import androidx.room.TypeConverter
import kotlinx.serialization.json.Json

/**
 * String lists are stored as a JSON array.
 */
class ListConverter {
    @TypeConverter
    fun fromListToString(list: List<String>?): String? = list?.let { Json.encodeToString(it) }

    @TypeConverter
    fun fromStringToList(value: String?): List<String>? = value?.let { Json.decodeFromString(it) }
}
