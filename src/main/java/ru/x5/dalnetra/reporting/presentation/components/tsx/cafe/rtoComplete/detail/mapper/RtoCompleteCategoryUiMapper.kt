/*
 * Turns domain category rows into display rows made of strings, producing one output row per input
 * item in the same order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteCategoryUi

/**
 * Money and both year-over-year percentages get an explicit sign after the common toUi conversion,
 * while ui4, quantity and period use toUi alone.
 */
internal fun mapToCategoryUi(item: RtoCompleteCategory): RtoCompleteCategoryUi = with(item) {
    RtoCompleteCategoryUi(
        ui4 = ui4.toUi(),
        rtoRub = rtoRub.toUi().toMoneyWithSign(),
        rtoQty = rtoQty.toUi(),
        rtoY2yRubPct = rtoY2yRubPct.toUi().toPercentageWithSign(),
        rtoY2yQtyPct = rtoY2yQtyPct.toUi().toPercentageWithSign(),
        period = period.toUi()
    )
}

/**
 * Maps each element in order, and an empty list gives an empty list.
 */
internal fun List<RtoCompleteCategory>.toUiModel(): List<RtoCompleteCategoryUi> = map {
    mapToCategoryUi(it)
}
