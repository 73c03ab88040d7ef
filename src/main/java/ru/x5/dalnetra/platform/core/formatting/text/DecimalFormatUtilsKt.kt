@file:JvmName("DecimalFormatUtilsKt")

package ru.x5.dalnetra.platform.core.formatting.text

/**
 * Builds the [DecimalFormat] which formats a price value
 * with two decimal places.
 *
 * @see [java.text.DecimalFormat].
 */
fun priceFormatter(): DecimalFormat {
    // 1234.5 gives "1 234.50"; the decimal mark comes from the default locale.
    return decimalFormat(
        pattern = "#,##0.00",
        groupingSeparator = ' ',
    )
}

/**
 * Builds the [DecimalFormat] which formats a quantity value.
 *
 * @see [java.text.DecimalFormat].
 */
fun quantityFormatter(): DecimalFormat {
    // No fraction digits; fractions are rounded, half-even by default.
    return decimalFormat(
        pattern = "#,###",
        groupingSeparator = ' ',
    )
}

/**
 * Builds the [DecimalFormat] which formats a weight value.
 *
 * Weight value supports mills.
 *
 * @see [java.text.DecimalFormat].
 */
fun weightFormatter(): DecimalFormat {
    // Up to three decimals with trailing zeros dropped: 1234.5 gives "1 234.5".
    return decimalFormat(
        pattern = "#,##0.###",
        groupingSeparator = ' ',
    )
}

/**
 * Builds formatter for formatting number as an integer or a decimal.
 *
 * @param decimalPlaces The maximum number of decimal places to be rendered.
 * @param trimTrailingZeros Whether to remove trailing zeros from the tail.
 * @param useGrouping Whether to create thousand groupings.
 *
 * @return [DecimalFormat] which formats the number.
 *
 * @see [java.text.DecimalFormat]
 */
fun decimalFormatter(
    decimalPlaces: Int = 0,
    trimTrailingZeros: Boolean = false,
    useGrouping: Boolean = false,
): DecimalFormat {
    // decimalPlaces = 2, trimTrailingZeros and useGrouping give "#,##0.##".
    var pattern = "0"
    // Zero or negative decimalPlaces yield an integer-only pattern.
    if (decimalPlaces > 0) {
        if (trimTrailingZeros) {
            pattern += "." + "#".repeat(decimalPlaces)
        } else {
            pattern += "." + "0".repeat(decimalPlaces)
        }
    }
    if (useGrouping) {
        pattern = "#,##$pattern"
    }
    return decimalFormat(pattern)
}

/**
 * Formats this number with the given [formatter].
 */
fun Number.format(formatter: DecimalFormat): String {
    return formatter.format(this)
}
