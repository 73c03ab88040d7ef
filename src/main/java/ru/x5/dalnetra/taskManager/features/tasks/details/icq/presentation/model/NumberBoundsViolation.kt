/*
 * A sealed set of bound cases, each holding Double limits: a full min–max range, only a minimum,
 * or only a maximum.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

sealed interface NumberBoundsViolation {
    data class Range(val min: Double, val max: Double) : NumberBoundsViolation

    data class LowerOnly(val min: Double) : NumberBoundsViolation

    data class UpperOnly(val max: Double) : NumberBoundsViolation
}
