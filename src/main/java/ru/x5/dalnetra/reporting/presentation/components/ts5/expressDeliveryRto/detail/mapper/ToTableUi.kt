/*
 * Maps domain RTO rows to table row models with a numeric date, a compact RTO amount and a rounded
 * orders count. The list version maps each element in turn.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiNumericDate
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemTableModelUi

/**
 * The three fields follow the header cells built by createHeaders: date, RTO, orders count.
 */
internal fun ExpressDeliveryRtoItemModel.toTableUi(): ExpressDeliveryRtoItemTableModelUi =
    ExpressDeliveryRtoItemTableModelUi(
        date = date.toUiNumericDate(),
        rtoRub = rtoRub.toUiCompact(),
        ordersQty = ordersQty.toUiRounded()
    )

/**
 * Keeps the size and order of the input, and an empty list gives an empty list. No sorting is
 * applied here.
 */
internal fun List<ExpressDeliveryRtoItemModel>.toTableUi(): List<ExpressDeliveryRtoItemTableModelUi> =
    map { it.toTableUi() }
