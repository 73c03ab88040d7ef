/*
 * Validates text typed into a non-negative integer field, optionally regrouping digits with
 * spaces. format drops spaces and checks the text against a regex sized from the digit count of
 * max. It then strips a single leading zero and rejects anything above max or outside Int range
 * with InvalidTextValueException. Accepted values are returned, grouped when withThousandSeparator
 * is set.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat

/**
 * Formatter for positive integer values.
 *
 * @param max maximum value in format 00000
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
class LegacyPositiveIntTextFieldValueFormatter(
    private val max: Int = Int.MAX_VALUE,
    private val withThousandSeparator: Boolean = false,
) : LegacyTextFieldValueFormatter {

    init {
        if (max < 0) {
            throw IllegalArgumentException("max must be positive ")
        }
    }

    private val thousandSeparatorFormatter = thousandSeparatorFormatter()

    @Throws(InvalidTextValueException::class)
    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        if (current == null || current == "") {
            return current ?: ""
        }
        var currentCleared = current
        if (withThousandSeparator) {
            currentCleared = currentCleared.replace(" ", "")
        }

        // Max 500 gives 2, so the regex allows up to three digits; a one-digit max still allows
        // two, e.g. max 5 lets 12 match, and the max check then rejects it.
        val maskSymbolsCount = if (max.toString().length > 1) {
            max.toString().length - 1
        } else {
            1
        }

        val mask = "^(0|0[0-9]|([1-9]\\d{0,$maskSymbolsCount}))$".toRegex()
        if (mask matches currentCleared) {

            var newValue = currentCleared

            // Typing after a lone zero, e.g. 07, yields 7.
            if (currentCleared.length == 2 && currentCleared[0] == '0') {
                newValue = currentCleared.drop(1)
            }

            val parsedInt = newValue.toIntOrNull()

            // Text matching the regex can still exceed Int range, e.g. 9999999999 under the
            // default max, which toIntOrNull turns into null.
            if (parsedInt == null || parsedInt > max) {
                throw InvalidTextValueException()
            } else {
                if (withThousandSeparator) {
                    newValue = setThousandSeparatorIfNeed(newValue)
                }
                return newValue
            }
        } else {
            throw InvalidTextValueException()
        }
    }

    private fun setThousandSeparatorIfNeed(current: String): String {
        return thousandSeparatorFormatter.format(current.toInt())
    }
}

private fun thousandSeparatorFormatter() = decimalFormat(pattern = "#,###", groupingSeparator = ' ')
