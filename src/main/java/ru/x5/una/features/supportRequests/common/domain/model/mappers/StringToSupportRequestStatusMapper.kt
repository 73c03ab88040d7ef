/*
 * Turns a status string into a SupportRequestStatus by exact, case-sensitive matching against the
 * shared status constants, so "ожидание" or " Новое" becomes OtherStatus holding that text; no
 * input is rejected.
 */
package ru.x5.una.features.supportRequests.common.domain.model.mappers

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus

internal object StringToSupportRequestStatusMapper : (String) -> SupportRequestStatus {

	override fun invoke(supportRequestStatusText: String): SupportRequestStatus {
		return when (supportRequestStatusText) {
            STATUS_NEW -> SupportRequestStatus.New
            STATUS_ASSIGNED -> SupportRequestStatus.Assigned
            STATUS_WORK_IN_PROGRESS -> SupportRequestStatus.WorkInProgress
            STATUS_WAITING -> SupportRequestStatus.Waiting
            STATUS_DONE -> SupportRequestStatus.Done
            STATUS_CLOSED -> SupportRequestStatus.Closed
			else -> SupportRequestStatus.OtherStatus(supportRequestStatusText)
		}
	}
}
