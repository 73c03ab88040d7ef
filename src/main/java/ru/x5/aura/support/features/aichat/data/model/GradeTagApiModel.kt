/*
 * Holds one grade tag decoded from JSON: the key "name" fills title, and the snake_case keys fill
 * agentId and isActive.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing agent_id decodes as null, and a missing is_active decodes as false.
 */
@Serializable
data class GradeTagApiModel(
    val id: String,
    @SerialName("name") val title: String,
    @SerialName("agent_id") val agentId: String? = null,
    val type: GradeTypeApiModel,
    @SerialName("is_active") val isActive: Boolean = false,
)
