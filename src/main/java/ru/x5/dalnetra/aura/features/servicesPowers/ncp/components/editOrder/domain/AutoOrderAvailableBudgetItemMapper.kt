/*
 * Turns an auto-order's info into a single available-budget entry with no date, where the cost
 * defaults to 0.0 and the excess is the negative remainder of the budget minus the total cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo

internal object AutoOrderAvailableBudgetItemMapper {
    /**
     * Example: budget 100 with totalCost 130 gives over = -30, totalCost 90 gives over = null, and
     * a null totalCost gives cost 0.0 and over = null.
     */
    operator fun invoke(autoOrderInfo: AutoOrderInfo): List<AvailableBudgetItem> =
        listOf(
            AvailableBudgetItem(
                id = autoOrderInfo.id,
                date = null,
                amount = autoOrderInfo.budget,
                cost = autoOrderInfo.totalCost ?: 0.0,
                // Excess is only known when the total cost is present
                over = autoOrderInfo.totalCost?.let { cost ->
                    (autoOrderInfo.budget - cost).takeIf { it < 0 }
                }
            )
        )
}
