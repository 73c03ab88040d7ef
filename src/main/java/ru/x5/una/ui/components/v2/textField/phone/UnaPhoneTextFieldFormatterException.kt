/*
 * Separates formatter failures into disallowed characters and over-long text.
 */
package ru.x5.una.ui.components.v2.textField.phone

sealed class UnaPhoneTextFieldFormatterException : Throwable() {
    class InvalidSymbolsException : UnaPhoneTextFieldFormatterException()
    class InvalidFormatException : UnaPhoneTextFieldFormatterException()
}
