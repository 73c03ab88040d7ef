/*
 * Holds one category tree node and its nested child nodes, read from JSON.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent categories key decodes to null.
 */
@Serializable
data class CategoryResponse(
    val categories: List<CategoryResponse>? = null,
    @SerialName("category_lvl") val categoryLvl: Int,
    val code: String,
    val name: String
)
