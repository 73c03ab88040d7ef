/*
 * One task item from the server. photos and status_manual_task accept JSON null, and a missing
 * merch_group_code becomes null.
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManualTaskItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,
    @SerialName("status_manual_task")
    val statusManualTask: Int?,
    @SerialName("merch_group_code")
    val groupCode: String? = null
)
