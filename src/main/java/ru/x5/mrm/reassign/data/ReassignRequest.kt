/*
 * PATCH body for reassignment, serialized with the JSON keys id and assigned_to.
 */
package ru.x5.mrm.reassign.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReassignRequest(
    @SerialName("id") val taskId: String,
    @SerialName("assigned_to") val employeeId: Int
)
