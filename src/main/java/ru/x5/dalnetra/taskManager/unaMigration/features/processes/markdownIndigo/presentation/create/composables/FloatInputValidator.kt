/*
 * Filters edits to a numeric text field. validate returns the accepted edit, a normalised copy of
 * it, or the old value to reject the keystroke. Text is checked against digit counts and an
 * optional maximum before leading zeros are tidied.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class FloatInputValidator(
    private val intSymbolsCount: Int = 3,
    private val decimalSymbolsCount: Int = 3,
    private val max: Float? = null,
    private val withNegative: Boolean = true
) {
    private val decimalSeparator = '.'

    fun validate(newValue: TextFieldValue, oldValue: TextFieldValue): TextFieldValue {
        // Commas become dots, so either key types a decimal point.
        val newText = newValue.text.replace(',', decimalSeparator)

        if (newText.isEmpty()) return newValue.copy(text = "")

        val negative = if (withNegative) "^-?" else "^"
        // With the defaults of 3 and 3, "12.345", "-" and "-." match, while "1234" and "1.2345" do
        // not. Partial forms pass so that typing can continue.
        val pattern = Regex("$negative\\d{0,$intSymbolsCount}(\\.\\d{0,$decimalSymbolsCount})?$")

        if (!pattern.matches(newText)) {
            return oldValue
        }
        val numericValue = newText.toFloatOrNull()
        // Text that cannot be parsed, such as "-" or ".", skips the maximum check.
        if (max != null && numericValue != null && numericValue > max) {
            return oldValue
        }

        var finalFullText = newText

        if (finalFullText.startsWith(".")) {
            finalFullText = "0$finalFullText"
        } else {
            if (finalFullText.length > 1 && finalFullText.startsWith("0") && !finalFullText.startsWith(
                    "0."
                )
            ) {
                // For example, "007" becomes "7", "00" becomes "0" and "00.5" becomes "0.5".
                val withoutLeadingZeros = finalFullText.dropWhile { it == '0' }
                finalFullText = when {
                    withoutLeadingZeros.isEmpty() -> "0"
                    withoutLeadingZeros.startsWith(".") -> "0$withoutLeadingZeros"
                    else -> withoutLeadingZeros
                }
            }
        }

        // Rewritten text moves the cursor to its end, because the old selection may point past
        // shorter text. Otherwise newValue's selection is kept.
        val modifiedValue = if (finalFullText != newText) {
            TextFieldValue(finalFullText, TextRange(finalFullText.length))
        } else {
            newValue.copy(text = finalFullText)
        }

        return modifiedValue
    }
}
