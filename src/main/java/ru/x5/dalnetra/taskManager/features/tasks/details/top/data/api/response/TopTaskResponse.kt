/*
 * Describes the JSON payload of one top task, mapping snake_case keys onto properties and nesting
 * its item responses.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key; nullable ones such as type_name or
 * creator may hold null, and the timestamps and deadline stay raw strings.
 */
@Serializable
data class TopTaskResponse(
    val id: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_name") val typeName: String?,
    @SerialName("type_description") val typeDescription: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val priority: Int,
    val deadline: String,
    val name: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("full_description") val fullDescription: String,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to") val assignedTo: Int,
    val department: Int,
    val instruction: String?,
    val items: List<TopItemResponse>,
)
