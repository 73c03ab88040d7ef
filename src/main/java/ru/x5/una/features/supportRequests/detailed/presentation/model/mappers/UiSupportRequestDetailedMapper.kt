/*
 * Turns a domain detailed support request into its UI model. Most scalar fields are copied
 * unchanged. The optional contact, creator and client, and every subscriber, are each converted by
 * a separate person-info mapper. Button visibility is derived here from the status and the disable
 * flag, so the UI model carries both the raw flag and the computed result. A change to the button
 * rule belongs in this mapper, not in the screen.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed
import ru.x5.una.features.supportRequests.detailed.presentation.model.UiSupportRequestDetailed
import ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo.ClientToUiSupportRequestPersonInfoMapper
import ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo.ContactToUiSupportRequestPersonInfoMapper
import ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo.CreatorToUiSupportRequestPersonInfoMapper
import ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo.SubscriberToUiSupportRequestPersonInfoMapper

internal object UiSupportRequestDetailedMapper : (SupportRequestDetailed) -> UiSupportRequestDetailed {
    /**
     * Any status other than Done or Closed gives a hidden button even when the disable flag is
     * false; only Done or Closed with the flag false shows it.
     */
    override fun invoke(supportRequestDetailed: SupportRequestDetailed): UiSupportRequestDetailed {
        // Missing commentCount becomes 0. Contact, creator and client keep their domain names. For example, status Done with the disable flag false shows the button, while
        // Closed with the flag true hides it.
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
                // A missing contact stays null rather than becoming an empty person entry; creator
                // and client below behave the same way.
                ContactToUiSupportRequestPersonInfoMapper(
                    it
                )
            },
            creator = supportRequestDetailed.creator?.let {
                // Each person role has its own mapper object, so changing how one role is shown
                // leaves the others untouched.
                CreatorToUiSupportRequestPersonInfoMapper(
                    it
                )
            },
            client = supportRequestDetailed.client?.let {
                ClientToUiSupportRequestPersonInfoMapper(it)
            },
            subscribers = supportRequestDetailed.subscribers.map {
                // Subscribers are a non-null list, so having none gives an empty list; map keeps
                // the original order of entries.
                SubscriberToUiSupportRequestPersonInfoMapper(
                    it
                )
            },
            disableComplaintAndReturnToWork = supportRequestDetailed.disableComplaintAndReturnToWork,
            // Only finished requests can be complained about or returned to work, unless disabled
            showComplaintAndReturnToWorkButton = (supportRequestDetailed.status == SupportRequestStatus.Done
                    || supportRequestDetailed.status == SupportRequestStatus.Closed)
                    && !supportRequestDetailed.disableComplaintAndReturnToWork,
            answerRequired = supportRequestDetailed.answerRequired
        )
    }
}
