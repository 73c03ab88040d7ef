/*
 * Converts the domain bakery model into the widget's UI model one field at a time. Every text
 * field goes through toUi, and the update time goes through toUiWithTime.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

/**
 * A null hasDetail becomes false, so the UI model always gets a definite flag. For example, a
 * model whose hasDetail is null maps to hasDetail = false.
 */
fun BakeryTSXModel.toUI() =
    BakeryTSXWidgetUI(
        title = title.toUi(),
        period = period.toUi(),
        hasDetail = hasDetail ?: false,
        primaryText = primaryText.toUi(),
        secondaryText = secondaryText.toUi(),
        secondarySummaryText = secondarySummaryText.toUi(),
        annotation1x1Text = annotation1x1Text.toUi(),
        annotation1x2Text = annotation1x2Text.toUi(),
        annotation1x3Text = annotation1x3Text.toUi(),
        annotation1x3SummaryText = annotation1x3SummaryText.toUi(),
        annotation2x1Text = annotation2x1Text.toUi(),
        annotation2x2Text = annotation2x2Text.toUi(),
        annotation2x3Text = annotation2x3Text.toUi(),
        annotation2x3SummaryText = annotation2x3SummaryText.toUi(),
        breadRtlTxnPctFmt = breadRtlTxnPctFmt.toUi(),
        breadTurnoverPctFmt = breadTurnoverPctFmt.toUi(),
        mainColor = mainColor.toUi(),
        updatedAt = updatedAt.toUiWithTime(),
    )
