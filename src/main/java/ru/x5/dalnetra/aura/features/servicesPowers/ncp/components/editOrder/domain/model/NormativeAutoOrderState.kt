/*
 * Holds a normative auto-order's period state and zeroed-out flag, defaulting to an absent period
 * and true; confirming depends only on an Open period.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

data class NormativeAutoOrderState(
    val periodState: OrderPeriodState = OrderPeriodState.Absent,
    val isZeroedOut: Boolean = true
) {
    fun isPeriodOpen(): Boolean = periodState is OrderPeriodState.Open
    
    val canConfirm: Boolean
        get() = isPeriodOpen()
}
