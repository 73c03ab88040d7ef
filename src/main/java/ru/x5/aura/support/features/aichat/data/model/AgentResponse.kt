/*
 * Serializable agent entry whose four string fields are all required and non-null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentResponse(
    val id: String,
    val name: String,
    val description: String,
    val code: String
)
