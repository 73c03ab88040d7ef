/*
 * Deserializes one category entry; the JSON key is_autoadaptation_allowed maps to
 * isAutoAdaptationAllowed, and every field is required.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val id: Int,
    val name: String,

    val code: String,

    @SerialName("is_autoadaptation_allowed") val isAutoAdaptationAllowed: Boolean
)
