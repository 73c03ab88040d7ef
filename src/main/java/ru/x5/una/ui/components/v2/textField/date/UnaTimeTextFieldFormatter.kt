/*
 * Validates and auto-formats hour-and-minute text as it is typed, and refuses an edit by throwing
 * an UnaTimeTextFieldFormatterException subtype. The input transformation rejects characters other
 * than digits and colon, and text over full length. It checks the hour and minute pieces against
 * prefix regexes so partial entries pass, and inserts a colon when a third digit arrives without
 * one. Complete text is then parsed, formatted back through the same pattern and compared with the
 * optional inclusive bounds, and output is left unchanged.
 */
package ru.x5.una.ui.components.v2.textField.date

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.x5.una.ui.components.v2.textField.UnaTextFieldFormatter
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextFieldFormatterException.AfterMaxTimeException
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextFieldFormatterException.BeforeMinTimeException
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextFieldFormatterException.InvalidDateException
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextFieldFormatterException.InvalidFormatException
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextFieldFormatterException.InvalidSymbolsException
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextFieldFormatterException.NotInRangeMinAndMaxTimesException
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format

/**
 * Null bounds leave that side open; reversed bounds surface only when a complete time is checked.
 */
class UnaTimeTextFieldFormatter(
    private val minTime: LocalTime? = null,
    private val maxTime: LocalTime? = null
) : UnaTextFieldFormatter {
    /**
     * Used with matches, so "2" and "23" pass while "24" does not; minutes accept "5" and "59" but
     * not "6".
     */
    private val hourFormatRegex = "^[0-1]([0-9])?|2([0-3])?$".toRegex()
    private val minuteFormatRegex = "^[0-5]([0-9])?$".toRegex()
    override fun inputTransformation(buffer: TextFieldBuffer) {

        // Empty text is accepted so the field can be cleared.
        if (buffer.asCharSequence().isEmpty()) return
        for (c in buffer.asCharSequence()) {
            if (!c.isDigit() && c != ':')
                throw InvalidSymbolsException()
        }
        // Overlong text is refused before any splitting.
        if (buffer.asCharSequence().length > FULL_TIME_SYMBOLS_COUNT) throw InvalidFormatException()
        //Parsing time with ':'
        buffer.asCharSequence().split(":", limit = 2)
            .forEachIndexed { timeIndex, timeItem ->
                when (timeIndex) {
                    0 -> {
                        //Hours
                        if (timeItem.length == 1 || timeItem.length == 2) {
                            if (!timeItem.matches(hourFormatRegex)) throw InvalidFormatException()
                        } else if (timeItem.length > 2) {
                            // Typing a third digit with no colon, e.g. "123": "12" must be a valid
                            // hour and "3" a valid minute start, then a colon goes at 2, giving "12:3".
                            if (timeItem.substring(0, 2).matches(hourFormatRegex) &&
                                timeItem.substring(2, timeItem.length).matches(minuteFormatRegex)
                            ) {
                                buffer.insert(2, ":")
                            } else throw InvalidFormatException()
                        }
                    }

                    1 -> {
                        //Minutes
                        if (timeItem.isNotEmpty())
                            // Minutes may be empty right after the colon; anything after a second
                            // colon lands here and fails the regex.
                            if (!timeItem.matches(minuteFormatRegex)) throw InvalidFormatException()
                    }
                }
            }
        // Shorter text is left as an unfinished entry and is not parsed.
        if (buffer.asCharSequence().length == FULL_TIME_SYMBOLS_COUNT) {
            val result = runCatching {
                LocalTime.parse(
                    buffer.asCharSequence(),
                    DateTimeFormatter.ofPattern(DateTimePattern.HH_MM.pattern, Locale.getDefault())
                )
            }
            if (result.isFailure) throw InvalidDateException()
            if (result.isSuccess) {
                val time = result.getOrThrow()
                // Text the parser accepted but would print differently is refused.
                if (
                    time.format(DateTimePattern.HH_MM) != buffer.asCharSequence().toString()
                ) throw InvalidDateException()

                if (minTime == null && maxTime == null) return
                // With both bounds set, a violation raises the combined exception, and the method
                // returns before the one-sided checks.
                if (minTime != null && maxTime != null) {
                    if (minTime > maxTime) throw IllegalArgumentException("MaxTime must be equal or grater then MinTime")
                    if (time < minTime || time > maxTime) throw NotInRangeMinAndMaxTimesException(
                        minTime = minTime,
                        maxTime = maxTime
                    )
                    return
                }
                // Bounds are inclusive, so a time equal to a bound passes.
                if (minTime != null) if (time < minTime) throw BeforeMinTimeException(minTime = minTime)
                if (maxTime != null) if (time > maxTime) throw AfterMaxTimeException(maxTime = maxTime)


            }
        }
    }

    /**
     * There is no display transformation; the colon is stored in the text itself.
     */
    override fun outputTransformation(buffer: TextFieldBuffer) {}
}
