/*
 * Decodes one manual-task item from JSON with kotlinx.serialization; the photos field nests a
 * Photos object with the item's image strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only merch_group_code has a default, so when that key is missing the field decodes to null.
 */
@Serializable
data class ManualTaskItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,
    @SerialName("status_manual_task") val statusManualTask: Int?,
    @SerialName("merch_group_code") val groupCode: String? = null,
)
