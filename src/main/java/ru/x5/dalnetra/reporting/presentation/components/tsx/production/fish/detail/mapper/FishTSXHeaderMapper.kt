/*
 * Converts the fish widget domain model into its UI model. Every text, percentage and colour field
 * goes through toUi, and the nullable detail flag is given a default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.model.FishWidgetModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

fun FishWidgetModel.toUI(): FishWidgetModelUi = FishWidgetModelUi(
    completePlanPct = completePlanPct.toUi(),
    completePlanRubText = completePlanRubText.toUi(),
    completePlanWeightedPct = completePlanWeightedPct.toUi(),
    completePlanWeightedKgText = completePlanWeightedKgText.toUi(),
    mainColor = mainColor.toUi(),
    hasDetail = hasDetail ?: false,
    annotation1x3SummaryText = annotation1x3SummaryText.toUi(),
    secondarySummaryText = secondarySummaryText.toUi(),
    rtlTxnPctFmt = rtlTxnPctFmt.toUi(),
    turnoverPctFmt = turnoverPctFmt.toUi(),
    updatedAtFmt = updatedAtFmt.toUi()
)
