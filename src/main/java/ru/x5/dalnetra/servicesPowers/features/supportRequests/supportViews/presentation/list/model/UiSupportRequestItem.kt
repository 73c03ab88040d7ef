/*
 * Carries one support request as the list screen shows it, with both timestamps already shifted to
 * the local time zone by SupportRequestItemUiMapper.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource

/**
 * source defaults to SupportRequestSource.Sap only when a caller omits it; the mapper always
 * passes it explicitly.
 */
data class UiSupportRequestItem(
    val entityId: Long,

    val createDate: LocalDateTime,

    val sla: LocalDateTime?,

    val status: SupportRequestStatus?,

    val subject: String?,

    val closureCode: String?,

    val answerRequired: Boolean,

    val suspendReason: String?,

    val source: SupportRequestSource = SupportRequestSource.Sap
)
