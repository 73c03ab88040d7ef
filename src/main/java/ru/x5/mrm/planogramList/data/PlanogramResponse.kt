/*
 * Describes one planogram as decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * onto shorter property names.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * number is read from planogram_id, apart from the string id, and both timestamps stay unparsed
 * nullable strings.
 */
@Serializable
class PlanogramResponse(
    val id: String,
    @SerialName("planogram_id")
    val number: Int,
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
