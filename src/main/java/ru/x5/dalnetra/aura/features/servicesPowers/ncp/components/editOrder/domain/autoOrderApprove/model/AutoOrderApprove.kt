/*
 * Auto order approval state. Its derived flags decide whether confirmation is allowed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApprove.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

data class AutoOrderApprove(
    val periodState: OrderPeriodState = OrderPeriodState.Absent,
    val budgets: List<AvailableBudgetItem> = emptyList(),
    val price: Double? = null
) {
    val isPeriodOpen: Boolean
        get() = periodState is OrderPeriodState.Open
    val prohibitedBudgetExcess: Boolean
        get() = budgets.firstOrNull()?.over != null
    /**
     * Needs an open period, no excess on the first budget and a price above zero. The defaults
     * (Absent period, null price) give false.
     */
    val canConfirm: Boolean
        get() = isPeriodOpen && !prohibitedBudgetExcess && price != null && price > 0.0
}
