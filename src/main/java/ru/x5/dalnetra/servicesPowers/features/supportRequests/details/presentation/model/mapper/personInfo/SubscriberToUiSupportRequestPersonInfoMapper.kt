package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object SubscriberToUiSupportRequestPersonInfoMapper {
    operator fun invoke(
        subscriber: SupportRequestDetailed.Subscriber,
    ): UiSupportRequestPersonInfo {
        // Same as the creator mapping, plus departmentName. Email and phone are always null for a
        // subscriber.
        return UiSupportRequestPersonInfo(
            null,
            firstName = subscriber.firstName,
            lastName = subscriber.lastName,
            userName = subscriber.userName,
            null,
            departmentName = subscriber.departmentName,
            email = null,
            phoneNumber = null,
            null,
        )
    }
}
