/*
 * Stores a LocalTime as its count of nanoseconds since midnight, a Long from 0 to
 * 86_399_999_999_999, and rebuilds the time from that count.
 */
package ru.x5.dalnetra.aura.common.database.converters

import androidx.room.TypeConverter
import kotlinx.datetime.LocalTime

class LocalTimeConverter {

    @TypeConverter
    fun timeToNanoseconds(time: LocalTime): Long {
        return time.toNanosecondOfDay()
    }

    @TypeConverter
    fun nanosecondsToTime(nanoseconds: Long): LocalTime {
        // For example, 01:00 is stored as 3_600_000_000_000. A stored value outside the day's
        // range makes fromNanosecondOfDay throw.
        return LocalTime.fromNanosecondOfDay(nanoseconds)
    }
}
