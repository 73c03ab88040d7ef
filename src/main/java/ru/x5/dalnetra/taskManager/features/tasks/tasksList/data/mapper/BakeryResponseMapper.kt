/*
 * Converts a bakery response into the domain Bakery, copying its totals and blocked flag and
 * mapping the optional start SLA, whose status string becomes a SlaStatus.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.SlaStatus
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.BakeryResponse

fun BakeryResponse.toDomain() = Bakery(
    factTotal = factTotal,
    planTotal = planTotal,
    isBlocked = isBlocked,
    startSla = startSla?.let {
        // A null startSla stays null in Bakery; otherwise dueAt passes through unchanged.
        StartSla(
            status = it.status.toSlaStatus(),
            dueAt = it.dueAt
        )
    }
)

/**
 * Matching is exact and case-sensitive, so any other text, such as "Pending", yields UNDEFINED
 * instead of failing.
 */
private fun String.toSlaStatus(): SlaStatus = when (this) {
    "pending" -> SlaStatus.PENDING
    "started_on_time" -> SlaStatus.STARTED_ON_TIME
    "sla_violated" -> SlaStatus.SLA_VIOLATED
    else -> SlaStatus.UNDEFINED
}
