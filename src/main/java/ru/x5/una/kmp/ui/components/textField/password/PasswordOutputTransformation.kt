/*
 * Replaces every character of the displayed text with the mask character, so the field shows one
 * mask symbol per typed character while the input buffer itself keeps the real text.
 */
package ru.x5.una.kmp.ui.components.textField.password

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

public class PasswordOutputTransformation(
    private val mask: Char = '•'
) : OutputTransformation {
    public override fun TextFieldBuffer.transformOutput() {
        val buffer = this
        val inputLength = buffer.length
        // Empty text is left as is, skipping a needless replace.
        if (inputLength == 0) return
        val masked = buildString {
            repeat(inputLength) {
                append(mask)
            }
        }
        buffer.replace(0, buffer.length, masked)
    }
}
