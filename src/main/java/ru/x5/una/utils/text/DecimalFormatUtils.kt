/*
 * Creates new DecimalFormat instances that group thousands with a space: prices with two fixed
 * decimals, whole quantities, and weights with up to three decimals.
 */
package ru.x5.una.utils.text

import java.text.DecimalFormat

fun priceFormatter() = DecimalFormat("#,##0.00").apply {
    decimalFormatSymbols.apply {
        groupingSeparator = ' '
        // Reassigned because the getter returns a copy.
        decimalFormatSymbols = this
    }
}

fun quantityFormatter() = DecimalFormat("#,###").apply {
    decimalFormatSymbols.apply {
        groupingSeparator = ' '
        decimalFormatSymbols = this
    }
}

fun weightFormatter() = DecimalFormat("#,##0.###").apply {
    decimalFormatSymbols.apply {
        groupingSeparator = ' '
        decimalFormatSymbols = this
    }
}
