/*
 * Builds the domain client from the response client by carrying over only its display name.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object SupportRequestDetailedClientMapper {
    /**
     * Not marked operator, so it is called as an explicit invoke(...).
     */
    fun invoke(clientResponse: SupportRequestDetailedResponse.ClientResponse): SupportRequestDetailed.Client {
        return SupportRequestDetailed.Client(clientResponse.displayName)
    }
}
