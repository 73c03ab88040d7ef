/*
 * Display model of one support request: a creation time, an optional SLA time, a status, and text
 * fields that may be absent.
 */
package ru.x5.una.features.supportrequestsview.presentation.model

import java.time.LocalDateTime
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus

data class UiSupportRequestItem(
	val entityId: Long,
	val createDate: LocalDateTime,
	val sla: LocalDateTime?,
	val status: SupportRequestStatus?,
	val subject: String?,
	val closureCode: String?,
	val answerRequired: Boolean,
	val suspendReason: String?
)
