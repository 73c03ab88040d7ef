/*
 * Serializable wrapper whose single field is stored under the serial name markdown_requests
 * instead of its property name.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DictionariesResponse (
    @SerialName("markdown_requests")
    val markdownRequestsResponse: MarkdownRequestsResponse
)
