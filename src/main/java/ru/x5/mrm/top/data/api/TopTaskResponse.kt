/*
 * Holds one task record for kotlinx.serialization, with nested items, mapping snake_case keys such
 * as type_code onto camelCase properties.
 */
package ru.x5.mrm.top.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key. Only creator and instruction accept
 * null, and dates and deadline stay unparsed strings.
 */
@Serializable
data class TopTaskResponse(
    val id: String,
    @SerialName("type_code") val typeCode: String,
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
