/*
 * Turns the detailed support-request response into the domain model. The raw status string is
 * parsed first, and that parsed status, together with the suspend reason, decides whether an
 * answer is required. Nested contact, creator, client and subscriber objects are handed to their
 * own mappers. Epoch-millisecond timestamps become local date-times in the device's zone.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers.determineIfAnswerRequired
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers.StringToSupportRequestStatusMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object SupportRequestDetailedResponseMapper {
    operator fun invoke(supportRequestDetailedResponse: SupportRequestDetailedResponse): SupportRequestDetailed {
        // Parsed once up front because both the status field and the answer-required check below
        // need the parsed value.
        val status: SupportRequestStatus =
            StringToSupportRequestStatusMapper.invoke(supportRequestDetailedResponse.status)

        // Uses the raw suspendReason from the response; the result is stored as answerRequired.
        val isAnswerRequired = determineIfAnswerRequired(
            status = status,
            suspendReason = supportRequestDetailedResponse.suspendReason
        )

        with(supportRequestDetailedResponse) {
            // Absent contact, creator and client stay null, a null subscriber list becomes empty,
            // and a null disable flag becomes false. The last two constructor parameters are
            // passed positionally and are always false.
            return SupportRequestDetailed(
                id = id,
                briefDescription = briefDescription,
                status = status,
                closureCode = closureCode,
                registrationTime = registrationTime?.let {
                    // Interpreted in the current system zone, so 0 ms gives midnight in a UTC zone
                    // but 03:00 in a UTC+3 zone. The same instant therefore shows differently on
                    // devices set to different zones.
                    Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault())
                },
                slaDate = slaDate?.let {
                    // Same conversion as registrationTime; a null SLA date stays null.
                    Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault())
                },
                description = description,
                commentCount = commentCount,
                suspendReason = suspendReason,
                resolution = resolution,
                contact = contact?.let { SupportRequestDetailedContactMapper.invoke(it) },
                creator = creator?.let { SupportRequestDetailedCreatorMapper.invoke(it) },
                client = client?.let { SupportRequestDetailedClientMapper.invoke(it) },
                subscribers = subscribers?.map {
                    // Each subscriber is mapped one-to-one, so order and count follow the response
                    // list.
                    SupportRequestDetailedSubscriberMapper.invoke(
                        it
                    )
                } ?: listOf(),
                disableComplaintAndReturnToWork = disableComplaintAndReturnToWork ?: false,
                answerRequired = isAnswerRequired,
                false,
                false
            )
        }
    }
}
