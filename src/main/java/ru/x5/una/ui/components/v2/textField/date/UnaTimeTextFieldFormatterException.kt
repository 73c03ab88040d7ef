/*
 * Sealed set of Throwable types naming the ways a time entry can be rejected, so a when over them
 * can be exhaustive.
 */
package ru.x5.una.ui.components.v2.textField.date

import java.time.LocalTime

sealed class UnaTimeTextFieldFormatterException : Throwable() {

    class InvalidSymbolsException : UnaTimeTextFieldFormatterException()

    class InvalidDateException : UnaTimeTextFieldFormatterException()

    class InvalidFormatException : UnaTimeTextFieldFormatterException()

    class BeforeMinTimeException(
        val minTime: LocalTime
    ) : UnaTimeTextFieldFormatterException()

    class AfterMaxTimeException(
        val maxTime: LocalTime
    ) : UnaTimeTextFieldFormatterException()

    /**
     * Carries both bounds so a caller can report the full allowed range in one message.
     */
    class NotInRangeMinAndMaxTimesException(
        val minTime: LocalTime,
        val maxTime: LocalTime
    ) : UnaTimeTextFieldFormatterException()
}
