package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class CommentsPagedResponse(
    val content: List<CommentsResponseContent>,
    val pageable: Pageable,
    val totalElements: Int,
    val isEmpty: Boolean
) {

    /**
     * With default Json settings, nullable fields without defaults must still appear in the
     * payload, even as null.
     */
    @Serializable
    class Pageable(
        val pageNumber: Int?,
        val pageSize: Int?,
        val isLastPage: Boolean,
        val isFirstPage: Boolean,
    ) {

        // Number of the following page, or null on the last page or when the page number is unknown
        fun getNext(): Int? {
            // The null check smart-casts pageNumber, and the last-page flag wins over any number;
            // page 3 not last gives 4.
            return if (isLastPage || pageNumber == null) null else pageNumber + 1
        }

        // Number of the preceding page, or null on the first page or when the page number is unknown
        fun getPrev(): Int? {
            return if (isFirstPage || pageNumber == null) null else pageNumber - 1
        }
    }

    @Serializable
    data class CommentsResponseContent(
        val id: Int,
        val text: String,
        val createTimestamp: Long,
        val type: String,
        val files: List<CommentFilesResponse>?
    )

    @Serializable
    data class CommentFilesResponse(
        val id: Int,
        val fileName: String
    )
}
