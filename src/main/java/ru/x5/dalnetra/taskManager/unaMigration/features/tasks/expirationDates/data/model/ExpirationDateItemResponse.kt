package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Item of an expiration date task; every field must be present in the payload. */
@Serializable
data class ExpirationDateItemResponse(
    val id: String,
    @SerialName("task") val taskId: String,
    @SerialName("item_info") val name: String,
    val status: String,
    @SerialName("markdown_until") val markdownUntil: String?,
    @SerialName("is_markdown") val isMarkdown: Boolean?,
    @SerialName("is_writeoff") val isWriteOff: Boolean?,
    @SerialName("absent_in_gk") val isAbsentInGk: Boolean?,
)
