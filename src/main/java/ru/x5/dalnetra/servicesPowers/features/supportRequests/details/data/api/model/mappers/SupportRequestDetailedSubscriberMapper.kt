/*
 * Maps a response subscriber to the domain subscriber by copying last name, first name, user name
 * and department name.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

internal object SupportRequestDetailedSubscriberMapper {
    /**
     * Unlike the creator mapper, no null fallbacks are applied here; every field is copied exactly
     * as the response supplies it.
     */
    operator fun invoke(subscribersViewResponse: SupportRequestDetailedResponse.SubscribersViewResponse): SupportRequestDetailed.Subscriber {
        return SupportRequestDetailed.Subscriber(
            lastName = subscribersViewResponse.lastName,
            firstName = subscribersViewResponse.firstName,
            userName = subscribersViewResponse.userName,
            departmentName = subscribersViewResponse.departmentName
        )
    }
}
