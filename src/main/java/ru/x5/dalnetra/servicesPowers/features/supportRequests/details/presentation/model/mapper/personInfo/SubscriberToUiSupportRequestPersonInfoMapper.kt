/*
 * Maps a support request subscriber to the shared person-info UI model, including its department.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object SubscriberToUiSupportRequestPersonInfoMapper {
    operator fun invoke(
        subscriber: SupportRequestDetailed.Subscriber,
    ): UiSupportRequestPersonInfo {
        // The difference from the creator mapping is that departmentName fills
        // personAdditionalInfo. Photo, position and all contact fields stay null.
        return UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = subscriber.firstName,
            lastName = subscriber.lastName,
            username = subscriber.userName,
            position = null,
            personAdditionalInfo = subscriber.departmentName,
            email = null,
            phoneNumber = null,
            additionalPhoneNumber = null,
        )
    }
}
