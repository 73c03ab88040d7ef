/*
 * Converts an optional status filter into the status string sent with a request, or into null when
 * the filter has no string form.
 */
package ru.x5.una.features.supportrequestsview.data.model.mappers

import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilterByStatus

private const val STATUS_WAITING = "Ожидание"
private const val STATUS_WORK_IN_PROGRESS = "В работе"

/**
 * Маппер из [SupportRequestFilterByStatus] в строковые значения статусов
 */
internal object SupportRequestFilterByStatusMapper : (SupportRequestFilterByStatus?) -> String? {
    override fun invoke(supportRequestFilterByStatus: SupportRequestFilterByStatus?): String? {
        // Only WAITING and WORK_IN_PROGRESS give a string; a null argument and every other filter
        // value reach else and give null.
        return when (supportRequestFilterByStatus) {
            SupportRequestFilterByStatus.WAITING -> STATUS_WAITING
            SupportRequestFilterByStatus.WORK_IN_PROGRESS -> STATUS_WORK_IN_PROGRESS
            // для остальных статусов строкового значения нет
            else -> null
        }
    }
}
