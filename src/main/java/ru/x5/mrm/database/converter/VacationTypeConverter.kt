/*
 * Stores VacationType in Room as an Int.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter
import ru.x5.mrm.database.converter.model.VacationType

class VacationTypeConverter {
    /**
     * Reading looks up entries by position, so a number outside the enum's range throws
     * IndexOutOfBoundsException.
     */
    @TypeConverter
    fun fromInt(type: Int): VacationType = VacationType.entries[type]

    @TypeConverter
    fun toInt(type: VacationType): Int = type.typeId
}
