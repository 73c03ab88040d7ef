/*
 * Adjusts an order period state for an auto-order by its approval status. Every state other than
 * Open is returned unchanged. An Open period stays open only while the auto-order is awaiting
 * approval. Once the order is approved, the period is reported as a saved closed period.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

internal object AutoOrderPeriodStateMapper {
    operator fun invoke(
        autoOrderStatus: AutoOrderStatus,
        periodState: OrderPeriodState
    ): OrderPeriodState {
        return when (periodState) {
            OrderPeriodState.Absent -> {
                OrderPeriodState.Absent
            }

            OrderPeriodState.Closed -> {
                OrderPeriodState.Closed
            }

            is OrderPeriodState.ClosedSaved -> {
                // Passed through as it is, so the isGk and isForceClosed values on the input are
                // carried over.
                periodState
            }

            OrderPeriodState.RejectedBySm -> {
                OrderPeriodState.RejectedBySm
            }

            OrderPeriodState.RejectedByTm -> {
                OrderPeriodState.RejectedByTm
            }

            OrderPeriodState.NotStarted -> {
                OrderPeriodState.NotStarted
            }

            is OrderPeriodState.Open -> {
                // The when over AutoOrderStatus has no else branch, so adding a status value
                // forces a new branch here.
                when (autoOrderStatus) {
                    // A new Open is built from the input's dates, so only startDate and endDate
                    // carry over.
                    AutoOrderStatus.AWAITING_APPROVAL -> OrderPeriodState.Open(
                        startDate = periodState.startDate,
                        endDate = periodState.endDate
                    )

                    // Approved orders become ClosedSaved with its default arguments, and approval
                    // in GK sets only isGk.
                    AutoOrderStatus.APPROVED -> OrderPeriodState.ClosedSaved()
                    AutoOrderStatus.APPROVED_IN_GK -> OrderPeriodState.ClosedSaved(isGk = true)
                }
            }
        }
    }
}
