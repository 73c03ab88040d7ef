/*
 * Bundles one month's details as display strings, a percent flag, man-hours and parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

data class UiResourceDetails(
    val month: String,
    val updateDate: String,
    val coveringPercent: String,
    val isPercentNormal: Boolean,
    val manHours: UiDetailManHours,
    val parameters: UiResourceParameters,
)
