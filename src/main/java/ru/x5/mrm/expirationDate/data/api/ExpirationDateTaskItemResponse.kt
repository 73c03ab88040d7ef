/*
 * Holds one task item decoded from JSON by kotlinx.serialization, with nested photo data and a
 * list of item stacks.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: PhotosResponse?,
    val unit: String,
    val status: String,
    @SerialName("is_markdown") val isMarkdown: Boolean?,
    @SerialName("is_writeoff") val isWriteOff: Boolean?,
    @SerialName("markdown_until") val markdownUntil: String?,
    @SerialName("absent_in_gk") val isAbsentInGk: Boolean?,
    @SerialName("item_stacks") val itemStacks: List<ExpirationDateTaskItemStackResponse>,
)
