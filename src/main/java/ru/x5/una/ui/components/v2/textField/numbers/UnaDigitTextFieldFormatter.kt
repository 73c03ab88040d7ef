/*
 * Rejects field content that contains any non-digit character by throwing InvalidSymbolsException
 * from the input transformation; the output transformation leaves the buffer as it is.
 */
package ru.x5.una.ui.components.v2.textField.numbers

import androidx.compose.foundation.text.input.TextFieldBuffer

import ru.x5.una.ui.components.v2.textField.UnaTextFieldFormatter

class UnaDigitTextFieldFormatter : UnaTextFieldFormatter {

    override fun inputTransformation(
        buffer: TextFieldBuffer
    ) {
        // Empty content passes, so the field can be cleared.
        if (buffer.asCharSequence().isEmpty()) return

        // isDigit accepts any Unicode digit, not only ASCII 0-9.
        buffer.asCharSequence().forEach { char ->
            if (!char.isDigit()) throw UnaDigitTextFieldFormatterException.InvalidSymbolsException()
        }
    }

    override fun outputTransformation(
        buffer: TextFieldBuffer
    ) = Unit
}
