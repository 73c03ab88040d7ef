/*
 * Decodes one JSON object that holds three lists: request statuses, request item statuses and
 * status stages.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the three keys is missing.
 */
@Serializable
class MarkdownRequestsResponse(
    @SerialName("markdown_request_statuses") val requestStatusesResponse: List<MarkdownRequestStatusResponse>,
    @SerialName("markdown_request_item_statuses") val requestItemStatusesResponse: List<MarkdownRequestItemStatusResponse>,
    @SerialName("markdown_request_statuses_stages") val requestItemStatusesStagesResponse: List<MarkdownRequestStatusesStageResponse>
)
