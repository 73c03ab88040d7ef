/*
 * Exception types the phone formatter throws for disallowed characters or overlong input.
 */
package ru.x5.una.kmp.ui.components.textField.phone

public sealed class UnaPhoneTextFieldFormatterException : Throwable() {
        public class InvalidSymbolsException : UnaPhoneTextFieldFormatterException()
        public class InvalidFormatException : UnaPhoneTextFieldFormatterException()
}
