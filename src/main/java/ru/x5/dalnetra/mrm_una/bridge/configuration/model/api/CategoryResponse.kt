/*
 * Category record decoded from JSON; only the auto-adaptation flag is read from a renamed key.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val id: Int,
    val name: String,
    val code: String,
    @SerialName("is_autoadaptation_allowed")
    val isAutoAdaptationAllowed: Boolean
)
