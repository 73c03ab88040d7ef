/*
 * Converts a bakery API response into the domain Bakery. The totals and the blocked flag are
 * copied unchanged, and the optional start SLA is translated, with its status string turned into a
 * SlaStatus value.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.mapper

import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.BakeryResponse
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.StartSlaResponse
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.SlaStatus
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla

internal fun BakeryResponse.toDomain(): Bakery =
    Bakery(
        factTotal = factTotal,
        planTotal = planTotal,
        isBlocked = isBlocked,
        startSla = startSla?.let { sla: StartSlaResponse ->
            StartSla(
                status = sla.status.toSlaStatus(),
                dueAt = sla.dueAt,
            )
        },
    )

/**
 * Matches only these exact lowercase strings. Any other text, including a different letter case,
 * falls to UNDEFINED instead of failing.
 */
private fun String.toSlaStatus(): SlaStatus =
    when (this) {
        "started_on_time" -> SlaStatus.STARTED_ON_TIME
        "pending" -> SlaStatus.PENDING
        "sla_violated" -> SlaStatus.SLA_VIOLATED
        else -> SlaStatus.UNDEFINED
    }
