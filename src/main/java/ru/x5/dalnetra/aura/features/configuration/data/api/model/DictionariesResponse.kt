/*
 * Serializable wrapper whose one property is read from the JSON key markdown_requests, not from
 * its Kotlin name.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DictionariesResponse(
    @SerialName("markdown_requests")
    val markdownRequestsResponse: MarkdownRequestsResponse
)
