/*
 * Holds one assignment record decoded from JSON with kotlinx.serialization, where @SerialName maps
 * snake_case keys such as "type_code" onto camelCase properties; timestamps stay raw strings here.
 */
package ru.x5.mrm.assignStuff.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults are required keys, so decoding fails on a missing key; only name,
 * instruction and creator accept JSON null.
 */
@Serializable
data class AssignStuffResponse(
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("updated_at")
    val updatedAt: String,
    val priority: Int,
    val deadline: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("full_description")
    val fullDescription: String,
    val name: String?,
    @SerialName("department")
    val departmentId: Int,
    val instruction: String?,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to")
    val assignedTo: Int,
)
