/*
 * Holds one support request for the domain layer. Only entityId, createDate and answerRequired are
 * always present. Every other field may be null, and source defaults to Sap when it is omitted.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

data class SupportRequest(
    val entityId: Long,
    val createDate: LocalDateTime,
    val sla: LocalDateTime?,
    val status: SupportRequestStatus?,
    val subject: String?,
    val closureCode: String?,
    val answerRequired: Boolean,
    val suspendReason: String?,
    val source: SupportRequestSource = SupportRequestSource.Sap,
)
