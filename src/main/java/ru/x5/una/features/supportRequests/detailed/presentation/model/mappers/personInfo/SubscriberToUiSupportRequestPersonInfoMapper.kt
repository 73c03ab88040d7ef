/*
 * Maps a detailed request's subscriber to the on-screen person info, as a singleton object that is
 * itself the mapping function and can be passed wherever such a function is expected.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo

import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object SubscriberToUiSupportRequestPersonInfoMapper :
    (SupportRequestDetailed.Subscriber) -> UiSupportRequestPersonInfo {

    /**
     * Each field is copied as it is, with no splitting, trimming or checks, so the subscriber's
     * values reach the person info unchanged.
     */
    override fun invoke(subscriber: SupportRequestDetailed.Subscriber): UiSupportRequestPersonInfo {
        // userName fills username and departmentName the additional info; phone and e-mail
        // stay at their defaults.
        return UiSupportRequestPersonInfo(
            firstName = subscriber.firstName,
            lastName = subscriber.lastName,
            username = subscriber.userName,
            personAdditionalInfo = subscriber.departmentName
        )
    }
}
