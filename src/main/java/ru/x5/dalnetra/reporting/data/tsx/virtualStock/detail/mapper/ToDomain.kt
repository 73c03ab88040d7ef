/*
 * Converts the backend detail response into the domain table model, copying each item field by
 * field into a row in response order.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model.VirtualStockDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model.VirtualStockItemResponse
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockItemTableModel
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockListTableModel

fun VirtualStockDetailResponse.toDomain(): VirtualStockListTableModel =
    VirtualStockListTableModel(
        results?.map { it.toDomain() }.orEmpty()
    )

/**
 * Top-level private, so only the list-level mapper can be called from outside this file.
 */
private fun VirtualStockItemResponse.toDomain(): VirtualStockItemTableModel =
    VirtualStockItemTableModel(
        plu = plu,
        name = name,
        ui3 = ui3,
        lastSupply = lastSupply,
        lastSales = lastSales,
        virtualSum = virtualSum,
        virtualQty = virtualQty,
        stock = stock
    )
