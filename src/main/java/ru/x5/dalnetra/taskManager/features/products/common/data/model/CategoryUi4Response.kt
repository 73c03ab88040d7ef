/*
 * Serializable model that reads the JSON fields ui4_code and ui4_name; either value may be null.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryUi4Response(
    @SerialName("ui4_code")
    val code: String?,
    @SerialName("ui4_name")
    val name: String?
)
