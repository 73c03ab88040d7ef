/*
 * Integer counter that steps by delta without rounding, clamps to the range only in valueToCommit,
 * and parses plain integer text.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter

import kotlin.ranges.ClosedRange
import kotlin.ranges.coerceIn

class IntTextFieldCounterBehavior(
    private val delta: Int?,
    private val range: ClosedRange<Int>,
    override val defaultAmount: Int = 0
) : TextFieldCounterBehavior<Int> {

    override fun canDecrement(value: Int): Boolean {
        return value > range.start
    }

    override fun canIncrement(value: Int): Boolean {
        return value < range.endInclusive
    }

    override fun decrement(value: Int): Int {
        var result = value
        // With a null delta the value is returned unchanged.
        if (delta != null) {
            result -= delta
        }
        return result
    }

    override fun increment(value: Int): Int {
        // Gives delta plus value, or the value itself when delta is null.
        return delta?.plus(value) ?: value
    }

    override fun isAllowedInput(input: String): Boolean {
        return super.isAllowedInput(input)
    }

    override fun valueToCommit(value: Int): Int {
        // For example, with range 1..10 a typed 15 commits as 10.
        return value.coerceIn(range)
    }

    override fun parseOrNull(input: String): Int? {
        // Text such as "1.5" gives null, so isAllowedInput rejects it.
        return input.toIntOrNull()
    }
}
