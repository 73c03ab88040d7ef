/*
 * Converts a basket total-cost response into a CartBudget with one TotalCostBudget per budget
 * entry in the response.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketTotalCostResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartBudget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.TotalCostBudget

internal object BasketTotalCostMapper {

    operator fun invoke(response: BasketTotalCostResponse): CartBudget {
        return CartBudget(
            name = response.name,
            budgets = response.budgets.map {
                // available is fixed at 0.0 for every entry, and only month, cost and exceeding
                // are copied from the response.
                TotalCostBudget(
                    month = it.month,
                    available = 0.0,
                    cost = it.cost,
                    exceeding = it.exceeding
                )
            }
        )
    }

}
