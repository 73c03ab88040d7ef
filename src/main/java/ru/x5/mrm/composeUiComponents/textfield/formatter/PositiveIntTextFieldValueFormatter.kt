/*
 * Validates a non-negative whole number up to max as it is typed, optionally shown with
 * space-separated thousands. format strips spaces, checks the digit shape with a regex sized from
 * max, drops a single leading zero, compares the value with max and regroups it. Any rejected
 * input throws InvalidTextValueException, and null or empty input comes back empty.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

import java.text.DecimalFormat

class PositiveIntTextFieldValueFormatter(
    private val max: Int = Int.MAX_VALUE,
    private val withThousandSeparator: Boolean = false,
) : TextFieldValueFormatter {

    init {
        if (max < 0) {
            throw IllegalArgumentException("max must be positive ")
        }
    }

    private val thousandSeparatorFormatter: DecimalFormat =
        DecimalFormat("#,###").apply {
            val symbols = decimalFormatSymbols
            symbols.groupingSeparator = ' '
            decimalFormatSymbols = symbols
        }

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        return if (!current.isNullOrEmpty()) {
            val currentCleared = if (withThousandSeparator) {
                current.replace(" ", "")
            } else {
                current
            }
            // The regex allows [1-9] plus this many digits, which matches the digit count of max:
            // max 999 gives 2, so at most three digits. A one-digit max still allows two digits,
            // so the max check must reject "12" when max is 5.
            val maskSymbolsCount = if (max.toString().length > 1) {
                max.toString().length - 1
            } else {
                1
            }
            val pattern = String.format("^(0|0[0-9]|([1-9]\\d{0,%s}))$", maskSymbolsCount)

            val mask = Regex(pattern)
            if (!mask.matches(currentCleared)) throw InvalidTextValueException()

            var newValue = currentCleared
            // "05" becomes "5", and "00" becomes "0".
            if (currentCleared.length == 2 && currentCleared[0] == '0') {
                newValue = currentCleared.drop(1)
            }

            val parsedInt = newValue.toIntOrNull()
            if (parsedInt == null || parsedInt > max) {
                throw InvalidTextValueException()
            } else {
                if (withThousandSeparator) {
                    newValue = setThousandSeparatorIfNeed(newValue)
                }
                newValue
            }
        } else {
            current ?: ""
        }
    }

    /**
     * With max 99999, "12345" becomes "12 345"; the next call strips the spaces before validating.
     */
    private fun setThousandSeparatorIfNeed(current: String): String {
        return thousandSeparatorFormatter.format(current.toInt())
    }
}
