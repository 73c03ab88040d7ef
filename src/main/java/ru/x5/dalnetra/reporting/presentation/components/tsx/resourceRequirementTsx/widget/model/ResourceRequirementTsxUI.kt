/*
 * Holds the display-ready values of the resource requirement widget. Each percentage is a RawFloat
 * that keeps its number next to its text, while hours, colors, period and update time are plain
 * strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat

/**
 * Every field after manHoursTarget defaults to the same placeholder string, and showCafeRow
 * defaults to true, so a caller need only pass the first seven values.
 */
data class ResourceRequirementTsxUI(
    val month: String,
    val coveringPercent: RawFloat,
    val retailPercent: RawFloat,
    val cafePercent: RawFloat,
    val onlinePercent: RawFloat,
    val manHoursFact: String,
    val manHoursTarget: String,
    val updatedAt: String = "\u043d/\u0434",
    val hoursPlanRetail: String = "\u043d/\u0434",
    val hoursFactRetail: String = "\u043d/\u0434",
    val hoursPlanOnline: String = "\u043d/\u0434",
    val hoursFactOnline: String = "\u043d/\u0434",
    val hoursPlanCafe: String = "\u043d/\u0434",
    val hoursFactCafe: String = "\u043d/\u0434",
    val mainColor: String = "\u043d/\u0434",
    val period: String = "\u043d/\u0434",
    val retailColor: String = "\u043d/\u0434",
    val cafeColor: String = "\u043d/\u0434",
    val onlineColor: String = "\u043d/\u0434",
    val showCafeRow: Boolean = true
)
