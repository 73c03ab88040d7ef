/*
 * Builds the domain detailed support request from its network response and hands the nested
 * contact, creator, client and subscriber parts to their own mappers. The status string is parsed
 * first, because both the status field and the answer-required flag depend on it. Missing optional
 * parts get fixed values, so the domain object gets null parts, an empty subscriber list and a
 * false disable flag.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.common.domain.model.mappers.StringToSupportRequestStatusMapper
import ru.x5.una.features.supportRequests.common.domain.model.mappers.determineIfAnswerRequired
import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed
import ru.x5.una.utils.date.ofTimeStamp

internal object SupportRequestDetailedResponseMapper :
    (SupportRequestDetailedResponse) -> SupportRequestDetailed {
    override fun invoke(supportRequestDetailedResponse: SupportRequestDetailedResponse): SupportRequestDetailed {
        // Parsed once and reused for both the status field and determineIfAnswerRequired, so the
        // two always agree.
        val status = StringToSupportRequestStatusMapper(supportRequestDetailedResponse.status)
        // Registration and SLA times go through ofTimeStamp only when present and stay null
        // otherwise; absent subscribers become an empty list and an absent disable flag becomes
        // false.
        return SupportRequestDetailed(
            id = supportRequestDetailedResponse.id,
            briefDescription = supportRequestDetailedResponse.briefDescription,
            status = status,
            closureCode = supportRequestDetailedResponse.closureCode,
            registrationTime = supportRequestDetailedResponse.registrationTime?.let(::ofTimeStamp),
            slaDate = supportRequestDetailedResponse.slaDate?.let(::ofTimeStamp),
            description = supportRequestDetailedResponse.description,
            commentCount = supportRequestDetailedResponse.commentCount,
            suspendReason = supportRequestDetailedResponse.suspendReason,
            resolution = supportRequestDetailedResponse.resolution,
            contact = supportRequestDetailedResponse.contact?.let {
                // Each nested mapper runs only when its part is present; a missing contact,
                // creator or client leaves that domain field null.
                SupportRequestDetailedContactMapper(it)
            },
            creator = supportRequestDetailedResponse.creator?.let {
                SupportRequestDetailedCreatorMapper(it)
            },
            client = supportRequestDetailedResponse.client?.let {
                SupportRequestDetailedClientMapper(it)
            },
            subscribers = supportRequestDetailedResponse.subscribers
                ?.map(SupportRequestDetailedSubscriberMapper::invoke)
                .orEmpty(),
            disableComplaintAndReturnToWork = supportRequestDetailedResponse.disableComplaintAndReturnToWork?: false,
            answerRequired = determineIfAnswerRequired(
                status = status,
                suspendReason = supportRequestDetailedResponse.suspendReason
            )
        )
    }
}
