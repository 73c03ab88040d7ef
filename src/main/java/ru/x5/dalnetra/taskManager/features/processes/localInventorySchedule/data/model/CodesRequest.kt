/*
 * Encodes a category code with its level, the level under the JSON key category_lvl.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CodesRequest(
    val category: String,
    @SerialName("category_lvl") val categoryLvl: Int
)
