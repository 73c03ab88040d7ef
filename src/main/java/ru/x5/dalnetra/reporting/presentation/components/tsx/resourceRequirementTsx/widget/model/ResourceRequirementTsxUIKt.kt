/*
 * Maps the domain resource requirement model to its UI model by turning numbers, colors and
 * timestamps into display text and deriving fact-to-plan percentages per channel. toUI calls
 * calculatePercent for retail, cafe and online, and decides whether the cafe row is shown.
 */
@file:JvmName("ResourceRequirementTsxUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat
import ru.x5.dalnetra.analytics.common.noData.toLimitedDigitsAfterComma
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsx

// Fact as a percentage of plan; no value when either is missing or the plan is zero.
private fun calculatePercent(fact: Double?, plan: Double?): RawFloat {
    // For example, fact 45.0 and plan 60.0 give 4500 / 60 = 75.0.
    val percent = if (fact != null && plan != null && plan != 0.0) ((fact * 100) / plan).toFloat()
    else null
    // The raw value stays null when no percent was computed, but the text is still formatted from
    // that null.
    return RawFloat(
        percent,
        percent.toUiRounded().toPercentageWithSign()
    )
}

/**
 * Covering percent keeps one digit after the comma, while channel percents are rounded.
 * showCafeRow is true only when cafe plan and fact are both present and non-zero, so a cafe fact
 * of 0.0 hides the row even when a plan exists.
 */
fun ResourceRequirementTsx.toUI(): ResourceRequirementTsxUI = ResourceRequirementTsxUI(
    month,
    RawFloat(coveringPercent?.toFloat(), coveringPercent.toUi().toLimitedDigitsAfterComma(1).toPercentageWithSign()),
    retailPercent = calculatePercent(hoursFactRetail, hoursPlanRetail),
    cafePercent = calculatePercent(hoursFactCafe, hoursPlanCafe),
    onlinePercent = calculatePercent(hoursFactOnline, hoursPlanOnline),
    manHoursFact = manHours.fact.toUiRounded(),
    manHoursTarget = manHours.target.toUiRounded(),
    updatedAt = updatedAt.toUiWithTime(),
    hoursPlanRetail = hoursPlanRetail.toUiRounded(),
    hoursFactRetail = hoursFactRetail.toUiRounded(),
    hoursPlanOnline = hoursPlanOnline.toUiRounded(),
    hoursFactOnline = hoursFactOnline.toUiRounded(),
    hoursPlanCafe = hoursPlanCafe.toUiRounded(),
    hoursFactCafe = hoursFactCafe.toUiRounded(),
    mainColor = mainColor.toUi(),
    period = period.toUi(),
    retailColor = retailColor.toUi(),
    cafeColor = cafeColor.toUi(),
    onlineColor = onlineColor.toUi(),
    showCafeRow = hoursPlanCafe != null && hoursPlanCafe != 0.0 && hoursFactCafe != null && hoursFactCafe != 0.0
)
