/*
 * Validates and auto-punctuates typed hours:minutes text on a Compose TextFieldBuffer.
 * inputTransformation checks the characters and length, and checks the hour and minute parts
 * against prefix regexes. It inserts the colon when digits run on. On full-length text it parses
 * the value, requires an exact round trip and checks optional inclusive bounds. Rejections are
 * thrown as UnaTimeTextFieldFormatterException subtypes, and outputTransformation leaves the text
 * as it is.
 */
package ru.x5.una.kmp.ui.components.textField.date

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import kotlinx.datetime.LocalTime
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldFormatter
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format
import ru.x5.una.kmp.utils.date.parse

class UnaTimeTextFieldFormatter(
    private val minTime: LocalTime? = null,
    private val maxTime: LocalTime? = null,
) : UnaTextFieldFormatter {

    /**
     * Prefix regexes let a partly typed value pass. Hour accepts 0, 1, 00–19, 2 and 20–23, and
     * minute accepts 0–5 and 00–59.
     */
    private val hourFormatRegex = Regex(pattern = "^[0-1]([0-9])?|2([0-3])?$")
    private val minuteFormatRegex = Regex(pattern = "^[0-5]([0-9])?$")

    override fun inputTransformation(buffer: TextFieldBuffer) {

        if (buffer.length == 0) return

        for (symbol in buffer.asCharSequence()) {
            if (!symbol.isDigit() && symbol != ':') {
                throw UnaTimeTextFieldFormatterException.InvalidSymbolsException()
            }
        }

        if (buffer.length > FULL_TIME_SYMBOLS_COUNT) {
            throw UnaTimeTextFieldFormatterException.InvalidFormatException()
        }

        // With limit = 2, everything after the first colon is in the minute part, where a second
        // colon fails the minute regex.
        val timeItems = buffer.asCharSequence().split(":", limit = 2)
        timeItems.forEachIndexed { index, timeItem ->
            when (index) {
                0 -> {
                    when {
                        timeItem.length == 1 || timeItem.length == 2 -> {
                            if (!hourFormatRegex.matches(timeItem)) {
                                throw UnaTimeTextFieldFormatterException.InvalidFormatException()
                            }
                        }

                        // This handles digits typed without a colon. For example, 1230 splits into
                        // hour 12 and minute 30, both are checked, and the colon goes in at index
                        // 2 to give 12:30.
                        timeItem.length > 2 -> {
                            val timeItemMinute = timeItem.substring(2, timeItem.length)
                            if (!hourFormatRegex.matches(timeItem.substring(0, 2)) ||
                                !minuteFormatRegex.matches(timeItemMinute)
                            ) {
                                throw UnaTimeTextFieldFormatterException.InvalidFormatException()
                            }
                            buffer.insert(2, ":")
                        }
                    }
                }

                1 -> {
                    if (timeItem.isNotEmpty() && !minuteFormatRegex.matches(timeItem)) {
                        throw UnaTimeTextFieldFormatterException.InvalidFormatException()
                    }
                }
            }
        }

        if (buffer.length == FULL_TIME_SYMBOLS_COUNT) {
            // Only the time of the parsed value is kept, and a parse failure becomes
            // InvalidDateException.
            val result = runCatching { buffer.toString().parse(DateTimePattern.HH_MM).time }
            if (result.exceptionOrNull() != null) throw UnaTimeTextFieldFormatterException.InvalidDateException()
            if (result.isSuccess) {
                val time = result.getOrThrow()
                // The round trip rejects text that the parser accepts but would format
                // differently.
                if (time.format(DateTimePattern.HH_MM) != buffer.asCharSequence().toString()) {
                    throw UnaTimeTextFieldFormatterException.InvalidDateException()
                }
                if (minTime == null && maxTime == null) return
                if (minTime != null && maxTime != null) {
                    // Inverted bounds raise IllegalArgumentException, checked only once a full
                    // time is typed. Both bounds are inclusive.
                    if (minTime > maxTime) throw IllegalArgumentException(
                        "MaxTime must be equal or grater then MinTime"
                    )
                    if (!(time <= maxTime && time >= minTime)) {
                        throw UnaTimeTextFieldFormatterException.NotInRangeMinAndMaxTimesException(minTime, maxTime)
                    }
                } else {
                    if (minTime != null && time < minTime)
                        throw UnaTimeTextFieldFormatterException.BeforeMinTimeException(minTime)
                    if (maxTime != null && time > maxTime)
                        throw UnaTimeTextFieldFormatterException.AfterMaxTimeException(maxTime)
                }
            }
        }
    }

    override fun outputTransformation(buffer: TextFieldBuffer) {}
}
