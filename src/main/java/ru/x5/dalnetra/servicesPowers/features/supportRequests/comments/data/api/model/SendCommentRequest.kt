/*
 * Serializable request body carrying comment text, attached file ids and the support request id.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two ids serialize under the keys entity_id and files_ids, not their property names.
 */
@Serializable
class SendCommentRequest(@SerialName("entity_id") val supportRequestId: Long,
                         @SerialName("files_ids") val filesIds: List<Int>,
                         val text: String)
