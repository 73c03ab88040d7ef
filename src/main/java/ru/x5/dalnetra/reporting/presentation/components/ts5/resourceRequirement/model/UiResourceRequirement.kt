/*
 * Keeps one month's requirement with the covering percent as a RawFloat rather than a String, plus
 * target range and man-hours.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat

data class UiResourceRequirement(
    val month: String,
    val updateDate: String,
    val coveringPercent: RawFloat,
    val targetRange: UiTargetRange,
    val manHours: UiManHours
)
