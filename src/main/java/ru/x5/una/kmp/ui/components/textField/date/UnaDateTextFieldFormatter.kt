/*
 * Validates a DD.MM.YY date while it is typed and inserts the dots itself. inputTransformation
 * runs its checks in a fixed order: allowed characters, a length cap, lone-digit segments, a
 * prefix regex for each segment, and, once the date is complete, parsing, a round-trip format and
 * the min/max bounds. Partial input such as "3" or "01.1" passes, so the user can type one digit
 * at a time. Rejection is signalled only by throwing UnaDateTextFieldFormatterException subtypes.
 * The only edits to the buffer are dots inserted at index 2 or 5.
 */
package ru.x5.una.kmp.ui.components.textField.date

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import kotlinx.datetime.LocalDate
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldFormatter
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format
import ru.x5.una.kmp.utils.date.parse

/**
 * minDate and maxDate are optional inclusive bounds, checked only once the full date has been
 * entered.
 */
internal class UnaDateTextFieldFormatter(
    private val minDate: LocalDate? = null,
    private val maxDate: LocalDate? = null,
) : UnaTextFieldFormatter {

    /**
     * Each pattern also accepts a one-digit prefix so that partial entry passes. "3" and "31"
     * match dayFormatRegex, while "4" and "32" do not.
     */
    private val dayFormatRegex = """^0([1-9])?|[1-2]([0-9])?|3([0-1])?$""".toRegex()
    private val monthFormatRegex = """^0([1-9])?|1([0-2])?$""".toRegex()
    private val yearFormatRegex = """^\d{1,2}$""".toRegex()

    override fun inputTransformation(buffer: TextFieldBuffer) {
        // An empty field is always accepted, so the user can clear it.
        if (buffer.asCharSequence().isEmpty()) return
        
        if (buffer.asCharSequence().any { char -> !char.isDigit() && char != '.' }) {
            throw UnaDateTextFieldFormatterException.InvalidSymbolsException()
        }
        // Input longer than the full-date length constant is rejected before any segment is
        // inspected.
        if (buffer.asCharSequence().length > FULL_DATE_SYMBOLS_COUNT) {
            throw UnaDateTextFieldFormatterException.InvalidFormatException()
        }

        // A lone day or month digit before a dot can never make a full DD.MM.YY date.
        if (Regex("(^|\\.)\\d\\.").containsMatchIn(buffer.asCharSequence())) {
            throw UnaDateTextFieldFormatterException.InvalidFormatException()
        }
        // The split is taken once, before any insert, so an inserted dot does not change the
        // segments. limit = 3 leaves any extra dots inside the year segment, where yearFormatRegex
        // rejects them.
        buffer.asCharSequence().split(".", limit = 3).forEachIndexed { i, dateItem ->
            when (i) {
                0 -> { // день
                    when {
                        dateItem.length == 1 || dateItem.length == 2 -> {
                            if (!dayFormatRegex.matches(dateItem)) {
                                throw UnaDateTextFieldFormatterException.InvalidFormatException()
                            }
                        }

                        // Digits typed past the day gain a dot. For "0112", "12" is a month prefix
                        // and "01" is a day, so the text becomes "01.12". For "01123", "123" fails
                        // monthFormatRegex and the input is rejected.
                        dateItem.length > 2 -> {
                            if (monthFormatRegex.matches(dateItem.substring(2, dateItem.length)) &&
                                dayFormatRegex.matches(dateItem.substring(0, 2))
                            ) {
                                buffer.insert(2, ".")
                            } else throw UnaDateTextFieldFormatterException.InvalidFormatException()
                        }
                    }
                }

                1 -> { // месяц
                    when {
                        dateItem.length == 1 || dateItem.length == 2 -> {
                            if (!monthFormatRegex.matches(dateItem)) {
                                throw UnaDateTextFieldFormatterException.InvalidFormatException()
                            }
                        }

                        // For "01.1225", the part "25" matches yearFormatRegex, so a dot is
                        // inserted at index 5, which gives "01.12.25".
                        dateItem.length > 2 -> {
                            if (yearFormatRegex.matches(dateItem.substring(2, dateItem.length))) {
                                buffer.insert(5, ".")
                            } else throw UnaDateTextFieldFormatterException.InvalidFormatException()
                        }
                    }
                }

                2 -> { // год
                    if (dateItem.isNotEmpty() && !yearFormatRegex.matches(dateItem)) {
                        throw UnaDateTextFieldFormatterException.InvalidFormatException()
                    }
                }
            }
        }

        if (buffer.asCharSequence().length == FULL_DATE_SYMBOLS_COUNT) {
            val parsedDate = runCatching {
                buffer.toString().parse(DateTimePattern.DD_MM_YY).date
            }

            if (parsedDate.exceptionOrNull() != null) { // например, 30 февраля
                throw UnaDateTextFieldFormatterException.InvalidDateException()
            }

            val expDate = parsedDate.getOrNull() ?: return

            // Formatting the parsed date back must give exactly the typed text.
            if (expDate.format(DateTimePattern.DD_MM_YY) != buffer.asCharSequence().toString()) {
                throw UnaDateTextFieldFormatterException.InvalidDateException()
            }

            if (minDate != null || maxDate != null) {
                if (minDate != null && maxDate != null) {
                    // Bounds in the wrong order throw IllegalArgumentException, but only when both
                    // are set and a full date has been entered.
                    if (minDate > maxDate)
                        throw IllegalArgumentException("MaxDate must be equal or grater then MinDate")

                    if (expDate !in minDate..maxDate) {
                        throw UnaDateTextFieldFormatterException
                            .NotInRangeMinAndMaxDatesException(minDate, maxDate)
                    }
                } else {
                    // Only one bound is set here, so the exception names just that bound.
                    if (minDate != null && expDate < minDate) {
                        throw UnaDateTextFieldFormatterException.BeforeMinDateException(minDate)
                    } else if (maxDate != null && expDate > maxDate) {
                        throw UnaDateTextFieldFormatterException.AfterMaxDateException(maxDate)
                    }
                }
            }
        }
    }

    /**
     * The displayed text is the buffer itself, which already holds the dots that
     * inputTransformation inserted.
     */
    override fun outputTransformation(buffer: TextFieldBuffer) {
    }
}
