/*
 * Holds one category decoded from JSON, where only the auto-adaptation flag reads a renamed
 * snake_case key.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val id: Int,
    val name: String,
    val code: String,
    @SerialName("is_autoadaptation_allowed")
    val isAutoAdaptationAllowed: Boolean,
)
