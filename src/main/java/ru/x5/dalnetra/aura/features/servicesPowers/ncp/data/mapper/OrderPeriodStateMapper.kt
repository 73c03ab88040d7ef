/*
 * Turns a period-state string and an optional period into an OrderPeriodState with three outcomes:
 * open with dates, closed, or absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderPeriodDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object OrderPeriodStateMapper {

    operator fun invoke(periodState: String, period: OrderPeriodDto?): OrderPeriodState {
        // Matching is exact and case-sensitive, so "open" falls through to Absent.
        return when (periodState) {
            PERIOD_STATE_OPEN -> {
                // The period object or either date may be missing, so Open can carry null bounds.
                val startDate = period?.startDate?.let(LocalDateTimeFormat.dateISO::parse)
                val endDate = period?.endDate?.let(LocalDateTimeFormat.dateISO::parse)
                OrderPeriodState.Open(startDate, endDate)
            }

            PERIOD_STATE_CLOSED -> {
                // The period argument is ignored here. For example, "CLOSED" with start and end
                // dates still gives plain Closed.
                OrderPeriodState.Closed
            }

            else -> {
                // Any other string, including an empty one, becomes Absent rather than failing.
                OrderPeriodState.Absent
            }
        }
    }
}

private const val PERIOD_STATE_OPEN = "OPEN"
private const val PERIOD_STATE_CLOSED = "CLOSED"
