/*
 * Stores a LocalDate as the epoch milliseconds of its midnight in UTC, and reads a timestamp back
 * as the UTC calendar date it falls on.
 */
package ru.x5.dalnetra.aura.common.database.converters

import androidx.room.TypeConverter
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

class LocalDateConverter {

    @TypeConverter
    fun dateToUTCTimestamp(date: LocalDate): Long {
        return date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
    }

    @TypeConverter
    fun utcTimestampToDate(timestamp: Long): LocalDate {
        // Any timestamp inside a UTC day yields that day. For example, 86_400_000 and 86_400_000 +
        // 3_600_000 both read back as the date one day after the epoch. UTC is used on both sides,
        // so the device time zone never shifts the date.
        return Instant.fromEpochMilliseconds(timestamp)
            .toLocalDateTime(TimeZone.UTC).date
    }
}
