/*
 * Converts a response contact into the domain contact, passing id, account id, name and phone
 * through unchanged.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

internal object SupportRequestDetailedContactMapper {
    operator fun invoke(contact: SupportRequestDetailedResponse.Contact): SupportRequestDetailed.Contact {
        // Only email is normalised: a null email becomes an empty string, so the domain contact
        // always holds a non-null email.
        return SupportRequestDetailed.Contact(
            id = contact.id,
            accountId = contact.accountId,
            name = contact.name,
            phoneNumber = contact.phoneNumber,
            email = contact.email ?: ""
        )
    }
}
