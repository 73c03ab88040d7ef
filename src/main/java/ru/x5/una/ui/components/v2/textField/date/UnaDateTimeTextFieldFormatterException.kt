package ru.x5.una.ui.components.v2.textField.date

import java.time.LocalDateTime

/**
 * Thrown from the date-time formatter's inputTransformation; the range variants carry the bounds
 * that were violated.
 */
sealed class UnaDateTimeTextFieldFormatterException : Throwable() {
    class InvalidSymbolsException : UnaDateTextFieldFormatterException()
    class InvalidFormatException : UnaDateTextFieldFormatterException()
    class InvalidDateTimeException : UnaDateTextFieldFormatterException()
    class BeforeMinDateTimeException(
        val minDateTime: LocalDateTime,
    ) : UnaDateTextFieldFormatterException()

    class AfterMaxDateTimeException(
        val maxDateTime: LocalDateTime,
    ) : UnaDateTextFieldFormatterException()

    class NotInRangeMinAndMaxDateTimesException(
        val minDateTime: LocalDateTime,
        val maxDateTime: LocalDateTime,
    ) : UnaDateTextFieldFormatterException()

}
