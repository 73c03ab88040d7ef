/*
 * Holds one task decoded from a JSON response: its type, state, priority, department, assignee and
 * optional product items, with the dates and deadline kept as raw strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("type_description")
    val typeDescription: String?,
    @SerialName("updated_at")
    val updatedAt: String,
    val priority: Int,
    val deadline: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("department")
    val departmentId: Int,
    val name: String?,
    @SerialName("items")
    val products: List<ProductResponse>?,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to")
    val assignedTo: Int
)
