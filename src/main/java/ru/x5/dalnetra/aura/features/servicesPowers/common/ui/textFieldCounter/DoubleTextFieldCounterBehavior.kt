/*
 * Steps a Double counter by a fixed delta, rounding each step to roundDecimalPlaces decimals, and
 * clamps to the range only in valueToCommit. Increment and decrement never check the bounds
 * themselves; canIncrement and canDecrement only compare the value with the range ends.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter

import kotlin.math.pow
import kotlin.math.round
import kotlin.ranges.ClosedRange
import kotlin.ranges.coerceIn

/**
 * Счетчик для [Double] значений.
 */
class DoubleTextFieldCounterBehavior(
    val roundDecimalPlaces: Int,
    private val delta: Double?,
    private val range: ClosedRange<Double>,
    override val defaultAmount: Double = 0.0
) : TextFieldCounterBehavior<Double> {

    /**
     * For example, 2 decimal places give a factor of 100.0.
     */
    private val roundFactor = 10.0.pow(roundDecimalPlaces)

    override fun canDecrement(value: Double): Boolean {
        return value > range.start
    }

    override fun canIncrement(value: Double): Boolean {
        return value < range.endInclusive
    }

    override fun decrement(value: Double): Double {
        var result = value
        // With a null delta the value comes back unchanged.
        if (delta != null) {
            // Scaling, rounding and unscaling removes floating error: with 0.4 and delta 0.1 at
            // factor 100, the raw difference 0.30000000000000004 times 100 rounds to 30.0, which
            // gives 0.3.
            result = round((value - delta) * roundFactor) / roundFactor
        }
        return result
    }

    override fun increment(value: Double): Double {
        var result = value
        if (delta != null) {
            result = round((value + delta) * roundFactor) / roundFactor
        }
        return result
    }

    override fun isAllowedInput(input: String): Boolean {
        return super.isAllowedInput(input)
    }

    override fun valueToCommit(value: Double): Double {
        return value.coerceIn(range)
    }

    override fun parseOrNull(input: String): Double? {
        // A comma becomes a dot, so "1,5" parses as 1.5.
        val formattedInput = input.replace(",", ".")
        return formattedInput.toDoubleOrNull()
    }
}
