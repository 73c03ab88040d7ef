/*
 * Holds one task item decoded by kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * property names.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default values, every key must be present in the JSON, and only the last four may be
 * null.
 */
@Serializable
data class ExpirationDateItemResponse(
    val id: String,
    @SerialName("task")
    val taskId: String,
    @SerialName("item_info")
    val name: String,
    val status: String,
    @SerialName("markdown_until")
    val markdownUntil: String?,
    @SerialName("is_markdown")
    val isMarkdown: Boolean?,
    @SerialName("is_writeoff")
    val isWriteOff: Boolean?,
    @SerialName("absent_in_gk")
    val isAbsentInGk: Boolean?,
)
