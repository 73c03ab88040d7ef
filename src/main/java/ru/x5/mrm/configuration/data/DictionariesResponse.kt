/*
 * Internal serializable root that reads the markdown_requests JSON key into its single
 * MarkdownRequestsResponse field.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class DictionariesResponse(
    @SerialName("markdown_requests")
    val markdownRequestsResponse: MarkdownRequestsResponse,
)
