/*
 * Declares the closed set of reasons the date-time formatter refuses an edit; the range subtypes
 * carry the violated bounds so a caller can show them.
 */
package ru.x5.una.ui.components.v2.textField.date

import java.time.LocalDateTime

/**
 * Extends Throwable directly rather than Exception, so handlers that catch only Exception do not
 * catch these.
 */
sealed class UnaDateTimeTextFieldFormatterException : Throwable() {
    class InvalidSymbolsException : UnaDateTimeTextFieldFormatterException()
    class InvalidFormatException : UnaDateTimeTextFieldFormatterException()
    class InvalidDateTimeException : UnaDateTimeTextFieldFormatterException()
    class BeforeMinDateTimeException(
        val minDateTime: LocalDateTime,
    ) : UnaDateTimeTextFieldFormatterException()

    class AfterMaxDateTimeException(
        val maxDateTime: LocalDateTime,
    ) : UnaDateTimeTextFieldFormatterException()

    class NotInRangeMinAndMaxDateTimesException(
        val minDateTime: LocalDateTime,
        val maxDateTime: LocalDateTime,
    ) : UnaDateTimeTextFieldFormatterException()

}
