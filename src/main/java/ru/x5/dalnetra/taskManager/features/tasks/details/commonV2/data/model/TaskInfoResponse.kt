/*
 * Carries a task's details decoded from JSON, mapping snake_case keys onto camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only assignee, instruction and departmentName accept JSON null, and the department key fills
 * departmentName.
 */
@Serializable
data class TaskInfoResponse(
    val id: String,
    val priority: String,
    val deadline: String,
    @SerialName("full_description") val fullDescription: String,
    val state: String,
    @SerialName("short_description") val shortDescription: String,
    val assignee: TaskAssigneeResponse?,
    val instruction: String?,
    @SerialName("department") val departmentName: String?,
)
