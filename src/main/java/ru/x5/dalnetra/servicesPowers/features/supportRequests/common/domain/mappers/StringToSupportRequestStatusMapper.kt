/*
 * Parses backend status text into SupportRequestStatus by exact, case-sensitive match against the
 * STATUS_* constants.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

internal object StringToSupportRequestStatusMapper {
    operator fun invoke(supportRequestStatusText: String): SupportRequestStatus =
        when (supportRequestStatusText) {
            STATUS_DONE -> SupportRequestStatus.Done
            STATUS_CLOSED -> SupportRequestStatus.Closed
            STATUS_NEW -> SupportRequestStatus.New
            STATUS_ASSIGNED -> SupportRequestStatus.Assigned
            STATUS_WAITING -> SupportRequestStatus.Waiting
            STATUS_WORK_IN_PROGRESS -> SupportRequestStatus.WorkInProgress
            else -> SupportRequestStatus.OtherStatus(supportRequestStatusText)
        }
}
