/*
 * Serializable item change; absentInGk is serialized as absent_in_gk, and both fields may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemRequest(
    val id: String?,
    @SerialName("absent_in_gk") val absentInGk: Boolean?,
)
