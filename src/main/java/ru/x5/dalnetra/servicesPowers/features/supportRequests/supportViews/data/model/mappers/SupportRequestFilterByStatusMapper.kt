/*
 * Turns a status filter choice into the Russian status label that is sent as a string, or into
 * null when no label applies.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilterByStatus

private const val STATUS_WORK_IN_PROGRESS = "В работе"

private const val STATUS_WAITING = "Ожидание"

internal object SupportRequestFilterByStatusMapper {
    /**
     * A null argument, or any constant other than the two listed, falls to the else branch and
     * yields null.
     */
    operator fun invoke(supportRequestFilterByStatus: SupportRequestFilterByStatus?): String? = when (supportRequestFilterByStatus) {
        SupportRequestFilterByStatus.WORK_IN_PROGRESS -> STATUS_WORK_IN_PROGRESS
        SupportRequestFilterByStatus.WAITING -> STATUS_WAITING
        else -> null
    }
}
