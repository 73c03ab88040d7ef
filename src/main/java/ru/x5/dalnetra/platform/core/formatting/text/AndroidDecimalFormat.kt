/*
 * Wraps a java.text.DecimalFormat built from the pattern, replacing the grouping separator only
 * when one is given. The symbols object is changed and then assigned back, because the getter
 * returns a copy.
 */
package ru.x5.dalnetra.platform.core.formatting.text

class AndroidDecimalFormat(
    pattern: String,
    groupingSeparator: Char?,
) : DecimalFormat {
    private val decimalFormat: java.text.DecimalFormat =
        java.text.DecimalFormat(pattern).apply {
            decimalFormatSymbols =
                decimalFormatSymbols.apply {
                    if (groupingSeparator != null) {
                        this.groupingSeparator = groupingSeparator
                    }
                }
        }

    override fun format(number: Number): String {
        return decimalFormat.format(number)
    }
}
