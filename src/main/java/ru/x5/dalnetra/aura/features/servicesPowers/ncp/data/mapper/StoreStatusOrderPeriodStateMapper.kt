/*
 * Maps a raw period-state string, an optional store order status string and a TM permission flag
 * to an OrderPeriodState, parsing period dates with the ISO date format. An OPEN period is refined
 * by the store's order status. CLOSED maps to Closed, and any other string maps to Absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderPeriodDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrderStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

private const val PERIOD_STATE_OPEN = "OPEN"

private const val PERIOD_STATE_CLOSED = "CLOSED"

object StoreStatusOrderPeriodStateMapper {
    operator fun invoke(
        storeStatus: String?,
        canWorkAsTm: Boolean,
        periodState: String,
        period: OrderPeriodDto?
    ): OrderPeriodState = when (periodState) {
        PERIOD_STATE_OPEN -> {
            // Built once so that each branch keeping the period open reuses it; a missing period
            // or date leaves the matching field null.
            val openPeriod = OrderPeriodState.Open(
                startDate = period?.startDate?.let(LocalDateTimeFormat.dateISO::parse),
                endDate = period?.endDate?.let(LocalDateTimeFormat.dateISO::parse)
            )
            // A null status string reaches the null branch and keeps the period open, the same as
            // CORRECTION_AVAILABLE.
            when (storeStatus?.let { StoreOrderStatusMapper(it) }) {
                null,
                StoreOrderStatus.CORRECTION_AVAILABLE -> openPeriod
                StoreOrderStatus.CORRECTION_UNAVAILABLE -> OrderPeriodState.ClosedSaved()
                // With canWorkAsTm, CORRECTED and REJECTED_BY_SM stay open. Without it, CORRECTED
                // becomes ClosedSaved and REJECTED_BY_SM becomes RejectedBySm.
                StoreOrderStatus.CORRECTED -> if (canWorkAsTm) {
                    openPeriod
                } else {
                    OrderPeriodState.ClosedSaved()
                }
                StoreOrderStatus.REJECTED_BY_SM -> if (canWorkAsTm) {
                    openPeriod
                } else {
                    OrderPeriodState.RejectedBySm
                }
                StoreOrderStatus.REJECTED_BY_TM -> OrderPeriodState.RejectedByTm
                // UNKNOWN is treated as closed and saved, not as open.
                StoreOrderStatus.UNKNOWN -> OrderPeriodState.ClosedSaved()
            }
        }
        PERIOD_STATE_CLOSED -> OrderPeriodState.Closed
        else -> OrderPeriodState.Absent
    }
}
