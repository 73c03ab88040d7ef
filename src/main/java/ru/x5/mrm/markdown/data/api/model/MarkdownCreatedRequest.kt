/*
 * JSON body for markdownCreated, using snake_case keys; the date is a plain String, so nothing
 * here checks its format.
 */
package ru.x5.mrm.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownCreatedRequest (
    @SerialName("send_to_markdown_date")
    val sendToMarkdownDate: String,
    @SerialName("quantity_to_markdown")
    val quantityToMarkdown: Float,
    @SerialName("markdown_price")
    val markdownPrice: Float
    )
