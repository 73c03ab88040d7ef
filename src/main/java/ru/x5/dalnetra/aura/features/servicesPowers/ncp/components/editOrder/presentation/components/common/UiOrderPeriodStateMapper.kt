/*
 * Converts the domain order-period state into the UI auto-order period state, one branch per
 * domain case. Open carries its start and end dates across, and three domain cases collapse into
 * UI ClosedSaved.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

object UiOrderPeriodStateMapper {
    /**
     * The when is an expression with no else branch, so a new domain case must get a branch here
     * before this compiles.
     */
    operator fun invoke(periodState: OrderPeriodState): UiAutoOrderPeriodState = when (periodState) {
        OrderPeriodState.Absent -> UiAutoOrderPeriodState.Absent
        OrderPeriodState.Closed -> UiAutoOrderPeriodState.Closed
        OrderPeriodState.NotStarted -> UiAutoOrderPeriodState.NotStarted
        is OrderPeriodState.ClosedSaved -> UiAutoOrderPeriodState.ClosedSaved
        // RejectedBySm and RejectedByTm have no UI state of their own and are shown as
        // ClosedSaved.
        OrderPeriodState.RejectedBySm -> UiAutoOrderPeriodState.ClosedSaved
        OrderPeriodState.RejectedByTm -> UiAutoOrderPeriodState.ClosedSaved
        is OrderPeriodState.Open -> UiAutoOrderPeriodState.Open(
            periodState.startDate,
            periodState.endDate
        )
    }
}
