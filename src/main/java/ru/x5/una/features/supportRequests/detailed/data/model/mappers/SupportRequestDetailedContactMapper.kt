/*
 * Maps a contact from the detailed response to the domain contact, copying id, account id, name
 * and phone number unchanged.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object SupportRequestDetailedContactMapper :
    (SupportRequestDetailedResponse.Contact) -> SupportRequestDetailed.Contact {
    override fun invoke(contact: SupportRequestDetailedResponse.Contact): SupportRequestDetailed.Contact {
        // Only email gets a fallback: orEmpty turns a null email into an empty string, so the
        // domain contact never holds a null email.
        return SupportRequestDetailed.Contact(
            id = contact.id,
            accountId = contact.accountId,
            name = contact.name,
            phoneNumber = contact.phoneNumber,
            email = contact.email.orEmpty()
        )
    }
}
