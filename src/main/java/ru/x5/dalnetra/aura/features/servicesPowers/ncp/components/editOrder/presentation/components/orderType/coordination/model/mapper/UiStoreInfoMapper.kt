/*
 * Converts a domain store-orders summary into its display model, formatting money amounts as
 * rubles and turning the date's month number into a month name.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.mapper

import kotlinx.datetime.number

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.getMonthName
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrdersInfo

object UiStoreInfoMapper {
    operator fun invoke(
        storeOrdersInfo: StoreOrdersInfo
    ): UiStoreInfo = with(storeOrdersInfo) {
        UiStoreInfo(
            budget = budget.formatAsRubles(),
            totalCost = totalCost?.formatAsRubles(),
            monthName = date?.month?.let { month -> month.number.getMonthName() },
            over = exceeding?.takeIf { it != 0.0 }?.formatAsRubles()
        )
    }
}
