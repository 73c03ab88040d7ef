/*
 * Deserializes a paged list of support requests and passes its content, plus next and previous
 * page numbers derived from the page flags, to the PagedResponse base constructor.
 */
package ru.x5.una.features.supportrequestsview.data.model

import kotlinx.serialization.Serializable
import ru.x5.mrm.pagination.page.model.PagedResponse

@Serializable
class SupportRequestPagedResponse(
    val content: List<SupportRequestResponseContent>,
    val pageable: Pageable,
    val totalElements: Long,
    val isEmpty: Boolean,
    val size: Long
) : PagedResponse<SupportRequestPagedResponse.SupportRequestResponseContent>(
    pageable.next,
    pageable.prev,
    content
) {
    @Serializable
    class Pageable(
        val pageNumber: Int?,
        val pageSize: Int?,
        val isLastPage: Boolean,
        val isFirstPage: Boolean
    ) {
        /**
         * The next page is pageNumber + 1, so page 2 gives 3; it is null on the last page or when
         * pageNumber is absent.
         */
        val next: Int? get() = if (!isLastPage && pageNumber != null) pageNumber + 1 else null
        /**
         * This mirrors next: page 2 gives 1, and the first page or a missing pageNumber gives
         * null.
         */
        val prev: Int? get() = if (!isFirstPage && pageNumber != null) pageNumber - 1 else null
    }

    @Serializable
    class SupportRequestResponseContent(
        val entityId: Long,
        val createDate: String,
        val sla: String?,
        val status: String?,
        val subject: String?,
        val closureCode: String?,
        val suspendReason: String?
    )
}
