/*
 * Serializable chat message record whose id, type, agent id, platform and content are all plain
 * strings.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UiMessageResponse(
    val id: String,
    val type: String,
    val agentId: String,
    val platform: String,
    val content: String,
)
