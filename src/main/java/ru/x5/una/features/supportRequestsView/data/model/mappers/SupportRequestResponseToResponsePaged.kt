/*
 * Reshapes a SupportRequestResponse into a SupportRequestPagedResponse. Content, total count, the
 * empty flag and size pass through unchanged, and page position is gathered into a nested
 * Pageable.
 */
package ru.x5.una.features.supportrequestsview.data.model.mappers

import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestResponse

internal object SupportRequestResponseToResponsePaged :
    (SupportRequestResponse) -> SupportRequestPagedResponse {

    override fun invoke(supportRequestResponse: SupportRequestResponse): SupportRequestPagedResponse {
        // Page number and size are read through the optional pageable and become null when it is
        // absent; the first-page and last-page flags come from the top level of the response.
        val pageable = SupportRequestPagedResponse.Pageable(
            pageNumber = supportRequestResponse.pageable?.pageNumber,
            pageSize = supportRequestResponse.pageable?.pageSize,
            isLastPage = supportRequestResponse.isLastPage,
            isFirstPage = supportRequestResponse.isFirstPage
        )
        return SupportRequestPagedResponse(
            content = supportRequestResponse.content,
            pageable = pageable,
            totalElements = supportRequestResponse.totalElements,
            isEmpty = supportRequestResponse.isEmpty,
            size = supportRequestResponse.size
        )
    }
}
