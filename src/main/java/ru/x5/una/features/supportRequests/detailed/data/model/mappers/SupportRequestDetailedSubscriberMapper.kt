/*
 * Maps a subscriber view from the detailed response to a domain subscriber, copying last name,
 * first name, user name and department name with no defaults.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object SupportRequestDetailedSubscriberMapper :
    (SupportRequestDetailedResponse.SubscribersViewResponse) -> SupportRequestDetailed.Subscriber {
    override fun invoke(subscribersViewResponse: SupportRequestDetailedResponse.SubscribersViewResponse): SupportRequestDetailed.Subscriber {
        // The response mapper passes this object's invoke to map, so it runs once per entry in the
        // subscriber list.
        return SupportRequestDetailed.Subscriber(
            lastName = subscribersViewResponse.lastName,
            firstName = subscribersViewResponse.firstName,
            userName = subscribersViewResponse.userName,
            departmentName = subscribersViewResponse.departmentName
        )
    }
}
