/*
 * Numeric bounds for a count field, all held as doubles except the Long upper bound maxStValue.
 */
package ru.dalnetra.x5.taskManager.common.ui.textField

data class CountTextFieldNumberRestrictions(
    val minCountNumber: Double,
    val minStNumber: Double,
    val maxKgValue: Double,
    val maxStValue: Long
)
