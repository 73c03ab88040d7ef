/*
 * Serializable request body with a date as a plain string and quantity and price as floats,
 * written under snake_case JSON keys via SerialName.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownCreatedRequest(
    @SerialName("send_to_markdown_date")
    val sendToMarkdownDate: String,

    @SerialName("quantity_to_markdown")
    val quantityToMarkdown: Float,

    @SerialName("markdown_price")
    val markdownPrice: Float
)
