/*
 * Holds one task's details decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must appear; assignee,
 * instruction and department may still be null.
 */
@Serializable
internal data class TaskInfoResponse(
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
