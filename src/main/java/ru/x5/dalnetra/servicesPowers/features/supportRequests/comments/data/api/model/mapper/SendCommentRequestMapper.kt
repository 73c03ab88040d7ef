package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.SendCommentRequest

internal object SendCommentRequestMapper {
    /**
     * supportRequestId is sent as entity_id. The text and file ids pass through
     * unchanged.
     */
    operator fun invoke(
        supportRequestId: Long,
        text: String,
        filesIds: List<Int>,
    ): SendCommentRequest {
        return SendCommentRequest(
            supportRequestId = supportRequestId,
            filesIds = filesIds,
            text = text,
        )
    }
}
