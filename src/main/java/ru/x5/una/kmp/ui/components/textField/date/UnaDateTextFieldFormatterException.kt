package ru.x5.una.kmp.ui.components.textField.date

import kotlinx.datetime.LocalDate

/**
 * Extends Throwable rather than Exception, so handlers that catch only Exception do not catch
 * these. The range subclasses carry the violated bounds as LocalDate values.
 */
internal sealed class UnaDateTextFieldFormatterException : Throwable() {

    /**
     * Вылетает, если были введены недопустимые символы (кроме цифр и ".")
     */
    internal class InvalidSymbolsException : UnaDateTextFieldFormatterException()

    /**
     * Вылетает, если при попытке ввода строки, она не соответствует формату DD.MM.YY ("." после второй цифры)
     */
    internal class InvalidFormatException : UnaDateTextFieldFormatterException()

    /**
     * Вылетает, если строка прошла проверку формата DD.MM.YY, но при этом не является валидной датой
     * (например, дата типа 30 февраля) либо не совпадает с той же датой, отформатированной обратно в DD.MM.YY
     */
    internal class InvalidDateException : UnaDateTextFieldFormatterException()

    /**
     * Вылетает, если введенная дата находится за нижним лимитом дат
     */
    internal class BeforeMinDateException(val minDate: LocalDate) : UnaDateTextFieldFormatterException()

    /**
     * Вылетает, если введенная дата находится за верхним лимитом дат
     */
    internal class AfterMaxDateException(val maxDate: LocalDate) : UnaDateTextFieldFormatterException()

    /**
     * Вылетает, если введенная дата находится вне границ мин и макс границы дат
     */
    internal class NotInRangeMinAndMaxDatesException(
        val minDate: LocalDate,
        val maxDate: LocalDate,
    ) : UnaDateTextFieldFormatterException()
}
