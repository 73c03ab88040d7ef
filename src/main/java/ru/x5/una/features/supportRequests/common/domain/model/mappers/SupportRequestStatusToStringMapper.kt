/*
 * Turns a SupportRequestStatus into its display text, reversing
 * StringToSupportRequestStatusMapper: each known status yields its constant and OtherStatus yields
 * the text it carries, so a constant such as "В работе" maps to a status and back to the same
 * string.
 */
package ru.x5.una.features.supportRequests.common.domain.model.mappers

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.Assigned
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.Closed
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.Done
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.New
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.OtherStatus
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.Waiting
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.WorkInProgress

internal object SupportRequestStatusToStringMapper : (SupportRequestStatus) -> String {
	override fun invoke(supportRequestStatus: SupportRequestStatus): String {
		// This when has no else branch, so it must cover every subtype; adding a
		// SupportRequestStatus subtype stops compilation here until it gets a branch.
		return when (supportRequestStatus) {
            Assigned -> STATUS_ASSIGNED
            Closed -> STATUS_CLOSED
            is OtherStatus -> supportRequestStatus.otherStatus
            Done -> STATUS_DONE
            New -> STATUS_NEW
            Waiting -> STATUS_WAITING
            WorkInProgress -> STATUS_WORK_IN_PROGRESS
		}
	}
}
