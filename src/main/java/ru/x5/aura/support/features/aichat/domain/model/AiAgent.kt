/*
 * Links an agent id to its type code from AiAgentTypes.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class AiAgent(
    val id: String,
    val code: AiAgentTypes
)
