/*
 * Deserializes a paged support-request payload that has no pageable block and converts it into the
 * shared SupportRequestResponse model.
 */
package ru.x5.una.features.supportrequestsview.data.datasource

import kotlinx.serialization.Serializable
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestResponse

@Serializable
internal class SupportRequestResponseWithoutPageable(
    val content: List<SupportRequestPagedResponse.SupportRequestResponseContent>,
    val last: Boolean,
    val size: Long,
    val first: Boolean,
    val empty: Boolean,
    val totalElements: Long
) {
    /**
     * Renames the last, first and empty flags to isLastPage, isFirstPage and isEmpty, and sets
     * pageable to null because this payload carries none; content is passed through as it stands.
     */
    fun toSupportRequestResponse(): SupportRequestResponse =
        SupportRequestResponse(
            content = content,
            pageable = null,
            isLastPage = last,
            size = size,
            isFirstPage = first,
            isEmpty = empty,
            totalElements = totalElements
        )
}
