/*
 * Null-tolerant Float helpers for display: text with a "-" or empty fallback, fixed-decimal
 * formatting with optional trimming of trailing zeros, percentage, and BigDecimal rounding. The
 * intOrDummy getter has an explicit JVM name because otherwise it would clash with getIntOrDummy.
 */
package ru.x5.mrm.core.ktx

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

const val PERCENTAGE_100 = 100f

fun Float?.getOrDummy(): String = this?.toString() ?: "-"

fun Float?.getOrEmpty(): String = this?.toString() ?: ""

fun Float?.getOrNull(): String? = this?.toString()

fun Float?.getIntOrDummy(): String = this?.toInt()?.toString() ?: "-"

fun Float?.toStringWithDecimalSymbols(count: Int = 0, isCutDecimalZero: Boolean = false): String? =
    if (this == null) {
        null
    } else {
        // Rounds to count places in the default locale. With trimming, 2.5f at count 2 gives
        // "2.50" and then "2.5", and 3f gives "3". Trimming is skipped at count 0, so "10" keeps
        // its zero.
        String.format("%.${count}f", this)
            .let { if (isCutDecimalZero && count > 0) cutDecimalZero(it) else it }
    }

fun Float?.toString(decimalFormat: DecimalFormat): String? = this?.toDouble()?.let(decimalFormat::format)

private fun cutDecimalZero(value: String): String =
    value.run {
        var result = value
        while (result[result.lastIndex] == '0') {
            result = result.substring(startIndex = 0, endIndex = result.lastIndex)
        }
        // The default-locale separator is checked so that a comma-separated "3," loses its
        // trailing separator just like "3.".
        if (result[result.lastIndex] == DecimalFormatSymbols.getInstance().decimalSeparator) {
            result = result.substring(startIndex = 0, endIndex = result.lastIndex)
        }
        return result
    }

/**
 * Share of value in percent: 25 of 200 is 25 / 2 = 12.5. A zero value gives an infinite or NaN
 * result.
 */
fun Float?.percentageOf(value: Float): Float? = this?.div(value.div(PERCENTAGE_100))

fun Float?.round(decimalSymbolsCount: Int = 0, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float? =
    this?.toDouble()?.let(::BigDecimal)?.setScale(decimalSymbolsCount, roundingMode)?.toFloat()

/**
 * The whole part of the value, or the dummy when there is none.
 */
@get:JvmName("intOrDummyValue")
val Float?.intOrDummy: String get() = this?.toInt()?.toString() ?: DUMMY
