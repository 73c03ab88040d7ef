/*
 * Turns a domain SupportRequestDetailed into its UI model. Most fields are copied straight across.
 * The complaint and return-to-work button flag is derived from the status and the disable flag,
 * and a missing comment count becomes zero. Each person (contact, creator, client, subscribers)
 * goes through its own mapper from the personInfo package. UiSupportRequestDetailedFullMapper
 * calls this for the request part of the full model.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailed
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo.ClientToUiSupportRequestPersonInfoMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo.ContactToUiSupportRequestPersonInfoMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo.CreatorToUiSupportRequestPersonInfoMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo.SubscriberToUiSupportRequestPersonInfoMapper

object UiSupportRequestDetailedMapper {

    operator fun invoke(supportRequestDetailed: SupportRequestDetailed): UiSupportRequestDetailed {
        // The button shows only for a Done or Closed request that is not blocked. Done with the
        // disable flag false gives true, Closed with it true gives false, and any other status
        // gives false whatever the flag.
        val showComplaintAndReturnToWorkButton = (supportRequestDetailed.status == SupportRequestStatus.Done ||
                supportRequestDetailed.status == SupportRequestStatus.Closed) &&
                !supportRequestDetailed.disableComplaintAndReturnToWork

        // A null commentCount becomes 0L, so the UI always gets a number. Contact, creator and
        // client stay null when absent and never reach their mappers. Subscribers map one to one
        // in list order, so an empty list stays empty. The raw disable flag is passed on alongside
        // the derived button flag.
        return UiSupportRequestDetailed(
            id = supportRequestDetailed.id,
            briefDescription = supportRequestDetailed.briefDescription,
            status = supportRequestDetailed.status,
            closureCode = supportRequestDetailed.closureCode,
            registrationTime = supportRequestDetailed.registrationTime,
            slaDate = supportRequestDetailed.slaDate,
            description = supportRequestDetailed.description,
            commentCount = supportRequestDetailed.commentCount ?: 0L,
            suspendReason = supportRequestDetailed.suspendReason,
            resolution = supportRequestDetailed.resolution,
            contact = supportRequestDetailed.contact?.let {
                ContactToUiSupportRequestPersonInfoMapper(
                    contact = it
                )
            },
            creator = supportRequestDetailed.creator?.let {
                CreatorToUiSupportRequestPersonInfoMapper(
                    creator = it
                )
            },
            client = supportRequestDetailed.client?.let {
                ClientToUiSupportRequestPersonInfoMapper(
                    client = it
                )
            },
            subscribers = supportRequestDetailed.subscribers.map { subscriber ->
                SubscriberToUiSupportRequestPersonInfoMapper(subscriber)
            },
            disableComplaintAndReturnToWork = supportRequestDetailed.disableComplaintAndReturnToWork,
            showComplaintAndReturnToWorkButton = showComplaintAndReturnToWorkButton,
            answerRequired = supportRequestDetailed.answerRequired,
        )
    }
}
