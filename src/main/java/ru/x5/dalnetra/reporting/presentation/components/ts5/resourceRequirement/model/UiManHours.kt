/*
 * Holds the summary man-hours values as RawFloat, produced by UiManHoursMapper from the domain
 * fact and target.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat

data class UiManHours(
    // факт человекочасов
    val fact: RawFloat,

    // цель человекочасов
    val target: RawFloat
)
