/*
 * Stores a LocalDateTime as epoch milliseconds by reading its fields as UTC wall-clock time, and
 * rebuilds it from the timestamp in UTC, so the stored value does not depend on the device time
 * zone.
 */
package ru.x5.dalnetra.aura.common.database.converters

import androidx.room.TypeConverter
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class LocalDateTimeConverter {

    @TypeConverter
    fun dateTimeToUtcTimestamp(dateTime: LocalDateTime): Long {
        // toEpochMilliseconds drops anything below a millisecond, so a time with 1_500_000
        // nanoseconds reads back with 1_000_000.
        return dateTime.toInstant(TimeZone.UTC).toEpochMilliseconds()
    }

    @TypeConverter
    fun utcTimestampToDateTime(timestamp: Long): LocalDateTime {
        return Instant.fromEpochMilliseconds(timestamp)
            .toLocalDateTime(TimeZone.UTC)
    }
}
