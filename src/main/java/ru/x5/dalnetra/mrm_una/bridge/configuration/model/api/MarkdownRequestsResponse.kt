/*
 * Decodes one payload carrying three JSON arrays: request statuses, request item statuses and
 * status stages, each under its own key.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys must be present in the JSON, because none of these lists has a default value.
 */
@Serializable
class MarkdownRequestsResponse(
    @SerialName("markdown_request_statuses")
    val requestStatusesResponse: List<MarkdownRequestStatusResponse>,

    @SerialName("markdown_request_item_statuses")
    val requestItemStatusesResponse: List<MarkdownRequestItemStatusResponse>,

    @SerialName("markdown_request_statuses_stages")
    val requestItemStatusesStagesResponse: List<MarkdownRequestStatusesStageResponse>
)
