/*
 * Serializable return-reason entry; the JSON key "default" maps to isDefault, and the other keys
 * match their property names.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ArrivalPositionReturnReason(
    val id: Long,
    @SerialName("default")
    val isDefault: Boolean,
    val name: String
)
