/*
 * Builds a domain SupportRequest from one item of a paged response. The raw status string is
 * mapped to a status, and the answer-required flag is derived from that status together with the
 * suspend reason. Both dates are parsed with the same pattern. The other fields are copied across
 * as they are.
 */
package ru.x5.una.features.supportrequestsview.data.model.mappers

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.domain.model.mappers.StringToSupportRequestStatusMapper
import ru.x5.una.features.supportRequests.common.domain.model.mappers.determineIfAnswerRequired
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequest
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.parse

/**
 *  Маппер из сведений [SupportRequestPagedResponse.SupportRequestResponseContent] в [SupportRequest]
 */
internal object SupportRequestResponseContentMapper :
    (SupportRequestPagedResponse.SupportRequestResponseContent) -> SupportRequest {

    override fun invoke(
        supportRequestPagedResponseContent: SupportRequestPagedResponse.SupportRequestResponseContent
    ): SupportRequest {
        // A null status string stays null without calling the string mapper; what happens to
        // unrecognised text is decided inside StringToSupportRequestStatusMapper.
        val status: SupportRequestStatus? =
            supportRequestPagedResponseContent.status?.let { StringToSupportRequestStatusMapper(it) }
        // The flag is computed first, so the same mapped status feeds both the flag and the status
        // field.
        val isAnswerRequired = determineIfAnswerRequired(
            status = status,
            suspendReason = supportRequestPagedResponseContent.suspendReason
        )
        return SupportRequest(
            entityId = supportRequestPagedResponseContent.entityId,
            createDate = supportRequestPagedResponseContent.createDate.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z),
            sla = supportRequestPagedResponseContent.sla?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z),
            status = status,
            subject = supportRequestPagedResponseContent.subject,
            closureCode = supportRequestPagedResponseContent.closureCode,
            answerRequired = isAnswerRequired,
            suspendReason = supportRequestPagedResponseContent.suspendReason
        )
    }
}
