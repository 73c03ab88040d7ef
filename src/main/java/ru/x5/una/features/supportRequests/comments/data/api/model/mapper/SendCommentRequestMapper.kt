/*
 * Builds the body for posting a comment by passing the support request id, text and uploaded
 * attachment ids through unchanged.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model.mapper

import ru.x5.una.features.supportRequests.comments.data.api.model.SendCommentRequest

object SendCommentRequestMapper : Function3<Long, String, List<Int>, SendCommentRequest> {
    override fun invoke(supportRequestId: Long, text: String, filesIds: List<Int>): SendCommentRequest = SendCommentRequest(
        supportRequestId = supportRequestId,
        filesIds = filesIds,
        text = text,
    )
}
