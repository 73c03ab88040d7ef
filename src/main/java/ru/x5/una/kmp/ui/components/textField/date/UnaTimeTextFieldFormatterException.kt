package ru.x5.una.kmp.ui.components.textField.date

import kotlinx.datetime.LocalTime

/**
 * Errors thrown by UnaTimeTextFieldFormatter.inputTransformation. The range errors carry their
 * bounds so a message can show them.
 */
sealed class UnaTimeTextFieldFormatterException: Throwable(){
    /** Invalid symbols in input text */
    class InvalidSymbolsException: UnaTimeTextFieldFormatterException()

    /** Cant parse the input text in time object*/
    class InvalidDateException: UnaTimeTextFieldFormatterException()

    /** Invalid format of input text */
    class InvalidFormatException: UnaTimeTextFieldFormatterException()

    /** Not in valid range the formatted time object */
    class NotInRangeMinAndMaxTimesException(
        val minTime: LocalTime,
        val maxTime: LocalTime,
    ): UnaTimeTextFieldFormatterException()
    /** Before min time value the formatted time object */
    class BeforeMinTimeException(val minTime: LocalTime): UnaTimeTextFieldFormatterException()

    /** After max time value the formatted time object */
    class AfterMaxTimeException(val maxTime: LocalTime): UnaTimeTextFieldFormatterException()
}
