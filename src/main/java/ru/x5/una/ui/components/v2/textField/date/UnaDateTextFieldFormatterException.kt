/*
 * Closed set of Throwable subtypes that the date formatter throws to reject an edit, so a caller
 * can branch exhaustively over the reasons.
 */
package ru.x5.una.ui.components.v2.textField.date

import java.time.LocalDate

/**
 * Date exception for [UnaDateTextFieldFormatter] validation.
 *
 */
public sealed class UnaDateTextFieldFormatterException : Throwable() {

    public class InvalidFormatException : UnaDateTextFieldFormatterException()

    public class InvalidSymbolsException : UnaDateTextFieldFormatterException()

    public class InvalidDateException : UnaDateTextFieldFormatterException()

    /**
     * The range exceptions carry the broken bound or bounds, so a message can show the allowed
     * dates.
     */
    public class NotInRangeMinAndMaxDatesException(
        public val minDate: LocalDate,
        public val maxDate: LocalDate,
    ) : UnaDateTextFieldFormatterException()

    public class BeforeMinDateException(
        public val minDate: LocalDate,
    ) : UnaDateTextFieldFormatterException()

    public class AfterMaxDateException(
        public val maxDate: LocalDate,
    ) : UnaDateTextFieldFormatterException()
}
