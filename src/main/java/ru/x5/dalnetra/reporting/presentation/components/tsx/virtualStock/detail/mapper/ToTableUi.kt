/*
 * Maps domain table rows, one field at a time, to the display strings used by the virtual stock
 * detail table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockItemTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockItemTableModelUi

/**
 * Only virtualSum goes through the rounding formatter; every other field, including virtualQty and
 * stock, uses the plain toUi conversion.
 */
internal fun VirtualStockItemTableModel.toTableUi(): VirtualStockItemTableModelUi {
    return VirtualStockItemTableModelUi(
        plu = plu.toUi(),
        name = name.toUi(),
        ui3 = ui3.toUi(),
        lastSupply = lastSupply.toUi(),
        lastSales = lastSales.toUi(),
        virtualSum = virtualSum.toUiRounded(),
        virtualQty = virtualQty.toUi(),
        stock = stock.toUi(),
    )
}

/**
 * Keeps the row order and the list size, so an empty list gives an empty list.
 */
internal fun List<VirtualStockItemTableModel>.toTableUi(): List<VirtualStockItemTableModelUi> =
    map { it.toTableUi() }
