/*
 * Builds the shared person-info UI model from a support request contact by splitting the name and
 * email.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.personInfo

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object ContactToUiSupportRequestPersonInfoMapper {
    operator fun invoke(
        contact: SupportRequestDetailed.Contact,
    ): UiSupportRequestPersonInfo {
        // The contact name comes as "<last name> <first name>"
        val name = contact.name.split(" ")
        // Splitting "Doe Jane" gives lastName "Doe" and firstName "Jane". A one-word name leaves
        // firstName null, and words after the second are dropped. Username is the email part
        // before "@", so "j.doe@host" gives "j.doe", and an email without "@" is kept whole.
        return UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = name.getOrNull(1),
            lastName = name.getOrNull(0),
            username = contact.email.split("@")[0],
            position = null,
            personAdditionalInfo = null,
            email = contact.email,
            phoneNumber = contact.phoneNumber,
            additionalPhoneNumber = null,
        )
    }
}
