package ru.x5.una.kmp.ui.components.textField.date

import kotlinx.datetime.LocalDateTime

/**
 * Errors thrown by UnaDateTimeTextFieldFormatter.inputTransformation. The range errors carry their
 * bounds so a message can show them.
 */
sealed class UnaDateTimeTextFieldFormatterException: Throwable(){
    /** Invalid symbols in input text */
    class InvalidSymbolsException: UnaDateTimeTextFieldFormatterException()

    /** Cant parse the input text in datetime object*/
    class InvalidDateTimeException: UnaDateTimeTextFieldFormatterException()

    /** Invalid format of input text */
    class InvalidFormatException: UnaDateTimeTextFieldFormatterException()

    /** Not in valid range the formatted datetime object */
    class NotInRangeMinAndMaxDateTimesException(
        val minDateTime: LocalDateTime,
        val maxDateTime: LocalDateTime,
    ): UnaDateTimeTextFieldFormatterException()
    /** Before min datetime value the formatted datetime object */
    class BeforeMinDateTimeException(val minDateTime: LocalDateTime): UnaDateTimeTextFieldFormatterException()

    /** After max datetime value the formatted datetime object */
    class AfterMaxDateTimeException(val maxDateTime: LocalDateTime): UnaDateTimeTextFieldFormatterException()
}
