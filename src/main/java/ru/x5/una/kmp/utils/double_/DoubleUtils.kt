/*
 * Percentage arithmetic for nullable doubles.
 */
package ru.x5.una.kmp.utils.double_

const val PERCENTAGE_100 = 100.0

fun Double?.percentageOf(value: Double): Double? {
    val num = this ?: return null
    // For example, 25.0 of 200.0 gives 25 / 2 = 12.5, while a null receiver returns null.
    return num / (value / PERCENTAGE_100)
}
