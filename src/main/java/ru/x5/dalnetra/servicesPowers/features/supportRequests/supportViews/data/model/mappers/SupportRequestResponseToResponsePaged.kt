package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestResponse

internal object SupportRequestResponseToResponsePaged {
    operator fun invoke(supportRequestResponse: SupportRequestResponse): SupportRequestPagedResponse {
        // Page number and size become null when pageable is missing; the first, last and empty
        // flags come from the response's own fields.
        return SupportRequestPagedResponse(
            supportRequestResponse.content,
            pageable = SupportRequestPagedResponse.Pageable(
                supportRequestResponse.pageable?.pageNumber,
                supportRequestResponse.pageable?.pageSize,
                supportRequestResponse.isLastPage,
                supportRequestResponse.isFirstPage
            ),
            supportRequestResponse.totalElements,
            supportRequestResponse.isEmpty,
            supportRequestResponse.size
        )
    }
}
