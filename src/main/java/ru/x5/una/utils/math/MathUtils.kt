/*
 * Rounds a nullable Float to decimalSymbolsCount places through BigDecimal, HALF_UP by default;
 * null stays null.
 */
package ru.x5.una.utils.math

import java.math.BigDecimal
import java.math.RoundingMode

fun Float?.round(
    decimalSymbolsCount: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
): Float? = this?.let {
    BigDecimal(it.toDouble()).setScale(decimalSymbolsCount, roundingMode).toFloat()
}
