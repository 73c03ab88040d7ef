/*
 * Holds one agent reply within a dialog. Attachments, socket id, buttons and both timestamps may
 * be null.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlinx.datetime.LocalDateTime

data class AgentReply(
    val id: String,
    val agentId: String,
    val dialogId: String,
    val content: String,
    val attachments: String?,
    val websocketId: String?,
    val buttons: List<AgentReplyButton>?,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?
)
