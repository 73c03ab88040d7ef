/*
 * Converts the domain meat model into the display model, turning every field into a non-null
 * string or boolean through toUi or fixed fallbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model.MeatTsxModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI

/**
 * A null hasDetail becomes false. primaryText passes executionPlanRbPct through toInt, toUi and
 * toPercentageWithSign. If the value is null, or any step in that chain yields null, the text is
 * "н/д".
 */
internal fun MeatTsxModel.toUI() = MeatTsxWidgetUI(
    title = title.toUi(),
    period = period.toUi(),
    hasDetail = hasDetail ?: false,
    primaryText = executionPlanRbPct?.toInt()?.toUi()?.toPercentageWithSign() ?: "н/д",
    secondaryText = secondaryText.toUi(),
    secondarySummaryText = secondarySummaryText.toUi(),
    annotation1x2Text = annotation1x2Text.toUi(),
    annotation1x3Text = annotation1x3Text.toUi(),
    annotation1x3SummaryText = annotation1x3SummaryText.toUi(),
    rtlTxnPctFmt = rtlTxnPctFmt.toUi(),
    turnoverPctFmt = turnoverPctFmt.toUi(),
    mainColor = mainColor.toUi(),
    updatedAt = updatedAtFmt.toUi(),
)
