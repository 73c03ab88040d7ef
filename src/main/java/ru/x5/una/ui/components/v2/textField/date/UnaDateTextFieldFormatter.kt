/*
 * Validates and partly auto-formats text typed into a date field as a dd.MM.yy date, optionally
 * bounded by a minimum and a maximum date. Each edit passes through inputTransformation, which
 * checks the characters, the length and each point-separated part against day, month and year
 * patterns. When digits run past a two-digit part, it inserts the separating point. Once the text
 * reaches full length it is parsed, compared with its own reformatting and checked against the
 * bounds. Rejection is signalled only by throwing; accepted text returns normally and its display
 * is left untouched.
 */
package ru.x5.una.ui.components.v2.textField.date

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.x5.una.ui.components.v2.textField.UnaTextFieldFormatter
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format

/**
 * Date formatter for [ru.x5.una.ui.components.v2.textField.UnaTextField].
 *
 */
public class UnaDateTextFieldFormatter(
    private val minDate: LocalDate? = null,
    private val maxDate: LocalDate? = null,
) : UnaTextFieldFormatter {

    /**
     * Compiled once per formatter and reused on every edit; matches() below requires the whole
     * part to match.
     */
    private val dayFormatRegex = Regex(DAY_FORMAT_REGEX)
    private val monthFormatRegex = Regex(MONTH_FORMAT_REGEX)
    private val yearFormatRegex = Regex(YEAR_FORMAT_REGEX)

    override fun inputTransformation(buffer: TextFieldBuffer) {
        // Empty text, such as after clearing the field, is accepted with no checks.
        if (buffer.asCharSequence().isEmpty()) {
            return
        }

        // A letter or space anywhere rejects the whole edit.
        buffer.asCharSequence().forEach { char ->
            if (!char.isDigit() && char != POINT) {
                throw UnaDateTextFieldFormatterException.InvalidSymbolsException()
            }
        }

        // Eight is the length of dd.MM.yy, and this limit is checked before any point is inserted.
        val MAX_LENGTH = 8
        if (buffer.asCharSequence().length > MAX_LENGTH) {
            throw UnaDateTextFieldFormatterException.InvalidFormatException()
        }

        // A lone day or month digit before a point can never make a full dd.MM.yy date.
        if (Regex("(^|\\.)\\d\\.").containsMatchIn(buffer.asCharSequence())) {
            throw UnaDateTextFieldFormatterException.InvalidFormatException()
        }
        // The limit of 3 keeps any extra points inside the year part, so "12.03.2." gives a year
        // item "2." that the year pattern rejects.
        val dateItems = buffer.asCharSequence().split(POINT.toString(), limit = 3)
        dateItems.forEachIndexed { index, dateItem ->
            when (index) {
                0 -> {
                    // One or two digits are a day still being typed, so "3" passes while "4" or
                    // "32" fail.
                    if (dateItem.length == 1 || dateItem.length == 2) {
                        if (!dayFormatRegex.matches(dateItem)) {
                            throw UnaDateTextFieldFormatterException.InvalidFormatException()
                        }
                    } else if (dateItem.length > 2) {
                        (dateItem.substring(2, dateItem.length))
                            .takeIf {
                                // For "1203" typed without points, the tail "03" must be a month
                                // and the head "12" a day; a point then goes in at index 2, giving
                                // "12.03".
                                monthFormatRegex.matches(it) && dayFormatRegex.matches(dateItem.substring(0, 2))
                            } ?: throw UnaDateTextFieldFormatterException.InvalidFormatException()

                        buffer.insert(2, POINT.toString())
                    }
                }
                1 -> {
                    // "0" and "1" pass as partial months, while "2" or "13" fail.
                    if (dateItem.length == 1 || dateItem.length == 2) {
                        if (!monthFormatRegex.matches(dateItem)) {
                            throw UnaDateTextFieldFormatterException.InvalidFormatException()
                        }
                    } else if (dateItem.length > 2) {
                        (dateItem.substring(2, dateItem.length))
                            .takeIf {
                                // For "12.032", the tail "2" of the month item must start a year;
                                // a point then goes in at index 5, giving "12.03.2".
                                yearFormatRegex.matches(it)
                            } ?: throw UnaDateTextFieldFormatterException.InvalidFormatException()

                        buffer.insert(5, POINT.toString())
                    }
                }
                2 -> {
                    // An empty year, as in "12.03." just after the second point, is accepted.
                    if (dateItem.isNotEmpty() && yearFormatRegex.matches(dateItem).not()) {
                        throw UnaDateTextFieldFormatterException.InvalidFormatException()
                    }
                }
            }
        }

        // Calendar checks run only on a complete entry, so shorter text that passed the pattern
        // checks counts as still being typed.
        if (buffer.asCharSequence().length == FULL_DATE_SYMBOLS_COUNT) {
            // Parsing uses the default locale, and any parse error is turned into
            // InvalidDateException rather than escaping.
            val parsed = runCatching {
                LocalDate.parse(
                    buffer.asCharSequence(),
                    DateTimeFormatter.ofPattern(
                        /* pattern = */ DateTimePattern.DD_MM_YY.pattern,
                        /* locale = */ Locale.getDefault(),
                    ),
                )
            }

            if (parsed.isFailure) {
                throw UnaDateTextFieldFormatterException.InvalidDateException()
            }

            if (parsed.isSuccess) {
                val enteredDate = parsed.getOrThrow()

                // parse does not throw exception on 30.02.23 but adjusts the day, so compare with the input
                val enteredDateStr = enteredDate.format(DateTimePattern.DD_MM_YY)
                if (enteredDateStr != buffer.asCharSequence().toString()) {
                    throw UnaDateTextFieldFormatterException.InvalidDateException()
                }

                // Bounds are inclusive, so a date equal to minDate or maxDate passes. With only
                // minDate 01.01.23 set, entering 31.12.22 throws BeforeMinDateException carrying
                // that bound.
                if (minDate != null || maxDate != null) {
                    if (minDate != null && maxDate != null) {
                        // Inverted bounds are reported only once a full date is entered, and as
                        // IllegalArgumentException rather than a formatter exception.
                        if (minDate > maxDate) {
                            throw IllegalArgumentException("MaxDate must be equal or grater then MinDate")
                        }
                        if (enteredDate < minDate || enteredDate > maxDate) {
                            throw UnaDateTextFieldFormatterException.NotInRangeMinAndMaxDatesException(
                                /* minDate = */ minDate,
                                /* maxDate = */ maxDate,
                            )
                        }
                    } else if (minDate != null) {
                        if (enteredDate < minDate) {
                            throw UnaDateTextFieldFormatterException.BeforeMinDateException(minDate)
                        }
                    } else if (maxDate != null) {
                        if (enteredDate > maxDate) {
                            throw UnaDateTextFieldFormatterException.AfterMaxDateException(maxDate)
                        }
                    }
                }
            }
        }
    }

    /**
     * Text is shown exactly as stored; points appear only through the insertions in
     * inputTransformation.
     */
    override fun outputTransformation(buffer: TextFieldBuffer) = Unit
}

/**
 * 3 regexes for day, month or year
 * Day accepts: '0' || '0X' || 'X' || 'XX' || '3X' || '31'
 */

private const val DAY_FORMAT_REGEX = "^0([1-9])?|[1-2]([0-9])?|3([0-1])?$"
/**
 * Month accepts '0', '0X' with X from 1 to 9, '1', and '10' to '12'.
 */
private const val MONTH_FORMAT_REGEX = "^0([1-9])?|1([0-2])?$"
/**
 * One digit passes while the two-digit yy year is still being typed.
 */
private const val YEAR_FORMAT_REGEX = "^\\d{1,2}$"

/**
 * Used both to split the text and as the separator inserted between day, month and year.
 */
private const val POINT = '.'
