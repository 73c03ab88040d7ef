/*
 * Deserializable task item with product fields, optional photos and manual status, and its
 * comments.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

/**
 * When a JSON item has no merch_group_code or comments key, those fields decode as null and an
 * empty list.
 */
@Serializable
data class COTaskItemResponse (
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,
    @SerialName("status_manual_task") val statusManualTask : Int?,
    @SerialName("merch_group_code") val groupCode : String? = null,
    val comments: List<CommentResponse> = emptyList(),
)
