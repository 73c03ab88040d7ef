/*
 * Stores LocalDateTime in Room as epoch milliseconds, treating the value as UTC in both directions
 * so it reads back with the same clock fields.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class LocalDateTimeTypeConverter {
    @TypeConverter
    fun dateToLong(dateTime: LocalDateTime?): Long? {
        // Precision below a millisecond is dropped, e.g. 12:00:00.0015 comes back as 12:00:00.001.
        return dateTime?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
    }

    @TypeConverter
    fun longToDate(epochMilli: Long?): LocalDateTime? {
        return epochMilli?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }
    }
}
