/*
 * Lets Room store java.util.Date as epoch milliseconds and back, passing null through.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun longToDate(l: Long?): Date? = l?.let { Date(it) }
}
