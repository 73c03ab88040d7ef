/*
 * Builds one budget item for each period of the budget details. Each period is paired with the
 * cart's spending for the same month, which supplies the cost and a negative-only overrun.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.manual

import kotlinx.datetime.number

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartBudget

internal object AvailableBudgetItemMapper {
    fun invoke(
        budgetDetails: BudgetDetails,
        cartBudget: CartBudget
    ): List<AvailableBudgetItem> {
        return budgetDetails.periods.map { period ->
            val budgetCost = cartBudget.budgets.firstOrNull { budget ->
                period.date?.month?.number == budget.month?.month?.number
            }
            AvailableBudgetItem(
                id = budgetDetails.id,
                date = period.date,
                amount = period.remainderValue,
                cost = budgetCost?.cost ?: 0.0,
                over = budgetCost?.exceeding?.takeIf { it < 0 }
            )
        }
    }
}
