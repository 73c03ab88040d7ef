/*
 * Decodes one page of a paged JSON reply: its items, page position, size, first/last/empty flags
 * and total count, with JSON keys last, first and empty read into is-prefixed properties.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SupportRequestResponse(
        val content: List<SupportRequestPagedResponse.SupportRequestResponseContent>,
        val pageable: PageableResponse?,
        @SerialName("last") val isLastPage: Boolean,
        val size: Long,
        @SerialName("first") val isFirstPage: Boolean,
        @SerialName("empty") val isEmpty: Boolean,
        val totalElements: Long) {

    /**
     * Nested pageable object, which may be null; its Int fields differ from the outer Long size
     * and totalElements.
     */
    @Serializable
    class PageableResponse(
            val pageNumber: Int,
            val pageSize: Int)

}
