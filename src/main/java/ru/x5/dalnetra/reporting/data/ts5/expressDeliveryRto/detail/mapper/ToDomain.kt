/*
 * Converts the server's table rows into domain item models, copying date, rubles and order
 * quantity field by field, with nulls passed through as they are.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoTableResponse
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemModel

/**
 * The row count and order stay the same, and an empty list maps to an empty list.
 */
internal fun List<ExpressDeliveryRtoTableResponse>.toDomain(): List<ExpressDeliveryRtoItemModel> =
    map { it.toDomain() }

private fun ExpressDeliveryRtoTableResponse.toDomain(): ExpressDeliveryRtoItemModel =
    ExpressDeliveryRtoItemModel(
        date = date,
        rtoRub = rtoRub,
        ordersQty = ordersQty
    )
