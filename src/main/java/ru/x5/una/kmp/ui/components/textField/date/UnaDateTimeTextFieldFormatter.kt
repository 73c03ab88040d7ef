/*
 * Validates and auto-punctuates typed date-time text in a day.month.two-digit-year hours:minutes
 * layout, working on a Compose TextFieldBuffer. inputTransformation checks the allowed characters
 * and overall length, then splits the text at the first space into a date part and a time part.
 * Each partly typed field is checked against a prefix regex, and missing separators are inserted
 * at fixed positions as digits run on. Once the buffer reaches full length, the text is parsed,
 * must round-trip exactly, and is checked against optional inclusive bounds. Every rejection is
 * thrown as an UnaDateTimeTextFieldFormatterException subtype.
 */
package ru.x5.una.kmp.ui.components.textField.date

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import kotlinx.datetime.LocalDateTime
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldFormatter
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format
import ru.x5.una.kmp.utils.date.parse

/**
 * The bounds are compared only once the text is complete. Either one may be null, which turns off
 * that side of the check.
 */
class UnaDateTimeTextFieldFormatter(

    private val minDateTime: LocalDateTime? = null,
    private val maxDateTime: LocalDateTime? = null,

    ) : UnaTextFieldFormatter {

    /**
     * These are prefix regexes, so each one accepts a field as typed so far. Day accepts 0 or
     * 01–09, 1, 2 or 10–29, and 3, 30 or 31, so 00 and 32 fail. Because matches() needs the whole
     * string, the ^ and $ binding only to the outer alternatives does not widen what passes.
     */
    private val dayFormatRegex = Regex(pattern = "^0([1-9])?|[1-2]([0-9])?|3([0-1])?$")
    private val monthFormatRegex = Regex(pattern = "^0([1-9])?|1([0-2])?$")
    /**
     * A year is one or two digits, optionally followed by a digit from 0 to 2. That third digit is
     * the first hour digit typed without a space: 251 is year 25 plus hour digit 1.
     */
    private val yearFormatRegex = Regex(pattern = "^\\d{1,2}([0-2])?$")
    private val hourFormatRegex = Regex(pattern = "^[0-1]([0-9])?|2([0-3])?$")
    private val minuteFormatRegex = Regex(pattern = "^[0-5]([0-9])?$")

    override fun inputTransformation(buffer: TextFieldBuffer) {

        val length = buffer.length
        if (length == 0) return

        // Any other character rejects the whole edit before any field is examined.
        for (symbol in buffer.asCharSequence()) {
            if (!symbol.isDigit() && symbol != '.' && symbol != ':' && symbol != ' ') {
                throw UnaDateTimeTextFieldFormatterException.InvalidSymbolsException()
            }
        }

        if (buffer.length > FULL_DATE_TIME_SYMBOLS_COUNT) {
            throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
        }

        // With limit = 2, everything after the first space stays in the time part, so a second
        // space fails the hour or minute regex.
        val dateTimeParts = buffer.asCharSequence().split(' ', limit = 2)

        dateTimeParts.forEachIndexed { dateTimeIndex, dateTimeItem ->
            when (dateTimeIndex) {
                0 -> {
                    // A lone day or month digit before a dot can never make a full dd.MM.yy date.
                    if (Regex("(^|\\.)\\d\\.").containsMatchIn(dateTimeItem)) {
                        throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                    }
                    // The split is taken before any insert below, so later indices still read the
                    // original text while the buffer grows.
                    val dateItems = dateTimeItem.split(".", limit = 3)
                    dateItems.forEachIndexed { dateIndex, dateItem ->
                        when (dateIndex) {
                            0 -> {
                                when {
                                    dateItem.length == 1 || dateItem.length == 2 -> {
                                        if (!dayFormatRegex.matches(dateItem)) {
                                            throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                        }
                                    }

                                    // This handles digits typed past the day without a dot. For
                                    // example, 0112 splits into day 01 and month 12, both are
                                    // checked, and a dot goes in at index 2 to give 01.12.
                                    dateItem.length > 2 -> {
                                        val monthItem = dateItem.substring(2, dateItem.length)
                                        if (!monthFormatRegex.matches(monthItem) || !dayFormatRegex.matches(dateItem.substring(0, 2))) {
                                            throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                        }
                                        buffer.insert(2, ".")
                                    }
                                }
                            }

                            1 -> {
                                when {
                                    dateItem.length == 1 || dateItem.length == 2 -> {
                                        if (!monthFormatRegex.matches(dateItem)) {
                                            throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                        }
                                    }

                                    // The first two characters are the month, which was checked on
                                    // an earlier edit. The rest is the year: 12251 checks 251 and
                                    // puts a dot at index 5, right after dd.MM.
                                    dateItem.length > 2 -> {
                                        val yearItem = dateItem.substring(2, dateItem.length)
                                        if (!yearFormatRegex.matches(yearItem)) {
                                            throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                        }
                                        buffer.insert(5, ".")
                                    }
                                }
                            }

                            2 -> {
                                if (dateItem.isNotEmpty()) {
                                    if (!yearFormatRegex.matches(dateItem)) {
                                        throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                    }
                                    // A third year digit is the first hour digit. yearFormatRegex
                                    // lets only 0–2 through in that position, so the hour check
                                    // passes and a space goes in at index 8: 01.12.251 becomes
                                    // 01.12.25 1.
                                    if (dateItem.length == 3) {
                                        val hourItem = dateItem.substring(2, 3)
                                        if (hourFormatRegex.matches(hourItem)) {
                                            buffer.insert(8, " ")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                1 -> {
                    if (dateTimeItem.isNotEmpty()) {
                        val timeItems = dateTimeItem.split(":", limit = 2)
                        timeItems.forEachIndexed { timeIndex, timeItem ->
                            when (timeIndex) {
                                0 -> {
                                    when {
                                        timeItem.length in 1..2 -> {
                                            if (!hourFormatRegex.matches(timeItem)) {
                                                throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                            }
                                        }

                                        // Index 11 falls just after HH when the date part fills
                                        // the first nine characters (dd.MM.yy plus the space). A
                                        // time part of 1230 becomes 12:30.
                                        timeItem.length > 2 -> {
                                            val timeItemMinute = timeItem.substring(2, timeItem.length)
                                            if (!minuteFormatRegex.matches(timeItemMinute) || !hourFormatRegex.matches(timeItem.substring(0, 2))) {
                                                throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                            }
                                            buffer.insert(11, ":")
                                        }
                                    }
                                }

                                1 -> {
                                    // An empty minute part, as right after typing the colon, is
                                    // allowed.
                                    if (timeItem.isNotEmpty() && !minuteFormatRegex.matches(timeItem)) {
                                        throw UnaDateTimeTextFieldFormatterException.InvalidFormatException()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only complete text is parsed. Shorter text passes with just the field checks above.
        if (buffer.length == FULL_DATE_TIME_SYMBOLS_COUNT) {
            val result = runCatching { buffer.toString().parse(DateTimePattern.DD_MM_YY_HH_MM) }
            if (result.exceptionOrNull() != null) throw UnaDateTimeTextFieldFormatterException.InvalidDateTimeException()
            if (result.isSuccess) {
                val dateTime = result.getOrThrow()
                // Formatting the parsed value back and comparing it to the input rejects any text
                // the parser accepts but would write differently.
                if (dateTime.format(DateTimePattern.DD_MM_YY_HH_MM) != buffer.asCharSequence().toString()) {
                    throw UnaDateTimeTextFieldFormatterException.InvalidDateTimeException()
                }
                if (minDateTime == null && maxDateTime == null) return
                if (minDateTime != null && maxDateTime != null) {
                    // Inverted bounds are a setup error, so they raise IllegalArgumentException
                    // rather than a formatter exception. This check runs only once a full value is
                    // typed. Both bounds are inclusive.
                    if (minDateTime > maxDateTime) throw IllegalArgumentException(
                        "MaxDateTime must be equal or grater then MinDateTime"
                    )
                    if (!(dateTime <= maxDateTime && dateTime >= minDateTime)) {
                        throw UnaDateTimeTextFieldFormatterException.NotInRangeMinAndMaxDateTimesException(
                            minDateTime,
                            maxDateTime
                        )
                    }
                } else {
                    // When only one bound is set, the matching Before or After exception carries
                    // that bound.
                    if (minDateTime != null && dateTime < minDateTime)
                        throw UnaDateTimeTextFieldFormatterException.BeforeMinDateTimeException(minDateTime)
                    if (maxDateTime != null && dateTime > maxDateTime)
                        throw UnaDateTimeTextFieldFormatterException.AfterMaxDateTimeException(maxDateTime)
                }
            }
        }
    }

    override fun outputTransformation(buffer: TextFieldBuffer) {}
}
