/*
 * Sealed error type for digit-only input, with one case for non-digit characters.
 */
package ru.x5.una.ui.components.v2.textField.numbers

sealed class UnaDigitTextFieldFormatterException : Throwable() {

    class InvalidSymbolsException : UnaDigitTextFieldFormatterException()
}
