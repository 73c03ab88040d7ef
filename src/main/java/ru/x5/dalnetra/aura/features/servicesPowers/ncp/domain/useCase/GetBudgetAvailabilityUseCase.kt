/*
 * Decides whether an order can be placed against a budget from its order type, its period state
 * and, for manual orders, its remainder.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Budget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal class GetBudgetAvailabilityUseCase {

    /**
     * Used as an expression, this when must cover every order type. A new type fails to compile
     * until it gets a branch here.
     */
    operator fun invoke(budget: Budget): Boolean {
        return when (val orderType = budget.orderType) {
            // Must be matched before the general Auto branch, since it is a subtype of Auto
            is OrderType.Auto.ApproveWithCheckTm -> {
                budget.periodState !is OrderPeriodState.Closed
            }

            is OrderType.Auto -> when {
                budget.periodState is OrderPeriodState.Closed -> false
                // An Auto budget in an open period with an empty orderId still gives false.
                orderType.orderId.isEmpty() -> false
                else -> true
            }

            is OrderType.Manual -> {
                // Manual budgets ignore the period state entirely. Any non-null remainder counts,
                // so a remainder of zero still gives true.
                budget.remainder != null
            }

            is OrderType.ManualRequest, OrderType.ManualRequestWithCheckTm -> {
                // ManualRequestWithCheckTm has no `is`, so it is matched by equality with a single
                // value rather than by type.
                budget.periodState !is OrderPeriodState.Closed
            }

        }
    }
}
