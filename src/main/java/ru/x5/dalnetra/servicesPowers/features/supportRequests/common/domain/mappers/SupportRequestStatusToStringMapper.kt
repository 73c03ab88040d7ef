/*
 * Turns a SupportRequestStatus back into its backend text, the inverse of
 * StringToSupportRequestStatusMapper for the six known statuses.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

object SupportRequestStatusToStringMapper {
    operator fun invoke(supportRequestStatus: SupportRequestStatus): String =
        when (supportRequestStatus) {
            SupportRequestStatus.New -> STATUS_NEW
            SupportRequestStatus.Done -> STATUS_DONE
            SupportRequestStatus.Closed -> STATUS_CLOSED
            SupportRequestStatus.Assigned -> STATUS_ASSIGNED
            SupportRequestStatus.Waiting -> STATUS_WAITING
            SupportRequestStatus.WorkInProgress -> STATUS_WORK_IN_PROGRESS
            is SupportRequestStatus.OtherStatus -> supportRequestStatus.otherStatus
        }
}
