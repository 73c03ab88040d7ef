/*
 * Serializable model of one task item from the server; the group code and comments fall back to
 * null and an empty list when the payload omits them.
 */
package ru.x5.mrm.coTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.comments.data.model.CommentResponse

@Serializable
data class COTaskItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,
    @SerialName("status_manual_task") val statusManualTask: Int?,
    @SerialName("merch_group_code") val groupCode: String? = null,
    val comments: List<CommentResponse> = emptyList()
)
