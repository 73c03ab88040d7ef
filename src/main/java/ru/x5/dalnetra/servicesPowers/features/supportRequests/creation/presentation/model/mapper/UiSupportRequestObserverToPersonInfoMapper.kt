/*
 * Converts a UiSupportRequestObserver into UiSupportRequestPersonInfo by position, filling photo,
 * full name, job position, personnel number, email and phone, and leaving the second, fifth and
 * ninth slots null. Because no argument is named, the order here must match the constructor's
 * parameter order.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver

internal object UiSupportRequestObserverToPersonInfoMapper {

    operator fun invoke(observer: UiSupportRequestObserver): UiSupportRequestPersonInfo {
        return UiSupportRequestPersonInfo(
            observer.photo,
            null,
            observer.fullName,
            observer.position,
            null,
            observer.personNumber,
            observer.email,
            observer.phoneNumber,
            null
        )
    }
}
