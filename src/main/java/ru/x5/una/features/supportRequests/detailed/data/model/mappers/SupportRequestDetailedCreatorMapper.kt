/*
 * Maps the creator part of the detailed response to the domain creator.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object SupportRequestDetailedCreatorMapper :
    (SupportRequestDetailedResponse.CreatorResponse) -> SupportRequestDetailed.Creator {
    override fun invoke(creatorResponse: SupportRequestDetailedResponse.CreatorResponse): SupportRequestDetailed.Creator {
        // Null last or first names become empty strings via orEmpty, while the user name is copied
        // unchanged.
        return SupportRequestDetailed.Creator(
            lastName = creatorResponse.lastName.orEmpty(),
            firstName = creatorResponse.firstName.orEmpty(),
            userName = creatorResponse.userName
        )
    }
}
