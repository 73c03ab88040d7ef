/*
 * Holds the display-ready strings for the detailed man-hours block, filled by
 * UiDetailManHoursMapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

data class UiDetailManHours(
    val fact: String,
    val target: String,
    val inNextMonth: String,
    val scheduledInventoryHours: String,
)
