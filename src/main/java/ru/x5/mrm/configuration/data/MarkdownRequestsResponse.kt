/*
 * Kotlinx-serializable container that decodes three lists in one payload: request statuses,
 * request item statuses and status stages.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestsResponse(
    @SerialName("markdown_request_statuses")
    val requestStatusesResponse: List<MarkdownRequestStatusResponse>,
    @SerialName("markdown_request_item_statuses")
    val requestItemStatusesResponse: List<MarkdownRequestItemStatusResponse>,
    @SerialName("markdown_request_statuses_stages")
    val requestItemStatusesStagesResponse: List<MarkdownRequestStatusesStageResponse>
)
