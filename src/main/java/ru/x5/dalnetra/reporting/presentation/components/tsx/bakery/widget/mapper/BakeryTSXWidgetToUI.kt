package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

/**
 * A null hasDetail becomes false, so the details button is enabled only when the model says true.
 * updatedAt goes through toUiWithTime instead of toUi.
 */
fun BakeryTSXModel.toUI() =
    BakeryTSXWidgetUI(
        title = title.toUi(),
        period = period.toUi(),
        isEnableButton = hasDetail ?: false,
        breadDiscountPct = primaryText.toUi(),
        breadRtlTxnLcm = secondaryText.toUi(),
        breadRtlTxnPctFmt = secondarySummaryText.toUi(),
        breadTxnTxt1 = annotation1x1Text.toUi(),
        breadTxnPct1 = annotation1x2Text.toUi(),
        breadTxnLcm1 = annotation1x3Text.toUi(),
        breadTxnPctFmt1 = annotation1x3Text.toUi(),
        breadTxnTxt2 = annotation2x1Text.toUi(),
        breadTxnPct2 = annotation2x2Text.toUi(),
        breadTxnLcm2 = annotation2x3Text.toUi(),
        breadTxnPctFmt2 = annotation2x3Text.toUi(),
        breadTurnoverPct = breadRtlTxnPctFmt.toUi(),
        breadTurnoverPctFmt = breadTurnoverPctFmt.toUi(),
        statusColor = mainColor.toUi(),
        updatedAt = updatedAt.toUiWithTime(),
    )
