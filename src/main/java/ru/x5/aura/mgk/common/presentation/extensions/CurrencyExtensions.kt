/*
 * Formats a nullable Double with two decimals and a comma separator; it returns an empty string
 * only when both the receiver and d are null.
 */
package ru.x5.aura.mgk.common.presentation.extensions

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

private const val CURRENCY_DECIMAL_PLACES = 2

fun Double?.toCurrencyWithComma(d: Double? = 0.0): String {
    val value = this ?: d ?: return ""
    return decimalFormatter(CURRENCY_DECIMAL_PLACES).format(value).replace(".", ",")
}
