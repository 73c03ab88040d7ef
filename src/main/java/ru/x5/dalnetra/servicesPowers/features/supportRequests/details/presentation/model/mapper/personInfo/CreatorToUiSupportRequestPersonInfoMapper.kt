/*
 * Maps a support request's creator to the shared person-info UI model, keeping only the identity
 * fields.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object CreatorToUiSupportRequestPersonInfoMapper {
    operator fun invoke(
        creator: SupportRequestDetailed.Creator,
    ): UiSupportRequestPersonInfo {
        // Names and userName are copied as they are. Photo, position, additional info and all
        // contact fields are null, so the view shows identity only.
        return UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = creator.firstName,
            lastName = creator.lastName,
            username = creator.userName,
            position = null,
            personAdditionalInfo = null,
            email = null,
            phoneNumber = null,
            additionalPhoneNumber = null,
        )
    }
}
