/*
 * Deserializes a support-request listing that arrives without a pagination block and converts it
 * into the shared SupportRequestResponse model, so callers can handle both response shapes through
 * one type.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestResponse

/**
 * Field names must match the JSON keys, because the serializer maps properties by name when no
 * serial names are given.
 */
@Serializable
internal class SupportRequestResponseWithoutPageable(
    val content: List<SupportRequestPagedResponse.SupportRequestResponseContent>,
    val last: Boolean,
    val size: Long,
    val first: Boolean,
    val empty: Boolean,
    val totalElements: Long
) {
    // The response carries no pagination block, so the second argument is null.
    fun toSupportRequestResponse(): SupportRequestResponse =
        SupportRequestResponse(
            content,
            null,
            last,
            size,
            first,
            empty,
            totalElements
        )
}
