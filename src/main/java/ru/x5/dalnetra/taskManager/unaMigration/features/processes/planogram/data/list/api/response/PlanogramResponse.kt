/*
 * Describes one planogram entry of the list response and maps its snake_case JSON keys to Kotlin
 * properties.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * planogram_id becomes number and total_item_count becomes itemCount; both task timestamps stay
 * raw strings and may be null.
 */
@Serializable
class PlanogramResponse(
    @SerialName("id")
    val id: String,
    @SerialName("planogram_id")
    val number: Int,
    @SerialName("name")
    val name: String,
    @SerialName("total_item_count")
    val itemCount: Int,
    @SerialName("category_ids")
    val categories: List<Int>,
    @SerialName("task_updated_at")
    val updatedAt: String?,
    @SerialName("task_completed_at")
    val completedAt: String?
)
