package io.github.evvenex.internal.room.converters

import androidx.room.TypeConverter
import io.github.aakira.napier.LogLevel

/**
 * A level is stored under its enum name.
 */
class LogLevelConverter {
    @TypeConverter
    fun logLevelToString(level: LogLevel): String = level.name

    @TypeConverter
    fun fromLogLevel(value: String): LogLevel = LogLevel.valueOf(value)
}
