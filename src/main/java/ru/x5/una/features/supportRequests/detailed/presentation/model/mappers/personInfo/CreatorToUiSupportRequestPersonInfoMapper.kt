package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo

import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object CreatorToUiSupportRequestPersonInfoMapper :
    (SupportRequestDetailed.Creator) -> UiSupportRequestPersonInfo {

    override fun invoke(creator: SupportRequestDetailed.Creator): UiSupportRequestPersonInfo {
        // userName is shown as the username; phone, e-mail and additional info stay at
        // their defaults.
        return UiSupportRequestPersonInfo(
            firstName = creator.firstName,
            lastName = creator.lastName,
            username = creator.userName
        )
    }
}
