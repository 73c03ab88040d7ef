/*
 * Turns a detailed support request's client into the shared person-info UI model.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object ClientToUiSupportRequestPersonInfoMapper {
    operator fun invoke(
        client: SupportRequestDetailed.Client,
    ): UiSupportRequestPersonInfo {
        // Only lastName is set, taking the client's whole displayName. Every other field,
        // including the contact fields, stays null, so the view shows one name string.
        return UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = null,
            lastName = client.displayName,
            username = null,
            position = null,
            personAdditionalInfo = null,
            email = null,
            phoneNumber = null,
            additionalPhoneNumber = null,
        )
    }
}
