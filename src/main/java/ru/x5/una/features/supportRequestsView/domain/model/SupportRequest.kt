/*
 * Holds one support request as an immutable value, where every field except entityId, createDate
 * and answerRequired may be null.
 */
package ru.x5.una.features.supportrequestsview.domain.model

import java.time.LocalDateTime
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus

data class SupportRequest(
    val entityId: Long,
    val createDate: LocalDateTime,
    val sla: LocalDateTime?,
    val status: SupportRequestStatus?,
    val subject: String?,
    val closureCode: String?,
    val answerRequired: Boolean,
    val suspendReason: String?
)
