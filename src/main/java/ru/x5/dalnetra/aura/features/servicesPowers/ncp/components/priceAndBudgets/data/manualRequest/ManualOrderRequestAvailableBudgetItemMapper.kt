/*
 * Merges one budget's details with basket figures into an AvailableBudgetItem: the id and date
 * come from the budget, and the amount, cost and excess come from the basket.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.TshdCartInfo

internal object ManualOrderRequestAvailableBudgetItemMapper {


    operator fun invoke(budgetDetails: BudgetDetails, cartInfo: TshdCartInfo): AvailableBudgetItem {
        return AvailableBudgetItem(
            id = budgetDetails.id,
            date = budgetDetails.periods.firstOrNull()?.date,
            amount = cartInfo.budget,
            cost = cartInfo.total,
            over = cartInfo.exceeding
        )
    }
}
