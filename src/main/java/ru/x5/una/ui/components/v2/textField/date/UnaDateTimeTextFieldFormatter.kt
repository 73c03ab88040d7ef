/*
 * Validates and auto-formats day, month, year, hour and minute text as it is typed into a text
 * field, and refuses an edit by throwing an UnaDateTimeTextFieldFormatterException subtype. The
 * input transformation first rejects foreign characters and overlong text. It then splits the text
 * into date and time at the first space, and each of those at its separators, and checks every
 * piece against a prefix regex so that partly typed values pass. When a piece overflows with a
 * digit that validly starts the next piece, the missing separator is inserted into the buffer.
 * Only full-length text is parsed and checked against the optional bounds, and the output
 * transformation leaves text unchanged.
 */
package ru.x5.una.ui.components.v2.textField.date

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.x5.una.ui.components.v2.textField.UnaTextFieldFormatter
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextFieldFormatterException.AfterMaxDateTimeException
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextFieldFormatterException.BeforeMinDateTimeException
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextFieldFormatterException.InvalidDateTimeException
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextFieldFormatterException.InvalidFormatException
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextFieldFormatterException.InvalidSymbolsException
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextFieldFormatterException.NotInRangeMinAndMaxDateTimesException
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format

/**
 * Either bound may be null to leave that side open; when both are given, min must not be after
 * max, which is checked only once a complete value has been parsed.
 */
class UnaDateTimeTextFieldFormatter(
    private val minDateTime: LocalDateTime? = null,
    private val maxDateTime: LocalDateTime? = null
) : UnaTextFieldFormatter {
    /**
     * These regexes are used with matches, so a whole piece must equal one alternative: one digit,
     * or a digit plus a permitted second one. For example, day "3" and "31" pass, but "32" and
     * "00" do not.
     */
    private val dayFormatRegex = "^0([1-9])?|[1-2]([0-9])?|3([0-1])?$".toRegex()
    private val monthFormatRegex = "^0([1-9])?|1([0-2])?$".toRegex()
    /**
     * Accepts one to three digits, where a third digit must be 0 to 2; that third digit is how a
     * following hour digit arrives before the space is inserted.
     */
    private val yearFormatRegex = "^\\d{1,2}([0-2])?$".toRegex()
    private val hourFormatRegex = "^[0-1]([0-9])?|2([0-3])?$".toRegex()
    private val minuteFormatRegex = "^[0-5]([0-9])?$".toRegex()
    override fun inputTransformation(buffer: TextFieldBuffer) {

        // Empty text is always accepted, so the field can be cleared.
        if(buffer.asCharSequence().isEmpty()) return
        for (c in buffer.asCharSequence()) {
            // Only digits and the three separators may appear; any other character refuses the
            // whole edit.
            if (!c.isDigit() && c != '.' && c != ':' && c != ' ')
                throw InvalidSymbolsException()
        }
        if(buffer.asCharSequence().length > FULL_DATE_TIME_SYMBOLS_COUNT) throw InvalidFormatException()

        // The pieces come from a snapshot of the text, so separators inserted below shift the
        // buffer but not the pieces still being checked. The fixed insert offsets 2, 5, 8 and 11
        // are the separator positions when every earlier piece holds two digits.
        buffer.asCharSequence().split(' ', limit = 2)
            .forEachIndexed { dateTimeIndex, dateTimeItem ->
                when (dateTimeIndex) {
                    0 -> {
                        //Parsing date
                        // A lone day or month digit before a dot can never make a full dd.MM.yy
                        // date, so that dot is refused.
                        if ("(^|\\.)\\d\\.".toRegex().containsMatchIn(dateTimeItem)) throw InvalidFormatException()
                        dateTimeItem.split(".", limit = 3).forEachIndexed { dateIndex, dateItem ->
                            when (dateIndex) {
                                0 -> {
                                    //Days
                                    if (dateItem.length == 1 || dateItem.length == 2) {
                                        if (!dateItem.matches(dayFormatRegex)) throw InvalidFormatException()
                                    } else if (dateItem.length > 2) {
                                        // Three or more day digits mean the user kept typing
                                        // without a dot. For example, "121" splits into day "12"
                                        // and month start "1", so a dot is inserted at 2, giving
                                        // "12.1"; "123" is refused because no month starts with 3.
                                        if (dateItem.substring(2, dateItem.length)
                                                .matches(monthFormatRegex) && dateItem.substring(0, 2).matches(dayFormatRegex)
                                        ) {
                                            buffer.insert(2, ".")
                                        } else throw InvalidFormatException()
                                    }
                                }

                                1 -> {
                                    //Months
                                    if (dateItem.length == 1 || dateItem.length == 2) {
                                        if (!dateItem.matches(monthFormatRegex)) throw InvalidFormatException()
                                    } else if (dateItem.length > 2) {
                                        // Example: "12.051" gives the month piece "051", and its
                                        // tail "1" is a valid year start, so a dot goes at 5,
                                        // giving "12.05.1".
                                        if (dateItem.substring(2, dateItem.length)
                                                .matches(yearFormatRegex)
                                        ) {
                                            buffer.insert(5, ".")
                                        } else throw InvalidFormatException()
                                    }
                                }

                                2 -> {
                                    //Year
                                    if (dateItem.isNotEmpty()) {
                                        if (!dateItem.matches(yearFormatRegex)) throw InvalidFormatException()
                                        // A third year digit is taken as the first hour digit. For
                                        // example, "12.05.241" has the year piece "241", whose "1"
                                        // is a valid hour start, so a space goes at 8, giving
                                        // "12.05.24 1".
                                        if (dateItem.length == 3) if (dateItem.substring(
                                                2,
                                                3
                                            ).matches(hourFormatRegex)
                                        )
                                            buffer.insert(8, " ")
                                    }
                                }
                            }
                        }
                    }

                    1 -> {
                        //Parsing time
                        if (dateTimeItem.isNotEmpty()) {
                            // Only the first colon splits, so anything after a second colon stays
                            // in the minute piece and fails the minute regex.
                            dateTimeItem.split(":", limit = 2)
                                .forEachIndexed { timeIndex, timeItem ->
                                    when (timeIndex) {
                                        0 -> {
                                            //Hours
                                            if (timeItem.length in 1..2) {
                                                if (!timeItem.matches(hourFormatRegex)) throw InvalidFormatException()
                                            } else if (timeItem.length > 2) {
                                                // Example: in "12.05.24 123", hour "12" and minute
                                                // start "3" are valid, so a colon goes at 11, giving
                                                // "12.05.24 12:3".
                                                if (timeItem.substring(2, timeItem.length)
                                                        .matches(minuteFormatRegex) && timeItem.substring(0, 2).matches(hourFormatRegex)
                                                ) {
                                                    buffer.insert(11, ":")
                                                } else throw InvalidFormatException()
                                            }
                                        }

                                        1 -> {
                                            //Minutes
                                            if (timeItem.isNotEmpty())
                                                if (!timeItem.matches(minuteFormatRegex)) throw InvalidFormatException()
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        // Shorter text stays accepted as an unfinished entry; only complete text is parsed and
        // compared with the bounds.
        if (buffer.asCharSequence().length == FULL_DATE_TIME_SYMBOLS_COUNT) {
            val result = runCatching {
                LocalDateTime.parse(
                    buffer.asCharSequence(),
                    DateTimeFormatter.ofPattern(DateTimePattern.DD_MM_YY_HH_MM.pattern, Locale.getDefault())
                )
            }
            if (result.isFailure) throw InvalidDateTimeException()
            if (result.isSuccess) {
                val dateTime = result.getOrThrow()
                // Formatting the parsed value back and comparing it catches text the parser
                // accepted but adjusted, such as a day past the end of its month.
                if (
                    dateTime.format(DateTimePattern.DD_MM_YY_HH_MM) != buffer.asCharSequence().toString()
                ) throw InvalidDateTimeException()

                if (minDateTime == null && maxDateTime == null) return
                // With both bounds set, an out-of-range value raises the combined exception
                // carrying both limits, and the method returns before the one-sided checks.
                if (minDateTime != null && maxDateTime != null) {
                    // Reversed bounds are reported as an IllegalArgumentException rather than a
                    // formatter exception, and only when a complete value reaches this point.
                    if (minDateTime > maxDateTime) throw IllegalArgumentException("MaxDateTime must be equal or grater then MinDateTime")
                    if (dateTime < minDateTime || dateTime > maxDateTime) throw NotInRangeMinAndMaxDateTimesException(
                        minDateTime = minDateTime,
                        maxDateTime = maxDateTime
                    )
                    return
                }
                // Here only one bound is set; bounds are inclusive, so a value equal to a bound
                // passes.
                if (minDateTime != null) if (dateTime < minDateTime) throw BeforeMinDateTimeException(
                    minDateTime = minDateTime
                )
                if (maxDateTime != null) if (dateTime > maxDateTime) throw AfterMaxDateTimeException(
                    maxDateTime = maxDateTime
                )
            }
        }
    }

    /**
     * Text is shown exactly as stored, because all formatting happens by inserting separators on
     * input.
     */
    override fun outputTransformation(buffer: TextFieldBuffer) {}
}
