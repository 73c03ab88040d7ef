/*
 * Converts detail table domain rows to display rows, formatting the product group label and the
 * write-off value as a rounded, signed percentage.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.model.TwoPiTableModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.model.TwoPiTableUI

internal fun TwoPiTableModel.toUi() = TwoPiTableUI(
    groupProducts = groupProducts.toUi(),
    writeoffPt = writeoffPt.toUiRounded().toPercentageWithSign()
)

/**
 * Keeps row order and count, so an empty list yields an empty list.
 */
internal fun List<TwoPiTableModel>.toTableUi(): List<TwoPiTableUI> {
    return this.map {
        it.toUi()
    }
}
