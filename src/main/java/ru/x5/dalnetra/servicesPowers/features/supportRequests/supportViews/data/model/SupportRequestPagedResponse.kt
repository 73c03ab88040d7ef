/*
 * Models a serialized, paged list of support requests, holding each item's fields plus page flags
 * from which the neighbouring page numbers are derived.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestPagedResponse(
    val content: List<SupportRequestResponseContent>,
    val pageable: Pageable,
    val totalElements: Long,
    val isEmpty: Boolean,
    val size: Long
) {
    @Serializable
    class SupportRequestResponseContent(
        val entityId: Long,
        val createDate: String,
        val sla: String?,
        val status: String?,
        val subject: String?,
        val closureCode: String?,
        val suspendReason: String?,
    )

    @Serializable
    class Pageable(
        val pageNumber: Int?,
        val pageSize: Int?,
        val isLastPage: Boolean,
        val isFirstPage: Boolean,
    ) {
        /**
         * Returns null on the last page or when the page number is missing; for example, page 3
         * that is not last gives 4.
         */
        fun getNext(): Int? {
            return if (!isLastPage && pageNumber != null) pageNumber + 1 else null
        }

        /**
         * Mirrors getNext, so page 3 that is not first gives 2.
         */
        fun getPrev(): Int? {
            return if (!isFirstPage && pageNumber != null) pageNumber - 1 else null
        }
    }
}
