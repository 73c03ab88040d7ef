/*
 * Request body for filing a complaint about a support request: optional free text, the ids of
 * attached files sent under "files_ids", and the reason sent under "title".
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SupportRequestComplaintRequest(
    val text: String?,
    @SerialName("files_ids")
    val attachmentIds: List<Int>,
    @SerialName("title")
    val reason: SupportRequestComplaintReasonRequest
)
