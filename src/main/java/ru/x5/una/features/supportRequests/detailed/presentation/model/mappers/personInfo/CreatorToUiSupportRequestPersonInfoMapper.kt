package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo

import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object CreatorToUiSupportRequestPersonInfoMapper :
    (SupportRequestDetailed.Creator) -> UiSupportRequestPersonInfo {

    override fun invoke(creator: SupportRequestDetailed.Creator): UiSupportRequestPersonInfo {
        // userName is shown as the contact number; phone, e-mail and recontact number stay at
        // their defaults.
        return UiSupportRequestPersonInfo(
            firstName = creator.firstName,
            lastName = creator.lastName,
            contactNumber = creator.userName
        )
    }
}
