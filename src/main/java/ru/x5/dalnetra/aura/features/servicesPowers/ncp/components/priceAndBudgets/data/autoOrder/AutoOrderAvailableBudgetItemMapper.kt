/*
 * Turns one auto-order's info into a single undated budget item, using the order's budget as the
 * amount and its total cost, or 0.0 when missing, as the cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.autoOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo

internal object AutoOrderAvailableBudgetItemMapper {
    fun invoke(autoOrderInfo: AutoOrderInfo): List<AvailableBudgetItem> {
        return listOf(
            AvailableBudgetItem(
                id = autoOrderInfo.id,
                date = null,
                amount = autoOrderInfo.budget,
                cost = autoOrderInfo.totalCost ?: 0.0,
                over = autoOrderInfo.exceeding?.takeIf { it < 0 }
            )
        )
    }
}
