/*
 * Converts header maps to and from JSON object text for Room, and null stays null both ways, so an
 * absent map is stored as NULL.
 */
package io.github.evvenex.internal.room.converters

import androidx.room.TypeConverter
import kotlinx.serialization.json.Json

/**
 * Headers are stored as a JSON object.
 */
class MapConverter {
    /**
     * The map's entries are written as JSON object members in its iteration order.
     */
    @TypeConverter
    fun fromMapToString(map: Map<String, String>?): String? = map?.let { Json.encodeToString(it) }

    @TypeConverter
    fun fromStringToMap(value: String?): Map<String, String>? = value?.let { Json.decodeFromString(it) }
}
