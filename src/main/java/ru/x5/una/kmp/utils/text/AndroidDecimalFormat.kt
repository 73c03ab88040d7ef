/*
 * Wraps java.text.DecimalFormat built from the pattern behind the DecimalFormat interface,
 * optionally replacing the locale's grouping separator.
 */
package ru.x5.una.kmp.utils.text

import java.text.DecimalFormatSymbols

class AndroidDecimalFormat(pattern: String, groupingSeparator: Char?) : DecimalFormat {
    private val decimalFormat = java.text.DecimalFormat(pattern).apply {
        val symbols: DecimalFormatSymbols = decimalFormatSymbols
        if (groupingSeparator != null) {
            symbols.groupingSeparator = groupingSeparator
        }
        // Assigning the symbols back applies the custom separator; when groupingSeparator is null
        // the locale's separator is kept.
        decimalFormatSymbols = symbols
    }

    override fun format(number: Number): String = decimalFormat.format(number)
}
