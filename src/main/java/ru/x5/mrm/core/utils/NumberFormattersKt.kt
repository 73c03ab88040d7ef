/*
 * Builds number formats that group thousands with a space: prices with exactly two decimals,
 * quantities as integers, weights with up to three decimals.
 */
@file:JvmName("NumberFormattersKt")

package ru.x5.mrm.core.utils

import java.text.DecimalFormat

fun priceFormatter(): DecimalFormat {
    return DecimalFormat("#,##0.00").apply {
        // The getter returns a copy of the symbols, so the changed copy must be assigned back for
        // the space to take effect.
        decimalFormatSymbols = decimalFormatSymbols.apply {
            groupingSeparator = ' '
        }
    }
}

fun quantityFormatter(): DecimalFormat {
    return DecimalFormat("#,###").apply {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            groupingSeparator = ' '
        }
    }
}

fun weightFormatter(): DecimalFormat {
    return DecimalFormat("#,##0.###").apply {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            groupingSeparator = ' '
        }
    }
}
