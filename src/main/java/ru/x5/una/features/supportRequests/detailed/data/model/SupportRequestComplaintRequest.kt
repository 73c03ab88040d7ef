/*
 * Serializable request body for a complaint, sending attachment ids under files_ids and the reason
 * under title.
 */
package ru.x5.una.features.supportRequests.detailed.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SupportRequestComplaintRequest(
    val text: String?,
    @SerialName("files_ids")
    val attachmentIds: List<Int>,
    @SerialName("title")
    val reason: SupportRequestComplaintReasonRequest,
)
