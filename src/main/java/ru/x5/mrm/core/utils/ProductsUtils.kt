/*
 * Formats product stock, weight, price and percent values as text. The decimal limit comes from
 * the product unit: up to three for kilograms, two for price and percent, and none for other
 * units.
 */
package ru.x5.mrm.core.utils

import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.core.model.ProductUnit

private const val PRICE_MAX_DECIMAL_SYMBOLS = 2
private const val QUANTITY_KG_MAX_DECIMAL_SYMBOLS = 3
private const val PERCENT_MAX_DECIMAL_SYMBOLS = 2

fun getStockString(
    value: Float?,
    unit: ProductUnit?,
    unitString: (Int) -> String
) = when {
    // A missing value becomes a dash. A missing unit still formats the value with default decimals
    // and adds no unit suffix.
    value == null -> "-"
    unit == null -> "${value.toStringWithDecimalSymbols()}"
    else -> {
        // Only KG allows fractional digits (up to 3), and the second flag is true only for KG.
        // Every other unit gets 0 allowed decimals.
        val maxDecimalSymbols = when (unit) {
            ProductUnit.KG -> QUANTITY_KG_MAX_DECIMAL_SYMBOLS
            else -> 0
        }
        value.toStringWithDecimalSymbols(
            maxDecimalSymbols,
            maxDecimalSymbols > 0
        ) + " ${unitString(unit.strRsId).getOrDummy()}"
    }
}

fun Float.toWeightString(): String {
    return toStringWithDecimalSymbols(QUANTITY_KG_MAX_DECIMAL_SYMBOLS).orEmpty()
}

fun Float.toPriceString(): String {
    return toStringWithDecimalSymbols(PRICE_MAX_DECIMAL_SYMBOLS).orEmpty()
}

fun Float.toPercentString(): String {
    return toStringWithDecimalSymbols(PERCENT_MAX_DECIMAL_SYMBOLS).orEmpty()
}

fun getPriceString(value: Float?, unit: String): String? {
    return value?.toPriceString()?.let {
        "$it ${unit}"
    }
}

fun Float.toStockString(unit: ProductUnit): String {
    return when (unit) {
        ProductUnit.KG -> {
            this.toStringWithDecimalSymbols(
                count = QUANTITY_KG_MAX_DECIMAL_SYMBOLS,
            ).orEmpty()
        }
        // Piece units truncate toward zero, so 2.9 becomes "2".
        ProductUnit.ST,
        ProductUnit.UP -> this.toInt().toString()
    }
}
