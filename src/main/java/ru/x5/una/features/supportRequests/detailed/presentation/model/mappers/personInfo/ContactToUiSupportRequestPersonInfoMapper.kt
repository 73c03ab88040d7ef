package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo

import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object ContactToUiSupportRequestPersonInfoMapper :
    (SupportRequestDetailed.Contact) -> UiSupportRequestPersonInfo {

    override fun invoke(contact: SupportRequestDetailed.Contact): UiSupportRequestPersonInfo {
        // Name is stored as "<last name> <first name>"
        val names = contact.name.split(" ")
        // getOrNull keeps short names safe: a one-word name gives only lastName, and words after
        // the second are dropped. An e-mail without "@" becomes the username whole.
        return UiSupportRequestPersonInfo(
            firstName = names.getOrNull(index = 1),
            lastName = names.getOrNull(index = 0),
            // Local part of the e-mail address serves as the username
            username = contact.email.split("@")[0],

            phoneNumber = contact.phoneNumber,
            email = contact.email
        )
    }
}
