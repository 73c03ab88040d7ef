/*
 * Approval state for an auto order with a check step. Whether it can be confirmed depends on the
 * period and the budgets alone.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApproveWithCheckTm.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

data class AutoOrderApproveWithCheckTm(
    val periodState: OrderPeriodState = OrderPeriodState.Absent,
    val budgets: List<AvailableBudgetItem> = emptyList(),
    val price: Double? = null,
    val isZeroedOut: Boolean = true,
) {
    val isPeriodOpen: Boolean
        get() = periodState is OrderPeriodState.Open

    val prohibitedBudgetExcess: Boolean
        get() = budgets.firstOrNull()?.over != null

    /**
     * Price and isZeroedOut play no part here: an open period and no excess on the first budget
     * are enough.
     */
    val canConfirm: Boolean
        get() = isPeriodOpen && !prohibitedBudgetExcess
}
