/*
 * Builds the domain SupportRequest from one item of a paged response. It converts the status
 * string, decides whether an answer is required, and parses the timestamp strings with a single
 * fixed format.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers.StringToSupportRequestStatusMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers.determineIfAnswerRequired
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequest

private const val DATE_SEPARATOR = '-'

private const val TIME_SEPARATOR = ':'

/**
 * The format matches text shaped as year-month-dayThour:minute:second.fractionZ. The Z is matched
 * as a literal character, so no offset is applied and the result is a plain LocalDateTime. Text
 * without the fraction part does not match.
 */
private val formatter = LocalDateTime.Format {
    year()
    char(DATE_SEPARATOR)
    monthNumber()
    char(DATE_SEPARATOR)
    day()
    char('T')
    hour()
    char(TIME_SEPARATOR)
    minute()
    char(TIME_SEPARATOR)
    second()
    char('.')
    secondFraction()
    char('Z')
}

internal object SupportRequestResponseContentMapper {

    operator fun invoke(supportRequestPagedResponseContent: SupportRequestPagedResponse.SupportRequestResponseContent): SupportRequest {
        // The status stays null when the response has no status string.
        val status =
            supportRequestPagedResponseContent.status?.let {
                StringToSupportRequestStatusMapper(it)
            }
        // When the status is null, determineIfAnswerRequired is never called and answerRequired is
        // false.
        val answerRequired =
            status != null && determineIfAnswerRequired(status, supportRequestPagedResponseContent.suspendReason)
        // formatter.parse throws if createDate does not match the format; sla is parsed only when
        // it is present.
        return SupportRequest(
            entityId = supportRequestPagedResponseContent.entityId,
            createDate = formatter.parse(supportRequestPagedResponseContent.createDate),
            sla = supportRequestPagedResponseContent.sla?.let { formatter.parse(it) },
            status = status,
            subject = supportRequestPagedResponseContent.subject,
            closureCode = supportRequestPagedResponseContent.closureCode,
            answerRequired = answerRequired,
            suspendReason = supportRequestPagedResponseContent.suspendReason
        )
    }
}
