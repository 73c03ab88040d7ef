/*
 * Maps the client part of a detailed support request response to the domain client, keeping only
 * its display name.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object SupportRequestDetailedClientMapper :
    (SupportRequestDetailedResponse.ClientResponse) -> SupportRequestDetailed.Client {
    /**
     * The display name is copied as is, with no default applied.
     */
    override fun invoke(clientResponse: SupportRequestDetailedResponse.ClientResponse): SupportRequestDetailed.Client {
        return SupportRequestDetailed.Client(
            displayName = clientResponse.displayName
        )
    }
}
