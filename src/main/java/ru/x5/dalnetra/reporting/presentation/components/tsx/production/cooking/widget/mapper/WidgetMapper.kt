/*
 * Turns the domain cooking widget model into the UI model the widget content draws, copying it
 * field by field under the same names. Thirteen of the fourteen fields pass through toUi from the
 * noData package.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.model.CookingWidgetModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.model.CookingWidgetModelUi

/**
 * hasDetail alone skips toUi: it takes a Kotlin elvis default, so a null flag becomes false and
 * the UI model always gets a plain Boolean.
 */
internal fun CookingWidgetModel.toUI(): CookingWidgetModelUi =
    CookingWidgetModelUi(
        completePlanPct = completePlanPct.toUi(),
        completePlanRubText = completePlanRubText.toUi(),
        completePlanWeightedPct = completePlanWeightedPct.toUi(),
        completePlanWeightedKgText = completePlanWeightedKgText.toUi(),
        mainColor = mainColor.toUi(),
        hasDetail = hasDetail ?: false,
        annotation1x3SummaryText = annotation1x3SummaryText.toUi(),
        secondarySummaryText = secondarySummaryText.toUi(),
        annotation2x3Text = annotation2x3Text.toUi(),
        annotation2x2Text = annotation2x2Text.toUi(),
        annotation2x3SummaryText = annotation2x3SummaryText.toUi(),
        rtlTxnPctFmt = rtlTxnPctFmt.toUi(),
        turnoverPctFmt = turnoverPctFmt.toUi(),
        updatedAtFmt = updatedAtFmt.toUi(),
    )
