/*
 * Serializable body for sending a comment with attached file ids; supportRequestId and filesIds
 * are written under the JSON keys entity_id and files_ids.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SendCommentRequest(
    @SerialName("entity_id") val supportRequestId: Long,
    @SerialName("files_ids") val filesIds: List<Int>,
    val text: String,
)
