/*
 * Converts the response creator into the domain creator and replaces missing first or last names
 * with empty strings.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

object SupportRequestDetailedCreatorMapper {
    fun invoke(creatorResponse: SupportRequestDetailedResponse.CreatorResponse): SupportRequestDetailed.Creator {
        // userName has no fallback and is passed through exactly as the response gives it.
        return SupportRequestDetailed.Creator(
            lastName = creatorResponse.lastName ?: "", // Can be null
            firstName = creatorResponse.firstName ?: "", // Can be null
            userName = creatorResponse.userName
        )
    }
}
